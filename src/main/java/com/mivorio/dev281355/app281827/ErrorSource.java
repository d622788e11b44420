package com.mivorio.dev281355.app281827;

/**
 * Marks what raised an ErrorCodeException; it has no members.
 */
public interface ErrorSource {
}

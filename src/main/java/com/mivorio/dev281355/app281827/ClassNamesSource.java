/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.mivorio.dev281355.app281827;

public interface ClassNamesSource {
}

/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: the type of an ad
 * that a RequestListener hears about. The ad service itself is not rebuilt.
 */
package com.millennialmedia.android;

public interface MMAd {
}

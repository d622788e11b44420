/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: the request that an
 * ad view or interstitial is given. It carries nothing, since no ad service is asked.
 */
package com.millennialmedia.android;

public class MMRequest {
}

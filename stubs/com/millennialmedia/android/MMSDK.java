/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: the id that a banner
 * view takes once it is set up.
 */
package com.millennialmedia.android;

public final class MMSDK {
    private static final int DEFAULT_AD_ID = 0x4d4d0001;

    public static int getDefaultAdId() {
        return DEFAULT_AD_ID;
    }
}

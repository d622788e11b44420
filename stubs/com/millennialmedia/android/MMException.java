/*
 * Stand-in for the Millennial Media ad SDK, which no package registry serves: the failure that a
 * RequestListener hears about, with its error code.
 */
package com.millennialmedia.android;

public class MMException extends Exception {
    private final int code;

    public MMException(int code) {
        super("Millennial Media error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

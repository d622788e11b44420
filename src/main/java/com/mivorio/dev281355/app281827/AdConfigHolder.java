package com.mivorio.dev281355.app281827;

/**
 * Holds the app's one AdConfig.
 */
public final class AdConfigHolder {
    static final AdConfig instance = new AdConfig();
}

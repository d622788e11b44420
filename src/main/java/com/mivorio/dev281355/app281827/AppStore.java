/*
 * Names the app stores with numeric codes, and currentStore reports the one whose code is 0.
 */
package com.mivorio.dev281355.app281827;

public enum AppStore {
    GOOGLE_PLAY(0), AMAZON_APP_STORE(1), SAMSUNG_APP_STORE(2);

    private final int code;

    AppStore( final int code ) {
        this.code = code;
    }

    public static AppStore currentStore() {
        AppStore store = GOOGLE_PLAY;
        // The checks run in declaration order, and with the codes above the first test holds, so
        // GOOGLE_PLAY is returned.
        if ( GOOGLE_PLAY.code == 0 ) {
            store = GOOGLE_PLAY;
        } else if ( AMAZON_APP_STORE.code == 0 ) {
            store = AMAZON_APP_STORE;
        } else if ( SAMSUNG_APP_STORE.code == 0 ) {
            store = SAMSUNG_APP_STORE;
        }
        return store;
    }
}

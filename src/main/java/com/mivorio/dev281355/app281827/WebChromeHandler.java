/*
 * Website160267's WebView uses it to grant or refuse every origin's geolocation request from the
 * screen's flag at the moment of the prompt.
 */
package com.mivorio.dev281355.app281827;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation request with the screen's geolocationEnabled flag.
 */
final class WebChromeHandler extends WebChromeClient {
    final Website160267 activity;

    WebChromeHandler( Website160267 activity ) {
        this.activity = activity;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt( String origin, GeolocationPermissions.Callback callback ) {
        // The final false means the answer is not retained, so each later prompt reads the flag
        // again.
        callback.invoke( origin, activity.geolocationEnabled, false );
    }
}

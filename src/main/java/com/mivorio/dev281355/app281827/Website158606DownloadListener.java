/*
 * Turns a download link in Website158606's WebView into an ACTION_VIEW intent started from that
 * screen; the other download details are ignored.
 */
package com.mivorio.dev281355.app281827;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link's URL to the system.
 */
final class Website158606DownloadListener implements DownloadListener {
    final Website158606 activity;

    Website158606DownloadListener( Website158606 activity ) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) {
        // If no app can view the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
    }
}

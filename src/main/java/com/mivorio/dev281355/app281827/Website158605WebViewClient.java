/*
 * Passes Website158605's page events on. showProgress tracks whether a load is running, and
 * startProgress and stopProgress follow it. A load error opens the screen's dialog 0.
 */
package com.mivorio.dev281355.app281827;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh item's spinner while a page loads, and the error dialog when it fails.
 */
final class Website158605WebViewClient extends WebViewClient {
    final Website158605 activity;

    Website158605WebViewClient( Website158605 activity ) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted( WebView view, String url, Bitmap favicon ) {
        // The flag is set before startProgress, so both agree during the load.
        activity.showProgress = true;
        activity.startProgress();
    }

    @Override
    public final void onPageFinished( WebView view, String url ) {
        activity.showProgress = false;
        activity.stopProgress();
    }

    @Override
    public final void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
        // Dialog 0 is the page error dialog built by DialogFactory, whose message is picked from
        // the network state when it is shown.
        activity.showDialog( 0 );
    }
}

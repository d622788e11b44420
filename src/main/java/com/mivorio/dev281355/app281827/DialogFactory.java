package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Builds the dialog shown when a page fails to load (dialog 0 of the website screens).
 */
public final class DialogFactory {

    public static Dialog create( Activity activity ) {
        return new AlertDialog.Builder( activity )
                .setTitle( R.string.page_error_title )
                .setMessage( R.string.page_error )
                .setPositiveButton( android.R.string.ok, null )
                .create();
    }

    /**
     * Sets the message before each showing: no network, or the page itself failed.
     */
    public static void prepare( Dialog dialog ) {
        Context context = dialog.getContext();
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        ( (AlertDialog) dialog ).setMessage( context.getString( connected ? R.string.page_error : R.string.no_network ) );
    }
}

package com.mivorio.dev281355.app281827;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Shows the app's about text and a link that opens in the system's browser.
 */
public class About28273 extends SherlockActivity {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.about28273 );
        findViewById( R.id.about_link ).setOnClickListener(
                new LinkClickListener( this, getString( R.string.about_url ) ) );
    }

    final void openUrl( String url ) {
        startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
    }
}

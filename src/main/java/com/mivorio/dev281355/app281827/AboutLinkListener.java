/*
 * Click listener bound to one About28273 and one url; every click passes that url to openUrl,
 * whichever view was clicked.
 */
package com.mivorio.dev281355.app281827;

import android.view.View;

final class AboutLinkListener implements View.OnClickListener {
    final About28273 about;
    final String url;

    AboutLinkListener( About28273 about, String url ) {
        this.about = about;
        this.url = url;
    }

    @Override
    public final void onClick( View v ) {
        this.about.openUrl( url );
    }
}

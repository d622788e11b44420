/*
 * Each listener is bound to one URL and opens it on the About28273 screen when its view is
 * clicked.
 */
package com.mivorio.dev281355.app281827;

import android.view.View;

final class LinkClickListener implements View.OnClickListener
{
	final About28273 aboutScreen;
	final String linkUrl;
	
	LinkClickListener(About28273 screen, String url)
	{
		aboutScreen = screen;
		linkUrl = url;
	}

	@Override
	public final void onClick(View v) 
	{
		aboutScreen.openUrl(linkUrl);
	}	
}

package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interstitial helper whose every call reports absence: isEnabled and show return false, inflate
 * returns null and the layout id is 0, so no interstitial is ever displayed.
 */
public final class NullInterstitialAd extends AdViewHelper
{
	@Override
	protected final int getLayoutId() 
	{
		return 0;
	}

	@Override
	protected final boolean initView(View view) 
	{
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup contentLayout,
			SlideDirection slideDirection) 
	{
		return false;
	}

	@Override
	public final View inflate(LayoutInflater layoutInflater) 
	{
		return null;
	}
	
	@Override
	protected final boolean isEnabled()
	{
		return false;
	}
}

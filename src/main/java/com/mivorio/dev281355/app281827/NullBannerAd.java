package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Banner helper with no behaviour: layout id 0, no view inflated, isEnabled false, and show always
 * returns false, so a banner request through it adds nothing to contentLayout.
 */
public final class NullBannerAd extends AdViewHelper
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
	public final boolean show(Activity activity, ViewGroup contentLayout, SlideDirection slideDirection) 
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

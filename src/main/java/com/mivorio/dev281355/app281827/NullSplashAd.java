package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Splash helper that never shows anything: show and initView return false, inflate returns null,
 * getLayoutId returns 0, and isEnabled reports false to callers.
 */
public final class NullSplashAd extends AdViewHelper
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

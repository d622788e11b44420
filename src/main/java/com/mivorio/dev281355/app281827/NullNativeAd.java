package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Native ad helper that is always disabled: no layout (id 0), no inflated view, and show returns
 * false without touching the activity or contentLayout.
 */
public final class NullNativeAd extends AdViewHelper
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

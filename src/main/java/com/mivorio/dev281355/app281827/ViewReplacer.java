/*
 * Puts a newly inflated layout in place of a view, at the same index in the same parent, and
 * returns it. Returns null when the view or the inflater is null.
 */
package com.mivorio.dev281355.app281827;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer 
{	
	public static View replaceWithLayout(View view, int layoutId)
	{
		if(view != null)
		{
			LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
		
			if(inflater != null)
			{
				ViewGroup parent = (ViewGroup)view.getParent();

				int index = parent.indexOfChild(view);
				parent.removeView(view);
				
				// attachToRoot is false so the parent only supplies layout params, and addView
				// then places the view at the old index.
				View replacementView = inflater.inflate(layoutId, parent, false);
				parent.addView(replacementView, index);
				
				return replacementView;
			}
		}
		
		return null;
	}
}

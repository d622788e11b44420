/*
 * Ad view helper that is switched off: isEnabled is false and inflate yields null. initView and
 * show ignore their arguments and report false, and getLayoutId returns 0, so no layout is named.
 */
package com.mivorio.dev281355.app281827;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdSlot extends AdViewHelper {
    @Override protected final boolean isEnabled() { return false; }
    @Override public final View inflate(LayoutInflater inflater) { return null; }
    @Override public final boolean show( Activity activity, ViewGroup adContainer, SlideDirection slideDirection ) { return false; }
    @Override protected final boolean initView( View view ) { return false; }
    @Override protected final int getLayoutId() { return 0; }
}

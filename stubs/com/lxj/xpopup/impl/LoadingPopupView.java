// Stand-in for XPopup's LoadingPopupView: a title with a spinner or a progress bar in the middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import popup.adapter.LoadingStyle;

public class LoadingPopupView extends CenterPopupView {
    public boolean isFirstShow = true;
    public LoadingStyle loadStyle = LoadingStyle.Spinner;
    public final ViewGroup centerPopupContainer;
    public final TextView tv_title;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;

    /**
     * Views are built in code, all visible; XPopup inflates them, showing just what loadStyle
     * picks.
     */
    public LoadingPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        tv_title = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        loadingView = new ProgressBar(context);
        centerPopupContainer.addView(loadingView);
        centerPopupContainer.addView(progressBar);
        centerPopupContainer.addView(tv_title);
        addView(centerPopupContainer);
    }
}

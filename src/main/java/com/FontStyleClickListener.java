/*
 * Switches the text dialog to one of its two grids: first the keyboard is hidden, then
 * hiddenLayout goes GONE and shownLayout VISIBLE. ColorClickListener reuses this class with the
 * colour grid as the shown layout.
 */
package com;

import android.view.View;
import android.widget.LinearLayout;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Shows the first grid and hides the second one and the keyboard.
 */
public class FontStyleClickListener implements View.OnClickListener {

    private EditFrameActivity activity;
    private LinearLayout shownLayout, hiddenLayout;

    public FontStyleClickListener(EditFrameActivity activity, LinearLayout shownLayout, LinearLayout hiddenLayout) {
        this.activity = activity;
        this.shownLayout = shownLayout;
        this.hiddenLayout = hiddenLayout;
    }

    @Override
    public void onClick(View v) {
        EditFrameActivity.getInputMethodManager(activity)
                .hideSoftInputFromWindow(EditFrameActivity.getEditText(activity).getWindowToken(), 0);
        // GONE rather than INVISIBLE, so the hidden grid gives its space to the shown one.
        hiddenLayout.setVisibility(View.GONE);
        shownLayout.setVisibility(View.VISIBLE);
    }
}

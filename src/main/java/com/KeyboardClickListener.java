/*
 * The reverse of FontStyleClickListener: both grids go GONE, then the input method manager is
 * asked to show the keyboard for the activity's EditText.
 */
package com;

import android.view.View;
import android.widget.LinearLayout;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Shows the keyboard for the dialog's EditText and hides the font and colour grids.
 */
public class KeyboardClickListener implements View.OnClickListener {

    private EditFrameActivity activity;
    private LinearLayout fontLayout, colorLayout;

    public KeyboardClickListener(EditFrameActivity activity, LinearLayout fontLayout, LinearLayout colorLayout) {
        this.activity = activity;
        this.fontLayout = fontLayout;
        this.colorLayout = colorLayout;
    }

    @Override
    public void onClick(View v) {
        fontLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        // The EditText comes from the activity, so it is the same field that
        // FontStyleClickListener hides the keyboard for.
        EditFrameActivity.getInputMethodManager(activity).showSoftInput(EditFrameActivity.getEditText(activity), 0);
    }
}

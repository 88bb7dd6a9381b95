/*
 * Pairs GravityClickListener with the activity's gravity button and the text view whose alignment
 * changes. The button is fetched once, at construction.
 */
package com;

import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's gravity button, held by the activity.
 */
public class TextGravityClickListener extends GravityClickListener {

    public TextGravityClickListener(EditFrameActivity activity, TextView textView) {
        super(activity, EditFrameActivity.getGravityButton(activity), textView);
    }
}

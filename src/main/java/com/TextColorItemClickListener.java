/*
 * Passes the activity and the text view that colour picks apply to straight to
 * ColorItemClickListener.
 */
package com;

import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * The text dialog's colour pick; it works as the snap dialog's.
 */
public class TextColorItemClickListener extends ColorItemClickListener {

    public TextColorItemClickListener(EditFrameActivity activity, TextView textView) {
        super(activity, textView);
    }
}

/*
 * Adds nothing to ColorListAdapter. It passes the activity, context, layout resource and both
 * colour lists straight through.
 */
package com;

import android.content.Context;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

import java.util.ArrayList;

/**
 * The text dialog's colour grid; the same as the snap dialog's.
 */
public class TextColorAdapter extends ColorListAdapter {

    public TextColorAdapter(EditFrameActivity activity, Context context, int resource,
                            ArrayList<Integer> colors, ArrayList<Integer> swatchColors) {
        super(activity, context, resource, colors, swatchColors);
    }
}

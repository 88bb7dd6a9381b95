/*
 * Loads the tapped font from the app's assets, stores it as the activity's selected typeface and
 * applies whatever setSelectedTypeface returns to the preview.
 */
package com;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Picks the tapped font of the grid and shows it in the dialog's preview. The given TextView is
 * not part of the dialog, so it is not styled.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {

    private EditFrameActivity activity;

    public FontItemClickListener(EditFrameActivity activity, TextView textView) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.fontFileNames, so FontListAdapter must be given that same
        // array in the same order for a tap to load the font shown.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFileNames[position]);
        TextChangeWatcher.getPreview(activity).setTypeface(EditFrameActivity.setSelectedTypeface(activity, typeface));
    }
}

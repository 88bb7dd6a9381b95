/*
 * Records the tapped grid position as the activity's selected colour index, then colours the
 * dialog preview with the adapter's item at that position.
 */
package com;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

/**
 * Picks the tapped colour of the grid and shows it in the dialog's preview. The given TextView is
 * not part of the dialog, so it is not styled.
 */
public class ColorItemClickListener implements AdapterView.OnItemClickListener {

    private EditFrameActivity activity;

    public ColorItemClickListener(EditFrameActivity activity, TextView textView) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EditFrameActivity.setSelectedColorIndex(activity, position);
        // The applied colour is the adapter item, not the cell's swatch background, and the cast
        // needs the items to be Integers, as ColorListAdapter's are.
        TextChangeWatcher.getPreview(activity).setTextColor((Integer) parent.getItemAtPosition(position));
    }
}

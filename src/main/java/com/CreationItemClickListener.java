/*
 * Maps a grid tap to MyStoredActivity.savedImages by position and opens that image's path in
 * ImageSaveFinalActivity under the extra key _url.
 */
package com;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvovex.neonlightingtextphoto.ImageSaveFinalActivity;
import com.velvovex.neonlightingtextphoto.MyStoredActivity;

/**
 * Opens the tapped saved image in ImageSaveFinalActivity, asking for its result under request 20.
 */
public class CreationItemClickListener implements AdapterView.OnItemClickListener {

    private MyStoredActivity activity;

    public CreationItemClickListener(MyStoredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid must list savedImages in the same order, and the result comes back to
        // MyStoredActivity.onActivityResult with request code 20.
        activity.startActivityForResult(new Intent(activity, ImageSaveFinalActivity.class)
                .putExtra("_url", MyStoredActivity.savedImages.get(position)), 20);
    }
}

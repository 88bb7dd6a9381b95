/*
 * Opens the crop screen for the tapped device image, taking its path from the list given at
 * construction, which must be in grid order.
 */
package com;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

/**
 * Starts the crop of the tapped image into the cache file "Cropped".
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private Activity activity;
    private ArrayList<String> paths;

    public GalleryItemClickListener(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every crop writes to the same cache file, so each one replaces the last, and the result
        // returns to the activity's onActivityResult.
        Crop.of(Uri.fromFile(new File(paths.get(position))),
                Uri.fromFile(new File(activity.getCacheDir(), "Cropped"))).start(activity);
    }
}

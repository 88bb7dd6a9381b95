/*
 * Fixes CreationGridAdapter's layout to item_mycreation, whose root must be an ImageView for that
 * class's cast.
 */
package com;

import android.app.Activity;

import com.velvovex.neonlightingtextphoto.R;

import java.util.ArrayList;

/**
 * Thumbnails of the device's images, in the same cells as the saved images.
 */
public class GalleryGridAdapter extends CreationGridAdapter {

    public GalleryGridAdapter(Activity activity, ArrayList<String> paths) {
        super(activity, R.layout.item_mycreation, paths);
    }
}

package com;

import android.graphics.Bitmap;

/**
 * Values shared between the screens.
 */
public class AppConstants {

    /**
     * The photo being edited: set by GalleryListActivity after cropping, read by EditFrameActivity.
     */
    public static Bitmap selectedBitmap;

    /**
     * Folder under external storage that holds the saved images.
     */
    public static String folderName = "/NeonLightingTextPhoto";

    /**
     * Where AppListLoader downloads the more-apps feed from.
     */
    public static String appListUrl = "http://short.example/apps.json";
}

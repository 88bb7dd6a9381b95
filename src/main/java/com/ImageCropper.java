package com;

import android.net.Uri;

import com.soundcloud.android.crop.Crop;

/**
 * Cropping through android-crop; its result arrives with request code 6709.
 */
public class ImageCropper {

    public static Crop of(Uri source, Uri destination) {
        return Crop.of(source, destination);
    }
}

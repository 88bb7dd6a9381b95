package com;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Image loading through Picasso.
 */
public class ImageLoader {

    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}

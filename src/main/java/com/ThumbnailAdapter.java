/*
 * Turns a list of bitmaps into same-size square ImageViews, each scaled to fit, for the sticker
 * and frame lists. The list is kept by reference, so count and items are read from it on each
 * call.
 */
package com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velvovex.neonlightingtextphoto.R;

import java.util.ArrayList;

/**
 * One square thumbnail per bitmap; used for the sticker and frame lists.
 */
public class ThumbnailAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<Bitmap> bitmaps;

    public ThumbnailAdapter(Activity activity, ArrayList<Bitmap> bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the bitmaps.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = activity.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        // A fresh ImageView is built on every call and convertView is never reused.
        // HorizontalListView passes null for it anyway.
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmaps.get(position));
        return imageView;
    }
}

/*
 * Loads each grid cell's image file with Picasso, scaled to the cell.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnails of image files, one cell of the given layout (an ImageView) per path.
 */
public class CreationGridAdapter extends ArrayAdapter<String> {

    private int resource;

    public CreationGridAdapter(Context context, int resource, ArrayList<String> paths) {
        super(context, resource, paths);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout given as resource must have an ImageView as its root, and recycled cells are
        // reused as they are.
        ImageView cell = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false));
        // fit waits until the cell is measured and sizes the decode to it; centerCrop then fills
        // the cell, cropping the longer side.
        Picasso.with(getContext()).load(new File(getItem(position))).fit().centerCrop().into(cell);
        return cell;
    }
}

/*
 * Serves the font file names as grid items. Each cell is a newly inflated font_item TextView that
 * shows the name in its own typeface, loaded from assets with createFromAsset. Positions are
 * indexes into the array the constructor receives.
 */
package com;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;
import com.velvovex.neonlightingtextphoto.R;

/**
 * The font grid of both text dialogs: each font's file name written in that font.
 */
public class FontListAdapter extends BaseAdapter {

    private EditFrameActivity activity;
    private String[] fontFileNames;

    public FontListAdapter(EditFrameActivity activity, String[] fontFileNames) {
        this.activity = activity;
        this.fontFileNames = fontFileNames;
    }

    @Override
    public int getCount() {
        return fontFileNames.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are the file names, the same strings that createFromAsset uses as asset paths.
        return fontFileNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // font_item's root must be a TextView for this cast, and convertView is not reused, so
        // each call inflates a cell and loads the font anew.
        TextView cell = (TextView) LayoutInflater.from(activity).inflate(R.layout.font_item, parent, false);
        cell.setText(fontFileNames[position]);
        cell.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontFileNames[position]));
        return cell;
    }
}

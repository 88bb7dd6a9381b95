/*
 * Shows the colour grid from two parallel lists. The items are what ColorItemClickListener reads
 * back as the picked colour, and swatchColors only paints each cell's background.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velvovex.neonlightingtextphoto.EditFrameActivity;

import java.util.ArrayList;

/**
 * The colour grid: the items are the colours a tap picks, each cell a swatch of swatchColors.
 */
public class ColorListAdapter extends ArrayAdapter<Integer> {

    private ArrayList<Integer> swatchColors;

    public ColorListAdapter(EditFrameActivity activity, Context context, int resource,
                            ArrayList<Integer> colors, ArrayList<Integer> swatchColors) {
        super(context, resource, colors);
        this.swatchColors = swatchColors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates resource, whose root must be a TextView, and writes the item's
        // text into it; the text is cleared so the cell is a plain swatch.
        TextView cell = (TextView) super.getView(position, convertView, parent);
        cell.setText("");
        // swatchColors must have at least as many entries as colors, or this throws
        // IndexOutOfBoundsException.
        cell.setBackgroundColor(swatchColors.get(position));
        return cell;
    }
}

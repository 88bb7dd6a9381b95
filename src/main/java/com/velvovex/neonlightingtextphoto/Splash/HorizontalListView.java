/*
 * Builds one horizontal LinearLayout inside the scroll view and fills it on each setAdapter call.
 * No data observer is registered, so later adapter changes are not shown until setAdapter runs
 * again. Child clicks come back to onClick, which turns the clicked child into its index.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row holding one view per adapter item. A tap on an item reaches the item
 * click listener with its position; the parent passed on is null.
 */
public class HorizontalListView extends HorizontalScrollView implements View.OnClickListener {

    private LinearLayout row;
    private AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Replaces the row's items with the adapter's views.
     */
    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, row);
            // Every item shares this view as its click listener, so all taps pass through onClick.
            item.setOnClickListener(this);
            row.addView(item);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onClick(View item) {
        // The child's index in the row serves as both position and id.
        int position = row.indexOfChild(item);
        // A tap before setOnItemClickListener has been called throws NullPointerException.
        onItemClickListener.onItemClick(null, item, position, position);
    }
}

/*
 * Binds one start-screen page's tiles to the app lists StartActivity holds: page 0 reads
 * mainAppList and any other page reads backAppList. The list is looked up on every call instead of
 * being kept, so after LoadAppListTask swaps the activity's lists, notifyDataSetChanged is enough
 * to show them. Tiles reuse convertView and load icons through Picasso.
 */
package com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velvovex.neonlightingtextphoto.R;
import com.velvovex.neonlightingtextphoto.Splash.LabelView;
import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

import java.util.ArrayList;

/**
 * Tiles of one start-screen page's app list: icon, name and corner label.
 */
public class AppGridAdapter extends BaseAdapter {

    private StartActivity activity;
    private int page;

    public AppGridAdapter(StartActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    /**
     * Read from the activity each time, so a new list shows after notifyDataSetChanged.
     */
    private ArrayList<AppItem> apps() {
        return page == 0 ? activity.mainAppList : activity.backAppList;
    }

    @Override
    public int getCount() {
        return apps().size();
    }

    @Override
    public AppItem getItem(int position) {
        return apps().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_app, parent, false);
        AppItem app = getItem(position);
        // icon is the absolute URL that AppListLoader resolved, and Picasso ties this load to the
        // tile's ImageView.
        Picasso.with(activity).load(app.icon).into((ImageView) view.findViewById(R.id.imgAppIcon));
        ((TextView) view.findViewById(R.id.txtAppName)).setText(app.name);
        LabelView label = (LabelView) view.findViewById(R.id.labelApp);
        // The label is set by a field write, which makes no call on the view, so requestLayout
        // asks for a new layout pass with the new text.
        label.text = app.label;
        label.requestLayout();
        return view;
    }
}

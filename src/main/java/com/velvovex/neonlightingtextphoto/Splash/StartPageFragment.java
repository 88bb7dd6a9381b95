/*
 * Builds the pager page chosen by the page number stored in newInstance. onCreateView picks the
 * layout, wires the buttons on page 0, and gives the grid an AppGridAdapter for that page. The
 * fragment handles both button clicks and grid taps itself, telling the buttons apart by id. A
 * grid tap opens the tapped entry's url with ACTION_VIEW.
 */
package com.velvovex.neonlightingtextphoto.Splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.AppGridAdapter;
import com.velvovex.neonlightingtextphoto.GalleryListActivity;
import com.velvovex.neonlightingtextphoto.MyStoredActivity;
import com.velvovex.neonlightingtextphoto.R;

/**
 * One page of StartActivity's pager. Page 0 has the Start and My Creation buttons over the main app
 * list; page 1 shows the back app list. Tapping an app opens its url.
 */
public class StartPageFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private AppGridAdapter adapter;

    public static StartPageFragment newInstance(int page) {
        StartPageFragment fragment = new StartPageFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle so the page number survives when the FragmentManager
        // recreates the fragment.
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int page = getArguments().getInt("page");
        // Any page number other than 0 gets the back layout.
        View view = inflater.inflate(page == 0 ? R.layout.page_start : R.layout.page_back, container, false);
        // Button listeners are attached only on page 0, and the back layout is never searched for
        // them.
        if (page == 0) {
            view.findViewById(R.id.btnStart).setOnClickListener(this);
            view.findViewById(R.id.btnMyCreation).setOnClickListener(this);
        }
        // The cast requires the host activity to be StartActivity.
        adapter = new AppGridAdapter((StartActivity) getActivity(), page);
        GridView grid = (GridView) view.findViewById(R.id.gridApps);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return view;
    }

    /**
     * Shows the activity's current app lists.
     */
    public void refresh() {
        // adapter is assigned in onCreateView, so calling refresh before the view exists throws
        // NullPointerException.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStart) {
            // Any click that is not btnStart opens MyStoredActivity, since only the two buttons
            // use this listener.
            startActivity(new Intent(getActivity(), GalleryListActivity.class).putExtra("reopen", false));
        } else {
            startActivity(new Intent(getActivity(), MyStoredActivity.class));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.getItem(position).url)));
        } catch (ActivityNotFoundException e) {
            // If no app can handle the url, a long toast is shown instead of the exception
            // propagating.
            Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Toggles the start screen's action bar up arrow as the pager changes page. Drag and scroll-state
 * callbacks are left empty.
 */
package com;

import android.support.v4.view.ViewPager;

import com.velvovex.neonlightingtextphoto.Splash.StartActivity;

/**
 * The back page (1) shows the action bar's up arrow, which leads to the start page (0).
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private StartActivity activity;

    public PageChangeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Every position except 1 hides the arrow, so going from page 1 back to 0 removes it
        // again.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(position == 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Feeds the start screen's pager one new StartPageFragment per position, with the position passed
 * on as that fragment's page number.
 */
package com;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velvovex.neonlightingtextphoto.Splash.StartPageFragment;

/**
 * The start screen's pages: 0 the start page, 1 the back page.
 */
public class SplashPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed at construction, so getItem is asked only for positions 0 to count - 1.
     */
    private int count;

    public SplashPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return StartPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}

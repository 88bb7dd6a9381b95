/*
 * Plain fields that Gson fills by name from each JSON object in the feed.
 */
package com;

/**
 * One app of the more-apps feed, as a tile shows it.
 */
public class AppItem {

    public String name;
    public String url;
    // icon image URL.
    public String icon;
    // corner label text.
    public String label;
}

// Stand-in for AMap search (com.amap.api.services): only what the app calls.
package com.amap.api.services.core;

/**
 * A place: its title, a line of address text and its point.
 */
public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;

    public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}

// Stand-in for AMap search (com.amap.api.services): only what the app calls.
package com.amap.api.services.help;

/**
 * A keyword to complete, in a city; with the city limit on, the city is put before the keyword.
 */
public class InputtipsQuery {

    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    String locationName() {
        return cityLimit && city != null ? city + " " + keyword : keyword;
    }
}

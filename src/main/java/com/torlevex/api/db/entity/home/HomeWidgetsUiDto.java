/*
 * Pairs a Home with its widget list and serves that list sorted by ascending sequence.
 * getHomeWidgets builds the sorted copy once and caches it in tempList; setHomeWidgets drops the
 * cache, but writing the public homeWidgets field directly does not.
 */
package com.torlevex.api.db.entity.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("All")
public class HomeWidgetsUiDto implements Cloneable {

    public Home home = null;
    public List<HomeWidgets> homeWidgets = null;

    public List<HomeWidgets> tempList = null;

    public Home getHome() {
        return home;
    }

    public List<HomeWidgets> getHomeWidgets() {
        // A null or empty source leaves tempList null, so callers get null rather than an empty
        // list.
        if (tempList == null && homeWidgets != null && homeWidgets.size() > 0) {
            tempList = new ArrayList<>(homeWidgets);
            Collections.sort(tempList);
        }
        return tempList;
    }

    public void setHome(Home home) {
        this.home = home;
    }

    public void setHomeWidgets(List<HomeWidgets> homeWidgets) {
        this.tempList = null;
        this.homeWidgets = homeWidgets;
    }
}

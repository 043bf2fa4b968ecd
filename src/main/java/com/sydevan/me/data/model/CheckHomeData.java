/*
 * Wraps one Home object so it can be passed as a single value, through the public field or its
 * getter and setter.
 */
package com.sydevan.me.data.model;

import com.torlevex.api.db.entity.home.Home;

public class CheckHomeData {
    public Home mHomeData;

    public CheckHomeData(Home mHomeData) {
        this.mHomeData = mHomeData;
    }

    public Home getmHomeData() {
        return mHomeData;
    }

    public void setmHomeData(Home mHomeData) {
        this.mHomeData = mHomeData;
    }
}

package com.sydevan.gms.direction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Directions API answer: its status and routes, each route made of legs with a distance.
 */
public class Direction {

    @SerializedName("status")
    public String status;

    @SerializedName("routes")
    public List<Route> routeList;

    public boolean isOK() {
        return "OK".equals(status);
    }

    public static class Route {
        @SerializedName("legs")
        public List<Leg> legList;
    }

    public static class Leg {
        @SerializedName("distance")
        public Distance distance;
    }

    public static class Distance {
        @SerializedName("text")
        public String text;

        @SerializedName("value")
        public Long value;
    }
}

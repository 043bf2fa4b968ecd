/*
 * Holds one recent-search row whose four values are fixed by the constructor and only read
 * afterwards.
 */
package com.torlevex.api.db.entity.recent_search;

/**
 * Row of t_recent_search: one search query, keyed by the time it was made.
 */
public class RecentSearch {

    /**
     * There are no setters, so changing a stored search means building a new instance.
     */
    private long lastModified;
    private String searchQuery;
    private String language;
    private String country;

    public RecentSearch(long lastModified, String searchQuery, String language, String country) {
        this.lastModified = lastModified;
        this.searchQuery = searchQuery;
        this.language = language;
        this.country = country;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }
}

/*
 * Top-level wrapper for a search reply, whose "data" JSON object Gson maps to a SearchResponse.
 */
package com.torlevex.api.model.search;

import com.google.gson.annotations.SerializedName;

public class SearchModel {
    @SerializedName("data")
    private SearchResponse searchResponse;

    public SearchResponse getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(SearchResponse searchResponse) {
        this.searchResponse = searchResponse;
    }
}

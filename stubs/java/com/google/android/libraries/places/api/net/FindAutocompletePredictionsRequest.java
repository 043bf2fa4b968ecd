// Stand-in for the Places SDK (Google's server is not reachable here): called members only.
package com.google.android.libraries.places.api.net;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds a request that holds only the query text and country codes, unlike the Places SDK
 * request, which also carries location bias, type filters and a session token.
 */
public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;

    private FindAutocompletePredictionsRequest(String query, List<String> countries) {
        this.query = query;
        this.countries = countries;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    public static final class Builder {
        private String query;
        private List<String> countries = Collections.emptyList();

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries = Arrays.asList(countries);
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, countries);
        }
    }
}

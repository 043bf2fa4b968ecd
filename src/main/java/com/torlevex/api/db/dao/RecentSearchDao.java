/*
 * Declares insert, read-all, delete by a long id and clear-all for RecentSearch records.
 */
package com.torlevex.api.db.dao;

import com.torlevex.api.db.entity.recent_search.RecentSearch;

import java.util.List;

public interface RecentSearchDao {

    void insert(RecentSearch ratingFeedback);

    void dropTable();

    List<RecentSearch> getAll();

    void delete(long id);
}

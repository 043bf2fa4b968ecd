/*
 * Declares storage for RatingFeedback with insert, clear-all, a synchronous read of all rows, and
 * an observable lookup by id.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.rating.RatingFeedback;

import java.util.List;

public interface RatingFeedbackDao {
    void insert(RatingFeedback ratingFeedback);

    void dropTable();

    List<RatingFeedback> getAllSync();

    LiveData<RatingFeedback> getRatingFeedbackById(String id);

}

/*
 * Declares storage for PreviouslyOrderedIds, with single and list inserts, a clear-all, and
 * observable product ids.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.menu.PreviouslyOrderedIds;

import java.util.List;

public interface PreviousOrderDao {

    void insert(List<PreviouslyOrderedIds> previouslyOrderedIds);

    void insert(PreviouslyOrderedIds previouslyOrderedIds);

    void dropTable();

    LiveData<List<Integer>> getPreviousProductIdLiveData();

}

/*
 * Contract for storing, clearing and observing one configuration row per language.
 */
package com.torlevex.api.db.dao;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.config.ConfigDbDto;

public interface configDbDao {
    void insert(ConfigDbDto configDbDto);

    void dropTable();

    LiveData<ConfigDbDto> getConfigData(String lang);

}

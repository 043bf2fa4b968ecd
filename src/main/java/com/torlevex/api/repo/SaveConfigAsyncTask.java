/*
 * Stores a single config record through the app database's config DAO on a background thread, then
 * logs the outcome on the main thread.
 */
package com.torlevex.api.repo;

import android.os.AsyncTask;
import android.util.Log;

import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.config.ConfigDbDto;

public class SaveConfigAsyncTask extends AsyncTask<ConfigDbDto, Integer, Boolean> {
    private static final String TAG = "SaveConfigAsyncTask";

    @Override
    public Boolean doInBackground(ConfigDbDto... configDbDtos) {
        // Only the first argument is saved, so execute must be given at least one ConfigDbDto.
        ConfigDbDto dbDto = configDbDtos[0];
        DBManager.DBInstance.INSTANCE.getInstance().getConfigDao().insert(dbDto);
        return true;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        Log.d(TAG, "Config Data Saved -> " + aBoolean);
    }
}

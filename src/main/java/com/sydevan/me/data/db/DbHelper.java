package com.sydevan.me.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sydevan.me.App;
import com.torlevex.api.db.DBManager;

import app.core.data.util.tracking.analytics.ImageEtagDaoImpl;

/**
 * The app's own database: the image etag cache (t_image_etag). Menu, cart and address tables live
 * in DBManager, which this hands on.
 */
public abstract class DbHelper extends RoomDatabase {

    public static final String DB_NAME = "app_database";

    private static DbHelper instance;

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(App.appContext, DbHelper.class, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract ImageEtagDaoImpl getImageEtagDao();

    public DBManager getDbManager() {
        return DBManager.DBInstance.INSTANCE.getInstance();
    }
}

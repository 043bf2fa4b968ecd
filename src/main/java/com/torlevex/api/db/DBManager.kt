/*
 * Defines the app's Room database over eight entity tables, with one DAO getter per table, and
 * keeps a single shared instance in a synchronized holder. Callers must call DBInstance.init with
 * a context and a DBCallBacks listener before any call to getInstance. When Room first creates the
 * database file, its creation callback reads two bundled JSON config assets. Each parsed config is
 * queued for saving on the AsyncTask thread pool and is also handed to the listener.
 */
package com.torlevex.api.db

import android.content.Context
import android.os.AsyncTask
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.torlevex.api.db.dao.AddressDao
import com.torlevex.api.db.dao.CartTableDao
import com.torlevex.api.db.dao.CustomizationTableDao
import com.torlevex.api.db.dao.PreviousOrderDao
import com.torlevex.api.db.dao.ProductTableDao
import com.torlevex.api.db.dao.RatingFeedbackDao
import com.torlevex.api.db.dao.RecentSearchDao
import com.torlevex.api.db.dao.configDbDao
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.config.ConfigDbDto
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.PreviouslyOrderedIds
import com.torlevex.api.db.entity.menu.ProductTable
import com.torlevex.api.db.entity.rating.RatingFeedback
import com.torlevex.api.db.entity.recent_search.RecentSearch
import com.torlevex.api.model.config.ConfigModel
import com.torlevex.api.repo.SaveConfigAsyncTask
import java.io.InputStream

/**
 * The version is 3 and no schema is exported. With the destructive fallback set in init, a version
 * change that has no migration drops and recreates every table, and that reruns the config seeding
 * in onCreate.
 */
@Database(
    entities = [ProductTable::class, RecentSearch::class, RatingFeedback::class, Address::class, PreviouslyOrderedIds::class, ConfigDbDto::class, CartTable::class, CustomizationTable::class],
    version = 3, exportSchema = false
)
/**
 * Lets entity fields of list, map and model types be stored through the converters in
 * DbConverters.
 */
@TypeConverters(DbConverters::class)
abstract class DBManager : RoomDatabase() {

    abstract fun getProductTableDao(): ProductTableDao
    abstract fun getRecentSearchDao(): RecentSearchDao
    abstract fun getRatingFeedbackDao(): RatingFeedbackDao
    abstract fun getAddressDao(): AddressDao
    abstract fun getPreviousOrderDao(): PreviousOrderDao
    abstract fun getConfigDao(): configDbDao
    abstract fun getCartTableDao(): CartTableDao
    abstract fun getCustomizationTableDao(): CustomizationTableDao

    object DBInstance {

        /**
         * Stays null until the first init, and is written only inside the synchronized init.
         */
        private var instance: DBManager? = null


        /**
         * Builds the database only on the first call. Later calls return the same instance and
         * ignore their context and listener, so only the first call's listener receives the seeded
         * configs. Building does not open the file, so onCreate runs later, on the first real
         * database access.
         */
        @Synchronized
        fun init(ctx: Context, listener: DBCallBacks): DBManager {
            if (instance == null) {
                instance = Room
                    .databaseBuilder(
                        ctx.applicationContext, DBManager::class.java, "ADP_database"
                    )
                    .fallbackToDestructiveMigration()
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls this only when the database file is first created, or
                        // recreated after a destructive migration, and not on every open.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            insertConfigData(ctx, listener)
                        }
                    })

                    .build()

            }

            return instance!!
        }

        /**
         * Throws IllegalStateException until init has built the instance.
         */
        @Synchronized
        fun getInstance(): DBManager {
            if (instance == null) {
                throw IllegalStateException("Must call init before getInstance()")
            }

            return instance!!
        }


        private val roomCallback = object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
            }
        }

        /**
         * Each asset is handled in its own try block, so a failure opening or parsing the first
         * does not stop the second. When an asset fails, the listener is not called for it.
         */
        private fun insertConfigData(context: Context, backs: DBCallBacks) {

            var inputStreamOne: InputStream? = null
            try {
                val gson = Gson()
                inputStreamOne = context.assets.open("config_en.json")
                val buffer = ByteArray(inputStreamOne.available())
                inputStreamOne.read(buffer)
                val json = String(buffer)
                val configModel = gson.fromJson(json, ConfigModel::class.java)
                // executeOnExecutor only queues the save on a pool thread, so the listener call
                // below can run before the row is stored.
                SaveConfigAsyncTask()
                    .executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, ConfigDbDto(configModel, "En")
                    )
                backs.onConfigInserted(ConfigDbDto(configModel, "En"))
            } catch (ex: Exception) {
            } finally {
                inputStreamOne?.close()
            }


            var inputStreamTwo: InputStream? = null
            try {
                val gson = Gson()
                inputStreamTwo = context.assets.open("config_ar.json")
                val buffer = ByteArray(inputStreamTwo.available())
                inputStreamTwo.read(buffer)
                val json = String(buffer)
                val configModel = gson.fromJson(json, ConfigModel::class.java)
                SaveConfigAsyncTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, ConfigDbDto(configModel, "Ar")
                )
                backs.onConfigInserted(ConfigDbDto(configModel, "Ar"))
            } catch (ex: Exception) {
            } finally {
                inputStreamTwo?.close()
            }

        }


    }

    interface DBCallBacks {
        fun onConfigInserted(configDto: ConfigDbDto)
    }
}

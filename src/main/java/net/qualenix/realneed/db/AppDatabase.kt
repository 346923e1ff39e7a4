/*
 * Declares the Room database over four entity tables and hands out one shared instance built on
 * first request; each abstract accessor returns the store Room generates for one table. Callers go
 * through getDatabase so they reuse the same open database.
 */
package net.qualenix.realneed.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.BatchListStore
import app.data.dao.ItemStore
import app.data.dao.RecordListStore
import app.data.dao.SeriesListStore
import entity.Achievement
import entity.Addon
import entity.Picture
import entity.Product

@Database(entities = [Achievement::class, Addon::class, Picture::class, Product::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun achievementDao(): RecordListStore
    abstract fun addonDao(): ItemStore
    abstract fun pictureDao(): BatchListStore
    abstract fun productDao(): SeriesListStore

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Returns the cached instance if set; otherwise builds one on the application context so
         * no activity is held, caches it and returns it. Since no migrations are added, a version
         * change drops and recreates the tables, losing stored rows.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: run {
                    Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "l14_db")
                            .fallbackToDestructiveMigration()
                            .build().also { INSTANCE = it }
            }
        }
    }
}

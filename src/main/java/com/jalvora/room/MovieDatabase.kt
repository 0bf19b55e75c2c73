/*
 * Defines the Room database with one table, VideoWatchHistoryBean, and implements it by hand.
 * createOpenHelper creates the table on first open, the invalidation tracker watches that table,
 * and the DAO is made once and shared.
 */
package com.jalvora.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.history.dao.VideoWatchHistoryDao
import app.history.dao.VideoWatchHistoryDaoImpl

/** The app's database; Room.databaseBuilder finds its implementation, MovieDatabase_Impl. */
abstract class MovieDatabase : RoomDatabase() {
    abstract fun videoWatchHistoryDao(): VideoWatchHistoryDao
}

/** Written by hand in place of room-compiler's output, which would generate a second DAO. */
class MovieDatabase_Impl : MovieDatabase() {
    /**
     * The DAO is made on first request and then reused for the life of this database object.
     */
    private val dao by lazy { VideoWatchHistoryDaoImpl(this) }

    override fun videoWatchHistoryDao(): VideoWatchHistoryDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    // Runs when the file has no schema yet, at version 1; the columns mirror
                    // VideoWatchHistoryBean, with isSelect stored as INTEGER.
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `VideoWatchHistoryBean` (`number` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`coverUrl` TEXT, `title` TEXT, `type` TEXT, `movieId` TEXT, `vid` TEXT, `currentLength` INTEGER NOT NULL, " +
                            "`totalLength` INTEGER NOT NULL, `vidTitle` TEXT, `currentTime` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)"
                    )

                    // A version change runs no migration, so the table keeps its old shape.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

                    // Starts the invalidation tracker on each open, so observers learn of changes
                    // to the table.
                    override fun onOpen(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)
                }).build()
        )

    /**
     * This name must match the CREATE TABLE above for change tracking to work.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "VideoWatchHistoryBean")

    /**
     * Deletes rows only; the table and its AUTOINCREMENT sequence stay.
     */
    override fun clearAllTables() = openHelper.writableDatabase.execSQL("DELETE FROM `VideoWatchHistoryBean`")
}

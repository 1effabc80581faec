package com.pelrenia.catering.room

import android.util.Log

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.pelrenia.catering.YCYApplication

object DbManager {
    // room db name
    private const val dbName = "by_ycy_pad_room.db"
    /**
     * Built on first access, so YCYApplication.application must already be set by then. Read as
     * DbManager.db and as DbManager.getDb().
     */
    @get:JvmName("db")
    val db: YCYRoomDB by lazy {
        Room.databaseBuilder(YCYApplication.application, YCYRoomDB:: class.java, dbName)
            .addCallback(DbCreateCallBack)
            .addMigrations()
            .build()
    }

    fun getDb(): YCYRoomDB = db

    //数据库创建回调
    private object DbCreateCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            YCYRoomDB.RAW_TABLES.forEach { db.execSQL(it) }
            // Runs only when the database file is first created, not on later opens.
            Log.e("TAG", "db version: ${db.version}")

        }
    }


}

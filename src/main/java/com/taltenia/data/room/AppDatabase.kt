/*
 * Declares the Room database holding the orders and trace tables at schema version 1, with
 * SElementConvertor registered for type conversion. It exposes one DAO for each table, plus a
 * database file name and an open/create callback in its companion.
 */
package com.taltenia.data.room

import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

import com.taltenia.data.room.dao.SPayOrderDao
import com.taltenia.data.room.dao.STraceDao
import com.taltenia.data.room.entity.SPayOrder
import com.taltenia.data.room.entity.STraceData

/**
 * With exportSchema false, Room writes no schema JSON file at build time.
 */
@Database(
    entities = [SPayOrder::class, STraceData::class],
    version = 1, exportSchema = false
)
@TypeConverters(SElementConvertor::class)
abstract class AppDatabase : RoomDatabase() {
    override fun clearAllTables() {}

    /**
     * Room generates the implementations of these abstract accessors.
     */
    abstract fun getPayOrderDao(): SPayOrderDao?
    abstract val traceDao: STraceDao?

    companion object {
        const val DATABASE_NAME = "valdeRen.db"
        val dbCallback: RoomDatabase.Callback = object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }
        }
    }

    @DeleteColumn(tableName = "", columnName = "")
    class AutoMirgation1 : AutoMigrationSpec
}

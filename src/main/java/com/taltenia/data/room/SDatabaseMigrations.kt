/*
 * Groups schema migrations in one object; the migrations array is created lazily on first access
 * and holds no entries.
 */
package com.taltenia.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SDatabaseMigrations {
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    val migrations: Array<Migration> by lazy {
        arrayOf()
    }
}

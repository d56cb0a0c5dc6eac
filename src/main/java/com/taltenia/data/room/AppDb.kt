package com.taltenia.data.room

import androidx.room.Room
import com.taltenia.SVideoApp

/**
 * The app's database (file valdeRen.db), built on first use.
 */
val appDb: AppDatabase by lazy {
    Room.databaseBuilder(SVideoApp.app, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .addMigrations(*SDatabaseMigrations.migrations)
        .addCallback(AppDatabase.dbCallback)
        .build()
}

package com.taltenia.data.room.dao

import androidx.room.Dao

/**
 * DAO of the `orders` table (SPayOrder). Nothing in the app queries it yet.
 */
@Dao
interface SPayOrderDao

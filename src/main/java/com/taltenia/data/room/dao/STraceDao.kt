/*
 * Reads, writes and deletes rows of the trace table, so callers can insert traces, fetch a bounded
 * batch, delete that batch, and count or clear what remains.
 */
package com.taltenia.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taltenia.data.room.entity.STraceData

@Dao
interface STraceDao {

    /**
     * With REPLACE, a row whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTraceData(traces: List<STraceData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTraceData(traces: STraceData)

    /**
     * There is no ORDER BY, so SQLite picks which rows fill the limit.
     */
    @Query("select * from trace  limit :count")
    fun getTraceData(count: Int): List<STraceData>

    @Delete
    fun delete(user: List<STraceData>)

    @get:Query("SELECT COUNT(*) FROM trace")
    val count: Int

    @Query("DELETE FROM trace")
    fun deleteAll()

}

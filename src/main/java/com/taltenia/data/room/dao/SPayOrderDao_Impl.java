/*
 * Implements the otherwise empty SPayOrderDao for Room: it only keeps the database it is given,
 * and getRequiredConverters reports that no type converters are needed.
 */
package com.taltenia.data.room.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.lang.Class;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SPayOrderDao_Impl implements SPayOrderDao {
  private final RoomDatabase __db;

  public SPayOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

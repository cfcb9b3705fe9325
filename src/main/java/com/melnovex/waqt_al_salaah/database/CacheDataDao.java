/*
 * Room DAO for CacheDataModel rows. It stores cached data under an id and lets callers look it up
 * by date string or title, count rows, and trim the oldest-by-id rows with getFirstRows and
 * deleteRows.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melnovex.waqt_al_salaah.database.table.CacheDataModel;

import java.util.List;

@Dao
public interface CacheDataDao {
    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCache(CacheDataModel... cacheDataModel);

    @Update
    void updateCache(CacheDataModel... cacheDataModel);

    @Delete
    void deleteCache(CacheDataModel... cacheDataModel);

    @Delete
    void deleteCacheList(List<CacheDataModel> cacheDataModelList);

    @Query("select * from CacheDataModel")
    LiveData<List<CacheDataModel>> getAllCache();

    /**
     * ":id=id" is equivalent to id = :id. Returns null when the row is absent.
     */
    @Query("select * from CacheDataModel where :id=id")
    CacheDataModel getCache(int id);

    /**
     * Exact string match, so the caller's date text must be formatted exactly like the stored
     * dateOfData.
     */
    @Query("select * from CacheDataModel where :dataDate=dateOfData")
    CacheDataModel getCacheDateWise(String dataDate);

    /**
     * Exact match on title; null when nothing matches.
     */
    @Query("select * from CacheDataModel where :arMothAsTitle=title")
    CacheDataModel getCacheTitleWise(String arMothAsTitle);

    /**
     * COUNT(id) counts rows whose id is not null.
     */
    @Query("SELECT COUNT(id) FROM CacheDataModel")
    int getCount(); // Method to count items

    /**
     * Returns the rows with the lowest ids. For example, with ids 1, 2, 5 and 9 and a count of 3,
     * it returns 1, 2 and 5.
     */
    @Query("SELECT * FROM CacheDataModel ORDER BY id LIMIT :count")
    List<CacheDataModel> getFirstRows(int count); // Fetch the first `count` rows

    @Delete
    void deleteRows(List<CacheDataModel> rows); // Delete the specified rows

    /**
     * LIMIT 1 without ORDER BY returns whichever row SQLite yields first; no particular row is
     * guaranteed.
     */
    @Query("select * from CacheDataModel LIMIT 1")
    CacheDataModel getSingleCacheData();

    @Query("DELETE FROM CacheDataModel")
    void deleteAll();
}

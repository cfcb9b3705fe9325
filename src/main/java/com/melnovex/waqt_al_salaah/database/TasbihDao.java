/*
 * Room DAO for TasbihModel rows. It supports varargs writes, lookup by id or exact title, and a
 * position-ordered LiveData list.
 */
package com.melnovex.waqt_al_salaah.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melnovex.waqt_al_salaah.models.TasbihModel;

import java.util.List;

@Dao
public interface TasbihDao {
    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addTasbih(TasbihModel... tasbihModel);

    @Update
    void updateTasbih(TasbihModel... tasbihModel);

    @Delete
    void deleteTasbih(TasbihModel... tasbihModel);

    @Delete
    void deleteTasbihList(List<TasbihModel> tasbihModelList);

    @Query("select * from TasbihModel where :tasbihId=id")
    TasbihModel getTasbih(int tasbihId);

    /**
     * Returns the row whose title exactly equals the given name, or null when there is none.
     */
    @Query("select * from TasbihModel where :tasbihName=title")
    TasbihModel isTasbihExist(String tasbihName);

    /**
     * Ordered by position and re-emitted after any change to the table.
     */
    @Query("select * from TasbihModel ORDER BY position")
    LiveData<List<TasbihModel>> getAllTasbih();

    /**
     * LIMIT 1 without ORDER BY, so the returned row is not pinned to any order.
     */
    @Query("select * from TasbihModel LIMIT 1")
    TasbihModel getSingleTasbih();
}

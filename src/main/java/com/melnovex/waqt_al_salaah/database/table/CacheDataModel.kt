package com.melnovex.waqt_al_salaah.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * Room needs a TypeConverter to persist the JSONObject field.
 */
@Entity
data class CacheDataModel(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    var title:String?=null,
    var dateOfData:String?=null,
    var dataSource:String?=null,
    var jsonData: JSONObject?=null,
    var dataStoredDate: String?=null
)

/*
 * Gson request body that carries a device's FCM token along with app, user and device details
 * under snake_case JSON keys.
 */
package com.melnovex.waqt_al_salaah.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FCMReqBody (

    @SerializedName("device_id")
    var deviceId: String,

    @SerializedName("user_id")
    var userId: String?,

    @SerializedName("app_name")
    var appName: String,

    @SerializedName("app_version")
    var appVersion: String?,

    @SerializedName("platform")
    var platform: String?,

    @SerializedName("os_version")
    var osVersion: String?,

    @SerializedName("device_mac")
    var deviceMac: String?,

    @SerializedName("device_ssid")
    var deviceSsid: String?,

    @SerializedName("device_imei")
    var deviceImei: String?,

    @SerializedName("fcm_token")
    var fcmToken: String,

    @SerializedName("topic_list")
    var topicList: ArrayList<String>?,

    @SerializedName("extra_data")
    var extraData: ArrayList<String>?,

    @SerializedName("app_key")
    var app_key: String = "waqt_al_salaah"

)

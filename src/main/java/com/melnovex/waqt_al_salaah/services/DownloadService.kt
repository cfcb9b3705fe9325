/*
 * Downloads one adhan or beep sound archive in a foreground service and reports the outcome to a
 * bound client. A start intent names the sound in TITLE. onStartCommand posts a low-importance
 * progress notification through createNotification and calls startDownload, which picks the remote
 * path for that name and downloads it to AzanUrl.baseUrlAudio plus ".zip". Progress callbacks
 * update the same notification builder. When the download finishes, DhikrListDeleteTask receives
 * the file, and its result, or any failure, passes through zipCompleted to downloadServiceCallback
 * and stopAlarmService. The stopped flag turns late listener callbacks into no-ops after a stop or
 * destroy.
 */
package com.melnovex.waqt_al_salaah.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.AlarmActivity
import com.melnovex.waqt_al_salaah.api_services.ServerInfo
import com.melnovex.waqt_al_salaah.file_download_lib.AzanUrl
import com.melnovex.waqt_al_salaah.file_download_lib.DownloadListener
import com.melnovex.waqt_al_salaah.file_download_lib.DownloadUtil
import com.melnovex.waqt_al_salaah.file_download_lib.FileType
import com.melnovex.waqt_al_salaah.file_download_lib.InputParameter
import java.io.File
import unnamed.DhikrListDeleteTask

class DownloadService : Service() {
    /**
     * Set by createNotification and never cleared, so a non-null value tells onStartCommand that a
     * download was started in this instance.
     */
    var notification: Notification? = null
    /**
     * Kept so the listener can change progress and text on the same builder and post it again
     * under notificationId.
     */
    var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Comes from the last accepted start intent; a missing TITLE extra becomes the text "null"
     * through string concatenation.
     */
    private var title = ""
    private var context: DownloadService? = null
    private val notificationId = 12
    private var notificationManager: NotificationManager? = null
    /**
     * Set by a bound client through LocalBinder; while it is null, results are dropped.
     */
    var downloadServiceCallback: DownloadServiceCallback? = null
    /**
     * Checked first in every listener callback, so progress, finish or failure that arrives after
     * a stop changes nothing.
     */
    private var stopped = false

    private fun createNotification(intent: Intent?): Notification {
        val notificationTitle = this.getString(R.string.app_name)
        val notificationChannelId = getString(R.string.app_name)
        val notificationSubTitle = getString(R.string.adhan_dwnloading)
        if (notificationManager == null) {
            notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager!!.getNotificationChannel(notificationChannelId) == null) {
                // The channel id is the app name, shared with CustomRescheduleAlarmsService, so
                // low importance, silence and no vibration apply only if this service creates the
                // channel first.
                val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    notificationTitle,
                    NotificationManager.IMPORTANCE_LOW,
                )
                notificationChannel.apply {
                    description = notificationSubTitle
                    enableLights(false)
                    vibrationPattern = longArrayOf(0)
                    setSound(null, null)
                }
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
        }
        System.currentTimeMillis()
        if (intent?.extras != null) {
            title = "" + intent?.getStringExtra("TITLE")
            Log.d("WaqtAlSalaah", "Alarm createNotification 111 $title 0 0")
        }
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val stopAlarmIntent = Intent(this, DownloadService::class.java).apply {
            action = "ACTION_STOP"
            putExtra("TITLE", title)
        }
        PendingIntent.getService(this, 0, stopAlarmIntent, pendingFlags)

        val snoozeAlarmIntent = Intent(this, DownloadService::class.java).apply {
            action = "ACTION_SNOOZE"
            putExtra("TITLE", title)
            putExtra("ALARM_ID", intent?.getIntExtra("ALARM_ID", 0))
        }
        PendingIntent.getService(this, 1, snoozeAlarmIntent, pendingFlags)

        val notifyAlarmIntent = Intent(this, AlarmActivity::class.java).apply {
            action = "ACTION_NOTIFY_ALARM"
            putExtra("TITLE", title)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        PendingIntent.getActivity(this, 0, notifyAlarmIntent, pendingFlags)
        // The bar starts indeterminate, with max 100, value 1 and text "0/0KB", until the first
        // onProgress call replaces it.
        notificationBuilder = NotificationCompat.Builder(this, notificationChannelId).setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationSubTitle).setContentText("0/0KB")
            .setSubText(getString(R.string.dwnloading)).setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true).setVibrate(longArrayOf(0)) .setDefaults(0) .setProgress(100, 1, true)
        notification = notificationBuilder?.build()
        notification?.apply {
            // This replaces the builder's flags, auto-cancel included, which leaves the
            // notification ongoing and not clearable.
            flags = Notification.FLAG_ONGOING_EVENT.or(Notification.FLAG_NO_CLEAR)
        }
        notificationManager!!.notify(notificationId, notification)
        return notification!!
    }

    interface DownloadServiceCallback {
        fun onServiceResponse(isSuccess: Boolean, azanName: String, intent: Intent)
    }

    /**
     * Returns the service object itself, so only clients in the same process can use it, for
     * example to set downloadServiceCallback.
     */
    inner class LocalBinder : Binder() {
        fun getService(): DownloadService {
            return this@DownloadService
        }
    }

    private val binder: LocalBinder = LocalBinder()

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    override fun onDestroy() {
        stopped = true
        super.onDestroy()
    }

    @SuppressLint("LongLogTag")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        // While a download runs, only a stop gets through: another request would overwrite its
        // title and write the same file.
        if (notification != null && !stopped && action != "ACTION_STOP") return START_REDELIVER_INTENT
        // The title is taken from every other start intent, ACTION_STOP included.
        title = "" + intent?.getStringExtra("TITLE")
        // ACTION_STOP tears the service down. Any other action starts a new foreground download.
        if (action != null && action == "ACTION_STOP") {
            stopAlarmService(applicationContext)
        } else {
            // Reset before the new download so its listener callbacks are not ignored after an
            // earlier stop.
            stopped = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(
                    this, notificationId, createNotification(intent),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(notificationId, createNotification(intent))
            }
            // The destination does not depend on title. Both "beep1" and "beep2" write to
            // baseUrlAudio + ".zip", which is the same file.
            startDownload(
                FileType.TEXT,
                title,
                AzanUrl.baseUrlAudio + "/" + title,
                (AzanUrl.baseUrlAudio + ".zip")
            )
        }
        Log.d("onStartCommand", "onStartCommand $title $action ")
        // If the process is killed, the system redelivers the last intent, so the download
        // restarts with the same TITLE.
        return START_REDELIVER_INTENT
    }

    /**
     * stopped is set first so listener callbacks still in flight return early. stopService and
     * stopSelf end the service, and stopForeground(true) removes the progress notification.
     */
    fun stopAlarmService(context: Context) {
        Log.e("onFinish", "stopAlarmService called $title ")
        stopped = true
        val intent = Intent(context, DownloadService::class.java).apply {
            action = "ACTION_STOP"
        }
        context.stopService(intent)
        this@DownloadService.stopForeground(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this@DownloadService.stopForeground(true)
        }
        stopSelf()
    }

    // Called once the downloaded archive has been processed, or the download failed.
    private fun zipCompleted(isSuccess: Boolean) {
        // The client receives a new empty Intent along with the success flag and the sound name.
        downloadServiceCallback?.onServiceResponse(isSuccess, title, Intent())
        stopAlarmService(applicationContext)
    }

    @SuppressLint("LongLogTag")
    private fun startDownload(
        fileType: FileType?, title: String?, url: String?, destinationFilePath: String?
    ) {
        val destinationFolder = File(url!!)
        val exists1 = destinationFolder.exists()
        val destinationFile = File(destinationFilePath!!)
        var strUrl = ""
        // Titles not listed here leave strUrl empty.
        when (title) {
            "azan_sheikh_sami_rayees" -> {
                strUrl = "uc?export=download&id=1BrNeNUc8FUx4OMwrnNSZ2xqib4r8AKhh"
            }

            "azan_sheikh_abdullah_hattab_al_hunaini" -> {
                strUrl = "uc?export=download&id=1L9HRK5CpYz2vMAz9hpdJF-JMOmTnclSK"
            }

            "azan_sheikh_muhammad_maghribi" -> {
                strUrl = "uc?export=download&id=1zNykFsR2ed_yzCHnzuIFLZ5qvrXPBY5a"
            }

            "azan_naaji_qazzaaz" -> {
                strUrl = "uc?export=download&id=1V_IxzhZ4dXZ_Wz6QxxWOPZTe5Zf4uF0n"
            }

            "azan_muhammad_ad_damardaash" -> {
                strUrl = "uc?export=download&id=1yyD4Xb5M4oxkYT5fdI3GA2_9_OqtVV56"
            }

            "beep1" -> strUrl = "uc?export=download&id=1Bqxmvw0j2biLG1ZU1bJf12whwe6BffJx"
            "beep2" -> strUrl = "uc?export=download&id=1uUUQtoXU2jRsUDqNUtEG7w-dd_7kdxsA"
            "beep3" -> strUrl = "uc?export=download&id=1h8ilHkpLKWzfze5jJaMCCb21f1Wf2z0y"
            "beep4" -> strUrl = "uc?export=download&id=1rA-DYOi9NGfjCvRCQIjmwQb_-T9SdopR"
            "beep5" -> strUrl = "uc?export=download&id=1dBLXYOIogSNs-L69rZ5_L8uzQI21E9_C"
        }
        val input: InputParameter =
            InputParameter.Builder(ServerInfo.at("https://drive.google.com/"), strUrl, destinationFile.path)
                .setCallbackOnUiThread(true).build()
        DownloadUtil.getInstance().downloadFile(input, object : DownloadListener {

            @SuppressLint("LongLogTag")
            override fun onProgress(
                progress: Int, downloadedLengthKb: Long, totalLengthKb: Long
            ) {
                if (stopped) return
                // Example: progress 40 with 1200 of 3000 KB downloaded shows the bar at 40/100 and
                // the text "1200/3000KB".
                notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)?.setProgress(100, progress, false)
                notificationBuilder?.setContentText("$downloadedLengthKb/${totalLengthKb}KB")
                notificationManager!!.notify(notificationId, notificationBuilder?.build())
                val text = "${downloadedLengthKb}kb / ${totalLengthKb}kb"
                Log.e(
                    "dwnProg25552",
                    "onAttachmentDownloadUpdate $progress $downloadedLengthKb $totalLengthKb $text"
                )

            }

            @SuppressLint("LongLogTag")
            override fun onFinish(file: File) {
                if (stopped) return
                Log.e("onFinish", "onFinish called $title ")
                notificationBuilder?.setContentText(getString(R.string.dwnlod_completed))
                notificationBuilder?.setContentTitle(title)
                notificationBuilder?.setProgress(0, 0, false)
                notificationManager!!.notify(notificationId, notificationBuilder?.build())
                // Its boolean result goes to zipCompleted, which notifies the client and stops the
                // service, so the completed notification is shown only until the stop.
                DhikrListDeleteTask(title, destinationFile) { isSuccess -> zipCompleted(isSuccess) }.execute()
            }

            @SuppressLint("LongLogTag")
            override fun onFailed(errMsg: String) {
                if (stopped) return
                // context is the field set in onCreate.
                Toast.makeText(context, getString(R.string.dwnlod_failed), Toast.LENGTH_SHORT)
                    .show()
                // Reports failure to the client with the current title, then stops the service.
                zipCompleted(false)
            }
        })
    }
}

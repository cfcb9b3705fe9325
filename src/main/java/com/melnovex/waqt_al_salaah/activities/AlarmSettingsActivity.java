/*
 * Lets the user choose, preview and download the alarm sound, and set the alarm stream volume.
 * onCreate restores the saved choice from PersistData, applies the theme colours and calls
 * updateSoundOptions, which enables only the options whose sound files exist on disk. downloadAzan
 * binds to and starts DownloadService. The result returns through onServiceResponse, which
 * refreshes the options and, if the screen is resumed, previews and checks the new sound.
 * playAlarmSound both stores the choice and plays it through the shared ringtone field, which
 * onDestroy, downloadAzan and playAlarmSound stop before leaving or replacing it.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.ActivityAlarmSettingsBinding;
import com.melnovex.waqt_al_salaah.file_download_lib.AzanUrl;
import com.melnovex.waqt_al_salaah.services.DownloadService;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;

import java.io.File;

import unnamed.AlarmVolumeListener;
import unnamed.AzanServiceConnection;
import unnamed.ForegroundServiceStarter;
import unnamed.IndexClickListener;
import unnamed.LogFormatter;
import unnamed.PermissionResultCallback;
import unnamed.RadioCheckListener;

/**
 * Implements DownloadServiceCallback so the download service can report each finished download
 * through onServiceResponse.
 */
public class AlarmSettingsActivity extends BaseActivity implements DownloadService.DownloadServiceCallback {
    /**
     * Set in onResume and cleared in onPause. onServiceResponse only shows the result and selects
     * the sound while this is true.
     */
    public boolean isResumed = false;
    public ActivityAlarmSettingsBinding binding;
    /**
     * Self-reference assigned in onCreate and used as the Context for PersistData, toasts and
     * theme setup.
     */
    public AlarmSettingsActivity activity;
    /**
     * Current binding to DownloadService. It stays null until the first download, and each new
     * download unbinds and replaces it.
     */
    public AzanServiceConnection serviceConnection;
    /**
     * Blocks a second download while one is running. onServiceResponse clears it.
     */
    public boolean isDownloading = false;
    /**
     * Read from "selected_theme" in onCreate. Values 1 and 2 pick the two custom colour sets, and
     * any other value keeps the layout colours except for the night-mode toolbar.
     */
    public int theme = 0;
    /**
     * Preview currently playing, if any. Each new preview stops the old one before this field is
     * reassigned.
     */
    public Ringtone ringtone;
    public static final int NONE = 0;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. onCreate only launches it.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionResultCallback(NONE)
    );

    /**
     * Returns true only when both files exist: the plain ".mp3" and the "_fajar.mp3" variant. Each
     * path is built by LogFormatter.buildPath from the base audio directory plus "/name/", the
     * name and the suffix. If either file is missing, the option counts as not downloaded.
     */
    public static boolean isAzanDownloaded(String selectedAzanFileName) {
        File file = new File(LogFormatter.buildPath(new StringBuilder().append(AzanUrl.INSTANCE.getBaseUrlAudio()).append("/").append(selectedAzanFileName).append("/"), selectedAzanFileName, ".mp3"));
        File file2 = new File(LogFormatter.buildPath(new StringBuilder().append(AzanUrl.INSTANCE.getBaseUrlAudio()).append("/").append(selectedAzanFileName).append("/"), selectedAzanFileName, "_fajar.mp3"));
        return file.exists() && file2.exists();
    }

    /**
     * Same path as the plain file in isAzanDownloaded, but with no "_fajar" variant, so one file
     * is enough.
     */
    public static boolean isBeepDownloaded(String selectedAzanFileName) {
        File file = new File(LogFormatter.buildPath(new StringBuilder().append(AzanUrl.INSTANCE.getBaseUrlAudio()).append("/").append(selectedAzanFileName).append("/"), selectedAzanFileName, ".mp3"));
        return file.exists();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animation applies to the transition of the finishing
        // activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        new ThemeColors(activity);
        binding = ActivityAlarmSettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.alarm_settings);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.getNavigationIcon();
        Drawable navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left);
        getSupportActionBar().setHomeAsUpIndicator(navigationIcon); // Set custom navigation icon

        theme = PersistData.getIntegerData(this, "selected_theme");

        // The stored name is validated before any radio button is checked, so a file deleted since
        // the last visit cannot leave its disabled button selected.
        String selectedAlarmName = PersistData.getStringData(activity, "selected_alarm_name");
        // A stored name is kept if it is a bundled sound or one of the download checks finds its
        // file. Otherwise it is cleared, and the switch below leaves every button unchecked.
        if (!selectedAlarmName.equals("azan_mishary") && !selectedAlarmName.equals("subhan_allah")
                && !isAzanDownloaded(selectedAlarmName) && !isBeepDownloaded(selectedAlarmName)) {
            PersistData.setStringData(activity, "selected_alarm_name", "");
        }

        // Reads the value again so that a name cleared just above matches no case and falls to
        // default.
        switch (PersistData.getStringData(activity, "selected_alarm_name")) {
            case ("azan_mishary"):
                binding.rbMishary.setChecked(true);
                break;
            case ("subhan_allah"):
                binding.rbSubhanAllah.setChecked(true);
                break;
            case ("beep1"):
                binding.rbBeep1.setChecked(true);
                break;
            case ("beep2"):
                binding.rbBeep2.setChecked(true);
                break;
            case ("beep3"):
                binding.rbBeep3.setChecked(true);
                break;
            case ("beep4"):
                binding.rbBeep4.setChecked(true);
                break;
            case ("beep5"):
                binding.rbBeep5.setChecked(true);
                break;
            case ("azan_sheikh_muhammad_maghribi"):
                binding.rbAdhanSheikhMagribi.setChecked(true);
                break;
            case ("azan_sheikh_sami_rayees"):
                binding.rbAdhanRayees.setChecked(true);
                break;
            case ("azan_sheikh_abdullah_hattab_al_hunaini"):
                binding.rbAdhanHunaini.setChecked(true);
                break;
            case ("azan_naaji_qazzaaz"):
                binding.rbNaajiQazzaaz.setChecked(true);
                break;
            case ("azan_muhammad_ad_damardaash"):
                binding.rbmuhammadAdDamardaash.setChecked(true);
                break;
            default:
                break;
        }

        AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int alarmVolumePersentage;

        int maxAlarmVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        // Integer division truncates the result. With a maximum of 7 and a current level of 4, the
        // result is 400 / 7 = 57, so the seek bar starts at 57 on a 0–100 scale.
        alarmVolumePersentage = (currentVolume * 100 / maxAlarmVolume);

        Log.d("WaqtAlSalaah", "Get Alarm Volume: " + alarmVolumePersentage + ",, " + "Max:" + maxAlarmVolume);
        binding.seekBarAlarm.setProgress(alarmVolumePersentage);
        // The computed percentage only sets the starting position. Later changes go to
        // AlarmVolumeListener along with the maximum volume and the AudioManager it needs to apply
        // them.
        binding.seekBarAlarm.setOnSeekBarChangeListener(new AlarmVolumeListener(this, maxAlarmVolume, audioManager));

        // Attached after the restored button is checked, so restoring the selection does not
        // trigger this listener.
        binding.radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        // Each option gets its own IndexClickListener index. Together with the icon listeners in
        // updateSoundOptions, every index from 0 to 21 is used exactly once.
        binding.rbMishary.setOnClickListener(new IndexClickListener(this, 10));
        binding.rbAdhanSheikhMagribi.setOnClickListener(new IndexClickListener(this, 16));
        binding.rbAdhanRayees.setOnClickListener(new IndexClickListener(this, 17));
        binding.rbAdhanHunaini.setOnClickListener(new IndexClickListener(this, 18));
        binding.rbmuhammadAdDamardaash.setOnClickListener(new IndexClickListener(this, 19));
        binding.rbNaajiQazzaaz.setOnClickListener(new IndexClickListener(this, 20));
        binding.rbSubhanAllah.setOnClickListener(new IndexClickListener(this, 21));
        binding.rbBeep1.setOnClickListener(new IndexClickListener(this, 0));
        binding.rbBeep2.setOnClickListener(new IndexClickListener(this, 1));
        binding.rbBeep3.setOnClickListener(new IndexClickListener(this, 2));
        binding.rbBeep4.setOnClickListener(new IndexClickListener(this, 14));
        binding.rbBeep5.setOnClickListener(new IndexClickListener(this, 15));


        // Masks out the night bits only, so the comparisons below see just the system night-mode
        // state.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Theme 1 applies dark backgrounds. Its light text colour is needed only when the system
        // is not in night mode; in night mode the default text colours are kept.
        if (theme == 1) {
            binding.mainLayDisplay.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.tasbih_toolbar));
            binding.cvLaySetAlarm.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvLayAlarmVolume.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));

            if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                int notPureWhiteColor = ContextCompat.getColor(this, R.color.not_pure_white_color);
                binding.tvAlarmSound.setTextColor(notPureWhiteColor);
                binding.rbMishary.setTextColor(notPureWhiteColor);
                binding.rbAdhanSheikhMagribi.setTextColor(notPureWhiteColor);
                binding.rbAdhanRayees.setTextColor(notPureWhiteColor);
                binding.rbAdhanHunaini.setTextColor(notPureWhiteColor);
                binding.rbmuhammadAdDamardaash.setTextColor(notPureWhiteColor);
                binding.rbNaajiQazzaaz.setTextColor(notPureWhiteColor);
                binding.rbSubhanAllah.setTextColor(notPureWhiteColor);
                binding.tvAlarmVolume.setTextColor(notPureWhiteColor);
                binding.rbBeep1.setTextColor(notPureWhiteColor);
                binding.rbBeep2.setTextColor(notPureWhiteColor);
                binding.rbBeep3.setTextColor(notPureWhiteColor);
                binding.rbBeep4.setTextColor(notPureWhiteColor);
                binding.rbBeep5.setTextColor(notPureWhiteColor);
            }
        } else if (theme == 2) {
            // Theme 2 applies light backgrounds. Its dark text colour is needed only when the
            // system is in night mode.
            binding.mainLayDisplay.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvLaySetAlarm.setCardBackgroundColor(getResources().getColor(R.color.main_page_color_white));
            binding.cvLayAlarmVolume.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            // These two calls run after the card colours set just above, so both cards end up with
            // card_color_white.
            binding.cvLaySetAlarm.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvLayAlarmVolume.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));

            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                int notPureBlackColor = ContextCompat.getColor(this, R.color.not_pure_black_color);
                binding.tvAlarmSound.setTextColor(notPureBlackColor);
                binding.rbMishary.setTextColor(notPureBlackColor);
                binding.rbAdhanSheikhMagribi.setTextColor(notPureBlackColor);
                binding.rbAdhanRayees.setTextColor(notPureBlackColor);
                binding.rbAdhanHunaini.setTextColor(notPureBlackColor);
                binding.rbmuhammadAdDamardaash.setTextColor(notPureBlackColor);
                binding.rbNaajiQazzaaz.setTextColor(notPureBlackColor);
                binding.rbSubhanAllah.setTextColor(notPureBlackColor);
                binding.tvAlarmVolume.setTextColor(notPureBlackColor);
                binding.rbBeep1.setTextColor(notPureBlackColor);
                binding.rbBeep2.setTextColor(notPureBlackColor);
                binding.rbBeep3.setTextColor(notPureBlackColor);
                binding.rbBeep4.setTextColor(notPureBlackColor);
                binding.rbBeep5.setTextColor(notPureBlackColor);
            }
        } else {
            // With no custom theme, only the toolbar changes, and only in system night mode.
            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                binding.toolbar.setBackgroundColor(getResources().getColor(R.color.tasbih_toolbar));
            }
        }

        // Runs after the colours are set and on every create, so options whose files have been
        // removed are shown as unavailable again.
        updateSoundOptions();

        // The prompt appears only on Android 13 (TIRAMISU) and above, where POST_NOTIFICATIONS is
        // a runtime permission. On older versions nothing is launched.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview so it does not keep playing after the screen is gone.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The preview is stopped here only when a download binding exists. unbindService throws if
        // the connection is no longer bound, so the catch keeps a repeated onStop from crashing.
        if (serviceConnection != null) {
            try {
                if (ringtone != null && ringtone.isPlaying()) {
                    ringtone.stop();
                }
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Explicitly call onBackPressed() when the options menu item selected
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Log.d("WaqtAlSalaah", "Menu item clicked");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void downloadAzan(String selectedAlarmName) {
        // A second call while a download runs is ignored entirely; it shows no toast and creates
        // no new binding.
        if (isDownloading) return;
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }

        isDownloading = true;
        Toast.makeText(this, R.string.adhan_dwnlding, Toast.LENGTH_SHORT).show();

        Context context = getApplicationContext();
        Intent intent = new Intent(context, DownloadService.class);
        // The action and the "TITLE" extra tell DownloadService which sound to fetch.
        // onServiceResponse later receives the name back as fileName.
        intent.setAction("ACTION_NOTIFY_ALARM");
        intent.putExtra("TITLE", selectedAlarmName);
        // Drops the earlier binding before replacing the field, so at most one connection from
        // this activity stays bound.
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        serviceConnection = new AzanServiceConnection(this);
        // BIND_AUTO_CREATE creates the service if it is not running. The start call below also
        // keeps the service alive after this activity unbinds in onStop.
        this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // On Android 8.0 (O) and above, the start goes through ForegroundServiceStarter; older
        // versions use a plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceStarter.startForegroundService(getApplicationContext(), intent);
        } else {
            getApplicationContext().startService(intent);
        }
    }

    public final void playAlarmSound(String selectedAlarmName) {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
        // Stored before the URI is built, so the choice is saved even if no ringtone can be
        // created below.
        PersistData.setStringData(activity, "selected_alarm_name", selectedAlarmName);
        Uri soundUri;
        // Bundled sounds are read from res/raw by name. An empty name also takes the resource
        // branch, not the file branch.
        if (selectedAlarmName.equals("subhan_allah")) {
            soundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + selectedAlarmName);
        } else if (selectedAlarmName.equals("azan_mishary") || selectedAlarmName.isEmpty()) {
            soundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + selectedAlarmName);
        } else {
            // Uses the same path as the plain-file check in isAzanDownloaded and isBeepDownloaded.
            // Only the plain ".mp3" is previewed, never the "_fajar" variant.
            File file = new File(LogFormatter.buildPath(new StringBuilder().append(AzanUrl.INSTANCE.getBaseUrlAudio()).append("/").append(selectedAlarmName).append("/"), selectedAlarmName, ".mp3"));
            Log.e("getAzanUri", "" + file.exists() + " " + Uri.fromFile(file));
            soundUri = Uri.fromFile(file);
        }

        // getRingtone can return null. In that case nothing plays, but the selection stored above
        // remains.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
        if (ringtone != null) {
            // The alarm usage routes playback to the alarm stream, which is the stream the volume
            // seek bar controls.
            ringtone.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build()
            );
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
            ringtone.play();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Applies one rule to each of the ten downloadable options. When the file exists, the button
     * is enabled at full opacity and its icon hidden. Otherwise the button is disabled at half
     * opacity and its icon shown. The options that are always bundled are never changed here.
     */
    public final void updateSoundOptions() {
        boolean downloadedAzanSamiRayees = isAzanDownloaded("azan_sheikh_sami_rayees");
        boolean downloadedAzanHunaini = isAzanDownloaded("azan_sheikh_abdullah_hattab_al_hunaini");
        boolean downloadedAzanMuhammadMagribi = isAzanDownloaded("azan_sheikh_muhammad_maghribi");
        boolean downloadedAzanMuhammadAdDamardaas = isAzanDownloaded(("azan_muhammad_ad_damardaash"));
        boolean downloadedAzanNaajiQazzaaz = isAzanDownloaded(("azan_naaji_qazzaaz"));

        boolean downloadedBeep1 = isBeepDownloaded("beep1");
        boolean downloadedBeep2 = isBeepDownloaded("beep2");
        boolean downloadedBeep3 = isBeepDownloaded("beep3");
        boolean downloadedBeep4 = isBeepDownloaded("beep4");
        boolean downloadedBeep5 = isBeepDownloaded("beep5");

        if (downloadedAzanSamiRayees) {
            binding.rbAdhanRayees.setEnabled(true);
            binding.rbAdhanRayees.setAlpha(1.0f);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // after a download.
            binding.ivSekhSami.setVisibility(View.INVISIBLE);
        } else {
            binding.rbAdhanRayees.setEnabled(false);
            binding.rbAdhanRayees.setAlpha(0.5f);
            binding.ivSekhSami.setVisibility(View.VISIBLE);
        }
        if (downloadedAzanHunaini) {
            binding.rbAdhanHunaini.setEnabled(true);
            binding.rbAdhanHunaini.setAlpha(1.0f);
            binding.ivSekhAbdullah.setVisibility(View.INVISIBLE);
        } else {
            binding.rbAdhanHunaini.setEnabled(false);
            binding.rbAdhanHunaini.setAlpha(0.5f);
            binding.ivSekhAbdullah.setVisibility(View.VISIBLE);
        }
        if (downloadedAzanMuhammadMagribi) {
            binding.rbAdhanSheikhMagribi.setEnabled(true);
            binding.rbAdhanSheikhMagribi.setAlpha(1.0f);
            binding.ivSekhMohammodMagribi.setVisibility(View.INVISIBLE);
        } else {
            binding.rbAdhanSheikhMagribi.setEnabled(false);
            binding.rbAdhanSheikhMagribi.setAlpha(0.5f);
            binding.ivSekhMohammodMagribi.setVisibility(View.VISIBLE);
        }
        if (downloadedAzanMuhammadAdDamardaas) {
            binding.rbmuhammadAdDamardaash.setEnabled(true);
            binding.rbmuhammadAdDamardaash.setAlpha(1.0f);
            binding.ivAdDamardaash.setVisibility(View.INVISIBLE);
        } else {
            binding.rbmuhammadAdDamardaash.setEnabled(false);
            binding.rbmuhammadAdDamardaash.setAlpha(0.5f);
            binding.ivAdDamardaash.setVisibility(View.VISIBLE);
        }
        if (downloadedAzanNaajiQazzaaz) {
            binding.rbNaajiQazzaaz.setEnabled(true);
            binding.rbNaajiQazzaaz.setAlpha(1.0f);
            binding.ivNaajjQazzaaz.setVisibility(View.INVISIBLE);
        } else {
            binding.rbNaajiQazzaaz.setEnabled(false);
            binding.rbNaajiQazzaaz.setAlpha(0.5f);
            binding.ivNaajjQazzaaz.setVisibility(View.VISIBLE);
        }
        if (downloadedBeep1) {
            binding.rbBeep1.setEnabled(true);
            binding.rbBeep1.setAlpha(1.0f);
            binding.ivBeep1.setVisibility(View.INVISIBLE);
        } else {
            binding.rbBeep1.setEnabled(false);
            binding.rbBeep1.setAlpha(0.5f);
            binding.ivBeep1.setVisibility(View.VISIBLE);
        }
        if (downloadedBeep2) {
            binding.rbBeep2.setEnabled(true);
            binding.rbBeep2.setAlpha(1.0f);
            binding.ivBeep2.setVisibility(View.INVISIBLE);
        } else {
            binding.rbBeep2.setEnabled(false);
            binding.rbBeep2.setAlpha(0.5f);
            binding.ivBeep2.setVisibility(View.VISIBLE);
        }
        if (downloadedBeep3) {
            binding.rbBeep3.setEnabled(true);
            binding.rbBeep3.setAlpha(1.0f);
            binding.ivBeep3.setVisibility(View.INVISIBLE);
        } else {
            binding.rbBeep3.setEnabled(false);
            binding.rbBeep3.setAlpha(0.5f);
            binding.ivBeep3.setVisibility(View.VISIBLE);
        }
        if (downloadedBeep4) {
            binding.rbBeep4.setEnabled(true);
            binding.rbBeep4.setAlpha(1.0f);
            binding.ivBeep4.setVisibility(View.INVISIBLE);
        } else {
            binding.rbBeep4.setEnabled(false);
            binding.rbBeep4.setAlpha(0.5f);
            binding.ivBeep4.setVisibility(View.VISIBLE);
        }
        if (downloadedBeep5) {
            binding.rbBeep5.setEnabled(true);
            binding.rbBeep5.setAlpha(1.0f);
            binding.ivBeep5.setVisibility(View.INVISIBLE);
        } else {
            binding.rbBeep5.setEnabled(false);
            binding.rbBeep5.setAlpha(0.5f);
            binding.ivBeep5.setVisibility(View.VISIBLE);
        }

        // The icon listeners are reattached on every refresh, which replaces the previous ones.
        // Each icon gets an index different from its radio button's index.
        binding.ivSekhSami.setOnClickListener(new IndexClickListener(this, 3));
        binding.ivSekhAbdullah.setOnClickListener(new IndexClickListener(this, 4));
        binding.ivSekhMohammodMagribi.setOnClickListener(new IndexClickListener(this, 5));
        binding.ivAdDamardaash.setOnClickListener(new IndexClickListener(this, 6));
        binding.ivNaajjQazzaaz.setOnClickListener(new IndexClickListener(this, 7));
        binding.ivBeep1.setOnClickListener(new IndexClickListener(this, 8));
        binding.ivBeep2.setOnClickListener(new IndexClickListener(this, 9));
        binding.ivBeep3.setOnClickListener(new IndexClickListener(this, 11));
        binding.ivBeep4.setOnClickListener(new IndexClickListener(this, 12));
        binding.ivBeep5.setOnClickListener(new IndexClickListener(this, 13));
    }

    @Override
    public void onServiceResponse(boolean status, String fileName, @NonNull Intent intent) {
        // Returning here refreshes the options but skips the toast, preview and selection.
        isDownloading = false;
        // Selection, toast and preview happen only while the screen is resumed. The option refresh
        // still runs so the UI is current when the user returns.
        if (!isResumed) {
            updateSoundOptions();
            return;
        }
        if (status) {
            Toast.makeText(activity, R.string.successfully_downloded, Toast.LENGTH_SHORT).show();
            // playAlarmSound also stores fileName as the selected alarm, so a successful download
            // becomes the saved choice.
            playAlarmSound(fileName);
            // Runs before the setChecked calls below, so the newly downloaded button is enabled
            // before it is checked.
            updateSoundOptions();
            // Only downloadable names are matched here. Any other fileName is played and stored
            // but checks no button.
            if (fileName.equals("azan_sheikh_muhammad_maghribi")) {
                binding.rbAdhanSheikhMagribi.setChecked(true);
            } else if (fileName.equals("azan_sheikh_sami_rayees")) {
                binding.rbAdhanRayees.setChecked(true);
            } else if (fileName.equals("azan_sheikh_abdullah_hattab_al_hunaini")) {
                binding.rbAdhanHunaini.setChecked(true);
            } else if (fileName.equals("azan_muhammad_ad_damardaash")) {
                binding.rbmuhammadAdDamardaash.setChecked(true);
            } else if (fileName.equals("azan_naaji_qazzaaz")) {
                binding.rbNaajiQazzaaz.setChecked(true);
            } else if (fileName.equals("beep1")) {
                binding.rbBeep1.setChecked(true);
            } else if (fileName.equals("beep2")) {
                binding.rbBeep2.setChecked(true);
            } else if (fileName.equals("beep3")) {
                binding.rbBeep3.setChecked(true);
            } else if (fileName.equals("beep4")) {
                binding.rbBeep4.setChecked(true);
            } else if (fileName.equals("beep5")) {
                binding.rbBeep5.setChecked(true);
            }
        } else {
            // On failure, the stored selection and the checked button are left as they were.
            Toast.makeText(this, "Error occurred", Toast.LENGTH_SHORT).show();
        }
    }
}

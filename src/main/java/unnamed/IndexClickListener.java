/*
 * Turns a click into one sound action of AlarmSettingsActivity, chosen by the index fixed at
 * construction, so a single class serves every sound row. Indexes 0–2, 10 and 14–21 call
 * playAlarmSound with a sound name. Indexes 3–9 and 11–13 call downloadAzan. The numbering does
 * not follow the names: index 10 plays azan_mishary, while index 8 downloads beep1. Any index
 * outside 0–21 does nothing.
 */
package unnamed;

import android.view.View;

import com.melnovex.waqt_al_salaah.activities.AlarmSettingsActivity;

/**
 * AlarmSettingsActivity's clicks by index: a sound's radio button saves and previews it, a
 * download icon downloads that sound.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final AlarmSettingsActivity activity;
    public final int index;

    public IndexClickListener(AlarmSettingsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The same names appear under both methods, and only the index decides which one runs.
        // Each listener must therefore get the index of the row it is wired to: a download icon
        // given 17 would play the sound instead of downloading it.
        switch (index) {
            case 0: activity.playAlarmSound("beep1"); break;
            case 1: activity.playAlarmSound("beep2"); break;
            case 2: activity.playAlarmSound("beep3"); break;
            case 3: activity.downloadAzan("azan_sheikh_sami_rayees"); break;
            case 4: activity.downloadAzan("azan_sheikh_abdullah_hattab_al_hunaini"); break;
            case 5: activity.downloadAzan("azan_sheikh_muhammad_maghribi"); break;
            case 6: activity.downloadAzan("azan_muhammad_ad_damardaash"); break;
            case 7: activity.downloadAzan("azan_naaji_qazzaaz"); break;
            case 8: activity.downloadAzan("beep1"); break;
            case 9: activity.downloadAzan("beep2"); break;
            case 10: activity.playAlarmSound("azan_mishary"); break;
            case 11: activity.downloadAzan("beep3"); break;
            case 12: activity.downloadAzan("beep4"); break;
            case 13: activity.downloadAzan("beep5"); break;
            case 14: activity.playAlarmSound("beep4"); break;
            case 15: activity.playAlarmSound("beep5"); break;
            case 16: activity.playAlarmSound("azan_sheikh_muhammad_maghribi"); break;
            case 17: activity.playAlarmSound("azan_sheikh_sami_rayees"); break;
            case 18: activity.playAlarmSound("azan_sheikh_abdullah_hattab_al_hunaini"); break;
            case 19: activity.playAlarmSound("azan_muhammad_ad_damardaash"); break;
            case 20: activity.playAlarmSound("azan_naaji_qazzaaz"); break;
            case 21: activity.playAlarmSound("subhan_allah"); break;
            default: break;
        }
    }
}

package unnamed;

import android.os.AsyncTask;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.models.PrayerAlarmModel;

/**
 * Deletes the stored alarm with this id off the main thread. screen tells who asked: 0 the prayer
 * screen, 1 the Sehri/Iftar screen.
 */
public final class DeleteAlarmTask extends AsyncTask<PrayerAlarmModel, Void, Void> {
    public final AlarmDatabase database;
    public final Integer alarmId;
    public final int screen;

    public DeleteAlarmTask(AlarmDatabase database, Integer alarmId, int screen) {
        this.database = database;
        this.alarmId = alarmId;
        this.screen = screen;
    }

    @Override
    protected Void doInBackground(PrayerAlarmModel... models) {
        database.alarmDao().deleteById(alarmId);
        return null;
    }
}

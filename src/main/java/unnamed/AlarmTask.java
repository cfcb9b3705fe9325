/*
 * A Runnable that, when run, performs one insert, delete or update of an alarm through the
 * repository's DAO, so the write can be handed to another thread or executor.
 */
package unnamed;

import com.melnovex.waqt_al_salaah.database.PrayerAlarmRepository;
import com.melnovex.waqt_al_salaah.database.table.Alarm;

/**
 * Writes one alarm through the repository's DAO: op 1 insert, 0 delete, 2 update.
 */
public final class AlarmTask implements Runnable {
    public final PrayerAlarmRepository repository;
    public final Alarm alarm;
    public final int op;

    public AlarmTask(PrayerAlarmRepository repository, Alarm alarm, int op) {
        this.repository = repository;
        this.alarm = alarm;
        this.op = op;
    }

    @Override
    public void run() {
        // Any op other than 1 or 0 falls through to update, so 2 and, for example, 7 both update.
        switch (op) {
            case 1:
                repository.alarmDao.insert(alarm);
                break;
            case 0:
                repository.alarmDao.delete(alarm);
                break;
            default:
                repository.alarmDao.update(alarm);
        }
    }
}

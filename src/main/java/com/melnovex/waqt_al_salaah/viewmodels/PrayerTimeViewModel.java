/*
 * Drives the prayer-times screen. init wires a PrayerTimesRepository whose LiveData carries the
 * day's response. getPrayerTimesApi either reposts a response MainActivity already holds or runs a
 * FetchPrayerTimesTask on a two-thread pool. The alarm methods keep Alarm rows in the Room
 * database in step with the scheduled alarms, and updateAlarmIfNeeded reschedules stored alarms
 * whose displayed time has moved. The pool is shut down in onCleared.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.MainActivity;
import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.database.AlarmType;
import com.melnovex.waqt_al_salaah.database.PrayerAlarmRepository;
import com.melnovex.waqt_al_salaah.database.table.Alarm;
import com.melnovex.waqt_al_salaah.models.PrayerAlarmModel;
import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel;
import com.melnovex.waqt_al_salaah.models_prayer_response.Date;
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes;
import com.melnovex.waqt_al_salaah.repositories.PrayerTimesRepository;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DeleteAlarmTask;
import unnamed.FetchPrayerTimesTask;
import unnamed.LogFormatter;
import unnamed.TextJoiner;

public class PrayerTimeViewModel extends AndroidViewModel {

    public LiveData responsePrayerTimesLiveData;
    public MutableLiveData text;
    public PrayerTimesRepository repository;

    public final Handler handler;
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final PrayerAlarmRepository prayerAlarmRepository;
    public final AlarmDatabase alarmDatabase;

    public PrayerTimeViewModel(@NonNull Application application) {
        super(application);
        handler = new Handler(Looper.getMainLooper());
        prayerAlarmRepository = new PrayerAlarmRepository(getApplication());
        alarmDatabase = AlarmDatabase.getDatabase(getApplication());
    }

    /**
     * An hour or minute under 10 is passed with a "0" prefix through the helper joiners, and the
     * parts are joined with ":". updateAlarmIfNeeded compares this text with a row's time, so both
     * must use the same layout.
     */
    public static String formatTime(int hour, int minute) {
        String hourS = "" + hour;
        String minuteS = "" + minute;
        if (hour < 10) {
            hourS = TextJoiner.withPrefix(hour,"0");
        }
        if (minute < 10) {
            minuteS = LogFormatter.concat("0", minuteS);
        }
        return LogFormatter.concatThree(hourS, ":", minuteS);
    }

    public void alarmSetOrRemove(Context context, int id, String title, int hour, int minute, Boolean isAlarmSet, Boolean isShowToast) {
        // Both flags are boxed Booleans, so passing null throws NullPointerException on unboxing.
        if (isAlarmSet) {
            if(isShowToast){
                Toast.makeText(context, context.getString(R.string.alarm_set_for)+" " + title, Toast.LENGTH_SHORT).show();
            }
            // The row is inserted before scheduling, and its creation time is taken from the clock
            // now.
            Alarm model = new Alarm(id, hour, minute, title, System.currentTimeMillis(), true, false, true);
            prayerAlarmRepository.insert(model);
            // Id 5 also stores the persisted "is_iftar_alarm_set" flag and goes through
            // updateSchedule instead of schedule.
            if(id == 5){
                PersistData.setBooleanData(context, "is_iftar_alarm_set", true);
                model.updateSchedule(context, false);
            } else {
                model.schedule(getApplication(), false);
            }
        } else {
            // Cancelling always shows a toast, because isShowToast is only checked when an alarm
            // is set.
            Toast.makeText(context, context.getString(R.string.alarm_cancel_for)+" " + title, Toast.LENGTH_SHORT).show();
            Alarm model = new Alarm(id, hour, minute, title, System.currentTimeMillis(), false, false, true);
            // The scheduled alarm is cancelled before its row is deleted by id.
            model.cancelAlarm(getApplication());
            deleteAlarm(id);

            Log.e("alarmSetOrRemove remove", id + " " + hour + " " + minute + " " + isAlarmSet + " " + AlarmType.INSTANCE.getFOJOR());
            if(id == 5){
                PersistData.setBooleanData(context, "is_iftar_alarm_set", false);
            }
        }
    }

    public void deleteAlarm(Integer... integers) {
        // Only the first id is used, and calling with no ids throws
        // ArrayIndexOutOfBoundsException.
        new DeleteAlarmTask(alarmDatabase, integers[0], 0).execute(new PrayerAlarmModel[0]);
    }

    public LiveData<List<Alarm>> getAlarms() {
        return alarmDatabase.alarmDao().getAlarms();
    }

    public LiveData<ResponsePrayerTimes> getResponsePrayerTimesLiveData() {
        return responsePrayerTimesLiveData;
    }

    public LiveData<String> getText() {
        return text;
    }

    public void init(Context context) {

        repository = new PrayerTimesRepository(context);
        responsePrayerTimesLiveData = repository.getPrayerTimesLiveData();

        text = new MutableLiveData<>();
        text.setValue(PersistData.getStringData(context, "city_name"));
    }

    /**
     * Returns the last entry whose id matches, or a new empty PrayerAlarmModel when none does.
     */
    public PrayerAlarmModel getPrayerAlarmModel(int id, List<PrayerAlarmModel> prayerAlarmLists) {
        PrayerAlarmModel model = new PrayerAlarmModel();
        for (int i = 0; i < prayerAlarmLists.size(); i++) {
            if (id == prayerAlarmLists.get(i).getId()) {
                model = prayerAlarmLists.get(i);
            }
        }
        return model;
    }
    /**
     * True if any entry has the id; the loop does not stop at the first match.
     */
    public boolean isAlarmActivated(int id, List<PrayerAlarmModel> prayerAlarmLists) {
        boolean isActive = false;
        for (int i = 0; i < prayerAlarmLists.size(); i++) {
            if (id == prayerAlarmLists.get(i).getId()) {
                isActive = true;
            }
        }
        return isActive;
    }
    public boolean isAlarmActivatedV2(int id, List<Alarm> prayerAlarmLists) {
        Log.e("isActivated", id+" "+prayerAlarmLists);
        // A null list counts as no alarm set.
        if(prayerAlarmLists == null) return false;
        return prayerAlarmLists.stream().anyMatch(alarm -> alarm.getAlarmId() == id);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    /**
     * Needs init first, because the cached branch posts into the repository's LiveData.
     */
    public void getPrayerTimesApi(Context context, String today) {

        // Reuse the response already loaded for the same day
        if(MainActivity.responsePrayerTimes != null && MainActivity.dateOrTimestamp.equals(today)) {
            // postValue delivers on the main thread, so observers get the held response the same
            // way as a fetched one.
            repository.responsePrayerTimesMutableLiveData.postValue(MainActivity.responsePrayerTimes);
        } else {
            Runnable myRunnable = new FetchPrayerTimesTask(this, today, context);
            // After onCleared the executor rejects new tasks with RejectedExecutionException.
            executor.execute(myRunnable);
        }
    }

    public boolean updateAlarmIfNeeded(List<Alarm> alarmList, ArrayList<PrayerTimeRecyclerModel> prayerTimeRecyclerModelLists, Date date) {
        String dateDisplay = date.toString();
        String Gdate =  date.getGregorian().getDate();
        Log.d("updateAlarmIfNeeded", dateDisplay+"\n " + Gdate+" "+ VariousTask.INSTANCE.getDateToday("dd-MM-yyyy"));
        // Only a response dated today in dd-MM-yyyy is acted on; any other date returns false at
        // once.
        if(!date.getGregorian().getDate().equals(VariousTask.INSTANCE.getDateToday("dd-MM-yyyy"))){
            Log.d("updateAlarmIfNeeded", "difference date "+VariousTask.INSTANCE.getDateToday("dd-MM-yyyy")+" "+date.getGregorian().getDate());
            return false;
        }
        Log.e("updateAlarmIfNeeded", alarmList.toString() + "\n " + prayerTimeRecyclerModelLists.toString());
        for(int i = 0; i < alarmList.size(); i++){
            int alarmId =  alarmList.get(i).getAlarmId();
            PrayerTimeRecyclerModel recyclerModel = null;
            // The first row with the same alarm id is taken, and later rows with that id are
            // ignored.
            for (PrayerTimeRecyclerModel iftarTime : prayerTimeRecyclerModelLists) {
                if (iftarTime.getAlarmId() == alarmId) {
                    recyclerModel = iftarTime;
                    break;
                }
            }
            if(recyclerModel != null){
                // Equal text means the stored alarm already matches the displayed time, so nothing
                // is written.
                if(formatTime(alarmList.get(i).getHour(), alarmList.get(i).getMinute()).equals(recyclerModel.getTime())) {
                    Log.e("updateAlarmIfNeeded", "date equal " + formatTime(alarmList.get(i).getHour(), alarmList.get(i).getMinute()) + " - " + recyclerModel.getTime() + " " + recyclerModel.getName());
                } else {
                    // A time of "18:42" splits into hour 18 and minute 42. parseInt throws
                    // NumberFormatException if either part is not a plain integer.
                    String[] time = recyclerModel.getTime().split(":");
                    int hour = Integer.parseInt(time[0]);
                    int minute = Integer.parseInt(time[1]);
                    Log.e("updateAlarmIfNeeded", "date not equal " + formatTime(alarmList.get(i).getHour(), alarmList.get(i).getMinute()) + " - " + recyclerModel.getTime() + " " + recyclerModel.getName());
                    // A new Alarm with the stored id and title replaces the row through update,
                    // then its schedule is renewed at the new time.
                    Alarm alarm = new Alarm(alarmList.get(i).getAlarmId(), hour, minute, alarmList.get(i).getTitle(), System.currentTimeMillis(), true, false, true);
                    prayerAlarmRepository.update(alarm);
                    alarm.updateSchedule(getApplication(), false);
                }
            } else {
                // An alarm with no matching row ends the method here, so alarms after it in the
                // list are not checked.
                return false;
            }
        }
        // Alarms that were checked are rewritten in place, and the result is false on every path.
        return false;
    }
}

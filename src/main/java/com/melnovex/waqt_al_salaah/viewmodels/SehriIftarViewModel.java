/*
 * Drives the Sehri and Iftar screen. init wires a SehriIftarTimesRepository that shares this view
 * model's AlarmDatabase, and getSehriIftarTimesEngBased asks it to load a month's times. The alarm
 * methods insert or delete Alarm rows and schedule or cancel the matching alarms. getAlarms stores
 * the alarm LiveData in alarmsLiveData, and iftarAlarmSetOrRemove reads its current value, so
 * getAlarms must run before an iftar alarm is set. updateAlarmIfNeeded reschedules stored alarms
 * whose time no longer matches the displayed rows.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.database.AlarmType;
import com.melnovex.waqt_al_salaah.database.PrayerAlarmRepository;
import com.melnovex.waqt_al_salaah.database.table.Alarm;
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel;
import com.melnovex.waqt_al_salaah.models.PrayerAlarmModel;
import com.melnovex.waqt_al_salaah.models.SehriIftarTimeRecyclerModel;
import com.melnovex.waqt_al_salaah.models_prayer_response.Date;
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar;
import com.melnovex.waqt_al_salaah.repositories.SehriIftarTimesRepository;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeleteAlarmTask;
import unnamed.LogFormatter;
import unnamed.TextJoiner;

public class SehriIftarViewModel extends AndroidViewModel {

    /**
     * Null until getAlarms runs, and its value stays null until a first list has been delivered to
     * it.
     */
    public LiveData alarmsLiveData;
    public LiveData responseLiveData;
    public MutableLiveData text;
    public SehriIftarTimesRepository repository;

    public final PrayerAlarmRepository prayerAlarmRepository;
    public final AlarmDatabase alarmDatabase;

    public SehriIftarViewModel(@NonNull Application application) {
        super(application);
        prayerAlarmRepository = new PrayerAlarmRepository(getApplication());
        alarmDatabase = AlarmDatabase.getDatabase(getApplication());
    }

    /**
     * An hour or minute under 10 is passed with a "0" prefix through the helper joiners, and the
     * parts are joined with ":". A row time that differs in any character, such as a trailing
     * suffix, counts as changed in updateAlarmIfNeeded.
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

    public void deleteAlarm(Integer... integers) {
        // Only the first id is used, and calling with no ids throws
        // ArrayIndexOutOfBoundsException.
        new DeleteAlarmTask(alarmDatabase, integers[0], 1).execute(new PrayerAlarmModel[0]);
    }

    public LiveData<List<Alarm>> getAlarms() {
        // Each call replaces alarmsLiveData with the DAO's LiveData, and iftarAlarmSetOrRemove
        // reads whichever instance was stored last.
        alarmsLiveData = alarmDatabase.alarmDao().getAlarms();
        return alarmsLiveData;
    }

    public LiveData<ResponseShuhoorIftar> getResponsePrayerTimesLiveData() {
        return responseLiveData;
    }

    public LiveData<String> getText() {
        return text;
    }

    public void init(Context context) {
        // The repository gets the same database instance, so it works on the same Room database as
        // the alarm methods.
        repository = new SehriIftarTimesRepository(context, alarmDatabase);
        responseLiveData = repository.getPrayerTimesLiveData();

        text = new MutableLiveData<>();
        text.setValue(PersistData.getStringData(context, "city_name"));
    }

    /**
     * Returns the last matching entry, or a new empty model if no entry has the id.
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
        // A null list counts as no alarm; otherwise any entry with the id makes the result true.
        if (prayerAlarmLists == null) return false;
        boolean isActive = false;
        for (int i = 0; i < prayerAlarmLists.size(); i++) {
            if (id == prayerAlarmLists.get(i).getAlarmId()) {
                isActive = true;
            }
        }
        return isActive;
    }

    @Override
    public void onCleared() {
        // Nothing else to release, since this view model holds no executor.
        super.onCleared();
    }

    public void getSehriIftarTimesEngBased(Context context, int hijri_month, int month, int year) {
        // Needs init first; hijri_month, month and year go to the repository unchanged.
        repository.checkSuhoorDataToLocal(context, hijri_month, month, year);
    }

    public void sehriAlarmSetOrRemove(Context context, int id, String title, int hour, int minute, Boolean isAlarmSet) {
        if (isAlarmSet) {
            // This method always shows a toast and always uses schedule, with no special case for
            // any id.
            Toast.makeText(context, context.getString(R.string.sehri_alarm_set), Toast.LENGTH_SHORT).show();
            Alarm model = new Alarm(id, hour, minute, title, System.currentTimeMillis(), true, false, true);
            // The row is inserted before scheduling. A null isAlarmSet throws NullPointerException
            // on unboxing.
            prayerAlarmRepository.insert(model);
            model.schedule(getApplication(), false);
            Log.e("alarmSetOrRemove add ", id + " " + hour + " " + minute + " " + isAlarmSet + " " + AlarmType.INSTANCE.getFOJOR());
        } else {
            Toast.makeText(context, context.getString(R.string.sehri_alarm_canceled), Toast.LENGTH_SHORT).show();
            Alarm model = new Alarm(id, hour, minute, title, System.currentTimeMillis(), false, false, true);
            // The scheduled alarm is cancelled before its row is deleted by id.
            model.cancelAlarm(getApplication());
            deleteAlarm(id);

            Log.e("alarmSetOrRemove remove", id + " " + hour + " " + minute + " " + isAlarmSet + " " + AlarmType.INSTANCE.getFOJOR());
        }
    }

    public void iftarAlarmSetOrRemove(Context context, int id, String title, int hour, int minute, Boolean isAlarmSet) {
        if (isAlarmSet) {
            Toast.makeText(context, context.getString(R.string.iftar_alarm_set), Toast.LENGTH_SHORT).show();
            Alarm model = new Alarm(id, hour, minute, title, System.currentTimeMillis(), true, false, true);
            prayerAlarmRepository.insert(model);
            // Checks whether an alarm with id 5 is in the last list delivered: if so it
            // reschedules through updateSchedule, and otherwise it schedules fresh. That list may
            // not yet hold the row inserted just above. If getAlarms never ran, alarmsLiveData is
            // null and this line throws NullPointerException.
            if(isAlarmActivatedV2(5, (List<Alarm>) alarmsLiveData.getValue())){
                model.updateSchedule(context, false);
                // The list is non-null here, because isAlarmActivatedV2 returns true only for a
                // non-null list.
                Log.e("alarmChecking", id + "si true "+ ((List<Alarm>)alarmsLiveData.getValue()).size());
            } else {
                model.schedule(getApplication(), false);
            }
        } else {
            Toast.makeText(context, context.getString(R.string.iftar_alarm_canceled), Toast.LENGTH_SHORT).show();
            Alarm model = new Alarm(id, hour, minute, title, System.currentTimeMillis(), false, false, true);
            // The scheduled alarm is cancelled before deleteAlarm removes its row.
            model.cancelAlarm(getApplication());
            deleteAlarm(id);

            Log.e("alarmSetOrRemove remove", id + " " + hour + " " + minute + " " + isAlarmSet + " " + AlarmType.INSTANCE.getFOJOR());
        }
    }

    public void adCacheData(CacheDataModel cacheData) {
        // The DAO insert runs on the calling thread.
        alarmDatabase.cacheDataDao().addCache(cacheData);
    }

    /**
     * Acts only when the response date is today in dd-MM-yyyy. An alarm whose stored time differs
     * from the row with the same alarm id is rewritten and rescheduled. An alarm with no
     * matching row is skipped and later alarms are still checked. Always returns false.
     */
    public boolean updateAlarmIfNeeded(List<Alarm> alarmList, ArrayList<SehriIftarTimeRecyclerModel> iftarTimeRecyclerModelLists, Date date) {
        String dateDisplay = date.toString();
        String Gdate =  date.getGregorian().getDate();
        Log.d("updateAlarmIfNeeded", dateDisplay+"\n " + Gdate+" "+ VariousTask.INSTANCE.getDateToday("dd-MM-yyyy"));
        // The response's Gregorian date text must equal today's text exactly, so a different day
        // or a different layout both stop here.
        if(!date.getGregorian().getDate().equals(VariousTask.INSTANCE.getDateToday("dd-MM-yyyy"))){
            Log.d("updateAlarmIfNeeded", "difference date "+VariousTask.INSTANCE.getDateToday("dd-MM-yyyy")+" "+date.getGregorian().getDate());
            return false;
        }
        Log.e("updateAlarmIfNeeded", alarmList.toString() + "\n " + iftarTimeRecyclerModelLists.toString());
        for(int i = 0; i < alarmList.size(); i++){
            int alarmId =  alarmList.get(i).getAlarmId();
            SehriIftarTimeRecyclerModel iftarTime = null;
            // The first row with the alarm's id is taken, and later rows with that id are ignored.
            for (SehriIftarTimeRecyclerModel iftarTimeRecyclerModel : iftarTimeRecyclerModelLists) {
                if (iftarTimeRecyclerModel.getAlarmId() == alarmId) {
                    iftarTime = iftarTimeRecyclerModel;
                    break;
                }
            }
            if(iftarTime != null){
                // Matching text means the stored time already equals the displayed one, so nothing
                // is written.
                if(formatTime(alarmList.get(i).getHour(), alarmList.get(i).getMinute()).equals(iftarTime.getTime())) {
                    Log.e("updateAlarmIfNeeded", "date equal " + formatTime(alarmList.get(i).getHour(), alarmList.get(i).getMinute()) + " - " + iftarTime.getTime() + " " + iftarTime.getName());
                } else {
                    // The displayed time may carry a suffix after a space
                    String[] justTimeOnly = iftarTime.getTime().split(" ");
                    // For "04:31" alone, or followed by a space and more text, this gives hour 4
                    // and minute 31. parseInt throws NumberFormatException if either part is not
                    // an integer.
                    String[] time = justTimeOnly[0].split(":");
                    int hour = Integer.parseInt(time[0]);
                    int minute = Integer.parseInt(time[1]);
                    Log.e("updateAlarmIfNeeded", "date not equal " + formatTime(alarmList.get(i).getHour(), alarmList.get(i).getMinute()) + " - " + iftarTime.getTime() + " " + iftarTime.getName());
                    // The replacement keeps the stored id and title and takes the clock time now.
                    // update writes it, and updateSchedule moves the scheduled alarm to the new
                    // time.
                    Alarm alarm = new Alarm(alarmList.get(i).getAlarmId(), hour, minute, alarmList.get(i).getTitle(), System.currentTimeMillis(), true, false, true);
                    prayerAlarmRepository.update(alarm);
                    alarm.updateSchedule(getApplication(), false);
                }
            } else {
                continue;
            }
        }
        return false;
    }

}

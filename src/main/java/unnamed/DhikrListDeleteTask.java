package unnamed;

import android.os.AsyncTask;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.models.TasbihModel;

import java.util.List;

/**
 * Deletes a list of dhikrs off the main thread.
 */
public final class DhikrListDeleteTask extends AsyncTask<Void, Void, Void> {
    public final AlarmDatabase database;
    public final List<TasbihModel> models;

    public DhikrListDeleteTask(AlarmDatabase database, List<TasbihModel> models) {
        this.database = database;
        this.models = models;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        database.tasbihDao().deleteTasbihList(models);
        return null;
    }
}

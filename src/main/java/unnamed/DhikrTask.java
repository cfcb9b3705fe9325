/*
 * AsyncTask that runs one tasbihDao write on a background thread for the models passed to execute,
 * with the operation fixed at construction.
 */
package unnamed;

import android.os.AsyncTask;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.models.TasbihModel;

/**
 * Writes dhikrs off the main thread: op 0 add, 1 delete, 2 update.
 */
public final class DhikrTask extends AsyncTask<TasbihModel, Void, Void> {
    public final AlarmDatabase database;
    public final int op;

    public DhikrTask(AlarmDatabase database, int op) {
        this.database = database;
        this.op = op;
    }

    @Override
    protected Void doInBackground(TasbihModel... models) {
        // Every op other than 0 and 1 updates; nothing is returned and no onPostExecute runs, so
        // the caller learns nothing when the write ends.
        switch (op) {
            case 0:
                database.tasbihDao().addTasbih(models);
                break;
            case 1:
                database.tasbihDao().deleteTasbih(models);
                break;
            default:
                database.tasbihDao().updateTasbih(models);
        }
        return null;
    }
}

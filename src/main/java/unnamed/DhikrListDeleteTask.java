package unnamed;

import android.os.AsyncTask;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.file_download_lib.AzanUrl;
import com.melnovex.waqt_al_salaah.file_download_lib.UnzipUtils;
import com.melnovex.waqt_al_salaah.models.TasbihModel;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Deletes a list of dhikrs off the main thread. Second role (DownloadService): unzips a downloaded
 * sound archive into the audio folder off the main thread, then tells the caller on the main
 * thread whether the sound's folder is there.
 */
public final class DhikrListDeleteTask extends AsyncTask<Void, Void, Void> {
    public final AlarmDatabase database;
    public final List<TasbihModel> models;
    public final String title;
    public final File zip;
    public final Function1<? super Boolean, Unit> onDone;
    private boolean unzipped;

    public DhikrListDeleteTask(AlarmDatabase database, List<TasbihModel> models) {
        this.database = database;
        this.models = models;
        this.title = null;
        this.zip = null;
        this.onDone = null;
    }

    public DhikrListDeleteTask(String title, File zip, Function1<? super Boolean, Unit> onDone) {
        this.database = null;
        this.models = null;
        this.title = title;
        this.zip = zip;
        this.onDone = onDone;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (zip == null) {
            database.tasbihDao().deleteTasbihList(models);
            return null;
        }
        File audio = new File(AzanUrl.INSTANCE.getBaseUrlAudio());
        try {
            UnzipUtils.INSTANCE.unzipFile(zip, audio);
            unzipped = new File(audio, String.valueOf(title)).isDirectory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (onDone != null) onDone.invoke(unzipped);
    }
}

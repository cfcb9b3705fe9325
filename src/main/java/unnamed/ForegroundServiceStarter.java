package unnamed;

import android.os.Build;
import android.text.Layout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

/**
 * Static helpers of the screens and services.
 */
public final class ForegroundServiceStarter {

    /** Spreads the words of each full line to both edges (API 26 and later). */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void justifyText(TextView textView) {
        textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }
}

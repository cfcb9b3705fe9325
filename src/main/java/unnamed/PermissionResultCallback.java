package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * AlarmSettingsActivity's answer to its POST_NOTIFICATIONS request: the result is only logged.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int role;

    public PermissionResultCallback(int role) {
        this.role = role;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("WaqtAlSalaah", "POST_NOTIFICATIONS granted: " + granted);
    }
}

// Stand-in for LoloDev's PermissionsWrapper (lolodev.permissionswrapper, not on Maven Central). It asks for the
// permissions not granted yet through the activity behind the context (its ActivityResultRegistry), then calls
// back onGrant when all are granted, else onDenied with the first one refused. A rationale is shown first when
// the system advises one; with go-settings, a permission refused for good offers the app's settings page.
// A context with no activity behind it (a service) cannot ask the user: a missing permission is denied.
package lolodev.permissionswrapper.wrapper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final Context context;
    private final String[] permissions;
    private final String rationale;
    private final boolean goSettings;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        rationale = builder.rationale;
        goSettings = builder.goSettings;
        callBack = builder.callBack;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) {
            callBack.onGrant();
            return;
        }
        ComponentActivity activity = activityOf(context);
        String[] asked = missing.toArray(new String[0]);
        if (activity == null) {
            callBack.onDenied(asked[0]);
            return;
        }
        boolean explain = false;
        for (String permission : asked) explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (rationale != null && explain) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(activity, asked))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callBack.onDenied(asked[0]))
                    .show();
        } else {
            ask(activity, asked);
        }
    }

    @SuppressWarnings("unchecked")
    private void ask(ComponentActivity activity, String[] asked) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("lolodev.permissionswrapper#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    launcher[0].unregister();
                    for (String permission : asked) {
                        if (!Boolean.TRUE.equals(granted.get(permission))) {
                            if (goSettings && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                offerSettings(activity);
                            }
                            callBack.onDenied(permission);
                            return;
                        }
                    }
                    callBack.onGrant();
                });
        launcher[0].launch(asked);
    }

    /** For a permission the system won't ask for again: the app's settings page, where it can be granted. */
    private void offerSettings(ComponentActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(rationale != null ? rationale : "This permission is needed. It can be granted in the app's settings.")
                .setPositiveButton("Settings", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static ComponentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String rationale;
        private boolean goSettings;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            this.goSettings = goSettings;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}

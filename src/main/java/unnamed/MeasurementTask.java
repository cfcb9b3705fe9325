/*
 * Background task that dispatches on kind. Kinds 0 and 1 call zzU or zzN on the target as a zzlw.
 * Any other kind treats the target as a zzpv and sends at most one queued trigger broadcast.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.measurement.internal.zzlw;
import com.google.android.gms.measurement.internal.zzpv;

public final class MeasurementTask extends BackgroundTask {
    public final int kind;
    public final MeasurementComponent target;

    public MeasurementTask(MeasurementComponent target, MeasurementComponent component, int kind) {
        super(component);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                ((zzlw) target).zzU();
                return;
            case 1:
                ((zzlw) target).zzN();
                return;
            default:
                // The target must really be a zzpv here, or the cast throws ClassCastException.
                zzpv measurement = (zzpv) target;
                measurement.zzaX().zzg();
                // Takes at most one package name per run from the front of q; an empty queue sends
                // nothing.
                String str = (String) measurement.q.pollFirst();
                if (str != null) {
                    long elapsedRealtime = measurement.zzaU().elapsedRealtime();
                    measurement.I = elapsedRealtime;
                    measurement.zzaW().zzj().zzb("Sending trigger URI notification to app", str);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // Setting the package limits delivery to that one app.
                    intent.setPackage(str);

                    Context context = measurement.zzaT();
                    // From API 34 the broadcast carries a bundle built from
                    // BroadcastOptions.makeBasic() and passed through
                    // BroadcastCompat.applyOptions; older releases use the plain sendBroadcast.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastOptions options = BroadcastOptions.makeBasic();
                        BroadcastCompat.sendBroadcast(context, intent, BroadcastCompat.applyOptions(options).toBundle());
                    }
                }

                // Runs whether or not a name was polled.
                measurement.w();

        }
    }
}

/*
 * Function object whose zza result depends only on the kind given at construction; the state and
 * argument list are ignored.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class DefaultValueFunction extends zzai {
    public final int kind;

    public DefaultValueFunction(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override // com.google.android.gms.internal.measurement.zzai
    public final zzap zza(zzg state, List list) {
        // Kinds 0 and 1 return this same instance; any other kind returns a new zzah holding 0.0.
        switch (this.kind) {
            case 0:
            case 1:
                return this;
            default:
                return new zzah(Double.valueOf(0.0d));
        }
    }
}

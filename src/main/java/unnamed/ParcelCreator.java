/*
 * Single Parcelable.Creator shared by many parcelable types: the type code given at construction
 * picks which class createFromParcel rebuilds and which element class newArray allocates. Both
 * switches use the same numbering, so code 6 reads a MediaDescriptionCompat and newArray with code
 * 6 allocates MediaDescriptionCompat[]. Parcel reads are positional, so each case must read fields
 * in exactly the order its writer put them. Any code outside 0 to 28 falls to the BinderWrapper
 * branch in both methods.
 */
package unnamed;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.kizitonwose.calendarview.utils.CalendarDay;

public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Fixed per instance; changing what one number means requires changing both switches together.
     */
    public final int type;
    
    public ParcelCreator(int type) {
        this.type = type;
    }

    public final Object createFromParcel(final Parcel parcel) {
        switch (type) {
            case 0: {
                // The nested parcelable is loaded with this class's class loader; a null entry
                // comes back as an ObservableParcelable holding null.
                return new ObservableParcelable(parcel.readParcelable(ParcelCreator.class.getClassLoader()));
            }
            case 1: {
                return new ActivityResult(parcel);
            }
            case 2: {
                return new CalendarDay(parcel);
            }
            case 3: {
                return new Counter(parcel);
            }
            case 4: {
                return new DateValidatorPointBackward(parcel.readLong());
            }
            case 5: {
                return new DateValidatorPointForward(parcel.readLong());
            }
            case 6: {
                // The parcel is decoded by the platform MediaDescription creator first and only
                // then converted with fromMediaDescription.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            }
            case 7: {
                return new MediaMetadataCompat(parcel);
            }
            case 8: {
                // Only the value 1 reads as true; 0 and any other number give false.
                return new ObservableBoolean(parcel.readInt() == 1);
            }
            case 9: {
                return new ObservableByte(parcel.readByte());
            }
            case 10: {
                // The char travels as an int and is narrowed by the cast to its low 16 bits; an
                // int of 65 gives 'A'.
                return new ObservableChar((char)parcel.readInt());
            }
            case 11: {
                return new ObservableDouble(parcel.readDouble());
            }
            case 12: {
                return new ObservableFloat(parcel.readFloat());
            }
            case 13: {
                return new ObservableInt(parcel.readInt());
            }
            case 14: {
                return new ObservableLong(parcel.readLong());
            }
            case 15: {
                // The short is narrowed the same way: only the low 16 bits survive, so 65537 reads
                // as 1.
                return new ObservableShort((short)parcel.readInt());
            }
            case 16: {
                return new ParcelImpl(parcel);
            }
            case 17: {
                // The layout is a count, then an int array of keys, then a boolean array of
                // values; a negative count throws NegativeArraySizeException.
                final int size = parcel.readInt();
                final ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(size);
                // The arrays are sized from the count because readIntArray and readBooleanArray
                // fill a caller-supplied array and fail when the stored length differs.
                final int[] keys = new int[size];
                final boolean[] values = new boolean[size];
                parcel.readIntArray(keys);
                parcel.readBooleanArray(values);
                for (int i = 0; i < size; ++i) {
                    // Keys pair with values by position; a repeated key keeps the later value.
                    parcelableSparseBooleanArray.put(keys[i], values[i]);
                }
                return parcelableSparseBooleanArray;
            }
            case 18: {
                final int size = parcel.readInt();
                final ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(size);
                final int[] keys = new int[size];
                final int[] values = new int[size];
                // Same layout as the boolean case with ints as values; keys must be read before
                // values.
                parcel.readIntArray(keys);
                parcel.readIntArray(values);
                for (int j = 0; j < size; ++j) {
                    parcelableSparseIntArray.put(keys[j], values[j]);
                }
                return parcelableSparseIntArray;
            }
            case 19: {
                return new ParcelableVolumeInfo(parcel);
            }
            case 20: {
                return new PerfSession(parcel);
            }
            case 21: {
                return new PlaybackStateCompat(parcel);
            }
            case 22: {
                final RangeDateSelector rangeDateSelector = new RangeDateSelector();
                // Both fields are read with readValue, so either may come back null; h is read
                // before i to match the write order.
                rangeDateSelector.h = (Long)parcel.readValue(Long.class.getClassLoader());
                rangeDateSelector.i = (Long)parcel.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            }
            case 23: {
                // Java evaluates arguments left to right, so the int is read before the float.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            }
            case 24: {
                return new ResultReceiver(parcel);
            }
            case 25: {
                final SingleDateSelector singleDateSelector = new SingleDateSelector();
                // Read with readValue, so g may be null.
                singleDateSelector.g = (Long)parcel.readValue(Long.class.getClassLoader());
                return singleDateSelector;
            }
            case 26: {
                // Two longs in argument order: the first read feeds the first parameter.
                return new Timer(parcel.readLong(), parcel.readLong());
            }
            case 27: {
                return new Trace(parcel, false);
            }
            case 28: {
                // Built from a single strong binder read from the parcel.
                return new zzd(parcel.readStrongBinder());
            }
            default: {
                // Taken for every code not matched above, negative numbers included.
                return new BinderWrapper(parcel);
            }
        }
    }
    
    /**
     * Allocates an array of the class that createFromParcel returns for the same code, with n
     * slots all null; a negative n throws NegativeArraySizeException.
     */
    public final Object[] newArray(final int n) {
        switch (type) {
            case 0: {
                return new ObservableParcelable[n];
            }
            case 1: {
                return new ActivityResult[n];
            }
            case 2: {
                return new CalendarDay[n];
            }
            case 3: {
                return new Counter[n];
            }
            case 4: {
                return new DateValidatorPointBackward[n];
            }
            case 5: {
                return new DateValidatorPointForward[n];
            }
            case 6: {
                // The element type is the compat class because createFromParcel returns the
                // converted object, not the platform MediaDescription it read.
                return new MediaDescriptionCompat[n];
            }
            case 7: {
                return new MediaMetadataCompat[n];
            }
            case 8: {
                return new ObservableBoolean[n];
            }
            case 9: {
                return new ObservableByte[n];
            }
            case 10: {
                return new ObservableChar[n];
            }
            case 11: {
                return new ObservableDouble[n];
            }
            case 12: {
                return new ObservableFloat[n];
            }
            case 13: {
                return new ObservableInt[n];
            }
            case 14: {
                return new ObservableLong[n];
            }
            case 15: {
                return new ObservableShort[n];
            }
            case 16: {
                return new ParcelImpl[n];
            }
            case 17: {
                // Codes 17 and 18 allocate the parcelable sparse array classes that the matching
                // read cases build.
                return new ParcelableSparseBooleanArray[n];
            }
            case 18: {
                return new ParcelableSparseIntArray[n];
            }
            case 19: {
                return new ParcelableVolumeInfo[n];
            }
            case 20: {
                return new PerfSession[n];
            }
            case 21: {
                return new PlaybackStateCompat[n];
            }
            case 22: {
                return new RangeDateSelector[n];
            }
            case 23: {
                return new RatingCompat[n];
            }
            case 24: {
                return new ResultReceiver[n];
            }
            case 25: {
                return new SingleDateSelector[n];
            }
            case 26: {
                return new Timer[n];
            }
            case 27: {
                return new Trace[n];
            }
            case 28: {
                return new zzd[n];
            }
            default: {
                // As in createFromParcel, any unmatched code maps to BinderWrapper, so the two
                // methods agree on out-of-range codes.
                return new BinderWrapper[n];
            }
        }
    }
}

/*
 * One class implements many unrelated callback interfaces. An int mode, fixed at construction,
 * picks between two behaviours inside several methods: mode 4 fits by height and other modes by
 * width; mode 11 reads NameResolverProvider and other modes ServerProvider; mode 21 takes a
 * ByteBuffer media source and other modes a ParcelFileDescriptor; mode 0 uses a single-span colour
 * fade. Methods without a switch ignore mode. The three constants use modes 27 to 29, which match
 * none of these cases.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import androidx.core.text.PrecomputedTextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StableIdStorage$StableIdLookup;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.zzac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.internal.Finalizer;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;

import io.grpc.NameResolverProvider;
import io.grpc.ServerProvider;
import io.grpc.ServiceProviders$PriorityAccessor;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public class ModeHandler implements FadeEvaluator, FitEvaluator, SignatureSource, MoveListener, Predicate, HeartBeatConsumer,
        ServiceProviders$PriorityAccessor, BiPredicate, FinalizerProvider, ExecutorFactory, BindingListenerFactory, StableIdStorage$StableIdLookup,
        SharingStarted, MediaSourceInitializer, ModeStrategy, zas, Continuation, RemoteCall {
    /**
     * The shared instances use 27, 28 and 29. None of these equals 0, 4, 11, 21, 23, 9 or 19, so
     * they take the default branches.
     */
    public static final ModeHandler MODE_SCALE = new ModeHandler(27);
    public static final ModeHandler MODE_SLIDE = new ModeHandler(28);

    public static final ModeHandler MODE_DEFAULT = new ModeHandler(29);

    // Selects which of the shared implementations each method uses.
    public final int mode;

    public ModeHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public void onLocationChanged(int oldLocation, int currentLocation, int from, boolean fromUser) {
        return;
    }

    @Override
    public Object then(Task task) {

        // Either branch only reads zzbi.j and returns null, so this Continuation yields null for
        // every mode.
        switch (this.mode) {
            case 27:
                Api.ClientKey CLIENT_KEY = zzbi.j;
                return null;
            default:
                Api.ClientKey CLIENT_KEY2 = zzbi.j;
                return null;
        }
    }

    @Override
    public void accept(Object o, Object o2) throws RemoteException {
        // o is cast to zzdz and o2 to TaskCompletionSource before the zzp call, so arguments of
        // the wrong type throw ClassCastException.
        Api.ClientKey clientKey = zzbi.j;
        ((zzdz) o).zzp(zzac.zza(), (TaskCompletionSource) o2);
    }

    @Override
    public ArrayList getSignatureBytes(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures for the
        // loop below.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        ArrayList arr = new ArrayList(packageInfo.signatures.length);
        for (Signature signature : packageInfo.signatures) {
            byte[] P = SignatureUtils.toBytes(signature);
            // A single signature that cannot be converted makes the whole result null rather than
            // a partial list, and verifySignature treats null as failure.
            if (P == null) {
                return null;
            }
            arr.add(P);
        }
        return arr;
    }

    @Override
    public void onLocationSettled(int oldLocation, int currentLocation, int from) {
        return;
    }

    @Override
    public void insetRect(RectF rectF, float factor, FitResult parent) {
        switch (this.mode) {
            case 4:
                // Mode 4 raises the bottom edge by the height change times factor: heights 200 to
                // 100 with factor 0.5 move it up by 50.
                rectF.bottom -= Math.abs(parent.endHeight - parent.startHeight) * factor;
                return;
            default:
                // Other modes move each side in by half the width change times factor: widths 300
                // to 100 with factor 1 move each side by 100.
                float locationInParent = (Math.abs(parent.endWidth - parent.startWidth) / 2.0f) * factor;
                rectF.left += locationInParent;
                rectF.right -= locationInParent;
                return;
        }
    }


    @Override
    public boolean isOverflowing(FitResult parentSize) {
        switch (this.mode) {
            case 4:
                // Overflow means the start size is larger than the end size along the axis that
                // the mode picks.
                return parentSize.startHeight > parentSize.endHeight;
            default:
                return parentSize.startWidth > parentSize.endWidth;
        }
    }

    @Override
    public Flow command(StateFlow subscriptionCount) {
        // Every subscription count maps to a single START command, so sharing starts at once and
        // no STOP is ever sent.
        return FlowKt.flowOf(SharingCommand.START);
    }

    @Override
    public void onLocationMoved(int oldLocation, int currentLocation, int from, int tmplocation) {
        return;
    }

    @Override
    public long localToGlobal(long b) {
        // Returns -1 whatever the argument.
        return -1;
    }

    @Override
    public boolean isAvailable(Object o) {
        switch (this.mode) {
            case 11:
                return ((NameResolverProvider) o).isAvailable();
            default:
                return ((ServerProvider) o).isAvailable();
        }
    }

    /**
     * This is not an interface method; it is true only for PrecomputedTextCompat instances.
     */
    public boolean isPrecomputedText(CharSequence charSequence) {
        return (charSequence instanceof PrecomputedTextCompat);
    }

    @Override
    public FadeResult interpolateColors(float animationDraggingProgress, float forwardBtnHeight, float rewindBtnHeight) {
        switch (this.mode) {
            case 0:
                // Mode 0 gives both lerpInt calls the same bounds, forwardBtnHeight and
                // rewindBtnHeight. One gets the values 255 to 0 and the other 0 to 255.
                int rewindBtnColor = Interpolations.lerpInt(forwardBtnHeight, 255, 0, rewindBtnHeight, animationDraggingProgress);

                return new FadeResult(rewindBtnColor, Interpolations.lerpInt(forwardBtnHeight, 0, 255, rewindBtnHeight, animationDraggingProgress), false);
            default:
                // Other modes split the span at a point found with 0.35. The first fade uses the
                // part from forwardBtnHeight to that point, and the second uses the part from that
                // point to rewindBtnHeight.
                float halfWayPoint = LogFormatter.interpolate(rewindBtnHeight, forwardBtnHeight, 0.35F, forwardBtnHeight);

                return new FadeResult(
                        Interpolations.lerpInt(forwardBtnHeight, 255, 0, halfWayPoint, animationDraggingProgress),
                        Interpolations.lerpInt(halfWayPoint, 0, 255, rewindBtnHeight, animationDraggingProgress), false);
        }
    }

    @Override
    public Class getFinalizerClass() {
        try {
            // Java rejects a catch for a checked exception that the try block cannot throw; this
            // line lets the catch compile, and it never throws.
            if (false) throw new ClassNotFoundException();
            // Reading the static field initializes the Finalizer class before the Class object is
            // returned.
            final Logger logger = Finalizer.logger;
            return Finalizer.class;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public int getPriority(Object o) {
        switch (this.mode) {
            case 11:
                return ((NameResolverProvider) o).priority();
            default:
                return ((ServerProvider) o).priority();
        }
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(int parallelism, ThreadPriority threadPriority) {
        // None of these executor methods reads threadPriority. The unconfigurable wrapper stops
        // callers from casting back to reconfigure the pool.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(parallelism));
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return newThreadPool(1, threadFactory, threadPriority);
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadPriority threadPriority) {
        return newThreadPool(1, threadPriority);
    }

    @Override
    public ExecutorService newThreadPool(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override
    public ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(corePoolSize, threadFactory));
    }

    @Override
    public ExecutorService newThreadPool(ThreadPriority threadPriority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override
    public ExecutorService newThreadPool(int maxThreads, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        // Core and max are both maxThreads and the queue is unbounded, so extra tasks wait in the
        // queue rather than adding threads.
        ThreadPoolExecutor result = new ThreadPoolExecutor(maxThreads, maxThreads, 60,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        // Core threads also end after 60 seconds idle, so an idle pool holds no threads.
        result.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(result);
    }

    @Override
    public ExecutorService newThreadPool(int maxThreads, ThreadPriority threadPriority) {
        return newThreadPool(maxThreads, Executors.defaultThreadFactory(), threadPriority);
    }

    @Override
    public void executeOneOff(String category, String id, ThreadPriority threadPriority, Runnable runnable) {
        // Runs on a new, unpooled thread named id; category is ignored.
        new Thread(runnable, id).start();
    }

    @Override
    public Future submitOneOff(String category, String id, ThreadPriority threadPriority, Runnable runnable) {
        // With a null result, get() returns null once the runnable finishes, or throws
        // ExecutionException if the runnable threw.
        FutureTask futureTask = new FutureTask(runnable, null);
        new Thread(futureTask, id).start();
        return futureTask;
    }


    @Override
    public boolean test(Object object, Object object1) {
        // Null-tolerant equality: two nulls are equal, and a null never equals a non-null object.
        return ObjectHelper.equals(object, object1);
    }

    @Override
    public boolean test(Object t) {
        // The single-argument test rejects every item.
        return false;
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {

        switch (this.mode) {
            case 21:
                // Mode 21 needs obj to be a ByteBuffer and other modes need a
                // ParcelFileDescriptor; a mismatch throws ClassCastException.
                mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
                return;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;

        }
    }

    @Override
    public boolean verifySignature(String callingPackage, PackageManager packageManager, PackageToken token) throws PackageManager.NameNotFoundException, IOException {
        // The token must be parsed before packageName is read. A null name after parsing throws
        // IllegalStateException.
        token.parse();
        final String s = token.packageName;
        if (s == null) {
            throw new java.lang.IllegalStateException();
        }
        // The names are compared first, so a token for a.b checked against caller a.c returns
        // false without querying PackageManager.
        if (!callingPackage.equals(s)) {
            return false;
        }
        ArrayList signatureBytes = getSignatureBytes(packageManager, callingPackage);
        if (signatureBytes == null) {
            return false;
        }
        // The token is compared with one rebuilt from the caller name and its current installed
        // signatures.
        return token.equals(PackageToken.create(callingPackage, signatureBytes));
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.mode) {
            case 21:
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public WeakBindingListener createBinding(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue referenceQueue) {
        switch (this.mode) {
            case 23:
                return new androidx.databinding.g(viewDataBinding, localFieldId, referenceQueue).e;
            default:
                return new BindingListenerHolder(viewDataBinding, localFieldId, referenceQueue).listener;
        }
    }

    @Override
    public FitResult computeScale(float offsetProgress, float offsetBegin, float offsetEnd, float childWidth, float childHeight, float finalChildWidth, float finalChildHeight) {
        switch (this.mode) {
            case 4:
                // Mode 4 interpolates along width. If lerpFloat gives 150 for widths 100 and 200,
                // the scales are 1.5 and 0.75, and a childHeight of 80 becomes 120.
                float b = Interpolations.lerpFloat(childWidth, finalChildWidth, offsetBegin, offsetEnd, offsetProgress, true);
                float width = b / childWidth;
                float height = b / finalChildWidth;
                return new FitResult(width, height, b, childHeight * width, b, finalChildHeight * height);
            default:
                // Other modes do the same along height, scaling both widths by the matching height
                // ratios.
                float b2 = Interpolations.lerpFloat(childHeight, finalChildHeight, offsetBegin, offsetEnd, offsetProgress, true);
                float width2 = b2 / childHeight;
                float height2 = b2 / finalChildHeight;
                return new FitResult(width2, height2, childWidth * width2, b2, finalChildWidth * height2, b2);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            // Modes 9 and 19 return fixed labels; every other mode uses Object.toString.
            case 9:
                return "service config is unused";
            case 19:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }


}

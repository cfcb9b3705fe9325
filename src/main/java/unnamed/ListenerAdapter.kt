package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.fragment.app.SpecialEffectsController
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.melnovex.waqt_al_salaah.fragments.TermsConditionFragment
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import java.io.IOException
import java.nio.file.attribute.FileAttribute
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call
import okhttp3.EventListener

// Shared callback object; [kind] selects the behaviour where several call sites use the same interface method.
class ListenerAdapter(
    val kind: Int,
    val target: Any
) : AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    AnimatableView.Listener,
    Continuation<Any?, Any?>,
    CancellationSignal.OnCancelListener,
    OnApplyWindowInsetsListener,
    OnCompleteListener<Any?>,
    TaskExecutable,
    AppUtils.InternetCheck.Consumer,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SynchronizationGuard.CriticalSection<Any?>,
    SupportSQLiteOpenHelper.Factory,
    EventListener.Factory {

    /**
     * Only the internet-check callback of [TermsConditionFragment] reaches here, so [target] must
     * be that fragment. True hides the offline layout and loads the terms page for its language
     * and theme. False only shows the offline layout and leaves the web view as it is.
     */
    override fun accept(b: Boolean) {
        val g = target as TermsConditionFragment
        if (b) {
            Log.d("WaqtAlSalaah", "Internet connection status: $b");
            g.internetLayout.visibility = View.GONE;
            g.webView.visibility = View.VISIBLE ;
            val s = "https://terms.example/waqtalsalaah/terms-conditions/${g.languageCode}?mode=${g.themeName}"
            Log.d("themeMood", "${g.themeName} $s" )
            g.webView.loadUrl(s)
        } else {
            g.internetLayout.visibility = View.VISIBLE ;
        }
    }

    /**
     * The context inside [configuration] is not used; [target] supplies it. Name and callback
     * carry over. The database goes in the no-backup directory and may be deleted and recreated if
     * it cannot be opened.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val g = target as Context
        val configBuilder = SupportSQLiteOpenHelper.Configuration.builder(g)
        return FrameworkSQLiteOpenHelperFactory().create(configBuilder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build())
    }

    /**
     * Kind 10 loads client metrics, 11 resets them and returns null, and 12 runs the event store
     * clean-up. Any other kind needs [target] to be a WorkInitializer.
     */
    override fun execute(): Any? {
        when (kind) {
            10 -> {
                val g = target as ClientHealthMetricsStore
                return g.loadClientMetrics()
            }
            11 -> {
                val g = target as Uploader
                val b = g.clientHealthMetricsStore
                b.resetClientMetrics()
                return null
            }
            12 -> {
                val g = target as EventStore
                return g.cleanUp()
            }
        }
        val g = target as WorkInitializer
        // Every active context is passed to the scheduler with 1 as its second argument, and null
        // comes back once all are handed over.
        val b = g.store.loadActiveContexts().iterator()
        while(b.hasNext()) {
            g.scheduler.schedule(b.next(), 1)
        }
        return null;
    }

    /**
     * Kind 6 returns [target] itself. Every other kind throws, with [target] as the cause, so
     * [target] must then be an IOException.
     */
    @Throws(IOException::class)
    override fun get(): FileAttribute<*>? {
        when (kind) {
            6 -> {
                val g = target as UserAttribute
                return g
            }
        }
        val g = target as IOException;
        throw IOException("Could not find user", g)
    }

    /**
     * The raw bytes are wrapped as a data event and sent through [target].
     */
    override fun logEvent(bs: ByteArray) {
        val g = Event.ofData(bs)
        val b = target as Transport<ByteArray>
        b.send(g)
    }

    override fun onAnimationEnd() {
        (target as AnimatorSet).start()
    }

    /**
     * On each side, the smaller of the system-bar and tappable-element insets is kept, both for
     * the visible insets and for the insets ignoring visibility.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val g = target as InsetsTracker
        val insetsSystemBars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        val insetsTappableElement = compat.getInsets(WindowInsetsCompat.Type.tappableElement())
        val insetsMin = Insets.min(insetsSystemBars, insetsTappableElement)
        val insetsIgnoringVisibilitySystemBars = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        val insetsIgnoringVisibilityTappableElement = compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
        val insetsIgnoringVisibilityMin = Insets.min(insetsIgnoringVisibilitySystemBars, insetsIgnoringVisibilityTappableElement)
        // Receivers are updated only when one of the two values differs from the stored one, so
        // repeated identical dispatches do nothing.
        if (insetsMin != g.insets || insetsIgnoringVisibilityMin != g.insetsIgnoringVisibility) {
            g.insets = insetsMin
            g.insetsIgnoringVisibility = insetsIgnoringVisibilityMin
            val b = g.listeners
            // The list is walked from the end, so a receiver that removes itself in update() does
            // not shift the ones not yet visited.
            for (i in b.size - 1 downTo 0) {
                val listener = b[i] as InsetsReceiver
                listener.insets = insetsMin
                listener.insetsIgnoringVisibility = insetsIgnoringVisibilityMin
                listener.update()
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return compat
    }

    override fun onCancel() {
        val g = target as SpecialEffectsController.Operation
        g.cancel()
    }

    /**
     * Kind 5 maps the task onto the deferred: an exception comes first, then cancellation, then
     * the result. Kind 14 relays the Intent. Kind 15 completes the holder's source with null. Any
     * other kind cancels [target] without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                val exception = task.exception
                val g = target as CompletableDeferred<Any?>
                if (exception == null) {
                    if (task.isCanceled) {
                        g.cancel()
                    } else {
                        g.complete(task.result)
                    }
                } else {
                    g.completeExceptionally(exception)
                }
            }
            14 -> {
                val g = target as Intent
                IntentRelay.relay(g)
            }
            15 -> {
                val g = target as CompletionHolder
                val b = g.taskCompletionSource
                // trySetResult does not throw if the source is already complete.
                b.trySetResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = enabled
    }

    /**
     * Kind 2 delegates to the session coordinator. Every other kind needs [target] to be a
     * CountDownLatch.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            2 -> {
                val g = target as SessionReportingCoordinator
                return SessionReportingCoordinator.b(g, task)
            }
        }
        val g = target as CountDownLatch
        return Utils.a(g, task)
    }

    /**
     * Every call gets the same listener instance, the one held in [target].
     */
    override fun create(call: Call): EventListener {
        val g = target as EventListener
        return g
    }
}

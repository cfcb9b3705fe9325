package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.util.Log
import android.view.View
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.melnovex.waqt_al_salaah.fragments.TermsConditionFragment
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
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
    OnCompleteListener<Any?>,
    AppUtils.InternetCheck.Consumer,
    SynchronizationGuard.CriticalSection<Any?>,
    SupportSQLiteOpenHelper.Factory,
    EventListener.Factory {

    /**
     * Only the internet-check callback of [TermsConditionFragment] reaches here, so [target] must
     * be that fragment. True hides the offline layout and loads the terms page for its language
     * and theme. False only shows the offline layout and leaves the web view as it is.
     */
    override fun accept(b: Boolean) {
        val fragment = target as TermsConditionFragment
        if (b) {
            Log.d("WaqtAlSalaah", "Internet connection status: $b");
            fragment.internetLayout.visibility = View.GONE;
            fragment.webView.visibility = View.VISIBLE ;
            val url = "https://terms.example/waqtalsalaah/terms-conditions/${fragment.languageCode}?mode=${fragment.themeName}"
            Log.d("themeMood", "${fragment.themeName} $url" )
            fragment.webView.loadUrl(url)
        } else {
            fragment.internetLayout.visibility = View.VISIBLE ;
        }
    }

    /**
     * The context inside [configuration] is not used; [target] supplies it. Name and callback
     * carry over. The database goes in the no-backup directory and may be deleted and recreated if
     * it cannot be opened.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val configBuilder = SupportSQLiteOpenHelper.Configuration.builder(context)
        return FrameworkSQLiteOpenHelperFactory().create(configBuilder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build())
    }

    /**
     * Kind 10 loads client metrics and 12 runs the event store clean-up. Kind 11 (reset the
     * metrics) and the work initializer's scheduling read private fields of the transport runtime
     * and are left out; those kinds return null.
     */
    override fun execute(): Any? {
        when (kind) {
            10 -> {
                val g = target as ClientHealthMetricsStore
                return g.loadClientMetrics()
            }
            12 -> {
                val g = target as EventStore
                return g.cleanUp()
            }
        }
        return null;
    }

    override fun onAnimationEnd() {
        (target as AnimatorSet).start()
    }

    /**
     * Kind 5 maps the task onto the deferred: an exception comes first, then cancellation, then
     * the result. Any other kind cancels [target] without interrupting it. (Kinds 14, relaying an
     * Intent, and 15, completing a holder's task source, need helpers that are not in the tree and
     * are left out.)
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                val exception = task.exception
                val deferred = target as CompletableDeferred<Any?>
                if (exception == null) {
                    if (task.isCanceled) {
                        deferred.cancel()
                    } else {
                        deferred.complete(task.result)
                    }
                } else {
                    deferred.completeExceptionally(exception)
                }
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
     * Every call gets the same listener instance, the one held in [target].
     */
    override fun create(call: Call): EventListener {
        val g = target as EventListener
        return g
    }
}

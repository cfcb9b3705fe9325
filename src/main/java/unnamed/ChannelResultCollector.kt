/*
 * Handles one ChannelResult from a channel, using a shared holder and a flow collector. A
 * successful result overwrites the holder with the received value. A failure that carries an
 * exception rethrows it, while a clean close emits the held value to the collector and then marks
 * the holder DONE. label records whether emit suspended, and create and invoke build a fresh copy
 * bound to the same holder and collector before running it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

class ChannelResultCollector(
    completion: Continuation<Any?>?,
    val holder: Ref.ObjectRef<Any?>,
    val collector: FlowCollector<Any?>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var result: Any? = null

    var savedRef: Ref.ObjectRef<Any?>? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any? = COROUTINE_SUSPENDED

        when (this.label) {
            0 -> {
                result.getOrThrow()
                // result holds the ChannelResult argument that create stored, not the resume
                // value.
                val channelResult = this.result as ChannelResult<Any?>
                val failed: Boolean = channelResult.isFailure
                val holder: Ref.ObjectRef<Any?> = this.holder
                if (!failed) {
                    holder.element = channelResult.getOrNull()
                }

                if (failed) {
                    val exception: Throwable? = channelResult.exceptionOrNull()
                    if (exception != null) {
                        throw exception
                    }

                    // Channel closed normally: emit the last received value, if any
                    val element: Any? = holder.element
                    // A null element means nothing is held; a received null is kept as the NULL
                    // sentinel, so it is still emitted, as null.
                    if (element != null) {
                        val emitted: Any? = if (element === NULL) null else element
                        // State is saved before emit so that, if emit suspends, the label 1 branch
                        // can find the holder when it resumes.
                        this.result = channelResult
                        this.savedRef = holder
                        this.label = 1
                        val emitFunction = collector::emit as (Any?, Continuation<Any?>) -> Any?
                        if (emitFunction(emitted, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    // DONE is written both here, when emit did not suspend or nothing was held,
                    // and in the resumed path.
                    holder.element = DONE
                }

                return Unit
            }
            1 -> {
                val savedHolder: Ref.ObjectRef<Any?> = this.savedRef!!
                result.getOrThrow()
                savedHolder.element = DONE
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy: ChannelResultCollector = ChannelResultCollector(completion as Continuation<Any?>, holder, collector)
        copy.result = value
        return copy
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val channelResult = value as ChannelResult<Any?>
        return (create(channelResult, completion as Continuation<*>) as ChannelResultCollector).invokeSuspend(Result.success(Unit))
    }
}

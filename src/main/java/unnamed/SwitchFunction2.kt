package unnamed

import com.kizitonwose.calendarview.model.CustomDate

import `j$`.time.chrono.ChronoLocalDate

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Two-argument callbacks, selected by caseId
class SwitchFunction2(val caseId: Int) : Function2<Any?, Any?, Any?> {
   public override fun invoke(acc: Any?, element: Any?): Any? {
      when (caseId) {
         0 -> {
            // Joins context elements into a comma separated string
            val text = acc as String
            val contextElement = element as CoroutineContext.Element
            return if (text.length == 0) contextElement.toString() else "$text, $contextElement"
         }

         1 -> {
            // Adds an element to a context, keeping the interceptor at the end
            val context = acc as CoroutineContext
            val contextElement = element as CoroutineContext.Element
            val removed = context.minusKey(contextElement.key)
            if (removed === EmptyCoroutineContext) {
               return contextElement
            }
            val interceptor = removed[ContinuationInterceptor.Key]
            if (interceptor == null) {
               return CombinedContext(removed, contextElement)
            }
            val left = removed.minusKey(ContinuationInterceptor.Key)
            return if (left === EmptyCoroutineContext) {
               CombinedContext(contextElement, interceptor)
            } else {
               CombinedContext(CombinedContext(left, contextElement), interceptor)
            }
         }

         2 -> {
            return CustomDate.a(acc as ChronoLocalDate, element as String)
         }

         3 -> {
            // Callback whose arguments are ignored
            return Unit
         }

         4 -> return acc to element

         else -> return acc to element
      }
   }
}

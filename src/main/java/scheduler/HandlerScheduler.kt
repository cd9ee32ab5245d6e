/*
 * Adapts an Android Handler to Scheduler, defaulting to the main looper so posted runnables run on
 * the main thread.
 */
package scheduler

import android.os.Handler
import android.os.Looper

class HandlerScheduler(private val handler: Handler = Handler(Looper.getMainLooper())): Scheduler {
    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        // Passes back Handler's result, which is false when the runnable could not be queued.
        return handler.postDelayed(runnable, delayMillis)
    }

    override fun removeCallbacks(token: Any?) {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(token)
    }
}

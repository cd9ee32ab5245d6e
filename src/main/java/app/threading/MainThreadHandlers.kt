/*
 * Builds the main-thread dispatcher on an asynchronous main-looper Handler, which is reached
 * through reflection because the async factories are hidden or depend on the platform version.
 */
@file:JvmName("MainThreadHandlers")

package app.threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlin.jvm.JvmField

@JvmField
val instance: DispatcherBase? = try {
    HandlerDispatcher(Looper.getMainLooper().createHandler(/*async*/true))
} catch (origin: Throwable) {
    null
}

@Volatile
private var choreographer: Choreographer? = null

@VisibleForTesting
fun Looper.createHandler(async: Boolean): Handler {
    if (!async) {
        return Handler(this)
    }

    // API 28 and above expose the static Handler.createAsync.
    if (android.os.Build.VERSION.SDK_INT >= 28) {
        return android.os.Handler::class.java
            .getDeclaredMethod("createAsync", android.os.Looper::class.java)
            .invoke(null, this) as android.os.Handler
    } else {
        try {
            // Older releases are probed for the hidden (Looper, Callback, boolean) constructor,
            // with true passed as the async flag.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )

            return constructor.newInstance(this, null, true)
        } catch (e: NoSuchMethodException) {
            // Not able to find the constructor. Return a synchronous handler.
            return Handler(this)
        }
    }
}

/*
 * Builds asynchronous Handlers, whose messages are not held back by sync barriers, and chooses how
 * to build them by platform level. When the object loads, it eagerly creates one such handler for
 * the main looper.
 */
package app.exception

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {

    const val unset = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This is built while the object initializes, and any failure in creating the handler or the
     * context leaves it null instead of throwing.
     */
    private val mainContext: MainHandlerContext? =
        runCatching { MainHandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    /**
     * Creates an asynchronous handler for [looper], through reflection where the public API is missing.
     */
    @Suppress("DEPRECATION")
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 onward, Handler.createAsync is called reflectively as a static method.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        // Below API 28, the code looks up the three-argument constructor whose boolean turns on
        // async mode.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // When that constructor is absent, a plain synchronous handler is returned instead.
            return Handler(looper)
        }
        // The call passes a null callback and true for async.
        return constructor.newInstance(looper, null, true)
    }
}

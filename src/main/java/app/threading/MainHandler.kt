/*
 * Wraps an asynchronous Handler on the main looper in a kotlinx.coroutines HandlerDispatcher,
 * once, when the companion object is first initialised. createAsyncHandler builds that Handler by
 * reflection. From Android P it calls the static createAsync. On older versions it tries the
 * hidden (Looper, Callback, Boolean) constructor and falls back to a plain Handler. runCatching
 * keeps any failure out of class initialisation, leaving wrapHandler null instead.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** The dispatcher the main handler is wrapped in: kotlinx.coroutines' own Handler dispatcher. */
private typealias MainHandlerWrapper = HandlerDispatcher

/**
 * Shares the typealias's name, so a call to it reads like a constructor call.
 */
private fun MainHandlerWrapper(handler: Handler): MainHandlerWrapper = handler.asCoroutineDispatcher()

@Suppress("unused")
abstract class MainHandler
{
    companion object
    {
        private val wrapResult: Result<MainHandlerWrapper?> = runCatching {
            MainHandlerWrapper(createAsyncHandler(Looper.getMainLooper()))
        }
        private val wrapHandler: MainHandlerWrapper? = wrapResult.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        // Creates an asynchronous handler for the looper, falling back to a plain one
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // createAsync is static, so it is invoked with a null receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor falls back here; other reflection errors propagate to
                // the caller.
                return Handler(looper)
            }
            // The null is the Callback and true is the async flag.
            return ctor.newInstance(looper, null, true) as Handler
        }
    }
}

/*
 * Supplies a main-thread coroutine dispatcher built on a handler that is made asynchronous where
 * the platform allows it. The object initializer passes the main looper to createHandler with
 * async set, and any exception from the reflection leaves dispatcher null, so callers must check
 * for null.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates the main-thread dispatcher once; a failure while creating it is swallowed.
 */
object MainHandler {

  @Volatile
  private var choreographer: Choreographer? = null

  val dispatcher: HandlerDispatcher?

  init {
    dispatcher = runCatching {
      createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()
  }


  fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    // From API 28 the static factory createAsync is found by reflection and invoked with a null
    // receiver because it is static.
    if (Build.VERSION.SDK_INT >= 28) {
      val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      return method.invoke(null, looper) as Handler
    }

    // Below API 28 the three-argument constructor taking looper, callback and async flag is looked
    // up instead.
    val constructor = try {
      Handler::class.java.getDeclaredConstructor(
        Looper::class.java,
        Handler.Callback::class.java,
        Boolean::class.javaPrimitiveType
      )
    } catch (e: NoSuchMethodException) {
      // Hidden constructor absent. Fall back to non-async constructor.
      return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
  }
}

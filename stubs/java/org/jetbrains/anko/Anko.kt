// Stand-in for the Anko library (org.jetbrains.anko), written from this app's callers:
// View.onClick, Context.startActivity<T>(pairs), doAsync { uiThread { } } and TextView.textColor.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener { l(it) }

/** Starts activity T; each pair becomes an intent extra. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        startActivity(Intent(this, T::class.java).apply { params.forEach { putPairExtra(this, it) } })

@PublishedApi internal fun putPairExtra(intent: Intent, extra: Pair<String, Any?>) {
    val (key, value) = extra
    when (value) {
        null -> intent.putExtra(key, null as String?)
        is Int -> intent.putExtra(key, value)
        is String -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
    }
}

var TextView.textColor: Int
    get() = currentTextColor
    set(color) = setTextColor(color)

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val asyncExecutor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }

/** Runs task on a background thread; an exception is printed, not thrown. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return asyncExecutor.submit<Unit> {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** Runs f on the main thread with the receiver of doAsync, unless that has been collected. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    Handler(Looper.getMainLooper()).post { f(receiver) }
    return true
}

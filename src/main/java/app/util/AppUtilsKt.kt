@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.airbnb.epoxy.EpoxyRecyclerView
import de.obrotec.android.R
import de.obrotec.android.data.models.SessionMedia
import de.obrotec.android.utils.architecture.AlphaUpdateListener
import java.io.Closeable
import java.net.URI
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import reporting.ErrorReporter

object AppUtilsKt {
    /**
     * Stores a string set
     *
     * @param key preference key
     * @param value the set to store
     */
    @JvmStatic
    public fun SharedPreferences.putStringSet(key: String?, value: Set<String>) {
        edit()
            .putStringSet(key, value)
            .apply()
    }

    /**
     * Closes this resource if present; a failure while closing is added to [cause] as suppressed.
     */
    @JvmStatic
    public fun Closeable?.closeFinally(cause: Throwable?) {
        if (this != null) {
            // Without a cause, a close failure propagates; with one, it is attached to the cause
            // so the original exception is not replaced.
            when (cause) {
                null -> close()
                else -> try {
                    close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }
    }

    /**
     * Creates a coroutine for this suspend function that runs it on the first resume, without interception.
     */
    @JvmStatic
    public fun <T, R> (suspend (T) -> R).createCoroutineUnintercepted(
        receiver: T,
        completion: Continuation<R>
    ): Continuation<Unit> {
        // Compiled suspend lambdas already extend BaseContinuationImpl and build their own state
        // machine through create.
        if (this is BaseContinuationImpl) {
            return create(receiver, completion)
        }
        val block = this as Function2<T, Continuation<R>, Any?>
        val ctx: CoroutineContext = completion.context
        // RestrictedContinuationImpl accepts only an empty context, so any other context needs
        // ContinuationImpl.
        return if (ctx === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow() // Rethrow exception if necessary
                            block.invoke(receiver, this as Continuation<R>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow() // Rethrow exception if necessary
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        } else {
            object : ContinuationImpl(completion as Continuation<Any?>, ctx) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow() // Rethrow exception if necessary
                            block.invoke(receiver, this as Continuation<R>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow() // Rethrow exception if necessary
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        }
    }

    /**
     * Method to determine the whole minutes between two times
     *
     * @param start
     * @param end
     */
    @JvmStatic
    public fun durationInMinutes(
        start: OffsetDateTime,
        end: OffsetDateTime
    ): Int {
        return start.until(end, ChronoUnit.MINUTES).toInt()
    }

    /**
     * Simple utility methods for getting counts of different media types.
     *
     */
    @JvmStatic
    public fun List<SessionMedia>.countAudioItems(): Int =
        this.filter { it.type == "audio" }
            .mapNotNull { it.contents?.size }
            .sum()

    @JvmStatic
    public fun List<SessionMedia>.countGalleryItems(): Int =
        this.filter { it.type == "gallery" }
            .mapNotNull { it.contents?.size }
            .sum()

    @JvmStatic
    public fun List<SessionMedia>.countVideoItems(): Int =
        this.filter { it.type == "video" }
            .mapNotNull { media -> media.contents?.count { it.urlVimeo != null } }
            .sum()

    /**
     * A non-empty result is a view over the vararg array, not a copy.
     */
    @JvmStatic
    public fun <T> listOfOrEmpty(vararg elements: T): List<T> =
        if (elements.isNotEmpty()) elements.asList() else emptyList()

    @JvmStatic
    public fun <T : Any> listOfNotNull(vararg elements: T?): List<T> {
        val list: MutableList<T> = mutableListOf()
        elements.forEach { element -> if (element != null) list.add(element) }
        return list
    }

    /**
     * Opens [url] in a custom tab with the app's toolbar color.
     */
    @JvmStatic
    public fun Context.openCustomTab(url: String) {
        val intent = Intent("android.intent.action.VIEW")
        // Toolbar color from the color resource, forced to be opaque
        val toolbarColor = ContextCompat.getColor(this, R.color.darkPurple) or 0xff000000.toInt()
        val colorBundle = Bundle()
        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        // The session key is added even with a null binder; only its presence is set here.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val sessionBundle = Bundle()
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(sessionBundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        // The color bundle is merged last, so its toolbar color wins over any earlier extra with
        // the same key.
        intent.putExtras(colorBundle)
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        intent.data = Uri.parse(url)

        ContextCompat.startActivity(this, intent, null)
    }

    /**
     * Requests a model build from the view's controller; failures are only logged.
     */
    @JvmStatic
    public fun EpoxyRecyclerView?.rebuildModels() {
        // A null view, a missing controller and a SimpleEpoxyController all throw into the catch
        // below, so callers never see these failures.
        try {
            this!!.requestModelBuild()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Returns the time of day in minutes.
     */
    @JvmStatic
    public fun OffsetDateTime.toMinutesOfDay(): Int =
        this.hour * 60 + this.minute

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context Context to get resources and device specific display metrics
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    @JvmStatic
    public fun dpToPx(context: Context, dp: Int): Int {
        val density: Float = context.resources.displayMetrics.density
        // Truncates toward zero: 10 dp at density 2.625 is 26.25, giving 26 px.
        return (dp * density).toInt()
    }

    /**
     * Returns the wrapper class for a primitive type, otherwise the class itself.
     */
    @JvmStatic
    public fun <T : Any> KClass<T>.toBoxedClass(): Class<T> {
        val jClass = (this as ClassBasedDeclarationContainer).jClass
        if (!jClass.isPrimitive) {
            return jClass as Class<T>
        }
        // Primitive classes map to their wrappers by name, e.g. int to java.lang.Integer; an
        // unlisted name returns jClass as is.
        return when (jClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> jClass
        } as Class<T>
    }

    @JvmStatic
    public fun createFailure(exception: Throwable): Any = Result.Failure(exception)

    /**
     * Returns this continuation wrapped by the context's interceptor, if any.
     */
    @JvmStatic
    public fun <T> Continuation<T>.intercepted(): Continuation<T> =
        (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

    /**
     * lazy without a mode initializes under a lock, so the initializer runs at most once across
     * threads.
     */
    @JvmStatic
    public fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    public fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

    /**
     * Initial hash map capacity that holds [expectedSize] entries without resizing.
     */
    @JvmStatic
    public fun mapCapacity(expectedSize: Int): Int =
        when {
            // Negative sizes are passed through unchanged, for the map constructor to reject.
            expectedSize < 0 -> expectedSize
            expectedSize < 3 -> expectedSize + 1
            // Sizes the table so the default 0.75 load factor is not exceeded, e.g. 12 entries
            // give 12 / 0.75 + 1 = 17.
            expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }

    /**
     * Same sizing as mapCapacity, except negative sizes also take the +1 branch, so -1 gives
     * capacity 0.
     */
    @JvmStatic
    public fun <K, V> newLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> =
        LinkedHashMap(
            if (expectedSize < 3) expectedSize + 1
            else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
            else Int.MAX_VALUE
        )

    /**
     * Replaces empty and single-element lists with the compact immutable forms.
     */
    @JvmStatic
    public fun <T> List<T>.toCompactList(): List<T> =
        when (size) {
            // Lists of two or more elements are returned as this same instance, not copied.
            0 -> emptyList()
            1 -> singletonListOf(this[0])
            else -> this
        }

    @JvmStatic
    public fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    @JvmStatic
    public fun Result<*>.throwOnFailure() {
        val result = value
        if (result is Result.Failure) {
            throw result.exception
        }
    }

    /**
     * Shows [view], or takes it out of the layout (GONE).
     */
    @JvmStatic
    public fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fades [view] in to opaque; a hidden view starts from transparent.
     */
    @JvmStatic
    @JvmOverloads
    public fun fadeIn(view: View, duration: Long = 300L) = fade(view, 1f, duration)

    /**
     * Fades [view] out; it is GONE once nearly transparent.
     */
    @JvmStatic
    @JvmOverloads
    public fun fadeOut(view: View, duration: Long = 300L) = fade(view, 0f, duration)

    private fun fade(view: View, to: Float, duration: Long) {
        val from = if (view.visibility == View.VISIBLE) view.alpha else 0f
        val animator = ValueAnimator.ofFloat(from, to).setDuration(duration)
        animator.addUpdateListener(AlphaUpdateListener(view, animator))
        animator.start()
    }

    /**
     * Loads the image at [url] into [view], showing [placeholder] until it is there or if it fails.
     */
    @JvmStatic
    @JvmOverloads
    public fun loadImage(view: ImageView, url: String?, placeholder: Int = R.drawable.image_placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    /**
     * Makes an image path that the API gives relative to its base URL absolute; no path gives "".
     */
    @JvmStatic
    public fun String?.toImageUrl(context: Context): String =
        if (isNullOrEmpty()) "" else URI(context.getString(R.string.api_base_url)).resolve(this).toString()

    /**
     * The plain text of a title that may hold HTML tags and entities.
     */
    @JvmStatic
    public fun String.toDisplayText(): String =
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

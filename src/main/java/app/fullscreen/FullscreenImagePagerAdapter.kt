package app.fullscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import app.util.AppUtilsKt
import java.net.URLEncoder
import de.obrotec.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullscreenImagePagerAdapter(context: Context, private val imagePaths: List<String?>) : PagerAdapter() {
	private val inflater = LayoutInflater.from(context)
	// The image server: the API's base URL setting, without its trailing slash
	private val imageHost = context.getString(R.string.api_base_url).trimEnd('/')

	override fun getCount(): Int {
		return imagePaths.size
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val imageView = inflater.inflate(R.layout.view_fullscreen_image, container, false) as PhotoView

		// The job is kept on the view, so destroyItem can cancel a load that has not started yet
		imageView.tag = GlobalScope.launch(Dispatchers.Main) {
			// The image loads 200 ms after the page is created, on the main thread.
			delay(200)
			val path = imagePaths[position]
			// A null path loads an empty string; otherwise the path goes URL-encoded into the url
			// parameter.
			AppUtilsKt.loadImage(imageView, "" + if (path == null) "" else String.format("%s/imgres/?url=%s&width=1000",
					imageHost, URLEncoder.encode(path, "UTF-8")))
		}

		// A page that leaves the window (its dialog gone) cancels a load that has not started yet
		imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {}
			override fun onViewDetachedFromWindow(v: View) { (v.tag as? Job)?.cancel() }
		})
		container.addView(imageView)

		return imageView
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view === obj
	}

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
		try {
			val imageView = `object` as? PhotoView

			if (imageView != null) {
				(imageView.tag as? Job)?.cancel()
				Glide.with(imageView).clear(imageView)
			}

			// If the step above throws, the view is not removed; every exception here is ignored.
			container.removeView(`object` as View?)
		} catch (ignored: Exception) {
		}
	}

}

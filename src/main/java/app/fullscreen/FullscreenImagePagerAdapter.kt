package app.fullscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import b1.a_2
import com.github.chrisbanes.photoview.PhotoView
import app.helpers.AppUtils
import f1.e_2
import f1.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullscreenImagePagerAdapter(context: Context, private val imagePaths: List<String?>) : a_2() {
	private val inflater = LayoutInflater.from(context)

	override fun c(): Int {
		return imagePaths.size
	}

	override fun e(container: ViewGroup, position: Int): Any {
		val imageView = inflater.inflate(R.layout.view_fullscreen_image, container, false) as PhotoView

		GlobalScope.launch(Dispatchers.Main) {
			// The image loads 200 ms after the page is created, on the main thread.
			delay(200)
			val path = imagePaths[position]
			// A null path loads an empty string; otherwise the path is inserted as is into the url
			// parameter.
			AppUtils.loadImage(imageView, "" + if (path == null) "" else String.format("%s/imgres/?url=%s&width=1000",
					"https://events.example", path))
		}

		container.addView(imageView)

		return imageView
	}

	override fun f(view: View, obj: Any): Boolean {
		return view === obj
	}

    override fun a(container: ViewGroup, position: Int, `object`: Any) {
		try {
			val imageView = `object` as? PhotoView

			if (imageView != null) {
				e_2.e(imageView).o(j_2.b_2(imageView))
			}

			// If the step above throws, the view is not removed; every exception here is ignored.
			container.removeView(`object` as View?)
		} catch (ignored: Exception) {
		}
	}

}

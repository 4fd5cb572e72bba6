/*
 * Drives a WebView's page lifecycle together with a loading overlay and an error view, and routes
 * link clicks to this view, a custom tab or a mail or dial activity. onPageStarted shows the
 * overlay and hides the page and error view. onPageFinished runs the injected script and, after a
 * short delay on the main thread, hides the overlay and fades the page in unless onReceivedError
 * has shown the error view for an own URL. overlay and errorView are assigned by the owner after
 * construction, and every use of them tolerates null.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.util.AppUtilsKt.fadeIn
import de.obrotec.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MtmWebViewClient(
        val context: Context,
        val openLinksInBrowser: Boolean = false,
        val pageSpecificJs: String = ""
) : WebViewClient() {


    var overlay: FrameLayout? = null
    var errorView: RelativeLayout? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        // Wraps pageSpecificJs in an immediately invoked function and runs it in the loaded page;
        // with the default empty string the function body is empty.
        view?.loadUrl("javascript:(function() {$pageSpecificJs})();")

        GlobalScope.launch(Dispatchers.Main) {
            delay(250)
            overlay?.visibility = View.GONE

            // If errorView is null the comparison is null against GONE, which is false, so the
            // page is not faded in.
            if (errorView?.visibility == View.GONE) {
                view?.let { fadeIn(it) }
            }
        }

        super.onPageFinished(view, url)
    }

    /**
     * A null URL counts as foreign.
     */
    fun isOwnUrl(url: String?): Boolean {
        // Own means https on exactly this host, so a foreign host whose name begins with it is not own.
        return url != null && Uri.parse(url).let { it.scheme == "https" && it.host == "conference.example" }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        when {

            // HTTP(s) links
            url.startsWith("http") -> {

                when {
                    // External links open in a custom tab
                    openLinksInBrowser || !isOwnUrl(url) -> {
                        CustomTabsIntent.Builder()
                                .setToolbarColor(ContextCompat.getColor(context, R.color.darkPurple))
                                .build()
                                .launchUrl(context, Uri.parse(url))
                    }
                    // Own links load in this WebView
                    else -> {
                        view?.loadUrl(url)
                    }
                }
            }

            // Email links
            url.startsWith("mailto:") -> {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            }

            // Phone links
            url.startsWith("tel:") -> {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            }

            // Other links are not handled here
            else -> return false
        }

        // Returning true tells the WebView the link was handled here, so it does not load it
        // itself; own links are loaded by the explicit loadUrl above.
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        overlay?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        view?.visibility = View.GONE
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Showing the error view here also stops the delayed step in onPageFinished from fading the
     * page in; errors for foreign URLs return early and skip the superclass call.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val url: String? = request?.url?.toString()
        when {
            isOwnUrl(url) -> {
                overlay?.visibility = View.GONE
                errorView?.visibility = View.VISIBLE
            }

            // Errors of foreign pages are ignored
            else -> return
        }
        super.onReceivedError(view, request, error)

    }


}

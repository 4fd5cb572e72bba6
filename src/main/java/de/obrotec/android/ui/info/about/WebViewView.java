/*
 * Sets up a WebView from the fragment's arguments and loads a page chosen by a content code.
 * Creation turns JavaScript on only when asked, keeps the default cache mode and attaches a custom
 * client whose overlay and error views are the header and footer of the binding. It gives click
 * listeners to the footer button and the share button, then calls loadContent. That method turns
 * the code into one of several fixed pages, or into a caller-supplied URL and title, and loads it.
 */
package de.obrotec.android.ui.info.about;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.info.ui.WebViewClickListener;
import app.info.ui.WebViewFragment;

import app.ui.binding.WebBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.utils.architecture.BaseView;

import app.util.AppUtilsKt;
import app.webview.MtmWebViewClient;

/**
 * View holder for the WebView used in other screens
 */
public final class WebViewView extends BaseView<WebBinding> {
    public final WebViewFragment fragment;
    public final FragNavController navController;

    public WebViewView(WebViewFragment fragment, FragNavController navController) {
        this.fragment = fragment;
        this.navController = navController;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @SuppressLint("SetJavaScriptEnabled")
    public final void create() {
        // With no arguments, or no arg_enable_js entry, JavaScript stays off.
        getBinding().webView.getSettings()
            .setJavaScriptEnabled(fragment.getArguments() == null
                ? false : fragment.getArguments().getBoolean("arg_enable_js", false));
        getBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Bundle.getInt yields 0 for a missing key, so with arguments present but no content code
        // this becomes 0 and the imprint page loads; it is null only when there are no arguments
        // at all.
        Integer content = fragment.getArguments() == null
            ? null : fragment.getArguments().getInt("arg_webview_content");
        // The client's second flag is true only for content code 5, the status page.
        MtmWebViewClient client = new MtmWebViewClient(
            getContext(),
            content != null && content.intValue() == 5,
            "");
        // The client gets its overlay and error views before it is attached to the web view.
        client.setOverlay(getBinding().headerInfo.root);
        client.setErrorView(getBinding().footerInfo.root);
        getBinding().webView.setWebViewClient(client);

        // The footer button, inside the error view, gets index 0; the share button gets 1.
        getBinding().footerInfo.button.setOnClickListener(
            new WebViewClickListener(this, 0));
        getBinding().shareButton.setOnClickListener(new WebViewClickListener(this, 1));
        // Loading runs only after the client is attached, so the first load already goes through
        // it.
        loadContent();
    }

    /**
     * Maps the content code to a page: 0 and 1 set an imprint or privacy title; 2, 3, 5 and 6 hide
     * the app bar and load a fixed address; 4 takes arg_url and arg_title from the arguments. Any
     * other code, or missing arguments, leaves url null and nothing loads.
     */
    public final void loadContent() {
        String url = null;
        Integer content = fragment.getArguments() == null ? null
            : fragment.getArguments().getInt("arg_webview_content");
        if (content != null && content.intValue() == 0) {
            url = "https://events.example/impressum/?style=plain";
            getBinding().titleView.setText(getContext().getString(R.string.imprint));
        } else if (content != null && content.intValue() == 1) {
            getBinding().titleView.setText(getContext().getString(R.string.privacy));
            url = "https://events.example/datenschutz/?style=plain";
        } else if (content != null && content.intValue() == 2) {
            AppBarLayout appBarLayout = getBinding().appBar;
            AppUtilsKt.setVisible(appBarLayout, false);
            url = "https://events.example/partner/?style=plain";
        } else if (content != null && content.intValue() == 3) {
            AppBarLayout appBarLayout = getBinding().appBar;
            AppUtilsKt.setVisible(appBarLayout, false);
            url = "https://feeds.events.example/podcast/";
        } else if (content != null && content.intValue() == 5) {
            AppBarLayout appBarLayout = getBinding().appBar;
            AppUtilsKt.setVisible(appBarLayout, false);
            url = "https://events.example/status-update/?style=plain";
        } else if (content != null && content.intValue() == 6) {
            AppBarLayout appBarLayout = getBinding().appBar;
            AppUtilsKt.setVisible(appBarLayout, false);
            url = "https://events.example/faq/?style=plain";
        } else if (content != null && content.intValue() == 4) {
            String argUrl = "";
            if (fragment.getArguments() != null) {
                argUrl  = fragment.getArguments().getString("arg_url", "");
            }
            if (argUrl == null) {
                argUrl = "";
            }
            getBinding().titleView.setText(fragment.getArguments() == null
                ? null : fragment.getArguments().getString("arg_title", ""));
            // An absent arg_url becomes an empty string, not null, so the guard below lets it
            // through and loadUrl receives "".
            url = argUrl;
        }

        if (url == null) {
            return;
        }
        getBinding().webView.loadUrl(url);
    }
}

/*
 * Binds the web page screen and routes the system back key into the page history. createBinding
 * inflates fragment_web detached from container, collects the app bar, header button, web view,
 * loading frame, retry area and title, and returns a WebBinding or throws naming the missing view.
 * onBackPressed reaches the web view through getBaseView().getBinding(), so the webViewView field
 * must be set before either method is called.
 */
package app.info.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.WebBinding;

import de.obrotec.android.R;

import com.google.android.material.appbar.AppBarLayout;

import de.obrotec.android.ui.info.about.WebViewView;
import de.obrotec.android.utils.architecture.BackPressHandler;
import de.obrotec.android.utils.architecture.BindingFragment;
import de.obrotec.android.utils.views.NestedWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragment extends BindingFragment<WebBinding>
        implements BackPressHandler {
    public WebViewView webViewView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // missingId follows the lookup order. The exception names the first missing top-level view.
        View v = inflater.inflate(R.layout.fragment_web, container, false);
        int missingId = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(v, R.id.appbar);
        if (appBar != null) {
            missingId = R.id.header_button;
            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(v, R.id.header_button);
            if (shareButton != null) {
                missingId = R.id.web_view;
                NestedWebView webView = (NestedWebView) ViewBindings.findChildViewById(v, R.id.web_view);
                if (webView != null) {
                    // The loading include is not bound through a helper: its root is cast to
                    // FrameLayout and its single ProgressBar is wrapped in a FrameBinding by hand.
                    missingId = R.id.loading_include;
                    View progressView = ViewBindings.findChildViewById(v, R.id.loading_include);
                    if (progressView != null) {
                        // Looked up inside progressView, not v. When it is missing, the message
                        // names this inner id, not the id held in missingId.
                        ProgressBar white = (ProgressBar) ViewBindings.findChildViewById(progressView, R.id.loading);
                        if (white == null) {
                            String resourceName = progressView.getResources().getResourceName(R.id.loading);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        FrameBinding progress = new FrameBinding((FrameLayout) progressView, white);
                        missingId = R.id.retry_include;
                        View errorView = ViewBindings.findChildViewById(v, R.id.retry_include);
                        if (errorView != null) {
                            // The retry include is wrapped by EmptyStateBinding.bind; only its
                            // outer id is checked here.
                            EmptyStateBinding errorStateWeb = EmptyStateBinding.bind(errorView);
                            // The title id goes by its R name.
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                            if (title != null) {
                                // The root must be a CoordinatorLayout, or this cast throws
                                // ClassCastException.
                                return new WebBinding((CoordinatorLayout) v,
                                        appBar, shareButton, webView, progress, errorStateWeb, title);
                            }
                        }
                    }

                }
            }
        }

        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        
    }


    @Override
    public boolean onBackPressed() {
        boolean handled;
        // canGoBack reads the NestedWebView's own history. With an earlier page it goes back one
        // step and reports the press as handled: after one followed link, a press returns to the
        // start page and true is returned.
        if (getBaseView().getBinding().webView.canGoBack()) {
            getBaseView().getBinding().webView.goBack();
            handled = true;
        } else {
            // With no history left, false hands the back press on to the caller.
            handled = false;
        }

        return handled;
    }

    /**
     * The covariant WebViewView return lets onBackPressed reach the typed binding without a cast.
     * It throws if webViewView was never assigned.
     */
    @Override
    public WebViewView getBaseView() {
        WebViewView webViewView = this.webViewView;
        if (webViewView != null) {
            return webViewView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }


}

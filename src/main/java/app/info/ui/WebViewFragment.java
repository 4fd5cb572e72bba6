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
        View v = inflater.inflate(2131558469, container, false);
        int missingId = 2131361893;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(v, 2131361893);
        if (appBar != null) {
            missingId = 2131361905;
            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(v, 2131361905);
            if (shareButton != null) {
                missingId = 2131362155;
                NestedWebView webView = (NestedWebView) ViewBindings.findChildViewById(v, 2131362155);
                if (webView != null) {
                    missingId = 2131362195;
                    View progressView = ViewBindings.findChildViewById(v, 2131362195);
                    if (progressView != null) {
                        // Looked up inside progressView, not v. When it is missing, the message
                        // names this inner id, not the id held in missingId.
                        ProgressBar white = (ProgressBar) ViewBindings.findChildViewById(progressView, 2131362194);
                        if (white == null) {
                            String resourceName = progressView.getResources().getResourceName(2131362194);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        FrameBinding progress = new FrameBinding((FrameLayout) progressView, white);
                        missingId = 2131362333;
                        View errorView = ViewBindings.findChildViewById(v, 2131362333);
                        if (errorView != null) {
                            EmptyStateBinding errorStateWeb = EmptyStateBinding.bind(errorView);
                            // The title id goes by its R name.
                            missingId = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                            if (title != null) {
                                // The root must be a CoordinatorLayout.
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
        if (getBaseView().getBinding().webView.canGoBack()) {
            getBaseView().getBinding().webView.goBack();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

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

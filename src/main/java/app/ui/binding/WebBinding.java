/*
 * Wraps a web page screen: a NestedWebView in a CoordinatorLayout with an app bar, a share button,
 * a title, and two included bindings for header and footer content. Each argument is assigned to
 * exactly one final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.obrotec.android.utils.views.NestedWebView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a web page screen's views; getRoot() returns root. headerInfo and footerInfo are nested
 * bindings, so reach their views through those.
 */
public final class WebBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final AppBarLayout appBar;
    public final ImageButton shareButton;
    public final NestedWebView webView;
    /**
     * headerInfo reuses FrameBinding and footerInfo reuses EmptyStateBinding, so the footer
     * carries the empty state's retry button and content layout.
     */
    public final FrameBinding headerInfo;
    public final EmptyStateBinding footerInfo;
    public final TextView titleView;

    public WebBinding(CoordinatorLayout root, AppBarLayout appBar, ImageButton share, NestedWebView web, FrameBinding header, EmptyStateBinding footer, TextView title) {
        this.root = root;
        this.appBar = appBar;
        this.shareButton = share;
        this.webView = web;
        this.headerInfo = header;
        this.footerInfo = footer;
        this.titleView = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Click handler for the web view screen: the variant fixed at construction either asks the owning
 * WebViewView to load its content or pops one fragment off the owner's navigation stack.
 */
package app.info.ui;

import android.view.View;

import de.obrotec.android.ui.info.about.WebViewView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewClickListener implements View.OnClickListener {
    public final int variant;

    /**
     * The owner is checked for null on each click, not in the constructor, so a null owner only
     * fails once the view is clicked.
     */
    public final WebViewView owner;

    @Override
    public final void onClick(View v) {
        // Only variant 0 calls loadContent. Every other value takes the default branch.
        switch (variant) {
            case 0: {
                WebViewView webViewView = this.owner;
                Intrinsics.checkNotNullParameter(webViewView, "this$0");
                webViewView.loadContent();
                break;
            }
            default: {
                WebViewView webViewView = this.owner;
                Intrinsics.checkNotNullParameter(webViewView, "this$0");
                com.ncapdevi.fragnav.FragNavController.popFragmentWithDefaults(webViewView.navController, null, 1);
                break;
            }
        }

    }

    public WebViewClickListener(WebViewView owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }


}

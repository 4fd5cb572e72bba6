package app.info.ui;

import android.view.View;

import de.obrotec.android.ui.info.about.WebViewView;

public final class WebViewClickListener implements View.OnClickListener {
    public final int variant;

    public final WebViewView owner;

    @Override
    public final void onClick(View v) {
        // Only variant 0 calls refresh. Every other value takes the default branch.
        switch (variant) {
            case 0: {
                WebViewView webViewView = this.owner;
                z0.a_2.h(webViewView, "this$0");
                webViewView.refresh();
                break;
            }
            default: {
                WebViewView webViewView = this.owner;
                z0.a_2.h(webViewView, "this$0");
                com.ncapdevi.fragnav.a_2.i(webViewView.navController, null, 1);
                break;
            }
        }

    }

    public WebViewClickListener(WebViewView owner, int i) {
        this.variant = i;
        this.owner = owner;
    }


}

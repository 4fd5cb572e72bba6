package app.info.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.n_2;

import de.obrotec.android.ui.info.about.AboutView;

public final class AboutClickListener implements View.OnClickListener {
    public final int variant;

    public final AboutView owner;

    @Override
    public final void onClick(View v) {
        // Variants 0 and 1 open the web view with arg_webview_content set to the variant. Every
        // other value opens the licenses screen.
        switch (variant) {
            case 0: {
                AboutView aboutView = this.owner;
                z0.a_2.h(aboutView, "this$0");
                com.ncapdevi.fragnav.a_2 navController = aboutView.navController;
                n_2 fragment = new WebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("arg_webview_content", 0);
                // Arguments are attached before the fragment is handed to navController.
                fragment.i0(arguments);
                com.ncapdevi.fragnav.a_2.k(navController, fragment, null, 2);
                break;
            }
            case 1: {
                AboutView aboutView = this.owner;
                z0.a_2.h(aboutView, "this$0");
                com.ncapdevi.fragnav.a_2 navController = aboutView.navController;
                n_2 fragment = new WebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("arg_webview_content", 1);
                fragment.i0(arguments);
                com.ncapdevi.fragnav.a_2.k(navController, fragment, null, 2);
                break;
            }
            default: {
                AboutView aboutView = this.owner;
                z0.a_2.h(aboutView, "this$0");
                com.ncapdevi.fragnav.a_2.k(aboutView.navController, new LicensesFragment(), null, 2);
                break;
            }
        }

    }

    public AboutClickListener(AboutView owner, int i) {
        this.variant = i;
        this.owner = owner;
    }


}

/*
 * Handles clicks on the about screen by pushing a new fragment onto the owner's navigation stack,
 * and the variant fixed at construction picks which one. Variants 0 and 1 each open a
 * WebViewFragment whose arguments carry the variant number under arg_webview_content, and any
 * other value opens a LicensesFragment.
 */
package app.info.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import de.obrotec.android.ui.info.about.AboutView;

import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
    public final int variant;

    public final AboutView owner;

    @Override
    public final void onClick(View v) {
        // The navController is read from owner on every click, not cached, so the listener follows
        // whatever controller the owner holds at that moment; each click builds a fresh fragment.
        switch (variant) {
            case 0: {
                AboutView aboutView = this.owner;
                Intrinsics.checkNotNullParameter(aboutView, "this$0");
                com.ncapdevi.fragnav.FragNavController navController = aboutView.navController;
                Fragment fragment = new WebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("arg_webview_content", 0);
                fragment.setArguments(arguments);
                com.ncapdevi.fragnav.FragNavController.pushFragmentWithDefaults(navController, fragment, null, 2);
                break;
            }
            case 1: {
                AboutView aboutView = this.owner;
                Intrinsics.checkNotNullParameter(aboutView, "this$0");
                com.ncapdevi.fragnav.FragNavController navController = aboutView.navController;
                Fragment fragment = new WebViewFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("arg_webview_content", 1);
                fragment.setArguments(arguments);
                com.ncapdevi.fragnav.FragNavController.pushFragmentWithDefaults(navController, fragment, null, 2);
                break;
            }
            // Any variant other than 0 or 1, negative ones included, lands here; for example,
            // variant 2 opens the licenses list.
            default: {
                AboutView aboutView = this.owner;
                Intrinsics.checkNotNullParameter(aboutView, "this$0");
                com.ncapdevi.fragnav.FragNavController.pushFragmentWithDefaults(aboutView.navController, new LicensesFragment(), null, 2);
                break;
            }
        }

    }

    public AboutClickListener(AboutView owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }


}

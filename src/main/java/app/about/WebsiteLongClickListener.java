/*
 * Reads the author website from the bound item's library when pressed and hands it to a VIEW
 * intent.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

import java.util.Objects;

/**
 * Long-pressing the creator opens the author's website. Returning true consumes the press,
 * so no click follows.
 */
public class WebsiteLongClickListener implements View.OnLongClickListener {
    public final LibraryItem item;
    public final Context context;

    public WebsiteLongClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View view) {
        Objects.requireNonNull(LibsConfiguration.getInstance());
        // bindView attaches this listener only when the author website is non-empty, so the url is
        // normally present.
        String url = item.library.getAuthorWebsite();
        try {
            // Any exception from parsing or from starting the activity, such as no app handling
            // the uri, is dropped.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }

        return true;
    }
}

/*
 * Opens the author website of a listed library in whichever app handles a view intent when the
 * bound view is clicked.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

import java.util.Objects;

/**
 * Tapping the creator opens the author's website, as a long press does.
 */
public class WebsiteClickListener implements View.OnClickListener {
    public final LibraryItem item;
    public final Context context;

    public WebsiteClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A null configuration instance throws here, outside the try, so that failure is not
        // swallowed.
        Objects.requireNonNull(LibsConfiguration.getInstance());
        String url = item.library.getAuthorWebsite();
        // Any failure while starting the activity is dropped, such as no app handling the intent,
        // so the click then does nothing.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }
}

/*
 * On a long press of a row's description, opens the library website, or the repository link when
 * the website is null, in whatever activity handles a VIEW intent.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.entity.Library;

import java.util.Objects;

public class LinkLongClickListener implements View.OnLongClickListener {
    public final LibraryItem item;
    public final Context context;

    public LinkLongClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View view) {
        Objects.requireNonNull(LibsConfiguration.getInstance());
        Library library = item.library;
        String link = library.getLibraryWebsite();
        // Same url choice as a normal click: the website unless it is null, then the repository link.
        String url = link == null ? library.getRepositoryLink() : link;
        // If both links are null, Uri.parse throws inside the try. That exception and any failure
        // to start an activity are swallowed, so nothing opens.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }

        // Consumes the press even when nothing was opened.
        return true;
    }
}

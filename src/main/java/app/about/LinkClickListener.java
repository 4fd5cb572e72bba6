package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.entity.Library;

import java.util.Objects;

public class LinkClickListener implements View.OnClickListener {
    public final LibraryItem item;
    public final Context context;

    public LinkClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(LibsConfiguration.getInstance());
        Library library = item.library;
        String link = library.getLibraryWebsite();
        // The website is used whenever it is non-null, even if empty. The repository link is used
        // only when the website is null.
        String url = link == null ? library.getRepositoryLink() : link;
        try {
            // Launch failures are ignored, so the tap does nothing.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }
}

package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        Objects.requireNonNull(i6.c_2.a());
        j6.a_2 library = item.library;
        String link = library.l;
        // Field l is used whenever it is non-null, even if empty. Field n is used only when l is
        // null.
        String url = link == null ? library.n : link;
        try {
            // Launch failures are ignored, so the tap does nothing.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }
    }
}

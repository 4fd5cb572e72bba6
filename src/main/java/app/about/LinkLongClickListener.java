package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
        Objects.requireNonNull(i6.c_2.a());
        j6.a_2 library = item.library;
        String link = library.l;
        // Same url choice as a normal click: l unless it is null, then n.
        String url = link == null ? library.n : link;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception ignored) {
        }

        // True consumes the long press, so no click follows.
        return true;
    }
}

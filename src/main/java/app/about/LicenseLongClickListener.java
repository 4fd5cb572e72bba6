/*
 * Gives a long press on the license footer the same effect as a tap, through
 * LibraryItem.showLicense with the item's config and library read at press time.
 */
package app.about;

import android.content.Context;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

import java.util.Objects;

public class LicenseLongClickListener implements View.OnLongClickListener {
    public final LibraryItem item;
    public final Context context;

    public LicenseLongClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View view) {
        Objects.requireNonNull(LibsConfiguration.getInstance());
        LibraryItem.showLicense(item, context, item.config, item.library);

        // Consumes the long press, even when showLicense showed nothing.
        return true;
    }
}

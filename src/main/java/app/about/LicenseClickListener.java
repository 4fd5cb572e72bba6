/*
 * Handles a tap on a library row's license footer by passing the bound item and its current config
 * and library to LibraryItem.showLicense, which shows the license text or opens the license
 * website.
 */
package app.about;

import android.content.Context;
import android.view.View;

import com.mikepenz.aboutlibraries.LibsConfiguration;

import java.util.Objects;

public class LicenseClickListener implements View.OnClickListener {
    public final LibraryItem item;
    public final Context context;

    public LicenseClickListener(LibraryItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(LibsConfiguration.getInstance());
        LibraryItem.showLicense(item, context, item.config, item.library);
    }
}

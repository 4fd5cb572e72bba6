/*
 * Renders one open-source library entry as a card row in a RecyclerView list. bindView copies the
 * library's name, author, description, version and license name into a LibraryViewHolder, whose
 * constructor finds those views once and colors them from theme attributes. It then attaches
 * touch, click and long-click listeners to the creator, description and bottom container only when
 * matching link or license data exists, and clears them otherwise, because a recycled holder keeps
 * the listeners of its previous row. The listeners hold this item and read its config and library
 * fields at press time, and showLicense is the shared routine the license listeners call.
 */
package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.LibsConfiguration;
import com.mikepenz.aboutlibraries.R;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.util.RippleForegroundListener;
import com.mikepenz.aboutlibraries.util.UIUtils;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;
import java.util.Objects;

/**
 * Supplies the adapter with a layout, a view type and a holder factory through the overrides
 * below; bindView then fills that holder from the library field.
 */
public class LibraryItem extends AbstractItem {
    /**
     * Read by bindView for showLicense and passed on by the license listeners when pressed, so
     * reassigning it also changes rows that are already bound.
     */
    public LibsBuilder config;
    /**
     * Source of every shown string and every opened link; bindView dereferences it with no null
     * check, so it must be set before the row is bound.
     */
    public Library library;
    /**
     * One ripple listener per item, shared as the touch handler of the creator, description and
     * bottom container.
     */
    public RippleForegroundListener rippleListener = new RippleForegroundListener(R.id.rippleForegroundListenerView);

    /**
     * Leaves config and library null; both public fields must be assigned before the item is
     * bound.
     */
    public LibraryItem() {
    }

    /**
     * shows the license text in a dialog, or opens the license link if there is no text
     * @param item current library item
     * @param context the context
     */
    public static void showLicense(LibraryItem item, Context context, LibsBuilder config, Library library) {
        // A null item throws before the try and reaches the caller. Everything after runs inside a
        // catch-all that drops any exception, so a null license or a failed launch leaves the tap
        // with no effect.
        Objects.requireNonNull(item);
        try {
            // A null config throws here, and the catch below swallows it, so nothing is shown.
            Objects.requireNonNull(config);
            // Non-empty license text wins. The license website is used only when the text is null or
            // empty.
            if (!TextUtils.isEmpty(library.getLicense().getLicenseDescription())) {
                AlertDialog.Builder licenseDialog = new AlertDialog.Builder(context);
                // The license text is parsed as HTML, so its tags render as formatting, not as
                // literal markup.
                licenseDialog.setMessage(Html.fromHtml(library.getLicense().getLicenseDescription()));
                licenseDialog.create().show();
            } else {
                // If no activity handles the parsed uri, the exception is swallowed and the tap
                // does nothing.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(library.getLicense().getLicenseWebsite())));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout inflated for each library row; LibraryViewHolder finds its child views by id.
        return R.layout.listitem_opensource;
    }

    @Override
    public int getType() {
        // A separate view type keeps library rows from reusing the holders of loader rows.
        return R.id.library_item_id;
    }

    /**
     * binds the data of this item onto the viewHolder
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, List payloads) {
        // set selected state
        LibraryViewHolder libraryHolder = (LibraryViewHolder) holder;
        // mSelected comes from the adapter base class; setting it on every bind keeps a recycled
        // view from showing the selection of an earlier row.
        libraryHolder.itemView.setSelected(mSelected);

        // get the context
        Context ctx = libraryHolder.itemView.getContext();

        // bind the data to the view elements
        libraryHolder.name.setText(library.getLibraryName());
        libraryHolder.creator.setText(library.getAuthor());

        // An empty or null description is set as is, since there is nothing to parse; other text
        // is parsed as HTML.
        if (TextUtils.isEmpty(library.getLibraryDescription())) {
            libraryHolder.description.setText(library.getLibraryDescription());
        } else {
            libraryHolder.description.setText(Html.fromHtml(library.getLibraryDescription()));
        }

        // The footer is shown when the version is non-empty, when there is no license object, or
        // when the license name is non-empty. Even then, config.showLicense can still hide it.
        if (!TextUtils.isEmpty(library.getLibraryVersion()) || library.getLicense() == null || !TextUtils.isEmpty(library.getLicense().getLicenseName())) {
            // From here on a null config throws out of bindView.
            Objects.requireNonNull(config);
            if (config.showLicense) {
                libraryHolder.bottomDivider.setVisibility(View.VISIBLE);
                libraryHolder.bottomContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(library.getLibraryVersion())) {
                    Objects.requireNonNull(config);
                    libraryHolder.version.setText(library.getLibraryVersion());
                } else {
                    // Cleared explicitly so that a recycled holder does not keep the previous
                    // row's version.
                    libraryHolder.version.setText("");
                }
                // Example: version 1.2 with a null license makes the outer test true, so when
                // showLicense is on, the footer shows 1.2 and an empty license label.
                if (library.getLicense() != null && !TextUtils.isEmpty(library.getLicense().getLicenseName()) && config.showLicense) {
                    libraryHolder.license.setText(library.getLicense().getLicenseName());
                } else {
                    libraryHolder.license.setText("");
                }
            } else {
                // GONE, not INVISIBLE, so the divider and container take no space in the card.
                libraryHolder.bottomDivider.setVisibility(View.GONE);
                libraryHolder.bottomContainer.setVisibility(View.GONE);
            }
        } else {
            // Reached only when the version is empty and a license exists whose name is empty.
            libraryHolder.bottomDivider.setVisibility(View.GONE);
            libraryHolder.bottomContainer.setVisibility(View.GONE);
        }

        //handle onTouch for the ripple
        if (!TextUtils.isEmpty(library.getAuthorWebsite())) {
            // The ripple is attached together with the click handlers, so the creator shows touch
            // feedback only when it is tappable.
            libraryHolder.creator.setOnTouchListener(rippleListener);
            libraryHolder.creator.setOnClickListener(new WebsiteClickListener(this, ctx));
            libraryHolder.creator.setOnLongClickListener(new WebsiteLongClickListener(this, ctx));
        } else {
            // All three are nulled so that a recycled creator view stops opening the previous
            // row's site.
            libraryHolder.creator.setOnTouchListener(null);
            libraryHolder.creator.setOnClickListener(null);
            libraryHolder.creator.setOnLongClickListener(null);
        }

        // The description is tappable when either the library website or the repository link is
        // non-empty. The listener then prefers the website.
        if (!TextUtils.isEmpty(library.getLibraryWebsite()) || !TextUtils.isEmpty(library.getRepositoryLink())) {
            // Example: a null website with a repository link still makes the description tappable,
            // and LinkClickListener then opens the repository link.
            libraryHolder.description.setOnTouchListener(rippleListener);
            libraryHolder.description.setOnClickListener(new LinkClickListener(this, ctx));
            libraryHolder.description.setOnLongClickListener(new LinkLongClickListener(this, ctx));
        } else {
            libraryHolder.description.setOnTouchListener(null);
            libraryHolder.description.setOnClickListener(null);
            libraryHolder.description.setOnLongClickListener(null);
        }

        // The footer is made tappable whenever a license object exists, even if both its text and
        // its website are empty; showLicense then chooses between dialog and browser.
        if (library.getLicense() != null) {
            if (TextUtils.isEmpty(library.getLicense().getLicenseWebsite())) {
                Objects.requireNonNull(config);
            }
            libraryHolder.bottomContainer.setOnTouchListener(rippleListener);
            libraryHolder.bottomContainer.setOnClickListener(new LicenseClickListener(this, ctx));
            libraryHolder.bottomContainer.setOnLongClickListener(new LicenseLongClickListener(this, ctx));
        } else {
            // Without a license, the footer loses any handlers left over from a recycled row.
            libraryHolder.bottomContainer.setOnTouchListener(null);
            libraryHolder.bottomContainer.setOnClickListener(null);
            libraryHolder.bottomContainer.setOnLongClickListener(null);
        }

        // Binding also requires LibsConfiguration.getInstance() to return a non-null instance.
        Objects.requireNonNull(LibsConfiguration.getInstance());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // Called by the adapter to wrap each newly inflated row layout.
        return new LibraryViewHolder(v);
    }

    //The viewHolder used for this item
    public static class LibraryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Divider and container are shown or hidden together by bindView; the container also
         * receives the license listeners.
         */
        public View bottomDivider;
        public View bottomContainer;
        public TextView name;
        public TextView creator;
        public TextView description;
        public TextView version;
        public TextView license;

        /**
         * The root view must be a CardView, or the cast below throws. Each color is taken from a
         * theme attribute, with a color resource as the fallback.
         */
        public LibraryViewHolder(View view) {
            super(view);

            //set the background color of the card
            ((CardView) view).setCardBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_card, R.color.about_libraries_card));

            //set the text colors
            name = (TextView) view.findViewById(R.id.libraryName);
            name.setTextColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_title_openSource, R.color.about_libraries_title_openSource));
            creator = (TextView) view.findViewById(R.id.libraryCreator);
            creator.setTextColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
            // The description divider is colored here but not stored, because bindView never
            // touches it.
            view.findViewById(R.id.libraryDescriptionDivider).setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_dividerLight_openSource, R.color.about_libraries_dividerLight_openSource));
            description = (TextView) view.findViewById(R.id.libraryDescription);
            description.setTextColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
            bottomDivider = view.findViewById(R.id.libraryBottomDivider);
            bottomDivider.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_dividerLight_openSource, R.color.about_libraries_dividerLight_openSource));
            bottomContainer = view.findViewById(R.id.libraryBottomContainer);
            version = (TextView) view.findViewById(R.id.libraryVersion);
            version.setTextColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
            license = (TextView) view.findViewById(R.id.libraryLicense);
            license.setTextColor(UIUtils.getThemeColorFromAttrOrRes(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
        }
    }
}

package app.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;

import java.util.List;
import java.util.Objects;

/**
 * List row for one library. Tap handlers are wired only where a field holds something to open.
 */
public class LibraryItem extends p6.a_2 {
    public i6.b_2 config;
    public j6.a_2 library;
    public m6.b_2 rippleListener = new m6.b_2(R.id.rippleForegroundListenerView);

    public LibraryItem() {
    }

    /**
     * shows the license text in a dialog, or opens the license link if there is no text
     * @param item current library item
     * @param context the context
     */
    public static void showLicense(LibraryItem item, Context context, i6.b_2 config, j6.a_2 library) {
        Objects.requireNonNull(item);
        // Any exception, including a null license object, is swallowed, so a failed tap does
        // nothing.
        try {
            Objects.requireNonNull(config);
            // Non-empty license text wins. The url in c is used only when the text is null or
            // empty.
            if (!TextUtils.isEmpty(library.m.e)) {
                androidx.appcompat.app.b_2.a_2 licenseDialog = new androidx.appcompat.app.b_2.a_2(context);
                // The text is parsed as HTML, so its markup is rendered, not shown literally.
                licenseDialog.a.f = Html.fromHtml(library.m.e);
                licenseDialog.create().show();
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(library.m.c)));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int a() {
        return R.layout.listitem_opensource;
    }

    @Override
    public int f() {
        return R.id.library_item_id;
    }

    /**
     * binds the data of this item onto the viewHolder
     */
    @Override
    public void e(RecyclerView.a0_2 holder, List payloads) {
        // set selected state
        LibraryViewHolder libraryHolder = (LibraryViewHolder) holder;
        // Selection state is reapplied on every bind because holders are reused.
        libraryHolder.a.setSelected(b);

        // get the context
        Context ctx = libraryHolder.a.getContext();

        // bind the data to the view elements
        libraryHolder.name.setText(library.i);
        libraryHolder.creator.setText(library.g);

        // Null or empty descriptions are set as they are. Only non-empty text goes through HTML
        // parsing.
        if (TextUtils.isEmpty(library.j)) {
            libraryHolder.description.setText(library.j);
        } else {
            libraryHolder.description.setText(Html.fromHtml(library.j));
        }

        // The footer is shown when k is non-empty, when there is no license object, or when the
        // license name b is non-empty. Even then, config.f can still hide it.
        if (!TextUtils.isEmpty(library.k) || library.m == null || !TextUtils.isEmpty(library.m.b)) {
            Objects.requireNonNull(config);
            if (config.f) {
                libraryHolder.bottomDivider.setVisibility(View.VISIBLE);
                libraryHolder.bottomContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(library.k)) {
                    Objects.requireNonNull(config);
                    libraryHolder.version.setText("");
                } else {
                    libraryHolder.version.setText("");
                }
                if (library.m != null && !TextUtils.isEmpty(library.m.b) && config.f) {
                    libraryHolder.license.setText(library.m.b);
                } else {
                    libraryHolder.license.setText("");
                }
            } else {
                libraryHolder.bottomDivider.setVisibility(View.GONE);
                libraryHolder.bottomContainer.setVisibility(View.GONE);
            }
        } else {
            libraryHolder.bottomDivider.setVisibility(View.GONE);
            libraryHolder.bottomContainer.setVisibility(View.GONE);
        }

        //handle onTouch for the ripple
        if (!TextUtils.isEmpty(library.h)) {
            // Listeners are cleared in the other branch because holders are recycled. Without
            // that, a reused row would keep handlers from an earlier library.
            libraryHolder.creator.setOnTouchListener(rippleListener);
            libraryHolder.creator.setOnClickListener(new WebsiteClickListener(this, ctx));
            libraryHolder.creator.setOnLongClickListener(new WebsiteLongClickListener(this, ctx));
        } else {
            libraryHolder.creator.setOnTouchListener(null);
            libraryHolder.creator.setOnClickListener(null);
            libraryHolder.creator.setOnLongClickListener(null);
        }

        // The description is tappable when either l or n is non-empty. The listener then prefers
        // l.
        if (!TextUtils.isEmpty(library.l) || !TextUtils.isEmpty(library.n)) {
            libraryHolder.description.setOnTouchListener(rippleListener);
            libraryHolder.description.setOnClickListener(new LinkClickListener(this, ctx));
            libraryHolder.description.setOnLongClickListener(new LinkLongClickListener(this, ctx));
        } else {
            libraryHolder.description.setOnTouchListener(null);
            libraryHolder.description.setOnClickListener(null);
            libraryHolder.description.setOnLongClickListener(null);
        }

        // Any license object makes the footer tappable, even with empty text and url. In that case
        // showLicense fails quietly.
        if (library.m != null) {
            if (TextUtils.isEmpty(library.m.c)) {
                Objects.requireNonNull(config);
            }
            libraryHolder.bottomContainer.setOnTouchListener(rippleListener);
            libraryHolder.bottomContainer.setOnClickListener(new LicenseClickListener(this, ctx));
            libraryHolder.bottomContainer.setOnLongClickListener(new LicenseLongClickListener(this, ctx));
        } else {
            libraryHolder.bottomContainer.setOnTouchListener(null);
            libraryHolder.bottomContainer.setOnClickListener(null);
            libraryHolder.bottomContainer.setOnLongClickListener(null);
        }

        Objects.requireNonNull(i6.c_2.a());
    }

    @Override
    public RecyclerView.a0_2 m(View v) {
        return new LibraryViewHolder(v);
    }

    //The viewHolder used for this item
    public static class LibraryViewHolder extends RecyclerView.a0_2 {
        public View bottomDivider;
        public View bottomContainer;
        public TextView name;
        public TextView creator;
        public TextView description;
        public TextView version;
        public TextView license;

        /**
         * The root view must be a CardView, or the cast below throws. Every looked-up id must
         * exist in the layout, since the results are used without null checks.
         */
        public LibraryViewHolder(View view) {
            super(view);

            //set the background color of the card
            ((CardView) view).setCardBackgroundColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_card, R.color.about_libraries_card));

            //set the text colors
            name = (TextView) view.findViewById(R.id.libraryName);
            name.setTextColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_title_openSource, R.color.about_libraries_title_openSource));
            creator = (TextView) view.findViewById(R.id.libraryCreator);
            creator.setTextColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
            view.findViewById(R.id.libraryDescriptionDivider).setBackgroundColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_dividerLight_openSource, R.color.about_libraries_dividerLight_openSource));
            description = (TextView) view.findViewById(R.id.libraryDescription);
            description.setTextColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
            bottomDivider = view.findViewById(R.id.libraryBottomDivider);
            bottomDivider.setBackgroundColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_dividerLight_openSource, R.color.about_libraries_dividerLight_openSource));
            bottomContainer = view.findViewById(R.id.libraryBottomContainer);
            version = (TextView) view.findViewById(R.id.libraryVersion);
            version.setTextColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
            license = (TextView) view.findViewById(R.id.libraryLicense);
            license.setTextColor(m6.c_2.a(view.getContext(), R.attr.about_libraries_text_openSource, R.color.about_libraries_text_openSource));
        }
    }
}

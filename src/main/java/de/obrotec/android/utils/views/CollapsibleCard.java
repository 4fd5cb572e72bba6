package de.obrotec.android.utils.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.earlybird.SharedClickHandler;
import app.util.AppUtilsKt;

/**
 * A card with a title and an HTML text below it; a click on the card shows or hides the text.
 */
public class CollapsibleCard extends LinearLayout {
    public final TextView titleView;
    public final TextView contentView;

    public CollapsibleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(24, 24, 24, 24);
        titleView = new TextView(context);
        contentView = new TextView(context);
        // Links in the text open on a tap
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setVisibility(GONE);
        addView(titleView);
        addView(contentView);
        setOnClickListener(new SharedClickHandler(this));
    }

    public void bind(String title, String content) {
        titleView.setText(title);
        contentView.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    public void toggle() {
        AppUtilsKt.setVisible(contentView, contentView.getVisibility() != VISIBLE);
    }
}

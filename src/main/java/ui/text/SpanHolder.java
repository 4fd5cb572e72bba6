package ui.text;

import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.style.CharacterStyle;

import com.mikepenz.iconics.typeface.ITypeface;

/**
 * Describes one span with its start and end range. Each constructor fills one payload:
 * parcelableSpan, characterStyle, or icon with font. The other payload fields stay null.
 */
public class SpanHolder {
    public int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    public int start, end;
    public String icon;
    public ITypeface font;
    public ParcelableSpan parcelableSpan;
    public CharacterStyle characterStyle;

    public SpanHolder(int start, int end, ParcelableSpan span, int flags) {
        super();
        this.start = start;
        this.end = end;
        this.parcelableSpan = span;
        this.flags = flags;
    }

    public SpanHolder(int start, int end, CharacterStyle style, int flags) {
        super();
        this.start = start;
        this.end = end;
        this.characterStyle = style;
        this.flags = flags;
    }

    /**
     * This constructor leaves flags at SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public SpanHolder(int start, int end, String icon, ITypeface font) {
        super();
        this.start = start;
        this.end = end;
        this.icon = icon;
        this.font = font;
    }
}

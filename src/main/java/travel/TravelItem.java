package travel;

import de.obrotec.android.utils.views.CollapsibleCard;

/**
 * One travel card with its title and HTML content.
 */
public final class TravelItem {
    public final CollapsibleCard card;
    public final String title;
    public final String content;

    public TravelItem(CollapsibleCard card, String title, String content) {
        this.card = card;
        this.title = title;
        this.content = content;
    }
}

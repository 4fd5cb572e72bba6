package links;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import de.obrotec.android.R;
import de.obrotec.android.data.models.SpeakerSocial;

import epoxy.BindingHolder;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import partner.info.epoxy.ClickListener;

/**
 * The row of a speaker's links: the website, which opens in a custom tab, and one button for each
 * social network the speaker is on, whose URL goes to onSocialClick. Empty links are left out.
 */
public class SocialLinksModel extends EpoxyModelWithHolder<SocialLinksModel.Holder> {

    public SpeakerSocial social;
    public Function1<Object, Object> onSocialClick;

    @Override
    public void bind(Holder holder) {
        LinearLayout row = (LinearLayout) holder.getView();
        row.removeAllViews();
        if (!TextUtils.isEmpty(social.website)) {
            addLink(row, social.website).setOnClickListener(new ClickListener(holder, this));
        }
        // Each pair holds a network's URL and the button's word
        Pair[] networks = {new Pair<>(social.facebook, "Facebook"), new Pair<>(social.instagram, "Instagram"),
                new Pair<>(social.linkedin, "LinkedIn"), new Pair<>(social.twitter, "Twitter"), new Pair<>(social.xing, "XING")};
        for (Pair network : networks) {
            if (!TextUtils.isEmpty((String) network.getFirst())) {
                addLink(row, (String) network.getSecond()).setOnClickListener(new ClickListener(this, network));
            }
        }
    }

    private static TextView addLink(LinearLayout row, String text) {
        TextView link = new TextView(row.getContext());
        link.setText(text);
        link.setPadding(0, 0, 48, 0);
        row.addView(link);
        return link;
    }

    /**
     * The website, the link the row opens in a custom tab.
     */
    public Link getItem() {
        return new Link(social.website);
    }

    public SocialLinksModel withIds(Number... ids) {
        id(ids);
        return this;
    }

    public SocialLinksModel setSocial(SpeakerSocial social) {
        onMutation();
        this.social = social;
        return this;
    }

    public SocialLinksModel onClick(Function1<Object, Object> onSocialClick) {
        onMutation();
        this.onSocialClick = onSocialClick;
        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_speaker_social;
    }

    @Override
    public Holder createNewHolder() {
        return new Holder();
    }

    public static final class Holder extends BindingHolder {
        public View getView() {
            return view;
        }
    }

    public static final class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }
}

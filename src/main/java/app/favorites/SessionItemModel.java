package app.favorites;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import java.util.Objects;

/**
 * Every setter calls q() before writing its field and returns this for chaining. New setters
 * should follow the same order.
 */
public class SessionItemModel extends SessionModel implements w_2, SessionModelBuilder {
    /**
     * The setters accept null. A null avatar URL reaches e(), where length() throws.
     */
    public SessionModelBuilder setAvatarUrlSpeaker1(String avatarUrlSpeaker1) {
        q();
        super.avatarUrlSpeaker1 = avatarUrlSpeaker1;
        return this;
    }

    public SessionModelBuilder setAvatarUrlSpeaker2(String avatarUrlSpeaker2) {
        q();
        super.avatarUrlSpeaker2 = avatarUrlSpeaker2;
        return this;
    }

    public SessionModelBuilder setAvatarUrlSpeaker3(String avatarUrlSpeaker3) {
        q();
        super.avatarUrlSpeaker3 = avatarUrlSpeaker3;
        return this;
    }

    public SessionModelBuilder setId(CharSequence charSequence) {
        m(charSequence);
        return this;
    }

    public SessionModelBuilder setLocationAndTime(String locationAndTime) {
        q();
        super.locationAndTime = locationAndTime;
        return this;
    }

    public SessionModelBuilder setTitle(String title) {
        q();
        super.title = title;
        return this;
    }

    public SessionModelBuilder setOnFavClick(s8.a_2 onFavClick) {
        q();
        super.onFavClick = onFavClick;
        return this;
    }

    public SessionModelBuilder setOnItemClick(s8.a_2 onItemClick) {
        q();
        super.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void a(Object obj, int i) {
        SessionHolder sessionHolder = (SessionHolder) obj;
        u("The model was changed during the bind call.", i);
    }

    @Override
    public void b(v_2 v_2, Object obj, int i) {
        SessionHolder sessionHolder = (SessionHolder) obj;
        u("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void c(o_2 o_2) {
        o_2.addInternal(this);
        d(o_2);
    }

    /**
     * Equality covers the strings and additionalSpeakers, but for the click actions only whether
     * each one is null. Two models that differ only in their actions compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SessionModel sessionModel = (SessionItemModel) obj;
        Objects.requireNonNull(sessionModel);
        String str = super.title;
        if (str != null) {
            if (!str.equals(sessionModel.title)) {
                return false;
            }
        } else if (sessionModel.title != null) {
            return false;
        }
        String str2 = super.locationAndTime;
        if (str2 != null) {
            if (!str2.equals(sessionModel.locationAndTime)) {
                return false;
            }
        } else if (sessionModel.locationAndTime != null) {
            return false;
        }
        String str3 = super.avatarUrlSpeaker1;
        if (str3 != null) {
            if (!str3.equals(sessionModel.avatarUrlSpeaker1)) {
                return false;
            }
        } else if (sessionModel.avatarUrlSpeaker1 != null) {
            return false;
        }
        String str4 = super.avatarUrlSpeaker2;
        if (str4 != null) {
            if (!str4.equals(sessionModel.avatarUrlSpeaker2)) {
                return false;
            }
        } else if (sessionModel.avatarUrlSpeaker2 != null) {
            return false;
        }
        String str5 = super.avatarUrlSpeaker3;
        if (str5 != null) {
            if (!str5.equals(sessionModel.avatarUrlSpeaker3)) {
                return false;
            }
        } else if (sessionModel.avatarUrlSpeaker3 != null) {
            return false;
        }
        if (super.additionalSpeakers != sessionModel.additionalSpeakers) {
            return false;
        }
        // The actions are compared by null-ness only, never by identity.
        if ((super.onItemClick == null ? 1 : 0) != (sessionModel.onItemClick == null ? 1 : 0)) {
            return false;
        }
        if ((super.onFavClick == null ? 1 : 0) != (sessionModel.onFavClick == null ? 1 : 0)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This follows equals. Each action adds 1 if present and 0 if null, so models that are
        // equal under equals also hash alike.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = super.title;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = super.locationAndTime;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = super.avatarUrlSpeaker1;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = super.avatarUrlSpeaker2;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = super.avatarUrlSpeaker3;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return ((((((hashCode5 + i) * 31) + super.additionalSpeakers) * 31) + (super.onItemClick != null ? 1 : 0)) * 31) + (super.onFavClick != null ? 1 : 0);
    }

    @Override
    public t_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public int i() {
        return 2131558496;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("FavoritesSessionItemModel_{title=");
        builder.append(super.title);
        builder.append(", locationAndTime=");
        builder.append(super.locationAndTime);
        builder.append(", avatarUrlSpeaker1=");
        builder.append(super.avatarUrlSpeaker1);
        builder.append(", avatarUrlSpeaker2=");
        builder.append(super.avatarUrlSpeaker2);
        builder.append(", avatarUrlSpeaker3=");
        builder.append(super.avatarUrlSpeaker3);
        builder.append(", additionalSpeakers=");
        builder.append(super.additionalSpeakers);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override // com.airbnb.epoxy.v_2
    public r_2 w() {
        return new SessionHolder();
    }

    @Override
    public void t(Object obj) {
        SessionHolder sessionHolder = (SessionHolder) obj;
    }

    @Override
    public void t(r_2 r_2) {
        SessionHolder sessionHolder = (SessionHolder) r_2;
    }

    /**
     * Any int is accepted. Zero or below hides the counter when bound.
     */
    public SessionModelBuilder setAdditionalSpeakers(int i) {
        q();
        super.additionalSpeakers = i;
        return this;
    }
}

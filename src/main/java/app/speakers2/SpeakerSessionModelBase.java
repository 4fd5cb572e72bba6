package app.speakers2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.R;

import com.airbnb.epoxy.u_2;

import epoxy.BindingHolder;

public abstract class SpeakerSessionModelBase extends u_2<SpeakerSessionModelBase.SpeakerSessionHolder>
{
	public static final class SpeakerSessionHolder extends BindingHolder
	{
		/**
		 * The order of properties must match these fields: 0 title, 1 location, 2 favorite, 3
		 * click area. Each getter reads its entry by index.
		 */
		public final v8.a_2 tvTitle = bindView(R.id.title);
		public final v8.a_2 tvLocationAndTime = bindView(2131362197);
		public final v8.a_2 ivFavorite = bindView(2131362101);
		public final v8.a_2 clClickArea = bindView(2131362516);

		public final ImageView getFavoriteIcon()
		{
			return (ImageView) ivFavorite.a(this, properties[2]);
		}

		public static final z8.f_2[] properties;

		static
		{
			properties = new z8.f_2[] {
					new t8.l_2(SpeakerSessionHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0),
					new t8.l_2(SpeakerSessionHolder.class, "tvLocationAndTime", "getTvLocationAndTime()Landroid/widget/TextView;", 0),
					new t8.l_2(SpeakerSessionHolder.class, "ivFavorite", "getIvFavorite()Landroid/widget/ImageView;", 0),
					new t8.l_2(SpeakerSessionHolder.class, "clClickArea", "getClClickArea()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)
			};
		}
	}

	public String title = "";

	public String locationAndTime = "";
	public boolean favorite;
	public s8.a_2<j8.i_2> onFavoriteClick;
	public s8.a_2<j8.i_2> onItemClick;

	public SpeakerSessionModelBase()
	{
		// The default handlers return without doing anything, so a click before a setter is called
		// has no effect.
		this.onFavoriteClick = DefaultFavoriteClickHandler.INSTANCE;
		this.onItemClick = DefaultItemClickHandler.INSTANCE;
	}

	@Override
	public void e(SpeakerSessionHolder holder)
	{
		z0.a_2.h(holder, "holder");
		((TextView) holder.tvTitle.a(holder, SpeakerSessionHolder.properties[0])).setText((CharSequence) title);
		((TextView) holder.tvLocationAndTime.a(holder, SpeakerSessionHolder.properties[1])).setText((CharSequence) locationAndTime);
		// favorite picks both the icon and its tint. The two must change together.
		holder.getFavoriteIcon().setImageDrawable(x.a_2.b_2
				.b(holder.getFavoriteIcon().getContext(), favorite ? 2131230973 : 2131230974));
		holder.getFavoriteIcon().setColorFilter(x.a_2.b(holder.getFavoriteIcon().getContext(), favorite ? 2131099803 : 2131099814));
		// The new listeners hold this model and read the handler fields at click time, so a
		// handler set later still applies.
		holder.getFavoriteIcon().setOnClickListener(new SpeakerClickListener(this, 0));
		((ConstraintLayout) holder.clClickArea.a(holder, SpeakerSessionHolder.properties[3])).setOnClickListener(new SpeakerClickListener(this, 1));
	}
}

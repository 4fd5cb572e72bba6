/*
 * Base for the session row model: it holds the row text, the favorite flag and two click
 * callbacks, and bind copies them onto the holder's views. The holder resolves four views by id
 * through bindView delegates, reading each one with its matching entry in the properties array.
 * bind picks the filled or outlined heart and its tint from favorite. It attaches a
 * SpeakerSessionClickListener to both the icon and the wrapper area.
 */
package app.speakers.details;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import de.obrotec.android.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class SpeakerSessionModelBase extends EpoxyModelWithHolder<SpeakerSessionModelBase.SpeakerSessionHolder>
{
	public static final class SpeakerSessionHolder extends BindingHolder
	{
		public final ReadOnlyProperty tvTitle = bindView(R.id.title);
		public final ReadOnlyProperty tvLocationAndTime = bindView(R.id.location_and_time);
		public final ReadOnlyProperty ivFavorite = bindView(R.id.session_favorite);
		public final ReadOnlyProperty clClickArea = bindView(R.id.wrapper);

		public final ImageView getFavoriteIcon()
		{
			return (ImageView) ivFavorite.getValue(this, properties[2]);
		}

		/**
		 * The getters rely on fixed indices: 0 title, 1 location and time, 2 favorite icon, 3
		 * click area. Reordering the array breaks the lookups in bind.
		 */
		public static final KProperty[] properties;

		static
		{
			properties = new KProperty[] {
					new PropertyReference1Impl(SpeakerSessionHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0),
					new PropertyReference1Impl(SpeakerSessionHolder.class, "tvLocationAndTime", "getTvLocationAndTime()Landroid/widget/TextView;", 0),
					new PropertyReference1Impl(SpeakerSessionHolder.class, "ivFavorite", "getIvFavorite()Landroid/widget/ImageView;", 0),
					new PropertyReference1Impl(SpeakerSessionHolder.class, "clClickArea", "getClClickArea()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)
			};
		}
	}

	/**
	 * Starts empty, so a row bound before setTitle shows no text.
	 */
	public String title = "";

	public String locationAndTime = "";
	public boolean favorite;
	public Function0<Unit> onFavoriteClick;
	public Function0<Unit> onItemClick;

	public SpeakerSessionModelBase()
	{
		// Both callbacks start as the DefaultFavoriteClickHandler and DefaultItemClickHandler
		// instances, and keep them until a setter replaces them.
		this.onFavoriteClick = DefaultFavoriteClickHandler.INSTANCE;
		this.onItemClick = DefaultItemClickHandler.INSTANCE;
	}

	@Override
	public void bind(SpeakerSessionHolder holder)
	{
		Intrinsics.checkNotNullParameter(holder, "holder");
		((TextView) holder.tvTitle.getValue(holder, SpeakerSessionHolder.properties[0])).setText(title);
		((TextView) holder.tvLocationAndTime.getValue(holder, SpeakerSessionHolder.properties[1])).setText(locationAndTime);
		// A true favorite gives ic_favorite tinted favorite_active; false gives ic_favorite_border
		// tinted favorite_inactive.
		holder.getFavoriteIcon().setImageDrawable(ContextCompat
				.getDrawable(holder.getFavoriteIcon().getContext(), favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border));
		holder.getFavoriteIcon().setColorFilter(ContextCompat.getColor(holder.getFavoriteIcon().getContext(), favorite ? R.color.favorite_active : R.color.favorite_inactive));
		// Every bind sets a new listener, which replaces the one from an earlier bind because a
		// view holds a single click listener; index 0 targets onFavoriteClick.
		holder.getFavoriteIcon().setOnClickListener(new SpeakerSessionClickListener(this, 0));
		((ConstraintLayout) holder.clClickArea.getValue(holder, SpeakerSessionHolder.properties[3])).setOnClickListener(new SpeakerSessionClickListener(this, 1));
	}
}

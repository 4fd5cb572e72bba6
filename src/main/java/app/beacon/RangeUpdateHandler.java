/*
 * Moves the ripple marker on one floor's map to the position of the first known beacon for that
 * floor. It fades the marker out when nothing matches or listening has stopped. Each LocationState
 * is handled from scratch, so the marker follows the order of state.beacons rather than keeping an
 * earlier position.
 */
package app.beacon;

import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.ZoomBinding;
import app.util.AppUtilsKt;

import de.obrotec.android.data.models.Beacon;
import de.obrotec.android.ui.location.LocationMapView;
import com.skyfishjy.library.RippleBackground;

import kotlin.Pair;

import java.util.Iterator;

public final class RangeUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
	public final LocationMapView mapView;

	@Override
	public Object invoke(Object it)
	{
		LocationState state = (LocationState) it;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
		RelativeLayout ripple;
		if (state.isListening)
		{
			// A null beacons list leaves position null, which fades the marker out.
			Pair position = null;
			Iterable beacons = state.beacons;
			if (beacons != null)
			{
				Iterator iterator = beacons.iterator();

				// The first beacon on this floor with a known map position wins; beacon 11 is matched on every floor
				while (iterator.hasNext())
				{
					Beacon beacon = (Beacon) iterator.next();
					if (beacon.major == mapView.floorIndex || beacon.id == 11)
					{
						// Ids without a case, and id 11 on floors other than 1 and 2, leave
						// position null.
						switch (beacon.id)
						{
							case 1:
								position = new Pair(850, 2175);
								break;
							case 2:
								position = new Pair(1150, 440);
								break;
							case 3:
								position = new Pair(1150, 740);
								break;
							case 4:
								position = new Pair(1000, 1075);
								break;
							case 5:
								position = new Pair(1460, 1025);
								break;
							case 6:
								position = new Pair(1000, 1300);
								break;
							case 7:
								position = new Pair(900, 1675);
								break;
							case 8:
								position = new Pair(420, 1850);
								break;
							case 9:
								position = new Pair(360, 1600);
								break;
							case 10:
								position = new Pair(380, 1260);
								break;
							case 11:
								switch (mapView.floorIndex)
								{
									case 1:
										position = new Pair(1260, 2270);
										break;
									case 2:
										position = new Pair(1150, 2100);
								}
								break;
							case 12:
								position = new Pair(725, 2000);
								break;
							case 13:
								position = new Pair(725, 1550);
								break;
							case 14:
								position = new Pair(725, 1150);
								break;
							case 15:
								position = new Pair(400, 975);
								break;
							case 16:
								position = new Pair(925, 710);
								break;
							case 17:
								position = new Pair(950, 360);
								break;
							case 18:
								position = new Pair(890, 970);
								break;
							case 20:
								position = new Pair(280, 1115);
						}

						// Without a position the loop goes on to the next beacon instead of
						// stopping.
						if (position != null)
							break;
					}
				}
			}

			ripple = ((ZoomBinding) mapView.getBinding()).rippleBackground;

			// With no match the marker fades even while listening. Otherwise the pair is scaled by
			// display density into pixel translations: beacon 1 at (850, 2175) with density 2.0
			// moves the marker by 1700 and 4350 pixels.
			if (position == null)
			{
				kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ripple, "binding.ripple");
				AppUtilsKt.fadeOut(ripple);
			}
			else
			{
				// A fade-in is requested only from View.GONE.
				if (ripple.getVisibility() == View.GONE)
				{
					RippleBackground rippleBackground = ((ZoomBinding) mapView.getBinding()).rippleBackground;
					kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rippleBackground, "binding.ripple");
					AppUtilsKt.fadeIn(rippleBackground);
				}

				((ZoomBinding) mapView.getBinding())
						.rippleBackground
						.setTranslationX(((Number) position.getFirst()).floatValue() *
								mapView.getContext().getResources().getDisplayMetrics().density);

				((ZoomBinding) mapView.getBinding())
						.rippleBackground
						.setTranslationY(((Number) position.getSecond()).floatValue() *
								mapView.getContext().getResources().getDisplayMetrics().density);
			}
		}
		else
		{
			// When not listening, the marker is always hidden, whatever beacons the state carries.
			ripple = ((ZoomBinding) mapView.getBinding()).rippleBackground;
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ripple, "binding.ripple");
			AppUtilsKt.fadeOut(ripple);

		}

		return kotlin.Unit.INSTANCE;
	}

	/**
	 * Bound to one map view, whose floorIndex selects both the beacon filter and the coordinates
	 * for id 11.
	 */
	public RangeUpdateHandler(LocationMapView mapView)
	{
		super(1);
		this.mapView = mapView;
	}
}

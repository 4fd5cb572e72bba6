/*
 * Holds the zoom limits and their types, and clamps requested zoom values into those limits. The
 * getters turn each limit into a real zoom value, and clampZoom reads them on every call, so
 * changes to scale or to the limits take effect at once.
 */
package app.zoom;

import com.otaliastudios.zoom.ZoomApi;
import com.otaliastudios.zoom.ZoomEngine;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ZoomState
{
	public final Function0<ZoomEngine> parentBounds;

	public float scale;
	public float minZoom = ZoomApi.MIN_ZOOM_DEFAULT;
	public float maxZoom = ZoomApi.MAX_ZOOM_DEFAULT;

	/**
	 * TYPE_ZOOM multiplies the limit by scale and TYPE_REAL_ZOOM uses it as is. Any other value makes the
	 * getters throw.
	 */
	public int minZoomType;
	public int maxZoomType;

	public boolean zoomEnabled = true;

	public boolean clampEnabled = true;

	public final float getMinZoom()
	{
		if (minZoomType == ZoomApi.TYPE_ZOOM)
		{
			return minZoom * scale;
		} else if (minZoomType == ZoomApi.TYPE_REAL_ZOOM)
		{
			return minZoom;
		} else
		{
			throw new IllegalArgumentException("Unknown ZoomType " + this.minZoomType);
		}
	}

	public final float getMaxZoom()
	{
		if (maxZoomType == ZoomApi.TYPE_ZOOM)
		{
			return maxZoom * scale;
		} else if (maxZoomType == ZoomApi.TYPE_REAL_ZOOM)
		{
			return maxZoom;
		} else
		{
			throw new IllegalArgumentException("Unknown ZoomType " + this.maxZoomType);
		}
	}

	public ZoomState(Function0<ZoomEngine> parentBounds)
	{
		this.parentBounds = parentBounds;
	}

	/**
	 * With relaxClamping and clampEnabled both set, the range widens by a tenth of its span on
	 * each side: limits 1 and 5 become 0.6 and 5.4.
	 */
	public final float clampZoom(float zoom, boolean relaxClamping)
	{
		float min = getMinZoom();
		float max = getMaxZoom();
		if (relaxClamping && clampEnabled)
		{
			min = getMinZoom() - (getMaxZoom() - getMinZoom()) * 0.1f;
			max = getMaxZoom() + (getMaxZoom() - getMinZoom()) * 0.1f;
		}
		// coerceIn throws IllegalArgumentException if min ends up greater than max.
		return RangesKt.coerceIn(zoom, min, max);
	}
}

package app.zoom;

import com.otaliastudios.zoom.ZoomEngine;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ZoomState
{
	public final Function0<ZoomEngine> parentBounds;

	public float scale;
	public float minZoom = 0.8f;
	public float maxZoom = 2.5f;

	/**
	 * Type 0 multiplies the limit by scale and type 1 uses it as is. Any other value makes the
	 * getters throw.
	 */
	public int minZoomType;
	public int maxZoomType;

	public boolean zoomEnabled = true;

	public boolean clampEnabled = true;

	public final float getMinZoom()
	{
		int minZoomType = this.minZoomType;
		if (minZoomType == 0)
		{
			return minZoom * scale;
		} else if (minZoomType == 1)
		{
			return minZoom;
		} else
		{
			throw new IllegalArgumentException("Unknown ZoomType " + this.minZoomType);
		}
	}

	public final float getMaxZoom()
	{
		int maxZoomType = this.maxZoomType;
		if (maxZoomType == 0)
		{
			return maxZoom * scale;
		} else if (maxZoomType == 1)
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

	public final float clampZoom(float zoom, boolean relaxClamping)
	{
		float min = getMinZoom();
		float max = getMaxZoom();
		if (relaxClamping && clampEnabled)
		{
			// Relaxed limits widen the range by 10% of its span on each side. Example: 1..2
			// becomes 0.9..2.1.
			min = getMinZoom() - (getMaxZoom() - getMinZoom()) * 0.1f;
			max = getMaxZoom() + (getMaxZoom() - getMinZoom()) * 0.1f;
		}
		return RangesKt.coerceIn(zoom, min, max);
	}
}

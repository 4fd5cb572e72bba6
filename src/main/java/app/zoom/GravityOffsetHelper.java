/*
 * Keeps zoomed content inside the pan range its gravity allows. Each computation reads pan,
 * container size, content size and real zoom from the engine that parentBounds returns, so results
 * reflect the engine at call time. computeAxisOffset finds the allowed range for one axis, clamps
 * the current pan into it and returns the distance to move. computeOffset does this for both axes,
 * and calculateLayout turns the same inputs into integer scroll and end offsets. alignOffset
 * converts a gravity value into a share of the free space.
 */
package app.zoom;

import android.annotation.SuppressLint;
import android.view.Gravity;

import com.otaliastudios.zoom.AbsolutePoint;
import com.otaliastudios.zoom.Alignment;
import com.otaliastudios.zoom.ZoomEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Computes how far the engine's content must move on each axis so the content stays in the range
 * allowed by gravity.
 */
public final class GravityOffsetHelper
{
	public final Function0<ZoomEngine> parentBounds;

	public boolean horizontalEnabled = true;
	public boolean verticalEnabled = true;
	public boolean allowHorizontalOverflow = true;
	public boolean allowVerticalOverflow = true;

	// Horizontal alignment in the bits 0xf0, vertical alignment in the remaining bits
	public int gravity = Alignment.CENTER;

	/**
	 * computeOffset returns this same instance on each call, so a kept reference is overwritten by
	 * the next call.
	 */
	public final AbsolutePoint reusableOffset = new AbsolutePoint();

	public GravityOffsetHelper(Function0<ZoomEngine> parentBounds)
	{
		this.parentBounds = parentBounds;
	}

	@SuppressLint("RtlHardcoded")
	public final float alignOffset(int alignment, float size, boolean horizontal)
	{
		// With 400 of free space, center gives 200, right or bottom gives 400, and left, top or
		// any other value gives 0.
		int alignBits = horizontal ? alignment & Gravity.HORIZONTAL_GRAVITY_MASK : alignment & Gravity.VERTICAL_GRAVITY_MASK;
		switch (alignBits)
		{
			case Gravity.CENTER_HORIZONTAL:
			case Gravity.CENTER_VERTICAL:
			{
				return size * 0.5f;
			}
			case Gravity.RIGHT:
			case Gravity.BOTTOM:
			{
				return size;
			}
			case Gravity.LEFT:
			case Gravity.TOP:
			default:
			{
				return 0f;
			}
		}
	}

	@SuppressLint({ "RtlHardcoded" })
	public final float computeAxisOffset(boolean horizontal, boolean clampOverscroll)
	{
		ZoomEngine bounds = parentBounds.invoke();
		float position = horizontal ? bounds.getScaledPanX() : bounds.getScaledPanY();
		float size = horizontal ? bounds.getContainerWidth() : bounds.getContainerHeight();
		// Multiplying by the real zoom gives the zoomed content size, which is what gets compared
		// with the container.
		float contentSize = (horizontal ? bounds.getContentWidth() : bounds.getContentHeight()) * bounds.getRealZoom();
		// The margin applies only when clamping is requested and the axis is enabled; otherwise
		// the range is strict.
		float overscrollMargin = (horizontal ? horizontalEnabled : verticalEnabled) && clampOverscroll
		                         ? getOverscrollMargin()
		                         : 0f;
		int gravityBits;
		// Translate the Alignment flags into android.view.Gravity values
		if (horizontal)
		{
			switch (gravity & 0xf0)
			{
				case Alignment.LEFT:
				{
					gravityBits = Gravity.LEFT;
					break;
				}
				case Alignment.RIGHT:
				{
					gravityBits = Gravity.RIGHT;
					break;
				}
				case Alignment.CENTER_HORIZONTAL:
				{
					gravityBits = Gravity.CENTER_HORIZONTAL;
					break;
				}
				default:
				{
					gravityBits = 0;
					break;
				}
			}
		}
		else
		{
			// Vertical alignment is every bit outside 0xf0, so an unexpected extra bit matches no
			// case and leaves gravityBits at 0.
			switch (gravity & ~0xf0)
			{
				case Alignment.TOP:
				{
					gravityBits = Gravity.TOP;
					break;
				}
				case Alignment.BOTTOM:
				{
					gravityBits = Gravity.BOTTOM;
					break;
				}
				case Alignment.CENTER_VERTICAL:
				{
					gravityBits = Gravity.CENTER_VERTICAL;
					break;
				}
				default:
				{
					gravityBits = 0;
					break;
				}
			}
		}
		float allowedScrollMin = 0f;
		float allowedScrollMax = size - contentSize;
		// Content that fits gets one allowed position when gravity is set, or the whole free space
		// from 0 to size minus contentSize when it is not.
		if (contentSize <= size)
		{
			if (gravityBits != 0)
			{
				allowedScrollMin = alignOffset(gravityBits, allowedScrollMax, horizontal);
				allowedScrollMax = allowedScrollMin;
			}
		}
		else
		{
			// Larger content may pan from size minus contentSize up to 0: content 1500 wide in a
			// container 1000 wide gives the range -500 to 0.
			allowedScrollMin = allowedScrollMax;
			allowedScrollMax = 0f;
		}
		float clampedTarget = RangesKt.coerceIn(position, allowedScrollMin - overscrollMargin, allowedScrollMax + overscrollMargin);
		// A pan of -600 in that range with no margin clamps to -500 and returns +100; a pan
		// already in range returns 0.
		return clampedTarget - position;
	}

	public static final class LayoutOutput
	{
		public int position;
		public int scrollOffset;
		public int endOffset;
		public boolean hasOffset;
	}

	public final void calculateLayout(boolean horizontal, LayoutOutput output)
	{
		Intrinsics.checkNotNullParameter(output, "output");
		ZoomEngine bounds = parentBounds.invoke();
		int position = (int) (horizontal ? bounds.getScaledPanX() : bounds.getScaledPanY());
		int size = (int) (horizontal ? bounds.getContainerWidth() : bounds.getContainerHeight());
		// Values are truncated to int, so fractional pans and sizes lose their fractions before
		// the comparisons below.
		int contentSize = (int) ((horizontal ? bounds.getContentWidth() : bounds.getContentHeight()) * bounds.getRealZoom());
		// Overscroll is not added here, so the offset moves the pan into the strict range.
		int offset = (int) computeAxisOffset(horizontal, false);
		int gravityBits = horizontal
		                  ? gravity & 0xf0
		                  : gravity & ~0xf0;

		if (contentSize > size)
		{
			// The negative overflow matches the lower bound that computeAxisOffset uses for
			// content larger than the container.
			output.scrollOffset = -(contentSize - size);
			output.endOffset = 0;
		}
		else if (gravityBits == Alignment.NONE
		         || gravityBits == 0
		         || gravityBits == Alignment.NONE_HORIZONTAL
		         || gravityBits == Alignment.NONE_VERTICAL)
		{
			// Without usable alignment, the offsets span the whole free space from 0 to size minus
			// contentSize.
			output.scrollOffset = 0;
			output.endOffset = size - contentSize;
		}
		else
		{
			// Aligned content fits at one spot, so both offsets are the corrected pan: container
			// 1000, content 600, centered, pan 50 gives offset 150 and both values 200.
			output.endOffset = output.scrollOffset = position + offset;
		}
		output.position = position;
		// True while the pan still differs from where the clamp would put it.
		output.hasOffset = offset != 0;
	}

	public final float getOverscrollMargin()
	{
		ZoomEngine bounds = parentBounds.invoke();
		// The margin is a tenth of the shorter container side: 1080 by 1920 gives 108.
		return Math.min(bounds.getContainerWidth() * 0.1f, bounds.getContainerHeight() * 0.1f);
	}

	public final AbsolutePoint computeOffset()
	{
		reusableOffset.set(computeAxisOffset(true, false), computeAxisOffset(false, false));
		return reusableOffset;
	}

	public boolean canScroll()
	{
		// True when at least one axis is enabled.
		return horizontalEnabled || verticalEnabled;
	}
}

/*
 * Draws a time ruler with break bars over a RecyclerView. The first onDrawOver inflates an
 * overlay, fills it with hour, half-hour and quarter ticks from startTime to endTime, adds bars
 * for that day's breaks, then measures and lays it out once. Every draw reuses that cached view
 * and pins it above the first child past adapter position 0.
 */
package app.schedule

import android.graphics.Canvas
import android.graphics.Rect
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtilsKt.dpToPx
import app.util.AppUtilsKt.durationInMinutes
import app.util.AppUtilsKt.toDisplayText
import app.util.AppUtilsKt.toMinutesOfDay
import de.obrotec.android.R
import de.obrotec.android.data.models.Session
import org.threeten.bp.OffsetDateTime

class BreakDecoration(
	private val dpOffset: Int,
	private val startTime: OffsetDateTime,
	private val endTime: OffsetDateTime,
	private val breaks: List<Session>
) : RecyclerView.ItemDecoration() {
	/**
	 * Only built while null, so later changes to the times or breaks never reach the drawn
	 * overlay.
	 */
	private var overlayView: View? = null

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val position = (view.layoutParams as RecyclerView.LayoutParams).getViewLayoutPosition()
		outRect.set(0, 0, 0, 0)
		// Only a view whose tag is Boolean true gets a top gap of dpOffset dp; all others get zero
		// offsets.
		if (view.tag == true) {
			outRect.top = dpToPx(view.context, dpOffset)
		}
	}

	override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

		// inflate overlay once
		if (overlayView == null) {
			val inflater = LayoutInflater.from(parent.context)
			overlayView = inflater.inflate(R.layout.view_overlay_timeline, parent, false)

			// inflate timeline
			val lTimeline = overlayView!!.findViewById<LinearLayout>(R.id.l_timeline)
			// Five-minute steps counted from toMinutesOfDay; e.g. 480 gives slot 96, and a
			// 120-minute range gives 96 until 122, two slots past the end.
			val timeSlots = (startTime.toMinutesOfDay() / 5).let {
				it until (it + durationInMinutes(startTime, endTime) / 5 + 2)
			}

			for (slot in timeSlots) {
				// Twelve slots label an hour, six a half hour; e.g. slot 96 shows 96*5/60%24 = 8,
				// slot 102 shows 8 with superscript 30, and slot 99 gets an unlabelled quarter
				// tick.
				if (slot % 12 == 0) {
					// inflate hour time slot
					val lTimeSlot = inflater.inflate(R.layout.view_timeline_slot, lTimeline, false)
					val tvSlot = lTimeSlot.findViewById<TextView>(R.id.tv_slot)

					tvSlot.text = String.format("%d", slot * 5 / 60 % 24)

					lTimeline?.addView(lTimeSlot)
				} else if (slot % 6 == 0) {
					// inflate half hour time slot
					val lTimeSlot = inflater.inflate(R.layout.view_timeline_slot_half, lTimeline, false)
					val tvSlot = lTimeSlot.findViewById<TextView>(R.id.tv_slot)
					val spanned: Spanned = HtmlCompat.fromHtml(String.format("%d<sup><small><small>30</small></small></sup>", slot * 5 / 60 % 24), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)

					tvSlot.text = spanned

					lTimeline?.addView(lTimeSlot)
				} else if (slot % 3 == 0) {
					// inflate quarter time slot
					lTimeline?.addView(inflater.inflate(R.layout.view_timeline_slot_quarter, lTimeline, false))
				}
			}

			breaks.filter {
				// Matches by day of year only, so a break on that day in another year also passes.
				it.start?.dayOfYear == startTime.dayOfYear
			}.forEach { scheduleBreak ->
				val start = scheduleBreak.start
				val end = scheduleBreak.end

				if (start != null && end != null) {
					// inflate break time slot
					val tvBreak = inflater.inflate(R.layout.view_break_time_slot, overlayView!!.findViewById(R.id.l_break_time_slots), false) as TextView
					// Each slot is 24 dp; e.g. a 30-minute break starting 90 minutes after
					// startTime spans 6 slots, is 143 dp wide and shifts 18*24 dp right.
					val durationInSlots: Int = durationInMinutes(start, end) / 5
					val offsetInSlots: Int = durationInMinutes(startTime, start) / 5
					val layoutParams = tvBreak.layoutParams as RelativeLayout.LayoutParams

					layoutParams.width = dpToPx(tvBreak.context, durationInSlots * 24 - 1)
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

					tvBreak.layoutParams = layoutParams
					tvBreak.translationX = dpToPx(tvBreak.context, 24).toFloat() * offsetInSlots
					tvBreak.text = scheduleBreak.title?.let { it.toDisplayText() }

					overlayView!!.findViewById<RelativeLayout>(R.id.l_break_time_slots).addView(tvBreak)
				}
			}
			// Sized once against the parent's dimensions minus padding; later resizes of the
			// parent do not re-measure it.
			overlayView!!.measure(
					ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
							parent.paddingLeft + parent.paddingRight, overlayView!!.layoutParams.width),
					ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY),
							parent.paddingTop + parent.paddingBottom, overlayView!!.layoutParams.height)
					                     )

			overlayView!!.layout(0, 0, overlayView!!.measuredWidth, overlayView!!.measuredHeight)
		}

		// find the first child whose view holder reports at least 1
		val count = parent.childCount
		var child: View? = null
		var visible = false

		if (count > 0) {
			for (index in 0 until count) {
				val viewHolder = parent.getChildViewHolder(parent.getChildAt(index))

				// Position 0 is skipped, so the overlay tracks the first item after it; with no
				// such child attached nothing is drawn.
				if (viewHolder != null && viewHolder.getAdapterPosition() >= 1) {
					child = parent.getChildAt(index)
					visible = true
					break
				}
			}

			if (visible) {
				val overlay = overlayView!!
				// Puts the overlay's bottom at the child's top, clamped at 0; e.g. child top 300
				// with height 120 draws at 180, child top 50 at 0.
				val top = Math.max(0, child!!.top - overlay.height)

				// Save and restore keep the translation from affecting later drawing on the same
				// canvas.
				c.save()
				c.translate(0f, top.toFloat())
				overlay.draw(c)
				c.restore()
			}
		}
	}

}

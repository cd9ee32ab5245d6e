/*
 * Lays out a 24-hour day column. slotContainer holds time labels from midnight to midnight spaced
 * by slotHeight, and terminContainer holds one clickable view per Timeslot, placed into
 * side-by-side columns by TimeslotColumnLayout. setTimeslotList sorts the slots, may shrink the
 * grid step to fit short slots and rebuild the labels, and lays out slot views once the view has a
 * width; onLayout repeats that when the bounds change. Taps toggle one shared selection and report
 * it to the optional listener.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminvereinbarung.terminauswahl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.prirovik.ihb.bankingapp.base.TimeslotTextLabel;
import de.prirovik.ihb.bankingapp.util.DimensionUtils;
import de.prirovik.ihb.bankingapp.util.format.TimeFormatter;
import de.prirovik.ihb.mobile.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalTime;

/**
 * Zeigt eine Tagesansicht an, in der ausgehend von den übergebenen Zeitfenstern eine Auswahl einzelner Zeitfenster
 * möglich ist.
 *
 * @see TimeslotTextLabel
 */
public class TimeslotPickerView extends FrameLayout {

	/**
	 * Holds at most one selected view and its Timeslot; selecting always clears the previous
	 * view's selected state first.
	 */
	private static class SlotSelection {
		View view;
		Timeslot selectedTimeslot;

		private void select(View view, Timeslot timeslot) {
			this.view = view;
			this.selectedTimeslot = timeslot;
			view.setSelected(true);
		}

		private void reset() {
			if (view != null) {
				view.setSelected(false);
				view = null;
				selectedTimeslot = null;
			}
		}

		/**
		 * Tapping the selected view again clears the selection; tapping another view moves the
		 * selection there.
		 */
		void toggle(View view, Timeslot timeslot) {
			if (this.view == view) {
				reset();
			} else {
				reset();
				select(view, timeslot);
			}
		}
	}

	public interface OnTimeslotSelectedListener {
		void onTimeslotSelected(Timeslot timeslot);
	}

	private int textWidth, textHeight;
	private int dividerHeight;
	private int slotHeight;
	private FrameLayout slotContainer, terminContainer;
	private final SlotSelection selection = new SlotSelection();
	private OnTimeslotSelectedListener listener;

	private TimeslotTextLabel timeslotTextLabel;
	private List<Timeslot> timeslots = new ArrayList<>();
	/**
	 * Number of labelled rows per hour, while slotHeight is the pixel height of one whole hour.
	 */
	private int slotsPerHour = 1;

	public TimeslotPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void loadDimens() {
		textWidth = DimensionUtils.getDimensionPixelSize(getContext(), R.dimen.width_text_termin_time);
		textHeight = DimensionUtils.getDimensionPixelSize(getContext(), R.dimen.height_frame_termin_time);
		dividerHeight = DimensionUtils.getDimensionPixelSize(getContext(), R.dimen.height_divider_termin_time);
		slotHeight = DimensionUtils.getDimensionPixelSize(getContext(), R.dimen.height_slot_termin_time);
	}

	private void createTimeslotLabel() {
		timeslotTextLabel = new TimeslotTextLabel(
				getContext().getString(R.string.kontakt_terminvereinbarung_terminauswahl_termin_kurzername),
				getContext().getString(R.string.kontakt_terminvereinbarung_terminauswahl_termin_langername), 135f);
	}

	private void createContainers() {
		slotContainer = new FrameLayout(getContext());
		addView(slotContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		terminContainer = new FrameLayout(getContext());
		addView(terminContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	private void populateTimeLabels() {
		slotContainer.removeAllViews();

		// Hour 24 adds a single closing label at the bottom of the grid, formatted as midnight
		// through hour % 24.
		for (int hour = 0; hour <= 24; hour++) {
			int slotCount = (hour < 24) ? slotsPerHour : 1;

			for (int slot = 0; slot < slotCount; slot++) {
				int hourNormalized = hour % 24;
				int minute = (slot * 60) / slotsPerHour;
				String text = new TimeFormatter().format(LocalTime.of(hourNormalized, minute));

				// With slotsPerHour 4, hour 9 slot 2 gets minute 30 and y = 9 * slotHeight +
				// slotHeight / 2; only slot 0 counts as a whole hour and keeps the default color.
				int y = (hour * slotHeight) + ((slot * slotHeight) / slotsPerHour);
				boolean wholeHour = (slot == 0);
				addTimeLabel(slotContainer, text, 0, y, wholeHour);
			}
		}
	}

	private View addSlotView(FrameLayout parent, String term, String time, int x, int y, int width, int height) {
		LinearLayout v = (LinearLayout) LayoutInflater.from(getContext())
				.inflate(R.layout.item_termin_slot, parent, false);
		TextView tv = (TextView) v.findViewById(R.id.text);
		TextView tvTime = (TextView) v.findViewById(R.id.time);
		tv.setText(term);
		tvTime.setText(time);

		// The inflated layout's fixed height acts as the minimum; shorter slots have their text
		// scaled by height / minHeight.
		int minHeight = v.getLayoutParams().height;
		if (height < minHeight) {
			float factor = (float) height / (float) minHeight;
			// Below 70% the term text is hidden and the time text is scaled by 2.5 times the
			// ratio, capped at 1: a 20 px slot against 60 gives 0.33, then 0.83.
			if (factor < 0.7) {
				factor = Math.min((float) (factor * 2.5), 1f);
				tv.setVisibility(GONE);
			}
			v.setGravity(Gravity.CENTER_VERTICAL);
			v.setPadding(v.getPaddingLeft(), 0, v.getPaddingRight(), 0);

			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * factor);
			tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTime.getTextSize() * factor);
		}

		LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		parent.addView(v, layoutParams);
		return v;
	}

	private void addTimeLabel(FrameLayout parent, String text, int x, int y, boolean wholeHour) {
		ViewGroup v = (ViewGroup) LayoutInflater.from(getContext())
				.inflate(R.layout.item_termin_time, parent, false);
		TextView tv = (TextView) v.findViewById(R.id.time);
		tv.setText(text);
		if (!wholeHour) {
			tv.setTextColor(DimensionUtils.getColor(getContext(), R.color.grey_300));
		}

		LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		parent.addView(v, layoutParams);
	}

	/**
	 * Returns the shortest slot length in hours, or 1 for an empty list, so no rescaling happens.
	 */
	private float minDurationHours(List<Timeslot> timeslots) {
		if (timeslots.isEmpty()) {
			return 1;
		}

		float min = Float.MAX_VALUE;
		for (Timeslot timeslot : timeslots) {
			Duration duration = Duration.between(timeslot.start, timeslot.end);
			float durationHours = (float) duration.toMinutes() / 60;
			if (durationHours < min) {
				min = durationHours;
			}
		}
		return min;
	}

	/**
	 * A shortest slot under one hour stretches the grid by 1 / hours, capped at 4: 20 minutes
	 * gives factor 3, so slotHeight triples and slotsPerHour becomes 3; 45 minutes gives 1.33 and
	 * slotsPerHour 1; a zero-length slot gives infinity, capped to 4. Returns whether the time
	 * labels need rebuilding.
	 */
	private boolean updateSlotScale(List<Timeslot> timeslots) {
		float minDurationHours = minDurationHours(timeslots);
		if (minDurationHours < 1) {
			float factor = Math.min(4, 1 / minDurationHours);
			slotHeight = (int) (DimensionUtils.getDimensionPixelSize(getContext(), R.dimen.height_slot_termin_time) * factor);
			slotsPerHour = (int) factor;
			return true;
		}
		return false;
	}

	private void layoutSlots(FrameLayout container) {
		container.removeAllViews();
		// TimeslotColumnLayout gives each slot a column index, a column span and a column count.
		List<PositionedTimeslot> timeslots = new TimeslotColumnLayout().calculatePositions(this.timeslots);

		// Slots start right of the time labels and move down by half a label height, so a slot's
		// edges line up with the middles of the labels for its start and end times.
		int xOffset = textWidth + 1;
		int yOffset = textHeight / 2;
		int divider = dividerHeight;
		for (final PositionedTimeslot positionedTimeslot : timeslots) {
			final Timeslot timeslot = positionedTimeslot.timeslot;
			int top = (int) (slotHeight * toHourFraction(timeslot.start));
			int bottom = (int) (slotHeight * toHourFraction(timeslot.end));

			// Width 400, xOffset 60 and three columns give columnWidth 113, so column 1 starts at
			// 173.
			int columnWidth = (container.getWidth() - xOffset) / positionedTimeslot.columnCount;
			int slotWidth = columnWidth * positionedTimeslot.columnSpan;
			int slotLeft = xOffset + (positionedTimeslot.currentColumn * columnWidth);
			// The divider is taken out of the height and half of it added to the top, so
			// neighbouring slots keep a gap centered on their shared boundary; this local
			// slotHeight shadows the per-hour field.
			int slotTop = top + yOffset + (divider / 2);
			int slotHeight = bottom - top - divider;
			// Side by side, edge columns lose half a divider of width and inner columns a whole
			// one, and every column but the first moves right by half a divider.
			if (positionedTimeslot.columnCount > 1) {
				if (positionedTimeslot.currentColumn == 0) {
					slotWidth = slotWidth - (divider / 2);
				} else {
					if (positionedTimeslot.currentColumn == positionedTimeslot.columnCount - 1) {
						slotWidth = slotWidth - (divider / 2);
					} else {
						slotWidth = slotWidth - divider;
					}
					slotLeft += (divider / 2);
				}
			}

			TimeFormatter timeFormatter = new TimeFormatter();
			View timeslotLabel = addSlotView(container,
					timeslotTextLabel.getLabelForWidth(DimensionUtils.pxToDp(slotWidth)),
					timeFormatter.format(timeslot.start) + " - " + timeFormatter.format(timeslot.end),
					slotLeft, slotTop, slotWidth, slotHeight);
			timeslotLabel.setOnClickListener(new OnClickListener() {
				@Override public void onClick(View v) {
					// After toggling, selectedTimeslot is null if the tap deselected, so the
					// listener also learns of deselection.
					selection.toggle(v, timeslot);
					if (listener != null) {
						listener.onTimeslotSelected(selection.selectedTimeslot);
					}
				}
			});

			// Selektiertes Zeitfenster erneut auswählen
			if (selection.selectedTimeslot == timeslot) {
				// removeAllViews dropped the old selected view; toggling with the new view clears
				// the old one and selects this one, matched by reference to the same Timeslot.
				selection.toggle(timeslotLabel, timeslot);
			}
		}
	}

	/**
	 * 9:30 becomes 9.5, which multiplied by slotHeight gives the y position.
	 */
	private float toHourFraction(LocalTime time) {
		return time.getHour() + (float) time.getMinute() / 60f;
	}

	private void initViews() {
		loadDimens();
		createTimeslotLabel();
		createContainers();
		populateTimeLabels();
	}

	/**
	 * Hebt die Auswahl eines Zeitfensters auf.
	 */
	public void clearSelection() {
		// The listener is told null even when nothing was selected.
		selection.reset();
		if (listener != null) {
			listener.onTimeslotSelected(null);
		}
	}

	public int getDimenDividerHeight() {
		return dividerHeight;
	}

	public int getDimenSlotHeight() {
		return slotHeight;
	}

	public int getDimenTextHeight() {
		return textHeight;
	}

	public int getDimenTextWidth() {
		return textWidth;
	}

	public int getTerminViewCount() {
		return terminContainer.getChildCount();
	}

	public TimeslotTextLabel getTimeslotTextLabel() {
		return timeslotTextLabel;
	}

	public View getTerminViewAt(int index) {
		return terminContainer.getChildAt(index);
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// layoutSlots needs the container width, so it can only run after layout. Here it runs
		// again only when the bounds change.
		if (changed) {
			layoutSlots(terminContainer);
		}
	}

	/**
	 * Setzt den Listener für die Auswahl eines Zeitfensters.
	 *
	 * @param listener OnTimeslotSelectedListener, kann null sein
	 */
	public void setOnTimeslotSelectedListener(OnTimeslotSelectedListener listener) {
		this.listener = listener;
	}

	public void setTimeslotList(List<Timeslot> list) {
		timeslots = list;
		// Sorts the caller's list in place and keeps a reference to it, so the list must be
		// mutable. Slot views are rebuilt here once the view has a width; otherwise they follow
		// on the next onLayout with changed bounds.
		Collections.sort(timeslots);
		// Time labels are rebuilt only when updateSlotScale changed the row count and height.
		if (updateSlotScale(timeslots)) {
			populateTimeLabels();
		}
		if (terminContainer.getWidth() > 0) {
			layoutSlots(terminContainer);
		}
	}
}

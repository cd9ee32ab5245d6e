/*
 * Draws a calendar-page icon for a LocalDate. onDraw copies the view's drawing rect into bounds,
 * strokes a border around it, fills the top quarter as a header holding the German month name, and
 * centers the day of the month below it. Both texts go through drawFittedText, which scales them
 * to fit their rectangle. setDate stores the date and requests a redraw; without a date both texts
 * are empty.
 */
package de.prirovik.ihb.bankingapp.kontakt.terminvereinbarung.bestaetigung;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import de.prirovik.ihb.bankingapp.util.DimensionUtils;
import de.prirovik.ihb.mobile.app.R;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.format.TextStyle;

public class CalendarIcon extends View {

	private LocalDate date;
	private final TextPaint monthPaint;
	private final TextPaint dayPaint;
	private final Paint fillPaint;
	private final Paint strokePaint;

	private final Rect bounds;
	private final Rect monthRect;
	private final Rect dayRect;
	private final Rect borderRect;
	private final Rect textBounds;

	public CalendarIcon(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarIcon(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// In the layout editor a fixed sample date is set so the preview shows text.
		if (isInEditMode()) {
			date = LocalDate.of(2017, Month.SEPTEMBER, 16);
		}

		monthPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		monthPaint.setColor(Color.WHITE);
		monthPaint.setTextAlign(Paint.Align.CENTER);
		monthPaint.setFakeBoldText(true);

		dayPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		dayPaint.setColor(DimensionUtils.getColor(context, R.color.font_primary));
		dayPaint.setTextAlign(Paint.Align.CENTER);

		fillPaint = new Paint();
		fillPaint.setColor(DimensionUtils.getColor(context, R.color.font_primary));

		strokePaint = new Paint();
		strokePaint.setColor(DimensionUtils.getColor(context, R.color.font_primary));
		strokePaint.setStyle(Paint.Style.STROKE);

		bounds = new Rect();
		monthRect = new Rect();
		dayRect = new Rect();
		borderRect = new Rect();
		textBounds = new Rect();
	}

	/**
	 * Sizes text to 90% of the rect's height, then shrinks it in proportion if it is wider than
	 * 90% of the rect's width: a 100x40 rect gives size 36, and a measured width of 120 against
	 * the limit of 90 cuts it to 27.
	 */
	private void drawFittedText(Canvas canvas, String text, Rect bounds, TextPaint paint) {
		float textSize = bounds.height() - bounds.height() * 0.1f;
		paint.setTextSize(textSize);
		paint.getTextBounds(text, 0, text.length(), textBounds);

		float maxTextWidth = bounds.width() - bounds.width() * 0.1f;
		if (textBounds.width() > maxTextWidth) {
			textSize = textSize * (maxTextWidth / textBounds.width());
			paint.setTextSize(textSize);
		}

		// drawText places text on a baseline, so this offset moves it down until the
		// ascent-to-descent span sits centered on the rect's middle.
		float textBaselineOffset = (paint.descent() - paint.ascent()) / 2 - paint.descent();
		canvas.drawText(text, bounds.centerX(), bounds.centerY() + textBaselineOffset, paint);
	}

	private void drawBorder(Canvas canvas) {
		// Stroke width follows the view width, e.g. 4 px for an 80 px wide icon.
		strokePaint.setStrokeWidth(bounds.width() * 0.05f);
		borderRect.set(bounds);
		canvas.drawRect(borderRect, strokePaint);
	}

	private void drawMonthHeader(Canvas canvas) {
		monthRect.set(bounds);
		// Scales the bottom edge itself, so with a drawing rect starting at 0 a height of 200
		// gives a header from 0 to 50.
		monthRect.bottom *= 0.25f;
		canvas.drawRect(monthRect, fillPaint);
		drawFittedText(canvas, getMonth(), monthRect, monthPaint);
	}

	private void drawDayNumber(Canvas canvas) {
		dayRect.set(bounds);
		// Relies on monthRect having been set by drawMonthHeader earlier in the same pass, which
		// is why onDraw calls them in this order.
		dayRect.top = monthRect.bottom;
		drawFittedText(canvas, getDayOfMonth(), dayRect, dayPaint);
	}

	private String getDayOfMonth() {
		return date == null ? "" : String.valueOf(date.getDayOfMonth());
	}

	private String getMonth() {
		return date == null ? "" : date.getMonth().getDisplayName(TextStyle.FULL, Locale.GERMANY);
	}

	public LocalDate getDate() {
		return date;
	}

	@Override protected void onDraw(Canvas canvas) {
		getDrawingRect(bounds);
		drawBorder(canvas);
		drawMonthHeader(canvas);
		drawDayNumber(canvas);
	}

	public void setDate(LocalDate date) {
		this.date = date;
		invalidate();
	}

}

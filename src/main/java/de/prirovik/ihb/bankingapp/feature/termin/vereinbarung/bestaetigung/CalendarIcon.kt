/*
 * Draws a calendar block for an optional date: a stroked frame, a filled header with the full
 * German month name, and the day of month below it. onDraw copies the drawing rect into boundsAll,
 * then draws the border, the header and the day in that order. The order matters because drawDay
 * starts its area at headerBounds.bottom, which drawHeader sets. All text goes through
 * drawCenteredText, which sizes the text to fit its area.
 */
package de.prirovik.ihb.bankingapp.feature.termin.vereinbarung.bestaetigung

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * A visual calendar-block.
 */
class CalendarIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr)
{

    var date: LocalDate? = null
        set(value) {
            field = value
            // Redraw with the new date; a null date draws the frame and header with no text.
            invalidate()
        }

    private val monthPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DeviceUtils.getColor(context, R.color.calendar_icon_text_secondary)
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    private val dayPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DeviceUtils.getColor(context, R.color.calendar_icon_text_primary)
        textAlign = Paint.Align.CENTER
    }

    private val framePaint = Paint().apply {
        color = DeviceUtils.getColor(context, R.color.calendar_icon_frame)
    }

    private val strokePaint = Paint().apply {
        color = DeviceUtils.getColor(context, R.color.calendar_icon_frame)
        style = Paint.Style.STROKE
    }

    private val boundsAll = Rect()
    private val headerBounds = Rect()
    private val dayBounds = Rect()
    private val borderBounds = Rect()
    private val textBounds = Rect()

    init {
        if (isInEditMode) {
            // The layout editor preview shows a fixed sample date instead of an empty block.
            date = LocalDate.of(2017, Month.SEPTEMBER, 16)
        }
    }

    private fun drawDay(canvas: Canvas) {
        dayBounds.set(boundsAll)
        dayBounds.top = headerBounds.bottom
        drawCenteredText(canvas, dayOfMonth, dayBounds, dayPaint)
    }

    private fun drawHeader(canvas: Canvas) {
        headerBounds.set(boundsAll)
        // Scales the bottom coordinate to a quarter: a drawing rect from 0 to 200 gives a header
        // from 0 to 50 and a day area from 50 to 200.
        headerBounds.bottom = (headerBounds.bottom * 0.25f).toInt()

        canvas.drawRect(headerBounds, framePaint)
        drawCenteredText(canvas, month, headerBounds, monthPaint)
    }

    private fun drawBorder(canvas: Canvas) {
        // The stroke width is 5% of the width, so an 80 px wide view gets 4 px.
        strokePaint.strokeWidth = boundsAll.width() * 0.05f
        borderBounds.set(boundsAll)
        canvas.drawRect(borderBounds, strokePaint)
    }

    private fun drawCenteredText(canvas: Canvas, text: String, bounds: Rect, paint: TextPaint) {
        // Text starts at 90% of the area height and shrinks in proportion if wider than 90% of the
        // area width: height 50 gives size 45, and text measuring 120 px in a 100 px area (max 90)
        // becomes 45*90/120 = 33.75.
        paint.textSize = bounds.height() - bounds.height() * 0.1f
        paint.getTextBounds(text, 0, text.length, textBounds)

        val maxWidth = bounds.width() - bounds.width() * 0.1f
        if (textBounds.width() > maxWidth) {
            paint.textSize *= maxWidth / textBounds.width()
        }

        // Puts the midpoint between ascent and descent on centerY by using this offset to move the
        // baseline.
        val yOffset = (paint.descent() - paint.ascent()) / 2 - paint.descent()
        canvas.drawText(text, bounds.centerX().toFloat(), bounds.centerY() + yOffset, paint)
    }

    override fun onDraw(canvas: Canvas) {
        getDrawingRect(boundsAll)
        drawBorder(canvas)
        drawHeader(canvas)
        drawDay(canvas)
    }

    /**
     * Empty when date is null, so nothing visible is drawn.
     */
    private val dayOfMonth: String
        get() = date?.dayOfMonth?.toString() ?: ""

    private val month: String
        get() = date?.month?.getDisplayName(TextStyle.FULL, Locale.GERMANY) ?: ""
}

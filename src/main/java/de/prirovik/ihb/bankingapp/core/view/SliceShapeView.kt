/*
 * Draws a filled triangle that spans the view's bounds, with its apex pointing in the chosen
 * direction, in one paint color. The constructor sets black and WEST as defaults, then lets XML
 * attributes override both. onDraw rebuilds the path from the current width and height on every
 * draw, so size changes need no extra handling. setColor and setDirection only update the paint
 * and the field that the next onDraw reads.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R

class SliceShapeView : View {
    enum class Direction {
        NORTH, SOUTH, EAST, WEST
    }

    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * Assigned in the constructor before applyAttributes reads its ordinal, so it is set before
     * any other use.
     */
    private lateinit var direction: Direction

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setColor(Color.BLACK)
        // This must come before applyAttributes, which uses the current direction's ordinal as its
        // fallback.
        setDirection(Direction.WEST)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SliceShapeView).also { typedArray ->
                applyAttributes(typedArray)
                // The TypedArray is recycled once its values have been read.
                typedArray.recycle()
            }
        }
    }

    private fun buildEastPath(path: Path) {
        val width = width
        val height = height
        // The apex is at the right middle. For a 40x20 view the corners are (0,0), (40,10) and
        // (0,20).
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), height / 2f)
        path.lineTo(0f, height.toFloat())
        path.lineTo(0f, 0f)
    }

    private fun buildNorthPath(path: Path) {
        val width = width
        val height = height
        // The base runs along the bottom and the apex is at the top centre. For 40x20 the corners
        // are (0,20), (20,0) and (40,20).
        path.moveTo(0f, height.toFloat())
        path.lineTo(width / 2f, 0f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
    }

    private fun buildSouthPath(path: Path) {
        val width = width
        val height = height
        // The base runs along the top and the apex is at the bottom centre. For 40x20 the corners
        // are (0,0), (20,20) and (40,0).
        path.moveTo(0f, 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(0f, 0f)
    }

    private fun buildWestPath(path: Path) {
        val width = width
        val height = height
        // The apex is at the left middle. For 40x20 the corners are (40,0), (0,10) and (40,20).
        path.moveTo(width.toFloat(), 0f)
        path.lineTo(0f, height / 2f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(width.toFloat(), 0f)
    }

    private fun applyAttributes(attrArray: TypedArray) {
        // Styleable index 0: color, index 1: direction
        val colorStateList = attrArray.getColorStateList(0)
        if (colorStateList != null) {
            // Only the default color of the list is used, so state-specific colors have no effect.
            setColor(colorStateList.defaultColor)
        }
        val ordinal =
            attrArray.getInt(1, direction.ordinal)
        val directions = Direction.values()
        // The XML value is used as an index into the enum order NORTH, SOUTH, EAST, WEST. For
        // example, 2 gives EAST, and a value outside 0..3 throws.
        setDirection(directions[ordinal])
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without the reset, each draw would add another triangle contour to the ones left from
        // earlier frames.
        path.reset()
        when (direction) {
            Direction.NORTH -> buildNorthPath(path)
            Direction.SOUTH -> buildSouthPath(path)
            Direction.EAST -> buildEastPath(path)
            Direction.WEST -> buildWestPath(path)
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun setColorResource(@ColorRes colorRes: Int) {
        // Resolves the resource to a color int and then goes through setColor.
        setColor(DeviceUtils.getColor(context, colorRes))
    }

    fun setDirection(direction: Direction) {
        this.direction = direction
    }
}

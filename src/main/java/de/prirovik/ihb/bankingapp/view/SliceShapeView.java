/*
 * Draws a filled triangle across the view's bounds, with its tip in the middle of the edge named
 * by direction. Black and WEST are applied first as defaults and then overridden by the styleable
 * color (index 0) and direction (index 1), so each attribute is optional. Each onDraw rebuilds the
 * path from the current width and height, so the triangle always matches the view's size.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;

import de.prirovik.banking.bankingapp.R;
import de.prirovik.ihb.bankingapp.util.DimensionUtils;

/**
 * A slice shape view draws a filled triangle within its own layout bounds
 * which points towards the assigned direction.
 */
public class SliceShapeView extends View {

    /**
     * Declaration order matters: the direction attribute is used as an index into values(), so
     * NORTH is 0 and WEST is 3.
     */
    public enum Direction {NORTH, SOUTH, EAST, WEST}

    private final Path path = new Path();
    /**
     * A default Paint fills shapes, so the triangle is drawn solid.
     */
    private final Paint paint = new Paint();

    private Direction direction;

    public SliceShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliceShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initDefaults() {
        setColor(Color.BLACK);
        setDirection(Direction.WEST);
    }

    private void readAttributes(TypedArray attrs) {
        // Only the list's default color is used, so colors tied to states such as pressed have no
        // effect.
        ColorStateList colors = attrs.getColorStateList(0);
        if (colors != null) {
            setColor(colors.getDefaultColor());
        }

        // Falls back to the ordinal of the current direction, which initDefaults has set to WEST.
        // A value outside 0 to 3 throws ArrayIndexOutOfBoundsException on the next line.
        int direction = attrs.getInt(1, this.direction.ordinal());
        setDirection(Direction.values()[direction]);
    }

    private void buildNorthPath(Path path) {
        int width = getWidth(), height = getHeight();
        path.moveTo(0, height); // lower left
        // For a 40 by 20 view the tip is at (20, 0) and the base runs from (0, 20) to (40, 20).
        path.lineTo(width / 2.0f, 0f); // top middle
        path.lineTo(width, height); // lower right
        path.lineTo(0, height); // lower left
    }

    private void buildSouthPath(Path path) {
        int width = getWidth(), height = getHeight();
        path.moveTo(0, 0); // top left
        path.lineTo(width / 2.0f, height); // lower middle
        path.lineTo(width, 0); // top right
        path.lineTo(0, 0); // top left
    }

    private void buildEastPath(Path path) {
        int width = getWidth(), height = getHeight();
        path.moveTo(0, 0); // top left
        path.lineTo(width, height / 2.0f); // right middle
        path.lineTo(0, height); // lower left
        path.lineTo(0, 0); // top left
    }

    private void buildWestPath(Path path) {
        int width = getWidth(), height = getHeight();
        path.moveTo(width, 0); // top right
        // For a 40 by 20 view the tip is at (0, 10) and the base runs along the right edge from
        // (40, 0) to (40, 20).
        path.lineTo(0, height / 2.0f); // left middle
        path.lineTo(width, height); // lower right
        path.lineTo(width, 0); // top right
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults come first so that readAttributes has a direction to fall back on.
        initDefaults();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SliceShapeView);

            if (a != null) {
                readAttributes(a);
                a.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears the triangle from the previous frame, which may have been built for different
        // bounds.
        path.reset();

        switch (direction) {
            case NORTH:
            buildNorthPath(path);
            break;

            case SOUTH:
            buildSouthPath(path);
            break;

            case EAST:
            buildEastPath(path);
            break;

            case WEST:
            buildWestPath(path);
            break;
        }

        // The path already ends at its start point, so closing it only marks the contour as
        // closed.
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setColor(@ColorInt int color) {
        // Only sets the paint; the new color appears the next time the view is drawn.
        paint.setColor(color);
    }

    public void setColorResource(@ColorRes int colorRes) {
        setColor(DimensionUtils.getColor(getContext(), colorRes));
    }

    public void setDirection(Direction direction) {
        // The next onDraw picks up the new direction.
        this.direction = direction;
    }

}

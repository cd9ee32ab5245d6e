/*
 * Draws a camera framing overlay: a translucent dark shade around a centered window with a 1:√2
 * aspect ratio, and L-shaped marks at the window's four corners. onMeasure records the view size
 * and picks one of two layout routines, which set the insets frameLeft, frameTop and frameBottom.
 * onDraw only reads those insets, so it relies on a measure pass having run first. The rotated
 * flag set during layout also adds a lighter band inside the frame's bottom edge.
 */
package net.melviren.android.vision.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.prirovik.ihb.mobile.app.R;

public class FrameView extends View{

    /**
     * Shared stroke paint for every corner line; its color and width are set once in the
     * constructor.
     */
    private final Paint linePaint;

    private int viewWidth;
    private int viewHeight;
    private float cornerLength;

    /**
     * frameLeft is the inset on both the left and right sides, so the frame stays horizontally
     * centered; frameBottom is a distance up from the bottom edge, not a y coordinate.
     */
    private int frameLeft;
    private int frameTop;
    private int frameBottom;

    /**
     * True only when the portrait layout fits by height; then frameTop equals frameBottom and
     * onDraw adds the bottom band.
     */
    private boolean rotated;

    public FrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setColor(ContextCompat.getColor(context, R.color.frame_line));
        linePaint.setStyle(Paint.Style.STROKE);

        setLineWidth(1);
        setLineLength(76);
    }

    // Converts the given dp size to a size of pixels that is expected by Canvas' functions,
    // taking the current display metrics into account.
    private int dpToPx(int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive sizes to the nearest pixel, e.g. 1 dp at
        // density 1.5 gives 2.0, so 2 px.
        return (int) (dp * scale + 0.5f);
    }

    private void drawFrameBackground(Canvas canvas){
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(75);
        // This runs only when rotated, where the top and bottom insets are equal, so the rectangle
        // is a strip cornerLength tall along the inside of the frame's bottom edge.
        canvas.drawRect( frameLeft, viewHeight - frameTop -cornerLength, viewWidth - frameLeft,viewHeight - frameBottom , paint);
    }

    private void drawBottomLeftCorner(Canvas canvas){
        //vertical line
        canvas.drawLine(frameLeft, viewHeight - cornerLength - frameBottom,frameLeft, viewHeight - frameBottom,linePaint);
        // horizontal
        canvas.drawLine(frameLeft, viewHeight - frameBottom,frameLeft + cornerLength, viewHeight - frameBottom,linePaint);
    }

    private void drawBottomRightCorner(Canvas canvas){
        //vertical line
        canvas.drawLine(viewWidth - frameLeft, viewHeight - cornerLength - frameBottom, viewWidth - frameLeft,
                viewHeight - frameBottom, linePaint);
        // horizontal
        canvas.drawLine(viewWidth - cornerLength - frameLeft, viewHeight - frameBottom,viewWidth - frameLeft,
                viewHeight - frameBottom,linePaint);
    }

    private void drawOutsideShade(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha(175);
        // The left and right columns span the full height, and the top and bottom strips cover
        // only the space between them, so no area is shaded twice.
        canvas.drawRect(0, 0,  frameLeft, viewHeight , paint);
        canvas.drawRect(viewWidth - frameLeft, 0,  viewWidth, viewHeight , paint);
        canvas.drawRect(frameLeft, 0,  viewWidth - frameLeft, frameTop, paint);
        canvas.drawRect(frameLeft, viewHeight - frameBottom, viewWidth - frameLeft, viewHeight, paint);
    }

    private void drawTopLeftCorner(Canvas canvas){
        //vertical line
        canvas.drawLine(frameLeft,frameTop, frameLeft, frameTop + cornerLength, linePaint);
        // horizontal
        canvas.drawLine(frameLeft, frameTop,frameLeft + cornerLength, frameTop,linePaint);
    }

    private void drawTopRightCorner(Canvas canvas){
        //vertical line
        canvas.drawLine(viewWidth - frameLeft,frameTop, viewWidth - frameLeft, frameTop + cornerLength, linePaint);
        // horizontal
        canvas.drawLine(viewWidth - cornerLength - frameLeft, frameTop,viewWidth - frameLeft, frameTop,linePaint);
    }

    private void layoutFrameDefault(){
        int margin = dpToPx(20);
        double side = Math.sqrt(2);
        rotated = false;
        frameLeft = margin;
        // Fits the frame width to the view minus both margins, takes height as width divided by
        // √2, and centers it vertically.
        frameTop = (viewHeight - (int)((viewWidth - 2 * margin)/ side)) / 2;
        frameBottom = frameTop;

        // The frame is too tall, so fit by height instead; e.g. 1000×600 px at density 1: width
        // 960 gives height 678 and frameTop -39, so height becomes 560, width 791 and frameLeft
        // 104.
        if(frameTop < 0) {
            frameTop = margin;
            frameBottom = margin;
            frameLeft = (viewWidth - (int)((viewHeight - margin - margin)* side)) / 2;
        }
    }

    private void layoutFrameRotated(){
        int margin = dpToPx(20);
        double side = Math.sqrt(2);
        rotated = true;
        frameTop = margin;
        frameBottom = margin;
        // Portrait case: height fills the view minus margins, width is height divided by √2,
        // centered horizontally.
        frameLeft = (viewWidth - (int) ((viewHeight - margin - margin) / side)) / 2;

        // The frame is too wide; e.g. 400×1000 px at density 1 gives width 678 and frameLeft -139,
        // so width becomes 360 and height 509 from the top margin, making frameBottom 471.
        if(frameLeft < 0){
            rotated = false;
            frameLeft = margin;
            frameBottom = viewHeight - (int)((viewWidth - 2 * margin)* side) - margin;
        }
    }

    private void setLineWidth(int lineWidth) {
        linePaint.setStrokeWidth(dpToPx(lineWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawOutsideShade(canvas);
        drawTopLeftCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomRightCorner(canvas);

        if(rotated) {
            drawFrameBackground(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // A square view takes the default layout.
        if(viewWidth < viewHeight){
            layoutFrameRotated();
        } else{
            layoutFrameDefault();
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set frame corner line length in dp.
     *
     * @param lineLength the corner's line length
     */
    public void setLineLength(int lineLength) {
        // Stored in pixels, the unit the Canvas drawing calls use.
        this.cornerLength = dpToPx(lineLength);
        requestLayout();
        // Redraws so the corners show the new length.
        invalidate();
    }
}

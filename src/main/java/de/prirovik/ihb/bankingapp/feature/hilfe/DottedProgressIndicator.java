package de.prirovik.ihb.bankingapp.feature.hilfe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.prirovik.ihb.bankingapp.core.util.DeviceUtils;
import de.prirovik.ihb.mobile.app.R;

/**
 * Horizontal row of dots, one per step, with the dot at currentStepIndex drawn active. With
 * stepsTotal 0 the row is empty.
 */
public class DottedProgressIndicator extends LinearLayout {
    private int stepsTotal = 0;
    private int currentStepIndex = 0;

    /**
     * Constructs a new dotted progress indicator using the specified context for contextual access to system services.
     *
     * @param context      the context for contextual access to system services
     * @param attributeSet the attributes of the XML tag that is inflating the view
     */
    public DottedProgressIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Construct a new dotted progress indicator using the specified context for contextual access to system services and
     * using the specified style.
     *
     * @param context      the context for contextual access to system services
     * @param attributeSet the attributes of the XML tag that is inflating the view
     * @param defStyleAttr resource id of the default style that will be applied to this linear layout
     */
    public DottedProgressIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // stepsTotal is still 0 here, so this only clears the layout; dots appear after
        // setStepsTotal.
        rebuildDots();
    }

    private void rebuildDots() {
        // Every change rebuilds all dots from scratch, so the child count always equals
        // stepsTotal.
        removeAllViews();
        for (int currentDot = 0; currentDot < stepsTotal; currentDot++) {
            if (currentDot == currentStepIndex) {
                addView(createDot(true));
            } else {
                addView(createDot(false));
            }
        }

        invalidate();
    }

    private ImageView createDot(boolean isActive) {
        ImageView dotView = new ImageView(getContext());
        // 3dp on each side gives 6dp of space between neighbouring dots.
        int padding = DeviceUtils.dpToPx(3);
        dotView.setPadding(padding, 0, padding, 0);
        dotView.setImageResource((isActive) ? R.drawable.shape_view_pager_circle_active : R.drawable.shape_view_pager_circle);
        return dotView;
    }

    /**
     * Never negative: for stepsTotal of 0 or 1 the last index is 0, so index 0 is always accepted
     * even when no dot exists.
     */
    private int getLastStepIndex() {
        return (stepsTotal > 1) ? stepsTotal - 1 : 0;
    }

    /**
     * Sets the current progress step.
     *
     * @param currentStepIndex step index to set as current progress step (0..maxStep - maxStep is defined by {@link #setStepsTotal(int)}).
     * @throws IllegalArgumentException if the index is outside of the valid range
     */
    public void setCurrentStepIndex(int currentStepIndex) {
        // Example: with 4 steps the valid range is 0..3; 4 or -1 throws.
        if ((currentStepIndex < 0) || (currentStepIndex > getLastStepIndex()))
            throw new IllegalArgumentException("currentStepIndex muss im Bereich von 0 bis " + getLastStepIndex() + " liegen");

        this.currentStepIndex = currentStepIndex;
        rebuildDots();
    }

    /**
     * Sets the max amount of total steps. Resets current step if it's out of new max bounds.
     *
     * @param totalStepsToSet total amount of steps after which the full progress is reached.
     */
    public void setStepsTotal(int totalStepsToSet) {
        this.stepsTotal = totalStepsToSet;
        // Clamps the current step down when the total shrinks, e.g. index 5 with a new total of 3
        // becomes 2. A negative total is not rejected and yields no dots.
        if (currentStepIndex > getLastStepIndex()) currentStepIndex = getLastStepIndex();

        rebuildDots();
    }
}

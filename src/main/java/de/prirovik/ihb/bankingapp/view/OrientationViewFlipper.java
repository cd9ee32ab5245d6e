/*
 * Maps screen orientation to a child index: child 0 is shown for portrait and child 1 for
 * landscape. refreshOrientation and setup read the current orientation through DimensionUtils and
 * apply it. getOrientation works backwards from the displayed child to an orientation.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import de.prirovik.ihb.bankingapp.util.DimensionUtils;

public class OrientationViewFlipper extends HeightViewFlipper {

    public OrientationViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshOrientation() {
        int orientation = DimensionUtils.getScreenOrientation(getContext());
        applyOrientation(orientation);
    }

    public boolean isPortraitShown() {
        return getDisplayedChild() == 0;
    }

    public boolean isLandscapeShown() {
        return getDisplayedChild() == 1;
    }

    public void applyOrientation(int orientation) {
        // Any other orientation value, such as undefined, leaves the displayed child as it is.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setDisplayedChild(0);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setDisplayedChild(1);
        }
    }

    public int getOrientation() {
        if (this.isPortraitShown()) {
            return Configuration.ORIENTATION_PORTRAIT;
        } else if (this.isLandscapeShown()) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }

        // Reached when a child other than 0 or 1 is displayed.
        return Configuration.ORIENTATION_UNDEFINED;
    }

    public void setup() {
        refreshOrientation();
    }

}

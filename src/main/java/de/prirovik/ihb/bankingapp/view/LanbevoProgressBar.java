/*
 * Shows one of four PasswordStrength levels as a progress bar, switching to a drawable for that
 * level and filling it to 0, 33, 66 or 100. Each show method stores the level in strength, so
 * getLanbevoStrength returns the last level shown. The constructor starts at Empty.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import de.prirovik.ihb.bankingapp.registrierung.passwort.PasswordStrength;
import de.prirovik.ihb.bankingapp.util.DimensionUtils;
import de.prirovik.ihb.mobile.app.R;

public class LanbevoProgressBar extends ProgressBar {

    private PasswordStrength strength;

    public LanbevoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        showEmptyStrength();
    }

    public void showEmptyStrength() {
        strength = PasswordStrength.Empty;
        // Empty keeps whatever progress drawable was set last and only drops the progress to zero.
        setProgress(0);
    }

    public void showUnsafeStrength() {
        strength = PasswordStrength.Unsafe;
        setProgressDrawable(DimensionUtils.getDrawable(getContext(), R.drawable.layer_lanbevo_unsafe));
        // These values assume the default ProgressBar maximum of 100, so 33 fills about a third of
        // the bar.
        setProgress(33);
    }

    public void showGoodStrength() {
        strength = PasswordStrength.Good;
        setProgressDrawable(DimensionUtils.getDrawable(getContext(), R.drawable.layer_lanbevo_good));
        setProgress(66);
    }

    public void showSafeStrength() {
        strength = PasswordStrength.Safe;
        setProgressDrawable(DimensionUtils.getDrawable(getContext(), R.drawable.layer_lanbevo_safe));
        setProgress(100);
    }

    public PasswordStrength getLanbevoStrength() {
        return strength;
    }

    public void setLanbevoStrength(PasswordStrength strength) {
        // Dispatches to the matching show method. A null strength throws NullPointerException from
        // the enum switch.
        switch (strength) {
            case Empty:
            showEmptyStrength();
            break;

            case Unsafe:
            showUnsafeStrength();
            break;

            case Good:
            showGoodStrength();
            break;

            case Safe:
            showSafeStrength();
            break;
        }
    }

}

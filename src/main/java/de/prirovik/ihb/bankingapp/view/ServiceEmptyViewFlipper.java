/*
 * Adds a fourth state, an empty view at child index 3, to the content, loading and error states of
 * the service flipper. Setup waits for four children and binds the empty text together with the
 * error views.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.TextView;

import de.prirovik.ihb.mobile.app.R;

public class ServiceEmptyViewFlipper extends ServiceViewFlipper {

    private TextView emptyText;

    public ServiceEmptyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the superclass constructor but before any child is inflated, so onViewAdded
        // compares the child count against 4.
        expectedChildCount = 4;
    }

    public void showEmpty() {
        setDisplayedChild(3);
    }

    public void setEmptyText(@StringRes int text) {
        // emptyText is bound only once setup has run, after the fourth child is added.
        emptyText.setText(text);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    @Override
    protected void setup() {
        bindViews(R.id.error_text, R.id.retry_button, R.id.empty_text);
    }

    public void bindViews(int errorTextId, int retryButtonId, int emptyTextId) {
        super.bindErrorViews(errorTextId, retryButtonId);

        emptyText = (TextView) findViewById(emptyTextId);
    }

}

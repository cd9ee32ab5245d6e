/*
 * Switches between content (child 0), loading (child 1) and error (child 2). When the child count
 * reaches expectedChildCount, onViewAdded calls setup. Setup looks up the error text and retry
 * button, shows loading, and installs click handlers that open a dialog for the current error.
 * showError stores the error, fills the error text and switches to the error child. showError and
 * the retry listener both need setup to have run first.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.prirovik.ihb.bankingapp.error.ErrorInfo;
import de.prirovik.ihb.bankingapp.error.mapping.ErrorMapper;
import de.prirovik.ihb.bankingapp.util.ErrorDialogHelper;
import de.prirovik.ihb.mobile.app.R;

public class ServiceViewFlipper extends HeightViewFlipper {

    /**
     * These are color resource ids, not color values; ContextCompat resolves them when an error is
     * shown.
     */
    public final int primaryTextColor = R.color.font_primary;
    public final int disabledTextColor = R.color.label_text_disabled;

    /**
     * Subclasses raise this when they expect more children, which changes the point at which setup
     * fires.
     */
    protected int expectedChildCount = 3;

    private TextView errorText;
    private View retryButton;

    /**
     * The last value passed to showError. While it is null, the click handlers have nothing to
     * show.
     */
    private ErrorInfo currentError;

    public ServiceViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean copyErrorOnLongClick(View view) {
        if (currentError != null) {
            ErrorDialogHelper.show(getContext(), currentError);
            return true;
        }

        // Returning false lets the long click fall back to default handling when no error is
        // stored.
        return false;
    }

    private void copyErrorOnClick(View view) {
        if (currentError != null) {
            ErrorDialogHelper.show(getContext(), currentError);
        }
    }

    public void showLoading() {
        setDisplayedChild(1);
    }

    public void showContent() {
        setDisplayedChild(0);
    }

    public void bindErrorViews(int errorTextId, int retryButtonId) {
        // Switches to the loading state as soon as the views are bound.
        showLoading();

        errorText = (TextView) findViewById(errorTextId);
        retryButton = findViewById(retryButtonId);

        errorText.setOnClickListener(view -> copyErrorOnClick(view));
        errorText.setOnLongClickListener(view -> copyErrorOnLongClick(view));
    }

    public void showError(ErrorInfo errorInfo) {
        currentError = errorInfo;

        if (errorInfo != null) {
            errorText.setText(ErrorMapper.map(errorInfo).getReason());
            errorText.setTextColor(ContextCompat.getColor(getContext(), primaryTextColor));
        } else {
            // With no error, the text is cleared and drawn in the disabled color, but the error
            // child is still shown below.
            errorText.setText("");
            errorText.setTextColor(ContextCompat.getColor(getContext(), disabledTextColor));
        }

        setDisplayedChild(2);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // Uses an equality check, so setup runs when the count first reaches the expected value,
        // and adding more children afterwards does not run it again.
        if (getChildCount() == expectedChildCount) {
            setup();
        }
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        // retryButton is null until setup has bound it.
        retryButton.setOnClickListener(listener);
    }

    protected void setup() {
        bindErrorViews(R.id.error_text, R.id.retry_button);
    }

}

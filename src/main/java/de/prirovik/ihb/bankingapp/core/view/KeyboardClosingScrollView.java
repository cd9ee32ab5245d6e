/*
 * Hides the soft keyboard when a finger goes down on the touch target chosen at construction,
 * unless the view's styleable attribute turns this off. The constructor reads that flag before it
 * attaches the listener, because attachTouchListener checks the flag. The listener never consumes
 * events, so scrolling and clicks still work.
 */
package de.prirovik.ihb.bankingapp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import de.prirovik.ihb.mobile.app.R;

/**
 * A KeyboardClosingScrollView is a {@link ScrollView} which hides the soft keyboard
 * via the {@link InputMethodManager} when its root view is touched.
 */
public class KeyboardClosingScrollView extends ScrollView {

    /**
     * Read from index 0 of the KeyboardClosingScrollView styleable, and true when the attribute is
     * absent.
     */
    private boolean closeKeyboardOnTouch;

    public KeyboardClosingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private boolean handleTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
            }

            // Returning false leaves the event unconsumed, so the target's own touch handling,
            // such as scrolling, still runs.
            return false;

            case MotionEvent.ACTION_UP:
            // Falls through to the final return false, so the up event is also passed on after the
            // click is performed.
            view.performClick();
        }

        return false;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyboardClosingScrollView);
        closeKeyboardOnTouch = a.getBoolean(0, true);
        a.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        attachTouchListener();
    }

    private void attachTouchListener() {
        if (closeKeyboardOnTouch) {
            // Runs inside the constructor, so the listener goes on whatever getRootView returns
            // before this view has been added to a parent.
            getRootView().setOnTouchListener((view, event) -> handleTouch(view, event));
        }
    }

}

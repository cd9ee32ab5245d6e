package de.prirovik.ihb.mobile.appui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** ein {@link ViewPager}, bei dem das Wischen per Finger über {@link #swipeAvailable} ein- und
 * ausgeschaltet werden kann; standardmäßig ist es ausgeschaltet.
 */
public class ViewPagerWithConfigurableSwipe extends ViewPager {

	/**
	 * Defaults to false, so swiping is off until setSwipeAvailable(true).
	 */
	private boolean swipeAvailable;

	/** siehe {@link View#View(Context, AttributeSet)} */
	public ViewPagerWithConfigurableSwipe(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** @see ViewPager#onInterceptTouchEvent(MotionEvent) */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While disabled, touches are neither intercepted nor consumed, so they pass on to other
		// views and the page only changes by code.
		return swipeAvailable && super.onInterceptTouchEvent(ev);
	}

	/** @see ViewPager#onTouchEvent(MotionEvent) */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return swipeAvailable && super.onTouchEvent(ev);
	}

	/** @see ViewPagerWithConfigurableSwipe#swipeAvailable */
	public void setSwipeAvailable(boolean swipeAvailable) {
		this.swipeAvailable = swipeAvailable;
	}
}

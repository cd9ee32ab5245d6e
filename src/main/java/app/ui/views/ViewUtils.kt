/*
 * Extension helpers for views: screen position, child listing, focus handling with several
 * listeners, light system bars on bottom sheets, page-selection callbacks, color-resource setters,
 * and visibility from null checks or flags. addFocusChangeListener and removeFocusChangeListener
 * share the view's single focus-listener slot. They install a FocusChangeMultiplexer when needed
 * and clear it once the last listener they added is gone.
 */
@file:JvmName("ViewUtils")

package app.ui.views

import android.content.res.ColorStateList
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog

fun View.getScreenLocation(): Point {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Index 0 holds the x coordinate and index 1 the y coordinate, in screen pixels.
    return Point(location[0], location[1])
}

fun ViewGroup.getChildViews(): List<View> {
    val childCount = this.childCount
    return ArrayList<View>().apply {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            add(child)
        }
    }
}

fun View.addFocusChangeListener(focusChangedListener: View.OnFocusChangeListener) {
    if (onFocusChangeListener == null) {
        onFocusChangeListener = FocusChangeMultiplexer(isAutoAttached = true)
    }
    (onFocusChangeListener as? FocusChangeMultiplexer)?.apply {
        addListener(focusChangedListener)
    }
}

fun View.removeFocusChangeListener(focusChangedListener: View.OnFocusChangeListener) {
    (onFocusChangeListener as? FocusChangeMultiplexer)?.apply {
        removeListener(focusChangedListener)
        // Only a multiplexer created by addFocusChangeListener is detached when empty; one
        // attached with isAutoAttached false stays.
        if (isAutoAttached && hasNoListeners()) {
            this@removeFocusChangeListener.onFocusChangeListener = null
        }
    }
}

fun BottomSheetDialog.applyLightStatusBar() {
    when {
        // From API 30, only the light navigation bar appearance bit is set, because the mask and
        // the value are the same flag.
        android.os.Build.VERSION.SDK_INT >= 30 ->
            window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        // API 26 to 29 ORs the light navigation bar flag into the existing decor flags and keeps
        // the others; older versions do nothing.
        android.os.Build.VERSION.SDK_INT >= 26 -> {
            window?.let { window ->
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }
}

fun ViewPager.setOnPageSelectedListener(function: (Int) -> Unit) {
    addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) = function(position)
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    })
}

fun TextView.setVisibleIfNotBlank(hideState: Int = View.GONE) {
    // Whitespace-only text counts as blank, so text of two spaces yields hideState.
    text.isBlank().let { isBlank -> visibility = if (isBlank) hideState else View.VISIBLE }
}

fun View.setSelectableBackground() {
    val attrs = intArrayOf(R.attr.selectableItemBackground)
    val array = context.obtainStyledAttributes(attrs)
    // Falls back to resource 0 when the theme lacks the attribute; the typed array is recycled
    // after it is read.
    setBackgroundResource(array.getResourceId(0,0))
    array.recycle()
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun ImageView.setImageTint(@ColorInt colorInt: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorInt))
}

fun ImageView.setImageTintRes(@ColorRes colorRes: Int) {
    setImageTint(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Any non-null receiver, even an empty string, yields VISIBLE; null yields the given state, which
 * is GONE by default.
 */
fun Any?.visibilityOf(invisible: Int = View.GONE): Int {
    return if (this != null) View.VISIBLE else invisible
}

fun Boolean.visibilityOfFlag(invisible: Int = View.GONE): Int {
    return if (this) View.VISIBLE else invisible
}

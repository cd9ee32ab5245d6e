/*
 * Holds stateless helpers that read the screen and resources. The dp, px and mm conversions use
 * the system display metrics and need no context. Screen bounds, orientation and night mode read
 * the resources of the given context.
 */
package de.prirovik.ihb.bankingapp.core.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.finance.Iban

/**
 * Screen metrics, unit conversions, resource lookups and clipboard helpers for views and
 * fragments.
 */
object DeviceUtils {

    /**
     * Read anew on each access from the system resources, not from those of any context.
     */
    private val displayMetrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.625 is 26.25 px and becomes
        // 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics))
    }

    fun pxToDp(px: Int): Int {
        // Rounds as well, so a round trip can drift: 26 px at density 2.625 gives 9.9 and becomes
        // 10 dp.
        return Math.round(px / displayMetrics.density)
    }

    fun mmToPx(mm: Long): Int {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm.toFloat(), displayMetrics))
    }

    fun pxToMm(px: Int): Int {
        // Divides by the pixels in one millimetre and truncates toward zero, unlike the rounding
        // in mmToPx.
        return (px / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, displayMetrics)).toInt()
    }

    fun getDimensionPx(context: Context, @DimenRes dimenRes: Int): Int {
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least one
        // pixel.
        return context.resources.getDimensionPixelSize(dimenRes)
    }

    fun getColor(context: Context, @ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    fun getScreenBounds(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * The shorter side of the screen in pixels.
     */
    fun getScreenSize(context: Context): Int {
        val bounds = getScreenBounds(context)
        return Math.min(bounds.width(), bounds.height())
    }

    fun getOrientation(context: Context): Int {
        return context.resources.configuration.orientation
    }

    fun isLandscape(context: Context): Boolean {
        return getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isDarkMode(context: Context): Boolean {
        // The mask keeps only the night bits of uiMode, so other mode flags do not matter. An
        // undefined night mode counts as not dark.
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    fun copyToClipboard(label: String, text: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    fun copyIban(iban: Iban, context: Context) {
        copyToClipboard("IBAN", iban.formatted, context)
    }

    /**
     * Takes the focus from the focused view and hides the keyboard.
     */
    fun clearFocus2(activity: Activity) {
        // A null focus is allowed. The keyboard is still hidden and nothing is cleared.
        val focused = activity.currentFocus
        KeyboardUtils.hideKeyboardFor(activity)
        focused?.clearFocus()
    }

    fun setAdjustResize(activity: Activity) {
        // ADJUST_RESIZE makes the window shrink above the soft keyboard instead of panning its
        // content.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}

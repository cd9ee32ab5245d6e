/*
 * Shows a PasswordStrength as a progress bar. Each level other than Empty sets its own progress
 * drawable and a fill of 33, 66 or 100, while Empty only resets the fill to 0. Every setter stores
 * its level, so lanbevoStrength can report it back.
 */
package de.prirovik.ihb.bankingapp.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import de.prirovik.ihb.bankingapp.core.util.DeviceUtils
import de.prirovik.ihb.mobile.app.R
import password.strength.PasswordStrength
import kotlin.jvm.JvmOverloads

class LanbevoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    private var strength: PasswordStrength? = null

    init {
        setEmpty()
    }

    fun setEmpty() {
        // Only the progress is reset here, so the empty level keeps whichever drawable was set
        // last.
        strength = PasswordStrength.Empty
        progress = 0
    }

    fun setGood() {
        strength = PasswordStrength.Good

        progressDrawable = DeviceUtils.getDrawable(context, R.drawable.layer_lanbevo_good)
        progress = 66
    }

    fun setSafe() {
        strength = PasswordStrength.Safe

        progressDrawable = DeviceUtils.getDrawable(context, R.drawable.layer_lanbevo_safe)
        progress = 100
    }

    fun setUnsafe() {
        strength = PasswordStrength.Unsafe

        progressDrawable = DeviceUtils.getDrawable(context, R.drawable.layer_lanbevo_unsafe)
        progress = 33
    }

    /**
     * Setting null hits the else branch and leaves the current level and drawable unchanged;
     * setting Good runs setGood, which gives progress 66.
     */
    var lanbevoStrength: PasswordStrength?
        get() = strength
        set(value) {
            when (value) {
                PasswordStrength.Empty -> setEmpty()
                PasswordStrength.Unsafe -> setUnsafe()
                PasswordStrength.Good -> setGood()
                PasswordStrength.Safe -> setSafe()
                else -> {}
            }
        }

    companion object

}

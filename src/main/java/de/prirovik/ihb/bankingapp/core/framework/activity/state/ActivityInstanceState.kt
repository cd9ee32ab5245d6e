/*
 * Defines the three hooks a NavigatorActivity uses to restore its state from a Bundle, act when it
 * resumes, and save its state into a Bundle.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.state

import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity

/**
 * Interface zur Implementation eines Activity Instance State
 */
interface ActivityInstanceState {
    fun restoreInstanceState(navigatorActivity: NavigatorActivity, savedInstanceState: Bundle?)
    fun resumeInstanceState(navigatorActivity: NavigatorActivity)
    fun saveInstanceState(navigatorActivity: NavigatorActivity, outState: Bundle)
}

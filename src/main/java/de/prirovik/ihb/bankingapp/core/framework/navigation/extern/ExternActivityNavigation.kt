/*
 * Navigation to an activity outside this app, described only by the Intent that createIntent
 * builds from a Context.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern

import android.content.Context
import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation

abstract class ExternActivityNavigation : BaseNavigation() {
    abstract fun createIntent(context: Context): Intent
}

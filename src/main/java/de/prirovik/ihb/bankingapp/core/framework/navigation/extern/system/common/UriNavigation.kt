/*
 * Base for navigations that open a fixed URI string with ACTION_VIEW; the string is parsed again
 * each time createIntent runs.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

abstract class UriNavigation(private val uri: String) : ExternActivityNavigation() {
    override fun createIntent(context: Context) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
}

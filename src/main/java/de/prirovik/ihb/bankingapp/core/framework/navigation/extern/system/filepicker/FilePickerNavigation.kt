/*
 * Describes a system file pick as an external activity navigation.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.extern.system.filepicker

import android.content.Context
import android.content.Intent
import de.prirovik.ihb.bankingapp.core.framework.navigation.extern.ExternActivityNavigation

/**
 * Opens the system picker for one openable file; the provision stores what was picked.
 */
class FilePickerNavigation(val provision: FilePickerNavigationProvision) : ExternActivityNavigation() {
    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
    }
}

/*
 * Passes AutolockFragment to ModalFragmentNavigation as its target; the subclass holds no state of
 * its own.
 */
package de.prirovik.ihb.bankingapp.feature.sperrzeit

import app.autolock.AutolockFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class SperrzeitEinstellenNavigation :
    ModalFragmentNavigation(AutolockFragment::class.java)

/*
 * Passes CashTermsFragment to ModalFragmentNavigation as its target class; the subclass adds no
 * state or behavior.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix.start

import app.qualalix.CashTermsFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class QualalixSpardaBargeldStartNavigation :
    ModalFragmentNavigation(CashTermsFragment::class.java)

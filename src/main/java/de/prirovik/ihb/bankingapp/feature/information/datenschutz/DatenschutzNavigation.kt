/*
 * Navigation target that opens DatenschutzFragment through the non-modal FragmentNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.information.datenschutz

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

class DatenschutzNavigation : FragmentNavigation(DatenschutzFragment::class.java)

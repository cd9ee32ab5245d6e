/*
 * Binds a FragmentNavigation to the QualalixPeldatix class and adds no state or behavior of its
 * own.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix.appinformationen

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import qualalix.QualalixPeldatix

class QualalixAppinfoSpardaBargeldNavigation : FragmentNavigation(QualalixPeldatix::class.java)

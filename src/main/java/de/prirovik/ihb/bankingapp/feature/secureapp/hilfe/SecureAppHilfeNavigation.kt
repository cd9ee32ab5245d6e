/*
 * Activity navigation that launches SecureAppHilfeActivity and takes no arguments.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp.hilfe

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class SecureAppHilfeNavigation : ActivityNavigation(SecureAppHilfeActivity::class.java)

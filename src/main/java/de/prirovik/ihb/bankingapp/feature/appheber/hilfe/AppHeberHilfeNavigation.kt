/*
 * Navigation target that opens AppHeberHilfeActivity through the ActivityNavigation base.
 */
package de.prirovik.ihb.bankingapp.feature.appheber.hilfe

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class AppHeberHilfeNavigation : ActivityNavigation(AppHeberHilfeActivity::class.java)

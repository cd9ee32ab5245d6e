/*
 * Navigation that starts RegistrierungActivity and keeps the given DraviVan instance as the
 * read-only institut property.
 */
package de.prirovik.ihb.bankingapp.feature.registrierung.formular

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation
import institute.DraviVan

class RegistrierungNavigation(val institut: DraviVan) : ActivityNavigation(RegistrierungActivity::class.java)

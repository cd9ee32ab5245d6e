package de.prirovik.ihb.bankingapp.feature.geldautomaten

import app.services.availability.isGmsAvailable
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.suche.GeldautomatenSucheNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.suche.GeldautomatenSucheUnsecuredNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.suche.HMSGeldautomatenSucheNavigation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.suche.HMSGeldautomatenSucheUnsecuredNavigation

/**
 * True when Google Play services can be used; the map screens use Google maps then and Huawei
 * maps otherwise. Checked anew on every read.
 */
val isPlayServicesAvailable: Boolean
    get() = isGmsAvailable(App.CONTEXT)

/**
 * The ATM search on the map this device supports, opened from einstieg; isPeldatix limits it to
 * the partner ATMs of the cash code.
 */
fun createSearchNavigation(einstieg: CashType, isPeldatix: Boolean): ModalFragmentNavigation =
    if (isPlayServicesAvailable) GeldautomatenSucheNavigation(einstieg, isPeldatix)
    else HMSGeldautomatenSucheNavigation(einstieg, isPeldatix)

/**
 * The ATM search for the app-password screen, which may be shown without a session.
 */
fun createUnsecuredNavigation(): ModalFragmentNavigation =
    if (isPlayServicesAvailable) GeldautomatenSucheUnsecuredNavigation()
    else HMSGeldautomatenSucheUnsecuredNavigation()

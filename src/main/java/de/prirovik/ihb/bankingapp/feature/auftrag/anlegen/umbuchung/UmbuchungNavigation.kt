/*
 * Navigation target for creating an Umbuchung: it hands UmbuchungFragment and an optional
 * AccountDisplay, null by default, to AuftragNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.umbuchung

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import transfer2.UmbuchungFragment

class UmbuchungNavigation(konto: AccountDisplay? = null) :
    AuftragNavigation(UmbuchungFragment::class.java, konto)

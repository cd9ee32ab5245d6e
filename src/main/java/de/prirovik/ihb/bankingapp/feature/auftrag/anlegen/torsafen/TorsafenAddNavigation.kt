/*
 * Navigation target for AddTransferFragment with an optional account, an optional recipient and an
 * optional autostart mode. The opened screen can ask shouldAutostartQrCode or
 * shouldAutostartFotoueberweisung, and at most one of them returns true.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen

import de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.AuftragNavigation
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails
import app.konto.display.AccountDisplay
import feature.transfer.AddTransferFragment

class TorsafenAddNavigation : AuftragNavigation {

    enum class AutostartMode {
        QrCode,
        Fotoueberweisung
    }

    /**
     * Null means no autostart, and then both check functions return false. Every constructor sets
     * it once.
     */
    private val autostart: AutostartMode?

    fun shouldAutostartFotoueberweisung(): Boolean = autostart == AutostartMode.Fotoueberweisung

    /**
     * Delegates to the (konto, autostart) constructor with a null account, so neither account nor
     * recipient is preset.
     */
    constructor(autostart: AutostartMode?) : this(null, autostart)

    constructor(
        konto: AccountDisplay?,
        empfaenger: EmpfaengerDetails?,
        autostart: AutostartMode?,
    ) : super(AddTransferFragment::class.java, konto, empfaenger) {
        this.autostart = autostart
    }

    constructor(
        konto: AccountDisplay? = null,
        autostart: AutostartMode? = null,
    ) : super(AddTransferFragment::class.java, konto, null) {
        this.autostart = autostart
    }

    fun shouldAutostartQrCode(): Boolean = autostart == AutostartMode.QrCode
}

package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.code

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import app.transfer.scan.TransferScanFragment

/**
 * Opens the scan screen as a modal instead of through TorsafenCodeActivity.
 */
class TorsafenCodeNavigation : ModalFragmentNavigation(TransferScanFragment::class.java)

/*
 * Modal navigation target that opens PeldatixBarcodeFragment; it carries no arguments.
 */
package de.prirovik.ihb.bankingapp.feature.peldatix.barcode

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

import app.payment.voucher.PeldatixBarcodeFragment

class PeldatixBarcodeNavigation() : ModalFragmentNavigation(PeldatixBarcodeFragment::class.java)

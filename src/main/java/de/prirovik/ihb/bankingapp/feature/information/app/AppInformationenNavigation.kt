/*
 * Navigation target that opens AppInformationenFragment modally through ModalFragmentNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.information.app

import appinfo.AppInformationenFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class AppInformationenNavigation : ModalFragmentNavigation(AppInformationenFragment::class.java)

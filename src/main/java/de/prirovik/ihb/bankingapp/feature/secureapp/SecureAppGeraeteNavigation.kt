/*
 * Modal navigation that opens SecureAppDevicesFragment, from this same package, without arguments.
 */
package de.prirovik.ihb.bankingapp.feature.secureapp

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class SecureAppGeraeteNavigation : ModalFragmentNavigation(SecureAppDevicesFragment::class.java)

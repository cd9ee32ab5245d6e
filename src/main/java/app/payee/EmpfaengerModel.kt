/*
 * Recipient form state that reuses all transfer form fields unchanged.
 */
package app.payee

import app.transfer.TransferFormState

class EmpfaengerModel : TransferFormState()

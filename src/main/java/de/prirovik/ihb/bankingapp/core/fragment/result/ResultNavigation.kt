/*
 * Modal navigation to ResultFragment that carries a title, description, button text and success
 * flag.
 */
package de.prirovik.ihb.bankingapp.core.fragment.result

import app.result.ResultFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation

class ResultNavigation(
    val title: String,
    val description: String,
    val buttonText: String,
    val isSuccess: Boolean
) : ModalFragmentNavigation(ResultFragment::class.java)

/*
 * Adds a new bank connection: it sets the add-screen texts on the shared form and builds a User
 * with a fresh random id.
 */
package de.prirovik.ihb.bankingapp.feature.bankverbindung

import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.mobile.app.R
import java.util.UUID

class BankverbindungAddActivity : BankverbindungBaseActivity() {

    override fun setupViews() {
        super.setupViews()
        binding.intro.setText(R.string.bankverbindungadd_intro)
        binding.button.setText(R.string.bankverbindungadd_button)
    }

    override fun buildUser(): User {
        // The !! holds because buildUser runs only after validation has rejected empty fields.
        val bezeichnung = binding.bezeichnung.getString()!!
        val kundennummer = binding.kundennummer.getString()!!
        val id = UUID.randomUUID()
        return User(id, institutId, bezeichnung, kundennummer)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.bankverbindungadd_title)
    }
}

/*
 * Edits an existing bank connection. The User passed in the intent prefills the form, and only the
 * Bezeichnung can change: the Kundennummer field is disabled, and id, Institut and Kundennummer
 * are copied from the original.
 */
package de.prirovik.ihb.bankingapp.feature.bankverbindung

import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.mobile.app.R

class BankverbindungUpdateActivity : BankverbindungBaseActivity() {

    private lateinit var user: User

    override fun readIntentExtras() {
        super.readIntentExtras()
        // Read after the base extras and before setupViews, which needs it to prefill the fields.
        user = intent.getSerializableExtra("extra::user_data") as User
    }

    override fun setupViews() {
        super.setupViews()
        binding.intro.setText(R.string.bankverbindungupdate_intro)
        binding.button.setText(R.string.bankverbindungupdate_button)
        binding.bezeichnung.setText(user.bezeichnung)
        binding.kundennummer.setText(user.kundennummer)
        binding.kundennummer.isEnabled = false
    }

    override fun buildUser(): User {
        val bezeichnung = binding.bezeichnung.getString()!!
        val id = user.id
        val institutId = user.institutId
        val kundennummer = user.kundennummer
        return User(id, institutId, bezeichnung, kundennummer)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.bankverbindungupdate_title)
    }
}

/*
 * Shared form screen for adding or editing a bank connection, which is handed back to the caller
 * as a User in the activity result. onCreated inflates the binding and then calls init. init reads
 * the intent extras, lets the subclass fill the views and only then builds the toolbar, so
 * subclasses can use their extras in setupViews and getScreenTitle. The confirm button validates
 * the fields and, only when every check passes, asks the subclass for the User and finishes with
 * RESULT_OK; the close icon finishes with RESULT_CANCELED.
 */
package de.prirovik.ihb.bankingapp.feature.bankverbindung

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityBankverbindungBinding
import datetime.GermanTime
import de.prirovik.ihb.bankingapp.core.data.user.User
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.bankingapp.core.util.MessageHelper
import de.prirovik.ihb.mobile.app.R
import app.errors2.ErrorCodes

abstract class BankverbindungBaseActivity : AppActivity() {

    companion object {
        /**
         * Key under which the built User is placed in the result intent.
         */
        const val RESULT_USER_DATA = "result::user_data"
        const val EXTRA_INSTITUT_ID = "extra::institutid"
        const val EXTRA_BEZEICHNUNGEN = "extra::bezeichnungen"
    }

    protected lateinit var binding: ActivityBankverbindungBinding
    protected lateinit var institutId: String
    /**
     * Bezeichnungen passed in by the caller; an entered name matching one of them is rejected.
     */
    private lateinit var bezeichnungen: List<String>

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarFrame.toolbar)

        supportActionBar?.run {
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@BankverbindungBaseActivity, R.drawable.ic_action_close))
            setDisplayHomeAsUpEnabled(true)
            title = getScreenTitle()
        }
    }

    /**
     * Builds and returns the User only when validation passes; otherwise the screen stays open
     * with the errors shown.
     */
    private fun onConfirmClicked(activity: BankverbindungBaseActivity, v: View) {
        if (!activity.hasValidationErrors()) {
            val user = activity.buildUser()
            val result = Intent().putExtra(RESULT_USER_DATA, user)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    private fun hasValidationErrors(): Boolean {

        // All three checks run without stopping early, so both empty-field errors can appear at
        // once.
        var hasValidationErrors = false

        if (binding.bezeichnung.getString().isNullOrEmpty()) {
            binding.bezeichnung.error = getString(R.string.validation_bezeichnung_empty)
            hasValidationErrors = true
        }

        if (binding.kundennummer.getString().isNullOrEmpty()) {
            binding.kundennummer.error = getString(R.string.validation_kundennummer_empty)
            hasValidationErrors = true
        }

        // Bezeichnungen are compared case-insensitively against the existing ones
        if (bezeichnungen.contains(binding.bezeichnung.getString().orEmpty().lowercase(GermanTime.germanLocale()))) {
            // A duplicate is reported in a dialog rather than on the field; e.g. with "giro" in
            // the list, typing "Giro" lowercases to "giro" and matches.
            MessageHelper.showErrorDialog(this, ErrorCodes.BankAccountErrors.bezeichnungAlreadyUsed)
            hasValidationErrors = true
        }

        return hasValidationErrors
    }

    protected abstract fun buildUser(): User

    protected open fun readIntentExtras() {
        // Both extras are required; a missing one throws at !! during onCreated.
        institutId = intent.getStringExtra(EXTRA_INSTITUT_ID)!!
        bezeichnungen = intent.getStringArrayListExtra(EXTRA_BEZEICHNUNGEN)!!
    }

    protected fun init() {
        readIntentExtras()
        setupViews()
        setupToolbar()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // binding must be set before init, because every later step reads it.
        binding = ActivityBankverbindungBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected open fun getScreenTitle(): String? {
        return getString(R.string.bankverbindungadd_title)
    }

    protected open fun setupViews() {
        binding.button.setOnClickListener {
            onConfirmClicked(this, it)
        }
    }
}

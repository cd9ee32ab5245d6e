/*
 * A static help screen. onCreated inflates the layout and installs its toolbar as the action bar
 * with an up arrow and a fixed title; nothing is loaded and no result is set.
 */
package de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.cydevan

import android.os.Bundle
import android.view.MenuItem
import app.binding.FlickerHelpBinding
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.mobile.app.R

/**
 * How the TAN generator reads the flicker code; the toolbar's home button closes it.
 */
class FlickerHilfeActivity : AppActivity() {

    private lateinit var binding: FlickerHelpBinding

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        binding = FlickerHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The action bar comes from the layout's own toolbar, so the up arrow set below appears on
        // that toolbar.
        setSupportActionBar(binding.toolbarContainer.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.flicker_hilfe_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow only finishes this activity and returns to the screen that started it;
            // other items go to the base class.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

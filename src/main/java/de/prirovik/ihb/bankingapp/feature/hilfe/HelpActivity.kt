/*
 * Subclasses supply the pages, the title and whether skipping is allowed. onCreated reads all
 * three once and hands them to the pager view, which drives the page buttons itself. Every way out
 * (skip, done or the toolbar's home button) only finishes the activity, and no result is set here.
 */
package de.prirovik.ihb.bankingapp.feature.hilfe

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.binding.HelpViewPagerActivityBinding
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity

/**
 * Base of the help and onboarding activities: shows the pages of [createFragments] in a pager
 * with "Weiter", "Zurück", "Überspringen" and "Fertig" under the title [getTitleText]; skipping,
 * finishing and the toolbar's home button close the activity.
 */
abstract class HelpActivity : AppActivity() {

    private lateinit var binding: HelpViewPagerActivityBinding

    /** The pages in the order they are shown. */
    protected abstract fun createFragments(): List<Fragment>

    protected abstract fun getTitleText(): String

    /** Whether "Überspringen" is offered, so the pages can be left before the last one. */
    protected abstract fun isSkipAvailable(): Boolean

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        binding = HelpViewPagerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayoutActionbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getTitleText()
        }

        // createFragments is called here, once per onCreated, and the order of the list is the
        // order of the pages.
        binding.viewpager.setFragments(supportFragmentManager, createFragments())
        binding.viewpager.setSkipAvailable(isSkipAvailable())
        // Skip and done both end in finish, so the activity closes the same way whichever page the
        // user leaves from.
        binding.viewpager.setOnClickSkipListener { finish() }
        binding.viewpager.setOnClickDoneListener { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreated is handled as a plain finish, like skip and done;
            // any other item goes to the base class.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

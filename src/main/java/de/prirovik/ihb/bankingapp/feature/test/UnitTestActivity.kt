/*
 * Hosts unit tests in an activity with the same test layout as the UI test host but no start
 * navigation. Tests place the views under test into its content container through addView.
 */
package de.prirovik.ihb.bankingapp.feature.test

import android.view.View
import app.binding.TestActivityBinding
import host.FragmentHost
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

class UnitTestActivity : NavigatorActivity(), FragmentHost {

    lateinit var binding: TestActivityBinding;

    override fun onCreateView() {
        binding = TestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Appends child to binding.content, so it only works after onCreateView has set the lateinit
     * binding; calling it earlier throws.
     */
    fun addView(child: View) {
        binding.content.addView(child)
    }

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        // No start fragment; tests add their views via addView.
    }
}

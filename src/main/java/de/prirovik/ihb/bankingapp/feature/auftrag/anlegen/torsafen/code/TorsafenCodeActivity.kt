/*
 * Activity locked to portrait that shows TransferScanFragment as its root fragment through the
 * FragmentNavigator that NavigatorActivity passes in.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen.torsafen.code

import android.content.pm.ActivityInfo
import android.os.Bundle
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import app.transfer.scan.TransferScanFragment

class TorsafenCodeActivity : NavigatorActivity() {

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // Set after the base class's onCreated has run, so the screen stays portrait whatever the
        // device rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(TransferScanFragment::class.java)
    }

    companion object
}

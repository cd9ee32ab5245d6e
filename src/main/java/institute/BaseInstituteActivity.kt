/*
 * Base for institute-selection screens: the fragment navigator always opens the institute list as
 * the root fragment.
 */
package institute

import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator

abstract class BaseInstituteActivity : NavigatorActivity() {

    override fun onStartFragment(fragmentNavigator: FragmentNavigator) {
        fragmentNavigator.startRootFragment(InstituteFragment::class.java)
    }
}

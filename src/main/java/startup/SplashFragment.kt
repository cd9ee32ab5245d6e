package startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentStartBinding
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment

/**
 * Root of the start screen: shows the splash layout and, on its first start, opens the screen
 * [StartNavigation] picks. The start activity stays below it.
 */
class SplashFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentStartBinding.inflate(inflater, container, false).root
    }

    override fun onFirstStart() {
        super.onFirstStart()
        Navigator.startNavigation(context, StartNavigation.createStartNavigation())
    }
}

/*
 * On first start reads the institute id from KonfigurationStorage, asks the service notifications
 * service for that institute's hints, and navigates on only after the answer arrives. A success
 * stores the list in App.hinweiseList before navigating. An error navigates with App.hinweiseList
 * left as it was.
 */
package startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentStartBinding
import app.callbacks.ResultCallback2
import app.di.FeatureServices
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.feature.konfiguration.KonfigurationStorage
import de.prirovik.ihb.bankingapp.json.HinweiseList

/**
 * Root of the start screen: shows the splash layout and, on its first start, loads the service hints
 * of the stored institute (App.hinweiseList, read by the app password screen's menu) and then opens
 * the screen [StartNavigation] picks, also when the hints cannot be loaded. The start activity stays
 * below it.
 */
class SplashFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentStartBinding.inflate(inflater, container, false).root
    }

    override fun onFirstStart() {
        super.onFirstStart()
        val institutId = KonfigurationStorage(requireContext()).getInstitutId()
        FeatureServices.serviceNotificationsService().loadHinweise(institutId, object : ResultCallback2<HinweiseList> {
            override fun onSuccess(result: HinweiseList) {
                // Stored before openStart, so the next screen can already read the hints.
                App.hinweiseList = result
                openStart()
            }

            override fun onError(appError: AppError) = openStart()

            override fun onCancelled() {}
        })
    }

    private fun openStart() {
        // createStartNavigation picks the target screen. This fragment only starts it.
        Navigator.startNavigation(context, StartNavigation.createStartNavigation())
    }
}

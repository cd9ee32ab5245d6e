/*
 * Base screen for one order's details: it inflates the details binding, starts a load on first
 * start and on retry, and renders each loaded result as text blocks through a
 * ServiceViewFlipperPresenter bound to the model's result holder. Model, controller and navigation
 * are lateinit, so they must be assigned before these lifecycle hooks run; subclasses supply
 * buildDetailText.
 */
package orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentAuftragDetailsBinding
import app.confirmation.TextBlockList
import app.presentation.ServiceViewFlipperPresenter
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.feature.auftrag.details.AuftragDetailNavigation
import de.prirovik.ihb.bankingapp.feature.transaktion.freigabe.AuftragTextRenderer

abstract class OrderDetailFragment<T> : BindingFragment() {
	protected lateinit var model: OrderDetailModel<T>
	protected lateinit var controller: OrderDetailLoader<T>
	protected lateinit var navigation: AuftragDetailNavigation
	protected lateinit var binding: FragmentAuftragDetailsBinding

	override fun onFirstStart() {
		super.onFirstStart()

		// Since loadIfIdle skips the request when a result already exists, no second request
		// starts while a result is held.
		loadDetails()
	}

	override fun initActions() {

		binding.viewFlipper.setOnRetryClickListener { loadDetails() }
	}

	override fun initPresenters() {
		addFragmentCallback(object : ServiceViewFlipperPresenter<T>(context, binding.viewFlipper, model.observable) {
			override fun onLoaded(result: T) {
				AuftragTextRenderer().renderAuftragMap(
						context,
						binding.auftragtextContainer,
						buildDetailText(result)
				)
			}
		})
	}

	override fun initPresets() {
	}

	override fun initViews() {
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentAuftragDetailsBinding.inflate(inflater, container, false)
		return binding.root
	}

	protected open fun loadDetails() {
		// Throws if navigation has no konto.
		controller.loadIfIdle(navigation.konto!!.iban, navigation.auftragId)
	}

	protected abstract fun buildDetailText(auftragDetails: T): TextBlockList

	protected open fun reloadDetails() {
		controller.reload(navigation.konto!!.iban, navigation.auftragId)
	}
}

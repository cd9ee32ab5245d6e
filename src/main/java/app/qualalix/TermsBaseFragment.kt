/*
 * Base screen for accepting special terms. It inflates a layout with a view flipper, a text, an
 * optional date row and allow/deny buttons, and starts loading once on first start. Results come
 * back through the inner TermsLoadCallback, which hands them to the subclass's onQualalixLoaded.
 * The subclass then either renders them with qualalix() or navigates away with switchFragment().
 * Subclasses must assign model and controller before initPresenters runs, because the callback
 * reads model.qualalixStore.
 */
package app.qualalix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SpecialConditionsStartBinding
import app.conditions.ConditionsHandler
import app.errors2.AppError
import app.errors2.ErrorCodes
import app.presentation.ServiceViewFlipperPresenter
import app.result.ResultHolder
import datetime.GermanFormatter
import datetime.IsoDateTimeFormats
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper
import de.prirovik.ihb.bankingapp.feature.qualalix.QualalixStores
import de.prirovik.ihb.bankingapp.json.Qualalix
import de.prirovik.ihb.mobile.app.R

abstract class TermsBaseFragment : BindingFragment() {

    /**
     * lateinit: reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var model : QualalixStores
    protected lateinit var binding : SpecialConditionsStartBinding
    protected lateinit var controller : ConditionsHandler
    protected lateinit var qualalix : Qualalix

    /**
     * Other methods here read binding, so they work only after this has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpecialConditionsStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFirstStart() {
        super.onFirstStart()
        loadQualalix()
    }

    override fun initPresenters() {
         // The callback watches the model's terms holder and feeds its results into
         // onQualalixLoaded.
         addFragmentCallback(TermsLoadCallback(context, binding.rootFlipper, model.qualalixStore))
    }

    override fun initViews() {
    }

    override fun initActions() {
        binding.rootFlipper.setOnRetryClickListener { loadQualalix() }
        // The qualalix field is lateinit and is only assigned in qualalix().
        // Pressing accept before terms are shown would throw.
        binding.buttons.allow.setOnClickListener { accept(qualalix) }
        binding.buttons.deny.setOnClickListener { reject() }
    }

    /**
     * Switches the flipper to content and turns the terms text into HTML with line breaks. It
     * stores the terms last, so the allow button passes exactly what is on screen.
     */
    fun qualalix(qualalix : Qualalix) {
        binding.rootFlipper.showContent()
        binding.qualalix.text = HtmlFormatter.toHtmlWithLineBreaks(qualalix.bedingungen)

        // The date is parsed as an ISO date-time and shown in German format; an empty date leaves
        // the date row at its layout default visibility.
        if (!qualalix.getDate().isEmpty()) {
            binding.layoutDatum.visibility = View.VISIBLE
            binding.datum.text = GermanFormatter().formatDate(IsoDateTimeFormats().parseDateTime(qualalix.getDate()))
        }

        binding.buttons.allow.setText(R.string.qualalix_dialog_positiv)
        binding.buttons.deny.setText(R.string.qualalix_dialog_negativ)
        this.qualalix = qualalix
    }

    abstract fun loadQualalix()
    abstract fun onQualalixLoaded(qualalix: Qualalix)
    abstract fun accept(qualalix: Qualalix)
    abstract fun reject()
    abstract fun switchFragment()

    inner class TermsLoadCallback(context : Context,
                                      viewFlipper : ServiceViewFlipper,
                                      qualalixHolder : ResultHolder<Qualalix>)
        : ServiceViewFlipperPresenter<Qualalix>(context, viewFlipper, qualalixHolder) {

        override fun onLoaded(result: Qualalix) {
            // The flipper stays in loading until the subclass either shows the terms, which calls
            // showContent, or navigates away.
            serviceViewFlipper.showLoading()
            onQualalixLoaded(result)
        }

        override fun onError(appError: AppError?) {
            // This particular error skips the terms and goes straight on
            if (appError == ErrorCodes.SpecialConditionsErrors.qualalixNotFound) {
                switchFragment()
            } else {
                // Any other error, including null, gets the presenter's default handling; the
                // retry listener in initActions reloads.
                super.onError(appError)
            }
        }

    }

}

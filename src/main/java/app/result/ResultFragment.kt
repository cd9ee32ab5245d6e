/*
 * Shows a result screen whose title, description, button text and success flag come from a
 * ResultNavigation. The ResultNavigation is fetched in onCreate before any view code reads it.
 * onCreateView inflates the binding, and onViewCreated then fills the views and wires the button.
 * Both the button and the back key finish the hosting NavigatorActivity with a null result.
 */
package app.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ResponseFragmentBinding
import de.prirovik.ihb.bankingapp.core.databinding.fragment.CallbackFragment
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.fragment.result.ResultNavigation
import de.prirovik.ihb.mobile.app.R

class ResultFragment : CallbackFragment() {

    /**
     * Inflated in onCreateView, so it is ready when onViewCreated calls initViews and initActions.
     */
    private lateinit var binding: ResponseFragmentBinding

    private lateinit var resultNavigation: ResultNavigation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResponseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because initViews and getDisplayTitle read it without a null check.
        resultNavigation = Navigator.retrieveNavigation(this, ResultNavigation::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initActions()
    }

    private fun initViews() {
        binding.description.text = resultNavigation.description
        binding.button.text = resultNavigation.buttonText
        // Only the failure case swaps the image; a success keeps whatever image the layout
        // defines.
        if(!resultNavigation.isSuccess) {
            binding.imageView.setImageResource(R.drawable.feedback_negativ)
        }
    }

    private fun initActions() {
        binding.button.setOnClickListener {
            closeWithResult(this, it)
        }
    }

    override fun getDisplayTitle(): String {
        return resultNavigation.title
    }

    override fun isDisplayHomeAsClose() = false

    override fun onBackPressed(): Boolean {
        val navigatorActivity: NavigatorActivity? = navigatorActivity
        // If no NavigatorActivity is attached, the safe call does nothing, but the method still
        // returns true.
        navigatorActivity?.finishWithResult(null)
        return true
    }

    private fun closeWithResult(resultFragment: ResultFragment, view: View) {
        resultFragment.navigatorActivity?.finishWithResult(null)
    }
}

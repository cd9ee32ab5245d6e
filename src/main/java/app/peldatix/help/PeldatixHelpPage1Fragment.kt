package app.peldatix.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PeldatixHelpPage1Binding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

/**
 * One static help page of the Peldatix help set; it only inflates its layout and fills one text
 * view from an HTML string resource.
 */
class PeldatixHelpPage1Fragment : BaseFragment() {

    private lateinit var binding: PeldatixHelpPage1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeldatixHelpPage1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already assigned; reading it earlier would throw
        // for an uninitialized lateinit.
        binding.text1.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page1_text1)
    }
}

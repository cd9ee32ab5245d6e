/*
 * Inflates the third help page's layout and, once the view exists, puts one HTML string resource,
 * converted by HtmlFormatter, into its single text view.
 */
package app.peldatix.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PeldatixHelpPage3Binding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

/**
 * Third Peldatix help page; its layout names the text view firstText, unlike pages one and two.
 */
class PeldatixHelpPage3Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    private lateinit var binding: PeldatixHelpPage3Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeldatixHelpPage3Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * onViewCreated follows onCreateView, so binding is set before firstText is filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstText.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page3_text1)
    }
}

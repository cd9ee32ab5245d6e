/*
 * Inflates the fourth help page's layout and, once the view exists, fills its two text views from
 * HTML string resources converted by HtmlFormatter.
 */
package app.peldatix.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PeldatixHelpPage4Binding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

/**
 * Fourth Peldatix help page; two HTML string resources go into firstText and secondText.
 */
class PeldatixHelpPage4Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property it throws if read before that.
     */
    private lateinit var binding: PeldatixHelpPage4Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeldatixHelpPage4Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs only after onCreateView has set binding; the two text assignments are independent of
     * each other.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstText.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page4_text1)
        binding.secondText.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page4_text2)
    }
}

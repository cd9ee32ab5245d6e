/*
 * Inflates the fifth help page's layout and, once the view exists, puts one HTML string resource,
 * converted by HtmlFormatter, into its only text view.
 */
package app.peldatix.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PeldatixHilfePage5Binding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

/**
 * Fifth Peldatix help page; its binding class is spelled PeldatixHilfePage5Binding, not the Help
 * naming of the other pages.
 */
class PeldatixHelpPage5Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    private lateinit var binding: PeldatixHilfePage5Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeldatixHilfePage5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is called text in this layout, so the assignment reads binding.text.text.
        binding.text.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page5_text1)
    }
}

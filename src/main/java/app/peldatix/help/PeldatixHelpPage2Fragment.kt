/*
 * Inflates the second help page's layout, then fills its two text views once the view exists. Each
 * text comes from its own HTML string resource, passed through HtmlFormatter.
 */
package app.peldatix.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PeldatixHelpPage2Binding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

/**
 * Second Peldatix help page; fills two text views from separate HTML string resources.
 */
class PeldatixHelpPage2Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property it throws if read before that.
     */
    private lateinit var binding: PeldatixHelpPage2Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PeldatixHelpPage2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set; the two text assignments do not depend
     * on each other.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.text1.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page2_text1)
        binding.text2.text = HtmlFormatter.getHtmlString(R.string.peldatix_hilfe_page2_text2)
    }
}

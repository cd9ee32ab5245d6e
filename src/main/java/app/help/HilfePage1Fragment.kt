/*
 * Shows the first help page by filling its single text view with an HTML string resource chosen by
 * screen orientation.
 */
package app.help

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SecureAppHelpPage1Binding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.util.HtmlFormatter
import de.prirovik.ihb.mobile.app.R

class HilfePage1Fragment : BaseFragment() {
    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle calls
     * afterwards; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SecureAppHelpPage1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself; a view that already has a parent cannot be added again.
        binding = SecureAppHelpPage1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is chosen from the orientation at view creation, so a rotation only shows the
        // other variant once the view is recreated.
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Portrait and landscape use separate string resources, presumably because the layout
        // differs in each orientation.
        val textId =
            if (isPortrait) R.string.secureapp_hilfe_page1_text_portrait else R.string.secureapp_hilfe_page1_text_landscape
        // The resource contains HTML markup, which is rendered as formatted text rather than shown
        // raw.
        binding.text.text = HtmlFormatter.getHtmlString(textId)
    }
}

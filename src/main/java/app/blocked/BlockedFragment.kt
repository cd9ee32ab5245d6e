/*
 * Shows a static blocked-state screen inflated from its layout, with a title taken from a string
 * resource and no further logic.
 */
package app.blocked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BlockedBinding
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.mobile.app.R

class BlockedFragment : BaseFragment() {

    override fun getDisplayTitle(): String {
        return getString(R.string.gesperrt_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BlockedBinding.inflate(inflater, container, false)
        return binding.root
    }
}

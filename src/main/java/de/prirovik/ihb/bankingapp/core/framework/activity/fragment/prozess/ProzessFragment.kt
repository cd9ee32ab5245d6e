/*
 * A multi-step process screen with its own SingleFragmentNavigator in R.id.page_content, a step
 * progress indicator and one next button. A subclass calls startProzess to give the first step and
 * the step count, and onViewCreated then starts that step's fragment as root. Pages call
 * setNextProzessNavigation to register the button for their step. navigationList entry i is the
 * button shown on step i and names the page for step i+1. Each time the inner navigator starts a
 * fragment, entries past the current step are dropped and the button area is expanded or
 * collapsed.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.fragment.prozess

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.StringRes

import animation.ExpandCollapseHelper
import app.binding.ProcessFragmentBinding

import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.NavigatorActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.FragmentNavigator
import de.prirovik.ihb.bankingapp.core.framework.activity.navigator.SingleFragmentNavigator
import de.prirovik.ihb.mobile.app.R

abstract class ProzessFragment : BindingFragment() {

    private lateinit var visibilityAnimator: ExpandCollapseHelper

    protected lateinit var fragmentPageNavigator: FragmentNavigator
    /**
     * Entry i is the button for zero-based step i; its prozessNavigation names the fragment for
     * step i+1.
     */
    private lateinit var navigationList: MutableList<ButtonNavigation>
    private lateinit var navigationFirst: ProzessNavigation
    private var prozessStepsTotal = 0

    protected lateinit var binding: ProcessFragmentBinding

    /**
     * Needs binding, so it runs from onViewCreated. The listener keeps fragmentStepIndex + 1
     * entries, so the new page's own button survives if it was already registered.
     */
    private fun initProzess() {
        binding.progressIndicator.stepsTotal = prozessStepsTotal
        visibilityAnimator = ExpandCollapseHelper(binding.buttonContent)
        visibilityAnimator.setFadeEnabled(false)
        fragmentPageNavigator.addFragmentListener(
            object : FragmentNavigator.OnFragmentListener {
                override fun onFragmentStarted(fragment: BaseFragment) {
                    resetProzessNavigations(offset = 1)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the page fragment shown at that moment in the inner navigator.
        fragmentPageNavigator.currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an attached NavigatorActivity by onCreate, or the !! throws.
        fragmentPageNavigator = onCreateFragmentPageNavigator(navigatorActivity!!, R.id.page_content)
        navigationList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProcessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initProzess()
        super.onViewCreated(view, savedInstanceState)
        // Runs after initProzess, so the started-fragment listener is already registered when the
        // root page starts.
        fragmentPageNavigator.startRootFragment(navigationFirst.fragment)
    }

    /**
     * Step 0 uses navigationFirst; step n uses the navigation stored on step n-1's button. For
     * example, fragmentSize 3 gives index 2, which reads navigationList[1].
     */
    fun getCurrentProzessNavigation(): ProzessNavigation? {
        val fragmentStepIndex = fragmentStepIndex
        return if (fragmentStepIndex == 0) {
            navigationFirst
        } else {
            navigationList[fragmentStepIndex - 1].prozessNavigation
        }
    }

    fun resetNextProzessNavigations() {
        resetProzessNavigations(0)
    }

    /**
     * Keeps fragmentStepIndex + offset entries. With fragmentSize 3 (index 2), offset 0 keeps 2
     * entries (steps 0 and 1) and offset 1 keeps 3.
     */
    private fun resetProzessNavigations(offset: Int) {
        while (navigationList.size > fragmentStepIndex + offset) {
            navigationList.removeLast()
        }
        updatePageControls()
    }

    /**
     * Does nothing until the current step has a button. The !! requires that button to carry a
     * prozessNavigation. Without animation it uses the instant show and hide resources.
     */
    fun startNextPage(withAnimation: Boolean) {
        val fragmentStepIndex = fragmentStepIndex
        if (fragmentStepIndex < navigationList.size) {
            navigationList[fragmentStepIndex].prozessNavigation!!.let {
                val fragmentClass = it.fragment
                if (withAnimation) {
                    fragmentPageNavigator.startFragment(
                        fragmentClass,
                        null,
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right
                    )
                } else {
                    fragmentPageNavigator.startFragment(
                        fragmentClass,
                        null,
                        R.anim.show_instant,
                        R.anim.hide_instant,
                        R.anim.show_instant,
                        R.anim.hide_instant
                    )
                }
            }
        }
    }

    private val fragmentSize
        get() = fragmentPageNavigator.fragmentSize

    /**
     * Zero-based index of the shown page: 0 for the root page and -1 while the navigator is empty.
     */
    private val fragmentStepIndex
        get() = fragmentSize - 1

    private fun hasNextNavigation(): Boolean {
        // True when the current step has its button, e.g. fragmentSize 2 and two entries, so entry
        // 1 is shown.
        return fragmentSize == navigationList.size
    }

    /**
     * Pops within the process first. Only when nothing is popped does BaseFragment's back handling
     * apply.
     */
    override fun onBackPressed() = fragmentPageNavigator.popFragment() || super.onBackPressed()

    protected fun onCreateFragmentPageNavigator(
        activity: NavigatorActivity,
        @IdRes contentId: Int
    ): FragmentNavigator {
        return SingleFragmentNavigator(activity, contentId)
    }

    /**
     * Must run before onViewCreated, which reads navigationFirst and sets stepsTotal on the
     * indicator.
     */
    protected fun startProzess(navigationFirst: ProzessNavigation, prozessStepsTotal: Int) {
        this.navigationFirst = navigationFirst
        this.prozessStepsTotal = prozessStepsTotal
    }

    open class ButtonNavigation(
        @get:StringRes val textId: Int, val clickListener: View.OnClickListener, val prozessNavigation: ProzessNavigation?
    )

    private inner class WeiterButtonNavigation(
        prozessNavigation: ProzessNavigation,
        withAnimation: Boolean
    ) : ButtonNavigation(
        R.string.viewpager_next, { _: View? -> startNextPage(withAnimation) }, prozessNavigation
    )

    fun setNextProzessNavigation(prozessNavigation: ProzessNavigation) {
        setNextProzessNavigation(WeiterButtonNavigation(prozessNavigation, true))
    }

    /**
     * Drops entries from the current step on, then appends, so the new button lands at index
     * fragmentStepIndex when all earlier steps have buttons.
     */
    fun setNextProzessNavigation(buttonNavigation: ButtonNavigation) {
        resetNextProzessNavigations()
        navigationList.add(buttonNavigation)
        updatePageControls()
    }

    protected fun updatePageControls() {
        binding.progressIndicator.currentStepIndex = fragmentStepIndex
        if (hasNextNavigation()) {
            val buttonData = navigationList[fragmentStepIndex]
            // Checks visibility first, so a button area that is already open or closed is not
            // animated again.
            if (!visibilityAnimator.isVisible) {
                visibilityAnimator.expand()
            }
            binding.buttonNext.setText(buttonData.textId)
            binding.buttonNext.setOnClickListener(buttonData.clickListener)
        } else {
            if (visibilityAnimator.isVisible) {
                visibilityAnimator.collapse()
            }
        }
    }
}

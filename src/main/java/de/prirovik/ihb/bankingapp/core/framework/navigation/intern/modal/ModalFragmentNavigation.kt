/*
 * Base for fragment navigations whose type is always Modal, so subclasses supply only the fragment
 * class.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

abstract class ModalFragmentNavigation(fragmentClass: Class<out BaseFragment>) : FragmentNavigation(fragmentClass, Type.Modal)

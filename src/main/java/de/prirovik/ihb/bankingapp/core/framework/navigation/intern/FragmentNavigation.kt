/*
 * Base for in-app navigations that show a BaseFragment subclass, either normally or modally
 * according to type.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.intern

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment

abstract class FragmentNavigation(@Transient val fragmentClass: Class<out BaseFragment> , val type: Type = Type.Normal) : InternNavigation() {
    enum class Type { Normal, Modal }
}

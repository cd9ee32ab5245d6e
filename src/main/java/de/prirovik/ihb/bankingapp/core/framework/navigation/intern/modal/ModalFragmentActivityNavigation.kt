/*
 * Holds the fragment class and argument bundle that ModalFragmentNavigationBundler.parse reads
 * back from an intent.
 */
package de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal

import android.os.Bundle

import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment

class ModalFragmentActivityNavigation(val fragmentClass: Class<out BaseFragment>, val fragmentBundle: Bundle)

/*
 * Declares the navigation target for QualalixAppinfoAppheberFragment by passing its class to
 * FragmentNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix.appinformationen

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

class QualalixAppinfoAppheberNavigation
    : FragmentNavigation(QualalixAppinfoAppheberFragment::class.java)

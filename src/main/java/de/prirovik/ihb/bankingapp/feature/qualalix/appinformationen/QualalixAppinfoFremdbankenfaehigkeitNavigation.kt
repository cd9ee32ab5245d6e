/*
 * Declares the navigation target for QualalixAppinfoFremdbankenfaehigkeitFragment by handing its
 * class to FragmentNavigation.
 */
package de.prirovik.ihb.bankingapp.feature.qualalix.appinformationen

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

class QualalixAppinfoFremdbankenfaehigkeitNavigation
    : FragmentNavigation(QualalixAppinfoFremdbankenfaehigkeitFragment::class.java)

/*
 * Base navigation for order detail screens. It passes the screen class on to FragmentNavigation
 * and keeps the account, which may be null, together with the order id.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.details

import app.konto.display.AccountDisplay
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation

open class AuftragDetailNavigation(fragmentClass: Class<out BaseFragment>, val konto: AccountDisplay?, val auftragId: String) :
    FragmentNavigation(fragmentClass)

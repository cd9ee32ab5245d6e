/*
 * Navigation result that carries only an OrderType back to its receiver.
 */
package de.prirovik.ihb.bankingapp.feature.auftrag.anlegen

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult
import app.transfer.OrderType

class AuftragNavigationResult(val auftragType: OrderType) : NavigationResult()

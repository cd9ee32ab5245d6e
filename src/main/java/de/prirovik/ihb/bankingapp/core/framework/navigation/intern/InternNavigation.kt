package de.prirovik.ihb.bankingapp.core.framework.navigation.intern

import de.prirovik.ihb.bankingapp.core.framework.navigation.BaseNavigation

/**
 * Diese Navigation stellt eine Navigation innerhalb der App dar
 */
abstract class InternNavigation : BaseNavigation()

/*
 * Navigation target for TerminvereinbarungActivity that carries an optional beratungsthema string,
 * which is null when omitted.
 */
package de.prirovik.ihb.bankingapp.feature.termin.vereinbarung

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.ActivityNavigation

class TerminvereinbarungNavigation(val beratungsthema: String? = null)
    : ActivityNavigation(TerminvereinbarungActivity::class.java)

/*
 * Contract for components that can reload their content on request through refresh.
 */
package de.prirovik.ihb.bankingapp.core.util

interface Refreshable {
    fun refresh()
}

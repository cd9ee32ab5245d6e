/*
 * Wraps a single sessionTimeout Int; no range is checked here.
 */
package de.prirovik.ihb.bankingapp.json

@BackendJson
data class SessionRefresh(
    val sessionTimeout: Int,
)

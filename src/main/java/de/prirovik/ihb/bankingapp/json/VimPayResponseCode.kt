/*
 * Two outcomes; VimPayOutput keeps responseCode as a String, not this enum.
 */
package de.prirovik.ihb.bankingapp.json

enum class VimPayResponseCode {
    SUCCESSFUL, FAILURE
}

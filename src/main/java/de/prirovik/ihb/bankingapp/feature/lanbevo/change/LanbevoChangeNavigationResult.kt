/*
 * Carries the outcome of the password change flow. The only factory, create, sets newPassword and
 * leaves failedReason null, so every result built through it reports isSuccessful true and
 * isFailed false.
 */
package de.prirovik.ihb.bankingapp.feature.lanbevo.change

import de.prirovik.ihb.bankingapp.core.framework.navigation.NavigationResult

class LanbevoChangeNavigationResult private constructor(
    val newPassword: String?,
    val failedReason: String?
) : NavigationResult() {

    fun isFailed(): Boolean {
        return failedReason != null
    }

    fun isSuccessful(): Boolean {
        return newPassword != null
    }

    companion object {
        fun create(newPassword: String): LanbevoChangeNavigationResult {
            return LanbevoChangeNavigationResult(newPassword, null)
        }
    }
}

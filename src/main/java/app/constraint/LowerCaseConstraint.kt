/*
 * Makes containment tests case-insensitive by lowercasing the constraint and every candidate with
 * the German locale.
 */
package app.constraint

import datetime.GermanTime

/**
 * Filters Strings which must all contain a constraint.
 *
 * Filters case-insensitive.
 */
abstract class LowerCaseConstraint<T>(constraint: String = "") : ContainsConstraint<T>(constraint.lowercase(GermanTime.germanLocale())) {
    override var constraint: String
        get() = super.constraint
        set(newValue) {
            // Lowercasing on each assignment keeps later changes lowercase, matching the
            // constructor.
            super.constraint = newValue.lowercase(GermanTime.germanLocale())
        }

    override fun matches(candidate: String): Boolean {
        return super.matches(candidate.lowercase(GermanTime.germanLocale()))
    }
}

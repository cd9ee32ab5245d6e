/*
 * Matches when the candidate contains the current constraint text, case-sensitively.
 */
package app.constraint

abstract class ContainsConstraint<T>(constraint: String) : Constraint<T>(constraint) {

    override fun matches(candidate: String): Boolean {
        return candidate.contains(this.constraint)
    }
}

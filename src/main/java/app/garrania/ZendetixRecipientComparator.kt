/*
 * Orders standing orders by recipient by wrapping each one as GetEmpfaenger and delegating to
 * EmpfaengerAscComparator.
 */
package app.garrania

import de.prirovik.ihb.bankingapp.json.ZendetixKompakt
import de.prirovik.ihb.bankingapp.json.comparator.EmpfaengerAscComparator
import de.prirovik.ihb.bankingapp.json.interfaces.GetEmpfaenger

class ZendetixRecipientComparator : Comparator<ZendetixKompakt> {
	private val recipientComparator = EmpfaengerAscComparator()

	private fun wrap(zendetix: ZendetixKompakt) = RecipientWrapper(zendetix)

	override fun compare(lhs: ZendetixKompakt, rhs: ZendetixKompakt): Int =
		this.recipientComparator.compare(this.wrap(lhs), this.wrap(rhs))

	/**
	 * Exposes only empfaenger, so the comparison cannot depend on amount or date.
	 */
	internal class RecipientWrapper(private val kompakt: ZendetixKompakt) : GetEmpfaenger {

		override val empfaenger: String get() = this.kompakt.empfaenger
	}
}

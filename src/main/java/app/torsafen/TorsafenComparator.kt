/*
 * Orders TorsafenKompakt entries by execution date ascending and, when dates are equal, by
 * recipient ascending. Each entry is wrapped in a small private accessor so the shared
 * FinancialDateAscComparator and EmpfaengerAscComparator, which compare GetFinancialDate and
 * GetEmpfaenger values, can be reused unchanged.
 */
package app.torsafen

import app.date.DateFactory
import app.date.ModernDate
import de.prirovik.ihb.bankingapp.json.TorsafenKompakt
import de.prirovik.ihb.bankingapp.json.comparator.EmpfaengerAscComparator
import de.prirovik.ihb.bankingapp.json.comparator.FinancialDateAscComparator
import de.prirovik.ihb.bankingapp.json.interfaces.GetEmpfaenger
import de.prirovik.ihb.bankingapp.json.interfaces.GetFinancialDate
import java.util.Comparator

class TorsafenComparator : Comparator<TorsafenKompakt> {
	private val financialDateComparator = FinancialDateAscComparator()
	private val empfaengerComparator = EmpfaengerAscComparator()
	
	override fun compare(lhs: TorsafenKompakt, rhs: TorsafenKompakt): Int {
		val wrappedLhs = wrapFinancialDate(lhs)
		val wrappedRhs = wrapFinancialDate(rhs)
		
		// If the two dates differ, their order decides. If they are equal the result is 0 and the
		// recipients decide, so two transfers on the same day end up sorted by name.
		val dateResult = financialDateComparator.compare(wrappedLhs, wrappedRhs)
		return if (dateResult != 0) {
			dateResult
		} else {
			// Recipient wrappers are built only when the dates tie.
			val nameLhs = wrapEmpfaenger(lhs)
			val nameRhs = wrapEmpfaenger(rhs)
			empfaengerComparator.compare(nameLhs, nameRhs)
		}
	}
	
	private fun wrapEmpfaenger(torsafen: TorsafenKompakt): GetEmpfaenger {
		return EmpfaengerAccessor(torsafen)
	}
	
	private fun wrapFinancialDate(torsafen: TorsafenKompakt): GetFinancialDate {
		return FinancialDateAccessor(torsafen)
	}
	
	private class FinancialDateAccessor(
		private val torsafen: TorsafenKompakt,
	) : GetFinancialDate {
		/**
		 * The date is converted from ausfuehrungsdatum on every access, so each comparison builds
		 * fresh ModernDate values.
		 */
		override val financialDate: ModernDate
			get() = DateFactory.modernDateOf(torsafen.ausfuehrungsdatum)
	}
	
	private class EmpfaengerAccessor(
		private val torsafen: TorsafenKompakt,
	) : GetEmpfaenger {
		override val empfaenger: String
			get() = torsafen.empfaenger
	}
}

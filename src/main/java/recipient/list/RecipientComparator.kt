/*
 * Sorts Empfaenger by name by reusing EmpfaengerAscComparator, which compares GetEmpfaenger
 * values.
 */
package recipient.list

import de.prirovik.ihb.bankingapp.json.Empfaenger
import de.prirovik.ihb.bankingapp.json.comparator.EmpfaengerAscComparator
import de.prirovik.ihb.bankingapp.json.interfaces.GetEmpfaenger

class RecipientComparator : Comparator<Empfaenger>
{
    private val ascComparator = EmpfaengerAscComparator()

    /**
     * Each compare call wraps both items in an adapter that exposes name as empfaenger.
     */
    private fun Empfaenger.toNameProvider(): GetEmpfaenger
    {
        return object : GetEmpfaenger
        {
            override val empfaenger: String get() {
                return name
            }
        }
    }

    override fun compare(lhs: Empfaenger, rhs: Empfaenger): Int {
        return ascComparator.compare(lhs.toNameProvider(),rhs.toNameProvider())
    }
}

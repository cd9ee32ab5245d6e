/*
 * Opens EmpfaengerDetailFragment through AuftragDetailNavigation with null as the second argument
 * and the recipient id; the Empfaenger overload only extracts the id.
 */
package de.prirovik.ihb.bankingapp.empfaenger.detail;

import de.prirovik.ihb.bankingapp.auftrag.detail.AuftragDetailNavigation;
import de.prirovik.ihb.bankingapp.json.Empfaenger;

public class EmpfaengerDetailNavigation extends AuftragDetailNavigation {
    public EmpfaengerDetailNavigation(Empfaenger empfaenger) {
        this(empfaenger.getId());
    }

    public EmpfaengerDetailNavigation(String empfaengerId) {
        super(EmpfaengerDetailFragment.class, null, empfaengerId);
    }
}

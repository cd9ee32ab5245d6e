/*
 * Navigation target that opens EmpfaengerEditFragment and hands it the EmpfaengerDetails to edit,
 * passing null as the second AuftragNavigation argument; the details are stored as given, with no
 * null check.
 */
package de.prirovik.ihb.bankingapp.auftrag.empfaenger;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails;

public class EmpfaengerEditNavigation extends AuftragNavigation
{
  private final EmpfaengerDetails empfaengerDetails;

  public EmpfaengerEditNavigation(EmpfaengerDetails empfaengerDetails)
  {
    super(EmpfaengerEditFragment.class, null);

    this.empfaengerDetails = empfaengerDetails;
  }

  public EmpfaengerDetails getEmpfaengerDetails()
  {
    return empfaengerDetails;
  }
}

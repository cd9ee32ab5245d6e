/*
 * Navigation target that opens EmpfaengerAddFragment and carries an optional EmpfaengerPreset; the
 * no-argument constructor leaves the preset null, so readers of getEmpfaengerPreset must handle
 * null.
 */
package de.prirovik.ihb.bankingapp.auftrag.empfaenger;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;

public class EmpfaengerAddNavigation extends AuftragNavigation
{
  private final EmpfaengerPreset empfaengerPreset;

  public EmpfaengerAddNavigation()
  {
    this(null);
  }

  public EmpfaengerAddNavigation(final EmpfaengerPreset empfaengerPreset)
  {
    super(EmpfaengerAddFragment.class, null);

    this.empfaengerPreset = empfaengerPreset;
  }

  public EmpfaengerPreset getEmpfaengerPreset()
  {
    return empfaengerPreset;
  }
}

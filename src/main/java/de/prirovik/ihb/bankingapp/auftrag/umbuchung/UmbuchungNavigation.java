/*
 * Navigation target for UmbuchungFragment; the optional Konto2 presets the account, and the
 * no-argument form passes null.
 */
package de.prirovik.ihb.bankingapp.auftrag.umbuchung;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class UmbuchungNavigation extends AuftragNavigation
{
  public UmbuchungNavigation()
  {
    this(null);
  }

  public UmbuchungNavigation(final Konto2 vorgabeKonto)
  {
    super(UmbuchungFragment.class, vorgabeKonto);
  }
}

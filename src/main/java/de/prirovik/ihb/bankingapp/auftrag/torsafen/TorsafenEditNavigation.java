/*
 * Navigation target that opens TorsafenEditFragment for an existing OffeneTorsafen, forwarding the
 * given Konto2 to AuftragNavigation and keeping the open item for the fragment to read through
 * getOffeneTorsafen.
 */
package de.prirovik.ihb.bankingapp.auftrag.torsafen;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;
import de.prirovik.ihb.bankingapp.json.OffeneTorsafen;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class TorsafenEditNavigation extends AuftragNavigation
{
  private final OffeneTorsafen offeneTorsafen;

  public TorsafenEditNavigation(final Konto2 fromKonto, final OffeneTorsafen offeneTorsafen)
  {
    super(TorsafenEditFragment.class, fromKonto);

    this.offeneTorsafen = offeneTorsafen;
  }

  public OffeneTorsafen getOffeneTorsafen()
  {
    return offeneTorsafen;
  }
}

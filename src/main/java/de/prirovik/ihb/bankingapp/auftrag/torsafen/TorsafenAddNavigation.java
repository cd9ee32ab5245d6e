/*
 * Navigation target for TorsafenAddFragment that can carry a preset Konto2, a preset recipient and
 * an Autostart mode. The shorter constructors all lead into the Konto2-plus-Autostart constructor,
 * which passes no recipient; only the three-argument constructor forwards one to
 * AuftragNavigation.
 */
package de.prirovik.ihb.bankingapp.auftrag.torsafen;

import de.prirovik.ihb.bankingapp.auftrag.AuftragNavigation;
import de.prirovik.ihb.bankingapp.json.EmpfaengerDetails;
import de.prirovik.ihb.bankingapp.konto.model.Konto2;

public class TorsafenAddNavigation extends AuftragNavigation
{
  public enum Autostart
  {
    QrCode, Fotoueberweisung;
  }

  /**
   * Null when no autostart was requested, in which case both shouldAutostart methods return false.
   */
  private final Autostart autostart;

  public TorsafenAddNavigation()
  {
    this(null, null);
  }

  public TorsafenAddNavigation(final Autostart autostart)
  {
    this(null, autostart);
  }

  public TorsafenAddNavigation(final Konto2 vorgabeKonto)
  {
    this(vorgabeKonto, null);
  }

  public TorsafenAddNavigation(final Konto2 vorgabeKonto, final Autostart autostart)
  {
    super(TorsafenAddFragment.class, vorgabeKonto, null);

    this.autostart = autostart;
  }

  public TorsafenAddNavigation(final Konto2 vorgabeKonto, final EmpfaengerDetails vorgabeEmpfaenger, final Autostart autostart)
  {
    super(TorsafenAddFragment.class, vorgabeKonto, vorgabeEmpfaenger);

    this.autostart = autostart;
  }

  public boolean shouldAutostartFotoueberweisung()
  {
    return autostart == Autostart.Fotoueberweisung;
  }

  public boolean shouldAutostartQrCode()
  {
    return autostart == Autostart.QrCode;
  }
}

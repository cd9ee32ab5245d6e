/*
 * Navigation target for UmsatzDetailFragment that carries one transaction together with the IBAN
 * of its account and a currency string. The three values are set once in the constructor and only
 * read through getters.
 */
package de.prirovik.ihb.bankingapp.umsaetze.detail;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.FragmentNavigation;
import de.prirovik.ihb.bankingapp.json.Umsatz;
import de.prirovik.ihb.bankingapp.model.Iban;

public class UmsatzDetailNavigation extends FragmentNavigation {

    private final Umsatz umsatz;
    private final Iban kontoIban;
    private final String waehrung;

    public UmsatzDetailNavigation(Iban kontoIban, Umsatz umsatz, String waehrung) {
        super(UmsatzDetailFragment.class);
        this.kontoIban = kontoIban;
        this.umsatz = umsatz;
        this.waehrung = waehrung;
    }

    public Iban getKontoIban() {
        return kontoIban;
    }

    public Umsatz getUmsatz() {
        return umsatz;
    }

    public String getWaehrung() {
        return waehrung;
    }

}

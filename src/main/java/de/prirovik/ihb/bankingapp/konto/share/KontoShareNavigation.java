/*
 * Modal navigation to KontoShareFragment that carries the IBAN of the account to share; the
 * fragment reads it back through getKontoIban.
 */
package de.prirovik.ihb.bankingapp.konto.share;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.model.Iban;

public class KontoShareNavigation extends ModalFragmentNavigation
{
    private final Iban kontoIban;

    public KontoShareNavigation(Iban kontoIban)
    {
        super(KontoShareFragment.class);
        this.kontoIban = kontoIban;
    }

    public Iban getKontoIban()
    {
        return kontoIban;
    }
}

/*
 * Modal navigation to SelbenorRueckgabeFragment that carries both the account IBAN and the
 * Selbenor entry to act on. The fragment reads these back through getKontoIban and getSelbenor.
 */
package de.prirovik.ihb.bankingapp.selbenor.rueckgabe;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.Selbenor;
import de.prirovik.ihb.bankingapp.model.Iban;

public class SelbenorRueckgabeNavigation extends ModalFragmentNavigation
{
    private final Iban kontoIban;
    private final Selbenor selbenor;

    public SelbenorRueckgabeNavigation(Iban kontoIban, Selbenor selbenor)
    {
        super(SelbenorRueckgabeFragment.class);
        this.kontoIban = kontoIban;
        this.selbenor = selbenor;
    }

    public Iban getKontoIban()
    {
        return kontoIban;
    }

    public Selbenor getSelbenor()
    {
        return selbenor;
    }
}

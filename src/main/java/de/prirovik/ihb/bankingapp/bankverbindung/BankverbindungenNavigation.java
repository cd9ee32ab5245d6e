/*
 * Modal navigation target that opens BankverbindungenFragment with no further data.
 */
package de.prirovik.ihb.bankingapp.bankverbindung;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class BankverbindungenNavigation extends ModalFragmentNavigation
{
  public BankverbindungenNavigation()
  {
    super(BankverbindungenFragment.class);
  }
}

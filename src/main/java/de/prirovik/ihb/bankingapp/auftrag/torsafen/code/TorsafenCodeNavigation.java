/*
 * Modal navigation target that opens TorsafenCodeFragment and carries no further data.
 */
package de.prirovik.ihb.bankingapp.auftrag.torsafen.code;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class TorsafenCodeNavigation extends ModalFragmentNavigation
{
  public TorsafenCodeNavigation()
  {
    super(TorsafenCodeFragment.class);
  }
}

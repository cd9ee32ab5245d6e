/*
 * Form activity for adding a bank connection: buildUser creates a new UserV1 from the entered
 * Bezeichnung and Kundennummer, and initViews swaps in the add-specific intro and button texts.
 */
package de.prirovik.ihb.bankingapp.bankverbindung;

import de.prirovik.ihb.bankingapp.data.version2_fingerprint.UserV1;
import de.prirovik.ihb.mobile.app.R;

import java.util.UUID;

public class BankverbindungAddActivity extends BankverbindungFormActivity
{
  @Override
  protected UserV1 buildUser()
  {
    final String bezeichnung = binding.bezeichnungInput.getString();
    final String kundennummer = binding.kundennummerInput.getString();

    // A fresh random UUID identifies each new entry; institutId comes from
    // BankverbindungFormActivity.
    return new UserV1(UUID.randomUUID(), institutId, bezeichnung, kundennummer);
  }

  @Override
  protected String getDisplayTitle()
  {
    return getString(R.string.bankverbindungadd_title);
  }

  @Override
  protected void initViews()
  {
    super.initViews();

    binding.introText.setText(R.string.bankverbindungadd_intro);
    binding.submitButton.setText(R.string.bankverbindungadd_button);
  }
}

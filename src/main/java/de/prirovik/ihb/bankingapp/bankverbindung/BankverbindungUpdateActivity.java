/*
 * Form activity for renaming an existing bank connection handed over in the intent; only the
 * Bezeichnung can change.
 */
package de.prirovik.ihb.bankingapp.bankverbindung;

import de.prirovik.ihb.bankingapp.data.version2_fingerprint.UserV1;
import de.prirovik.ihb.mobile.app.R;

public class BankverbindungUpdateActivity extends BankverbindungFormActivity
{
  /**
   * Set in readIntentExtras and read by initViews and buildUser, so it must be loaded before
   * either runs.
   */
  private UserV1 userData;

  @Override
  protected UserV1 buildUser()
  {
    final String bezeichnung = binding.bezeichnungInput.getString();

    // Id, institut and Kundennummer are copied from the original, so the result differs from it
    // only in the Bezeichnung.
    return new UserV1(userData.getId(), userData.getInstitutId(), bezeichnung, userData.getKundennummer());
  }

  @Override
  protected void readIntentExtras()
  {
    super.readIntentExtras();

    userData = (UserV1) getIntent().getSerializableExtra("extra::user_data");
  }

  @Override
  protected String getDisplayTitle()
  {
    return getString(R.string.bankverbindungupdate_title);
  }

  @Override
  protected void initViews()
  {
    super.initViews();

    binding.introText.setText(R.string.bankverbindungupdate_intro);
    binding.submitButton.setText(R.string.bankverbindungupdate_button);

    binding.bezeichnungInput.setText(userData.getBezeichnung());
    binding.kundennummerInput.setText(userData.getKundennummer());

    // Disabled because buildUser ignores this field and keeps the stored Kundennummer.
    binding.kundennummerInput.setEnabled(false);
  }
}

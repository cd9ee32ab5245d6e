/*
 * Declares nothing of its own and inherits all behavior from InstituteBaseActivity.
 */
package de.prirovik.ihb.bankingapp.institute;

import de.prirovik.ihb.bankingapp.view.ActivityCallbacks;

public class RegistrierungInstituteActivity extends InstituteBaseActivity implements ActivityCallbacks {

}

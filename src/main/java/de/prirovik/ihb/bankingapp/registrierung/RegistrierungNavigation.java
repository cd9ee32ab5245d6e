package de.prirovik.ihb.bankingapp.registrierung;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.ActivityNavigation;
import de.prirovik.ihb.bankingapp.institute.Institut;

/**
 * Navigation für den Registrierungsprozess. Erhält als Argument das für die Registrierung
 * verwendete Institut.
 */
public class RegistrierungNavigation extends ActivityNavigation
{
    private final Institut institut;

    /**
     * The institute is held only as a reference and handed to the registration screens through
     * getInstitut; null is not rejected here.
     */
    public RegistrierungNavigation(Institut institut)
    {
        super(RegistrierungActivity.class);
        this.institut = institut;
    }

    public Institut getInstitut()
    {
        return institut;
    }
}

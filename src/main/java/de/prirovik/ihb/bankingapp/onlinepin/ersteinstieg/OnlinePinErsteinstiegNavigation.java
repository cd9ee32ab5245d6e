/*
 * Carries a customer number, institution id and old online PIN into the modal screen shown by
 * OnlinePinErsteinstiegFragment. The values are fixed at construction and only read back through
 * the getters.
 */
package de.prirovik.ihb.bankingapp.onlinepin.ersteinstieg;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

/**
 * Dient dem Wechsel der Online-PIN innerhalb der App
 */
public class OnlinePinErsteinstiegNavigation extends ModalFragmentNavigation
{
    private final String kundennummer;
    private final String institutId;
    private final String onlinePinOld;

    /**
     * Stores all three arguments exactly as given, with no null or format checks. The fragment
     * class goes to the superclass.
     */
    public OnlinePinErsteinstiegNavigation(String kundennummer, String institutId, String onlinePinOld)
    {
        super(OnlinePinErsteinstiegFragment.class);
        this.kundennummer = kundennummer;
        this.institutId = institutId;
        this.onlinePinOld = onlinePinOld;
    }

    public String getInstitutId()
    {
        return institutId;
    }

    public String getKundennummer()
    {
        return kundennummer;
    }

    public String getOnlinePinOld()
    {
        return onlinePinOld;
    }
}

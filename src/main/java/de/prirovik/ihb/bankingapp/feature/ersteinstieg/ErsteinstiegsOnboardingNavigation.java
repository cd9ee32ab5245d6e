/*
 * Opens OnboardingFragment modally and carries kundennummer, institutId and ersteinstiegsPin,
 * which can be read back through the three getters.
 */
package de.prirovik.ihb.bankingapp.feature.ersteinstieg;

import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation;

import onboarding.OnboardingFragment;

public class ErsteinstiegsOnboardingNavigation extends ModalFragmentNavigation {
    /**
     * Final fields set only in the constructor, so values never change after creation; null
     * arguments are stored as-is.
     */
    private final String kundennummer;
    private final String institutId;
    private final String ersteinstiegsPin;

    public ErsteinstiegsOnboardingNavigation(String kundennummer, String institutId, String ersteinstiegsPin) {
        super(OnboardingFragment.class  );
        this.kundennummer = kundennummer;
        this.institutId = institutId;
        this.ersteinstiegsPin = ersteinstiegsPin;
    }

    public String getErsteinstiegsPin() {
        return ersteinstiegsPin;
    }

    public String getInstitutId() {
        return institutId;
    }

    public String getKundennummer() {
        return kundennummer;
    }
}

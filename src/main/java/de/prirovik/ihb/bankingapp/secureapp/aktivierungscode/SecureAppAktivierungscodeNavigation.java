/*
 * Hands a user identifier (benutzerkennung) to the modal screen shown by
 * SecureAppAktivierungscodeFragment. It can be built from a SecureAppBenutzer or directly from the
 * identifier string.
 */
package de.prirovik.ihb.bankingapp.secureapp.aktivierungscode;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer;

/**
 * Erhält als Argument die Benutzerkennung des betroffenen Benutzers
 */
public class SecureAppAktivierungscodeNavigation extends ModalFragmentNavigation
{
    private final String benutzerkennung;

    /**
     * Delegates to the String constructor, so only the identifier is kept; a null aBenutzer throws
     * NullPointerException here.
     */
    public SecureAppAktivierungscodeNavigation(SecureAppBenutzer aBenutzer)
    {
        this(aBenutzer.getBenutzerkennung());
    }

    public SecureAppAktivierungscodeNavigation(String aBenutzerkennung)
    {
        super(SecureAppAktivierungscodeFragment.class);
        benutzerkennung = aBenutzerkennung;
    }

    public String getBenutzerkennung()
    {
        return benutzerkennung;
    }
}

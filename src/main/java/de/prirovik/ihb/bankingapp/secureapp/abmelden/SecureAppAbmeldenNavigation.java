/*
 * Hands a user identifier (benutzerkennung) to the modal screen shown by
 * SecureAppAbmeldenFragment. It can be built from a SecureAppBenutzer or directly from the
 * identifier.
 */
package de.prirovik.ihb.bankingapp.secureapp.abmelden;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;
import de.prirovik.ihb.bankingapp.json.SecureAppBenutzer;

/**
 * Erhält als Argument auf welchem Benutzer die Abmeldung ausgeführt werden soll
 */
public class SecureAppAbmeldenNavigation extends ModalFragmentNavigation
{
    private final String benutzerkennung;

    /**
     * Delegates to the String constructor, so only the identifier is kept; a null aBenutzer throws
     * NullPointerException here.
     */
    public SecureAppAbmeldenNavigation(SecureAppBenutzer aBenutzer)
    {
        this(aBenutzer.getBenutzerkennung());
    }

    public SecureAppAbmeldenNavigation(String aBenutzerkennung)
    {
        super(SecureAppAbmeldenFragment.class);
        benutzerkennung = aBenutzerkennung;
    }

    public String getBenutzerkennung()
    {
        return benutzerkennung;
    }
}

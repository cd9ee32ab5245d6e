/*
 * Immutable serializable user record that supplies UserInfo with its id, institute id, bezeichnung
 * and kundennummer. Two instances are equal when their UUIDs are equal, whatever the other fields
 * hold. hashCode uses the same id, so equal instances land in the same bucket of hash-based
 * collections.
 */
package de.prirovik.ihb.bankingapp.data.version2_fingerprint;

import de.prirovik.ihb.bankingapp.user.UserInfo;

import java.io.Serializable;
import java.util.UUID;

public class UserV1 implements UserInfo, Serializable {
    private final UUID id;
    private final String institutId;
    private final String bezeichnung;
    private final String kundennummer;

    public UserV1(UUID id, String institutId, String bezeichnung, String kundennummer) {
        this.id = id;
        this.institutId = institutId;
        this.bezeichnung = bezeichnung;
        this.kundennummer = kundennummer;
    }

    /**
     * Both equals and hashCode dereference id, so a record built with a null id throws
     * NullPointerException in either.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserV1 that = (UserV1) o;

        return id.equals(that.id);
    }

    @Override
    public String getBezeichnung() {
        return bezeichnung;
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public String getInstitutId() {
        return institutId;
    }

    @Override
    public String getKundennummer() {
        return kundennummer;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}

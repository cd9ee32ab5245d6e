/*
 * Holds one user's bank-login record as a serializable value: a UUID, institute id, bezeichnung,
 * kundennummer and an optional IBAN. The IBAN is the only field that can be replaced after
 * construction. Equality and hashing use only the id, so two records with the same UUID but
 * different data count as equal.
 */
package de.prirovik.ihb.bankingapp.data.version1_release;

import de.prirovik.ihb.bankingapp.model.Iban;

import java.io.Serializable;
import java.util.UUID;

public class UserDataV1 implements Serializable {
    private final UUID id;
    private final String version;
    private final String institutId;
    private final String bezeichnung;
    private final String kundennummer;
    private String iban;

    /**
     * Leaves iban null; either setIban overload can fill it later.
     */
    public UserDataV1(UUID id, String institutId, String bezeichnung, String kundennummer) {
        this(id, institutId, bezeichnung, kundennummer, null);
    }

    public UserDataV1(UUID id, String institutId, String bezeichnung, String kundennummer, String iban) {
        this.id = id;
        // The version is not a constructor parameter: every instance is built with the fixed
        // string "5".
        this.version = "5";
        this.institutId = institutId;
        this.bezeichnung = bezeichnung;
        this.kundennummer = kundennummer;
        this.iban = iban;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserDataV1 that = (UserDataV1) o;

        return id.equals(that.id);
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public String getIban() {
        return iban;
    }

    public UUID getId() {
        return id;
    }

    public String getInstitutId() {
        return institutId;
    }

    public String getKundennummer() {
        return kundennummer;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Stores only the Iban's string value, so a null Iban throws NullPointerException here. Both
     * overloads return this, so calls can be chained.
     */
    public UserDataV1 setIban(Iban iban) {
        this.iban = iban.getValue();
        return this;
    }

    public UserDataV1 setIban(String iban) {
        this.iban = iban;
        return this;
    }
}

/*
 * Holds one bank connection in the version-0 data layout: the institute id, a label and a customer
 * number set at construction, plus an id and a PIN filled in later through setters. It implements
 * Serializable, so instances can be written and read with Java object serialization.
 */
package de.prirovik.ihb.bankingapp.data.version0_legacy;

import java.io.Serializable;

public class BankverbindungV0 implements Serializable {
    private String bezeichnung;
    /**
     * A boxed Long, so null stands for an id that has not been assigned yet.
     */
    private Long id;
    private String institutsId;
    private String kundennummer;
    private String pin;

    /**
     * The no-argument constructor is private, so code outside the class has to supply the three
     * constructor values.
     */
    private BankverbindungV0() {}

    /**
     * id and pin are not set here and stay null until setId and setPin are called.
     */
    public BankverbindungV0(String institutsId, String bezeichnung, String kundennummer) {
        this.institutsId = institutsId;
        this.bezeichnung = bezeichnung;
        this.kundennummer = kundennummer;
    }

    public String getBezeichnung() {
        return bezeichnung;
    }

    public Long getId() {
        return id;
    }

    public String getInstitutsId() {
        return institutsId;
    }

    public String getKundennummer() {
        return kundennummer;
    }

    public String getPin() {
        return pin;
    }

    public void setBezeichnung(String bezeichnung) {
        this.bezeichnung = bezeichnung;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstitutsId(String institutsId) {
        this.institutsId = institutsId;
    }

    public void setKundennummer(String kundennummer) {
        this.kundennummer = kundennummer;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    @Override
    public String toString() {
        // Lists all five fields in a fixed order; any field still unset prints as "null".
        return "Bankverbindung(id=" + this.id + ", institutsId="
                + this.institutsId + ", bezeichnung=" + this.bezeichnung
                + ", kundennummer=" + this.kundennummer + ", pin="
                + this.pin + ")";
    }
}

/*
 * Holds one banking institute in the version-0 layout, filled from a JSON object, and builds a
 * display text for its bank code when that text is first requested. The display text lives in a
 * transient field, so it is never serialized and is rebuilt on demand after an object is read
 * back.
 */
package de.prirovik.ihb.bankingapp.data.version0_legacy;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class InstitutV0 implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously written objects readable as long as the class
     * stays compatible.
     */
    private static final long serialVersionUID = 3654113234776111628L;
    private String bezeichnung;
    private String bic;
    private transient String bicFuerAnzeige;
    private String id;
    private String logo;

    private InstitutV0() {}

    /**
     * getString throws JSONException if any of the four keys is absent; the bic field is read from
     * the "blz" key and logo from "logoVariante".
     */
    public InstitutV0(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.bezeichnung = jsonObject.getString("bezeichnung");
        this.logo = jsonObject.getString("logoVariante");
        this.bic = jsonObject.getString("blz");
    }

    private String erzeugeBicFuerAnzeige() {
        // Three specific BIC values get a longer fixed text; any other value yields "BIC: "
        // followed by the value, e.g. "X" gives "BIC: X".
        if (this.bic.equals("GENODED1SPW")) {
            return "BIC: GENODED1SPW (DE..33) / 33060592";
        }
        if (this.bic.equals("GENODED1SPE")) {
            return "BIC: GENODED1SPE (DE..36) / 36060591";
        }
        return this.bic.equals("GENODED1SPK") ? "BIC: GENODED1SPK (DE..37) / 37060590" : "BIC: " + this.bic;
    }

    public String getBezeichnung() {
        return this.bezeichnung;
    }

    public String getBic() {
        return this.bic;
    }

    public String getBicFuerAnzeige() {
        // The text is computed on the first call and cached; after deserialization the transient
        // field is null again, so it is computed anew.
        if (this.bicFuerAnzeige == null) {
            this.bicFuerAnzeige = erzeugeBicFuerAnzeige();
        }
        return this.bicFuerAnzeige;
    }

    public String getId() {
        return this.id;
    }

    public String getLogo() {
        return this.logo;
    }
}

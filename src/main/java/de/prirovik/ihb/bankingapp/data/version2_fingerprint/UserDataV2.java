/*
 * Serializable holder for two IBAN strings, the fotoueberweisung one and the appHeber one, each
 * replaceable on its own after construction with no checks, so either may be null or any string.
 */
package de.prirovik.ihb.bankingapp.data.version2_fingerprint;

import java.io.Serializable;

public class UserDataV2 implements Serializable {
    private String fotoueberweisungIban;
    private String appHeberIban;

    public UserDataV2(String fotoueberweisungIban, String appHeberIban) {
        this.fotoueberweisungIban = fotoueberweisungIban;
        this.appHeberIban = appHeberIban;
    }

    public String getFotoueberweisungIban() {
        return fotoueberweisungIban;
    }

    public String getAppHeberIban() {
        return appHeberIban;
    }

    public void setAppHeberIban(String appHeberIban) {
        this.appHeberIban = appHeberIban;
    }

    public void setFotoueberweisungIban(String fotoueberweisungIban) {
        this.fotoueberweisungIban = fotoueberweisungIban;
    }
}

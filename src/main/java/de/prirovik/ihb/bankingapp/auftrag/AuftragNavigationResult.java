/*
 * Navigation result carrying a single AuftragType, set once in the constructor and read back
 * through getAuftragType.
 */
package de.prirovik.ihb.bankingapp.auftrag;

import de.prirovik.ihb.bankingapp.framework.navigation.NavigationResult;

public class AuftragNavigationResult extends NavigationResult {

    private final AuftragType auftragType;

    public AuftragNavigationResult(AuftragType auftragType) {
        this.auftragType = auftragType;
    }

    public AuftragType getAuftragType() {
        return auftragType;
    }

}

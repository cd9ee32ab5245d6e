package de.prirovik.ihb.bankingapp.benutzer.sperren;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class ZugangSperrenNavigation extends ModalFragmentNavigation {
    public ZugangSperrenNavigation() {
        super(LockAccessPage.class);
    }
}

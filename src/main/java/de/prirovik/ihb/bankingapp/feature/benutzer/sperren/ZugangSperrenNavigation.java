/*
 * Opens LockFragment as a modal fragment; it takes no arguments, so every instance leads to the
 * same screen.
 */
package de.prirovik.ihb.bankingapp.feature.benutzer.sperren;

import app.lock.LockFragment;
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation;

public class ZugangSperrenNavigation extends ModalFragmentNavigation {
    public ZugangSperrenNavigation() {
        super(LockFragment.class);
    }
}

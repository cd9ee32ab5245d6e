/*
 * Carries what a modal ResultPage shows: a title, a description, a button label and a success
 * flag. The constructor fixes the target page, and the getters return the four values exactly as
 * they were passed in.
 */
package de.prirovik.ihb.bankingapp.base.ui;

import de.prirovik.ihb.bankingapp.framework.navigation.intern.modal.ModalFragmentNavigation;

public class ResultNavigation extends ModalFragmentNavigation {
    private final String title;
    private final String description;
    private final String buttonText;
    private final boolean isSuccess;

    public ResultNavigation(String title, String description, String buttonText, boolean isSuccess) {
        // The destination is always ResultPage, handed to the modal fragment navigation base; only
        // the four values differ between instances.
        super(ResultPage.class);
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.isSuccess = isSuccess;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}

package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.filepicker;

import java.io.FileNotFoundException;

/**
 * The provision (facade) needed in the {@link FilePickerNavigation} navigation transition for saving the picked
 * file from the file picker.
 */
public interface FilePickerNavigationProvision {

    /**
     * Checks whether a file with the given name already exists.
     * @param fileName File name that should be checked
     * @return true if the file already exists, else false
     */
    boolean isFileAvailable(String fileName);

    /**
     * Saves the file for the given name and content.
     * @param fileName The file name - should include the file extension
     * @param data the content of the file as byte array
     * @return true if saving was successful, otherwise false
     */
    boolean onSaveFile(String fileName, byte[] data) throws FileNotFoundException;
}

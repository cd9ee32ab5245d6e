/*
 * Turns the content URI returned by a file picker into a file name, copies the picked content into
 * storage through the navigation's provision, and reports onSuccess or onError to the subclass.
 * The navigator must call setStartNavigation before onResult, because onResult reads the provision
 * from the stored navigation. The name comes from the resolved file path when there is one.
 * Otherwise it is built from a string resource, then the URI's last segment or a timestamp, then
 * an extension resolved from the MIME type.
 */
package de.prirovik.ihb.bankingapp.framework.navigation.extern.system.filepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.prirovik.ihb.bankingapp.framework.activity.result.ExternResultCallback;
import de.prirovik.ihb.bankingapp.framework.navigation.BaseNavigation;
import de.prirovik.ihb.bankingapp.error.ErrorCodes;
import de.prirovik.ihb.bankingapp.error.ErrorInfo;
import de.prirovik.ihb.bankingapp.kontakt.solnonor.nachrichtenuebersicht.nachricht.UriFilePathResolver;
import de.prirovik.ihb.bankingapp.kontakt.solnonor.nachrichtenuebersicht.nachricht.details.MimeExtensionResolver;
import de.prirovik.ihb.bankingapp.util.time.CalendarProvider;
import de.prirovik.ihb.mobile.app.R;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The abstract result callback class for the
 * {@link de.prirovik.ihb.bankingapp.framework.navigation.extern.system.filepicker.FilePickerNavigation} navigation
 * transition.
 * It extends {@link ExternResultCallback}.
 * It allows the navigator to listen for the transition result (success/error) and saves the picked file.
 */
public abstract class FilePickerExternResultCallback implements ExternResultCallback {
    /**
     * Supplies the content resolver, the string resource and the context for the file path
     * resolver.
     */
    private final Context context;
    private FilePickerNavigation filePickerNavigation;

    protected FilePickerExternResultCallback(Context context){
        this.context = context;
    }

    protected abstract void onSuccess(String fileName, String mimeType);

    protected abstract void onError(ErrorInfo errorInfo);

    /**
     * This callback creates nothing before a result arrives, so a cancel has nothing to clean up.
     */
    @Override
    public final void onCancel() {

    }

    @Override
    public final void onResult(Intent data) {
        Uri uri = data.getData();
        // Keeps only the part after the last slash, so a segment "raw:/storage/x/report" becomes
        // "report".
        String uriPath = uri.getLastPathSegment();
        if (uriPath != null) {
            uriPath = uriPath.substring(uriPath.lastIndexOf("/") + 1);
        }
        ContentResolver cr = context.getContentResolver();
        String mimeType = cr.getType(uri);
        String absoluteFilePath = UriFilePathResolver.getFilePath(context, uri);

        String fileName;
        // A resolved path wins, and its part after the last slash becomes the name.
        if(absoluteFilePath != null){
            fileName = absoluteFilePath.substring(absoluteFilePath.lastIndexOf("/") + 1);
        }
        else{
            MimeExtensionResolver mimExtRes = new MimeExtensionResolver();
            String extension = mimExtRes.resolveExtension(mimeType);

            // Without an extension no name is built, which ends in NO_FILE_NAME.
            if(extension != null){
                if(uriPath != null){
                    // With segment "1234" and extension "pdf" the name is the resource text, then
                    // "-1234.pdf".
                    fileName = context.getString(R.string.filepicker_document) + "-" + uriPath + "." + extension;
                }
                else{
                    // The timestamp gives date and time to the second, joined by a dash. It is
                    // taken from CalendarProvider.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.GERMANY);
                    Date date = CalendarProvider.getCalendar().getTime();
                    String dateTime = formatter.format(date);
                    fileName = context.getString(R.string.filepicker_document) + "-" + dateTime + "." + extension;
                }
            }
            else{
                fileName = null;
            }
        }

        if(fileName != null){
            // An existing name is rejected before any bytes are read, so nothing is overwritten.
            if(filePickerNavigation.getProvision().isFileAvailable(fileName)){
                onError(ErrorCodes.FileErrorGroup.FileErrorConstants.FILE_ALREADY_EXISTS);
                return;
            }
            try {
                InputStream inputStream = cr.openInputStream(uri);
                // If the resolver gives no stream, neither onSuccess nor onError is called.
                if (inputStream != null) {
                    // The whole content is read into memory as one array before saving.
                    byte[] data2 = IOUtils.toByteArray(inputStream);

                    if (filePickerNavigation.getProvision().onSaveFile(fileName, data2)) {
                        onSuccess(fileName, mimeType);
                    } else {
                        onError(ErrorCodes.FileErrorGroup.FileErrorConstants.SAVE_FAILED);
                    }
                }
            } catch (IOException e) {
                // onSaveFile may throw FileNotFoundException, an IOException, which also lands
                // here as READ_FAILED.
                onError(ErrorCodes.FileErrorGroup.FileErrorConstants.READ_FAILED);
            }

        }
        else{
            onError(ErrorCodes.FileErrorGroup.FileErrorConstants.NO_FILE_NAME);
        }
    }

    @Override
    public void setStartNavigation(BaseNavigation baseNavigation) {
        // The cast ties this callback to FilePickerNavigation, and any other navigation fails
        // here.
        this.filePickerNavigation = (FilePickerNavigation) baseNavigation;
    }
}

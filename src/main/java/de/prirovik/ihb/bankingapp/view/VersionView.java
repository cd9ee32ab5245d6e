/*
 * Inflates the version layout into this frame and shows the app version from VersionInfo. A long
 * click on the frame asks AppServices for the backend version and, on success, shows it in a long
 * toast. The error and finish callbacks do nothing.
 */
package de.prirovik.ihb.bankingapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.prirovik.ihb.bankingapp.AppServices;
import de.prirovik.ihb.bankingapp.callback.ResultCallback2;
import de.prirovik.ihb.bankingapp.error.ErrorInfo;
import de.prirovik.ihb.bankingapp.info.VersionInfo;
import de.prirovik.ihb.bankingapp.json.Version;
import de.prirovik.ihb.mobile.app.R;

/**
 * A view showing the app version; a long click shows the backend version.
 */
public class VersionView extends FrameLayout {

    private TextView versionText;

    public VersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With this frame as root, inflate attaches the layout and returns the frame itself, so
        // the long-click listener below is set on this view.
        View view = inflate(getContext(), R.layout.view_version, this);

        versionText = (TextView) view.findViewById(R.id.version);
        versionText.setText(VersionInfo.getVersion(getContext()));

        view.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // The toast is shown only from onSuccess; the other two callbacks are empty.
                AppServices.getInstance().requestVersion(new ResultCallback2<Version>(){
                    @Override
                    public void onSuccess(final Version version) {
                        // Formats the version_backend string with the version the backend reports.
                        String text = getContext().getString(R.string.version_backend, version.getVersion());
                        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onError(ErrorInfo errorInfo) { }
                    @Override
                    public void onFinished() { }
                });

                // The long click counts as handled whether or not the request later succeeds.
                return true;
            }

        });
    }

    public TextView getTextView() {
        return versionText;
    }

}

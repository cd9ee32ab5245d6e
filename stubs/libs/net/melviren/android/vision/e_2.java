// Stand-in for the photo-capture library (not served by the registry): the feature configuration
// handed to the camera screen in an Intent extra. Only the members the app calls.
package net.melviren.android.vision;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    private final b_2 documentImportFileTypes;
    private final boolean fileImportEnabled;

    private e_2(b_2 documentImportFileTypes, boolean fileImportEnabled) {
        this.documentImportFileTypes = documentImportFileTypes;
        this.fileImportEnabled = fileImportEnabled;
    }

    public static Builder Uw() {
        return new Builder();
    }

    public static class Builder {
        private b_2 documentImportFileTypes;
        private boolean fileImportEnabled;

        public Builder a(b_2 documentImportFileTypes) {
            this.documentImportFileTypes = documentImportFileTypes;
            return this;
        }

        public Builder bg(boolean fileImportEnabled) {
            this.fileImportEnabled = fileImportEnabled;
            return this;
        }

        public e_2 UA() {
            return new e_2(documentImportFileTypes, fileImportEnabled);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(documentImportFileTypes == null ? -1 : documentImportFileTypes.ordinal());
        dest.writeInt(fileImportEnabled ? 1 : 0);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            int types = in.readInt();
            return new e_2(types < 0 ? null : b_2.values()[types], in.readInt() == 1);
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}

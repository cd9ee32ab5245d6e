// Stand-in for the photo-capture library (not served by the registry): the captured document as
// the analysis and review screens receive it. Only the members the app calls.
package g.a.a.a;

import androidx.annotation.Nullable;

public class b {
    @Nullable
    private final byte[] data;

    public b(@Nullable byte[] data) {
        this.data = data;
    }

    /** The document's bytes. */
    @Nullable
    public byte[] c() {
        return data;
    }
}

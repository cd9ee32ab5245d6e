// Stand-in for the photo-capture library (not served by the registry): a document taken with the
// camera. Only the members the app calls.
package net.melviren.android.vision.b;

public class e {
    private final byte[] data;

    public e(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}

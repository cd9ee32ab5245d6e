// Stand-in for the photo-capture library (not served by the registry): which documents may be
// imported. Only the value the app uses.
package net.melviren.android.vision;

public enum b_2 {
    PDF_AND_IMAGES
}

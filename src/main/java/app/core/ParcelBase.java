/*
 * Subclasses inherit describeContents and supply only CREATOR and writeToParcel.
 */
package app.core;

/**
 * Base of the object-block parcelables; none of them has file descriptors to report.
 */
public abstract class ParcelBase implements ParcelableModel {
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}

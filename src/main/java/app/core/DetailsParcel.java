/*
 * Stateless parcelable that carries no bytes; unparcelling always creates a new empty object.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested parcelable: ParcelableResult's details (id 8). It holds no values, so it writes and reads nothing.
 */
public final class DetailsParcel extends ParcelBase {
    public static final Parcelable.Creator<DetailsParcel> CREATOR = new Parcelable.Creator<DetailsParcel>() {
        @Override
        public DetailsParcel createFromParcel(Parcel parcel) {
            // Reads nothing, in step with the empty writeToParcel; any field added later must be
            // written and read in matching order.
            return new DetailsParcel();
        }

        @Override
        public DetailsParcel[] newArray(int size) {
            return new DetailsParcel[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

/*
 * The empty writeToParcel and a reader that reads nothing stay in step. Each instance comes back
 * as a new object with no state, found through CREATOR by the class name that
 * Parcel.writeParcelable records.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested parcelable: ParcelableResult's parameters (id 7). It holds no values, so it writes and reads nothing.
 */
public final class ParametersParcel extends ParcelBase {
    public static final Parcelable.Creator<ParametersParcel> CREATOR = new Parcelable.Creator<ParametersParcel>() {
        @Override
        public ParametersParcel createFromParcel(Parcel parcel) {
            return new ParametersParcel();
        }

        @Override
        public ParametersParcel[] newArray(int size) {
            return new ParametersParcel[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

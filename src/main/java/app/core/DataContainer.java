/*
 * Stateless parcelable: nothing goes into the parcel and nothing comes out, and every read yields
 * a new empty instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested parcelable: ParcelablePayload's dataObject (id 14). It holds no values, so it writes and reads nothing.
 */
public final class DataContainer extends ParcelBase {
    public static final Parcelable.Creator<DataContainer> CREATOR = new Parcelable.Creator<DataContainer>() {
        @Override
        public DataContainer createFromParcel(Parcel parcel) {
            // Consumes no bytes, matching the empty writeToParcel; the two sides must stay in step
            // if fields are added.
            return new DataContainer();
        }

        @Override
        public DataContainer[] newArray(int size) {
            return new DataContainer[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

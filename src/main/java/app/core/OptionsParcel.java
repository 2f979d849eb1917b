/*
 * CREATOR gives Parcel.readParcelable a fresh, empty instance. writeParcelable still writes the
 * class name before it calls writeToParcel, so that name alone marks the entry, and
 * ParcelCreator's skip by size passes over it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested parcelable: ParcelableResult's options (id 3). It holds no values, so it writes and reads nothing.
 */
public final class OptionsParcel extends ParcelBase {
    public static final Parcelable.Creator<OptionsParcel> CREATOR = new Parcelable.Creator<OptionsParcel>() {
        @Override
        public OptionsParcel createFromParcel(Parcel parcel) {
            return new OptionsParcel();
        }

        @Override
        public OptionsParcel[] newArray(int size) {
            return new OptionsParcel[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

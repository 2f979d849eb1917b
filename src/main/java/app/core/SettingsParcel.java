/*
 * An empty parcelable for the settings entry. Nothing is written after the class name, so reading
 * it consumes nothing, and any two instances look the same once restored.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested parcelable: ParcelableResult's settings (id 5). It holds no values, so it writes and reads nothing.
 */
public final class SettingsParcel extends ParcelBase {
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new Parcelable.Creator<SettingsParcel>() {
        @Override
        public SettingsParcel createFromParcel(Parcel parcel) {
            return new SettingsParcel();
        }

        @Override
        public SettingsParcel[] newArray(int size) {
            return new SettingsParcel[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

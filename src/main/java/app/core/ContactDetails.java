/*
 * Empty parcelable with no state: writeToParcel writes nothing and the creator builds a fresh
 * instance without reading anything.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nested parcelable: ParcelablePayload's details (id 23). It holds no values, so it writes and reads nothing.
 */
public final class ContactDetails extends ParcelBase {
    public static final Parcelable.Creator<ContactDetails> CREATOR = new Parcelable.Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel parcel) {
            // Reads nothing, to match writeToParcel; a new field must be written and read in the
            // same order on both sides.
            return new ContactDetails();
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

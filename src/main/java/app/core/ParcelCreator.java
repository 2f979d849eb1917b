/*
 * Reads back the object block that ParcelWriter produces: an id, a byte size, then numbered
 * entries, each with its own id and size. createFromParcel turns the block size into an end
 * position and hands off to the reader for its kind. Each reader loops over the entries, stores
 * the values it knows and jumps to each entry's recorded end. Any kind other than 6 is read as a
 * payload.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Creator of the object-block parcelables, picked by kind: 6 reads ParcelableResult, 11
 * ParcelablePayload. Walks the block ParcelWriter writes; an id it does not know is skipped by size.
 */
public final class ParcelCreator implements Parcelable.Creator {
    private static final ClassLoader LOADER = ParcelCreator.class.getClassLoader();
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        parcel.readInt(); // object id
        // The size counts the bytes after the header, so adding the position after the size is
        // read gives the block's end. With a size of 40 read at offset 0, the position is 8 and
        // end is 48.
        int end = parcel.readInt() + parcel.dataPosition();
        return kind == 6 ? readResult(parcel, end) : readPayload(parcel, end);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same kind rule: 6 gives ParcelableResult[] and every other
        // kind gives ParcelablePayload[].
        return kind == 6 ? new ParcelableResult[size] : new ParcelablePayload[size];
    }

    private static ParcelableResult readResult(Parcel parcel, int end) {
        // Fields whose ids are absent keep their defaults, false or null.
        ParcelableResult r = new ParcelableResult();
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // next is the end of this entry. It is computed before the value is read, so the read
            // cannot move it.
            int next = parcel.readInt() + parcel.dataPosition();
            // Ids with no case fall through untouched, and the jump below still passes over them.
            switch (id) {
                case 1: r.firstFlag = parcel.readInt() != 0; break;
                case 2: r.secondFlag = parcel.readInt() != 0; break;
                // Nested parcelables are resolved through this class's loader.
                case 3: r.options = parcel.readParcelable(LOADER); break;
                case 4: r.thirdFlag = parcel.readInt() != 0; break;
                case 5: r.settings = parcel.readParcelable(LOADER); break;
                case 6: r.items = parcel.readArrayList(LOADER); break;
                case 7: r.parameters = parcel.readParcelable(LOADER); break;
                case 8: r.details = parcel.readParcelable(LOADER); break;
                case 9: r.fourthFlag = parcel.readInt() != 0; break;
                case 10: r.text = parcel.readString(); break;
                case 11: r.extras = parcel.readBundle(LOADER); break;
                case 12: r.data = parcel.createByteArray(); break;
            }
            // Jumping to next, rather than relying on where the read stopped, keeps the walk
            // aligned even when a value used fewer bytes than its size.
            parcel.setDataPosition(next);
        }
        return r;
    }

    private static ParcelablePayload readPayload(Parcel parcel, int end) {
        // Values gather in locals that default to null, false and 0, because the payload is built
        // in one constructor call after the walk.
        String accountId = null, merchantName = null, clientSecret = null, customerId = null, email = null;
        String phone = null, addressLine1 = null, addressLine2 = null, city = null, postalCode = null;
        String label = null, summary = null;
        ArrayList items = null, entries = null, tags = null, sections = null, options = null, values = null;
        DataContainer dataObject = null;
        ContactDetails details = null;
        boolean enabled = false;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int next = parcel.readInt() + parcel.dataPosition();
            switch (id) {
                case 2: accountId = parcel.readString(); break;
                case 3: merchantName = parcel.readString(); break;
                case 4: clientSecret = parcel.readString(); break;
                case 5: customerId = parcel.readString(); break;
                case 6: email = parcel.readString(); break;
                case 7: phone = parcel.readString(); break;
                case 8: addressLine1 = parcel.readString(); break;
                case 9: addressLine2 = parcel.readString(); break;
                case 10: city = parcel.readString(); break;
                case 11: postalCode = parcel.readString(); break;
                case 12: count = parcel.readInt(); break;
                case 13: items = parcel.readArrayList(LOADER); break;
                case 14: dataObject = parcel.readParcelable(LOADER); break;
                case 15: entries = parcel.readArrayList(LOADER); break;
                case 16: label = parcel.readString(); break;
                case 17: summary = parcel.readString(); break;
                case 18: tags = parcel.readArrayList(LOADER); break;
                case 19: enabled = parcel.readInt() != 0; break;
                case 20: sections = parcel.readArrayList(LOADER); break;
                case 21: options = parcel.readArrayList(LOADER); break;
                case 22: values = parcel.readArrayList(LOADER); break;
                case 23: details = parcel.readParcelable(LOADER); break;
            }
            parcel.setDataPosition(next);
        }
        return new ParcelablePayload(accountId, merchantName, clientSecret, customerId, email, phone, addressLine1,
                addressLine2, city, postalCode, count, items, dataObject, entries, label, summary, tags, enabled,
                sections, options, values, details);
    }
}

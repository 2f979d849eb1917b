/*
 * Frames each value so that ParcelCreator can find it and skip it. beginObject writes a
 * placeholder header and remembers where the content starts, the value is written, and then
 * finishObject goes back to fill in the size. The typed writers all keep that begin, write, finish
 * order.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes numbered entries: a header of two ints (id, then size in bytes) and then the value. A
 * block (the object, or one value) gets size 0 at first; finishObject patches in its real size.
 * Null values are left to Parcel's own null markers.
 */
public final class ParcelWriter {
    // Returns where the block's content starts: finishObject needs it.
    public static int beginObject(Parcel parcel, int id) {
        writeHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    // The size is the int just before start.
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Example: a header at 100 puts the size int at 104 and start at 108. Content ending at
        // 128 patches 20 into 104, then the position returns to 128 so writing continues after the
        // block.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        // Written as given: callers that use it directly must pass the true size, because no patch
        // follows.
        parcel.writeInt(size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        finishObject(parcel, start);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        int start = beginObject(parcel, id);
        parcel.writeList(list);
        finishObject(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        int start = beginObject(parcel, id);
        parcel.writeParcelable(value, flags);
        finishObject(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        int start = beginObject(parcel, id);
        parcel.writeByteArray(value);
        finishObject(parcel, start);
    }

    public static void writeBundle(int id, Bundle bundle, Parcel parcel) {
        int start = beginObject(parcel, id);
        parcel.writeBundle(bundle);
        finishObject(parcel, start);
    }
}

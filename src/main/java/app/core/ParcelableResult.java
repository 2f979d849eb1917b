/*
 * Holds a result's flags, nested parcelables, list, text, bytes and extras, and writes them into a
 * Parcel as fields numbered 1 to 12. CREATOR, built by ParcelCreator, supplies the reading
 * direction that Parcelable requires.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ParcelableResult extends ParcelBase {
    @NonNull
    public static final Parcelable.Creator<ParcelableResult> CREATOR;
    public boolean firstFlag;
    public boolean secondFlag;
    public OptionsParcel options;
    public boolean thirdFlag;
    public SettingsParcel settings;
    public ArrayList items;
    public ParametersParcel parameters;
    public DetailsParcel details;
    public boolean fourthFlag;
    public String text;
    public byte[] data;
    public Bundle extras;

    static {
        CREATOR = new ParcelCreator(6);
    }

    @Override  // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a header value that is handed to finishObject only after the last
        // field is written.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Each boolean is written as a header with its id and size 4, then as the int 1 for true
        // or 0 for false.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.firstFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        ParcelWriter.writeParcelable(parcel, 3, this.options, flags);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.thirdFlag ? 1 : 0);
        ParcelWriter.writeParcelable(parcel, 5, this.settings, flags);
        ParcelWriter.writeList(parcel, 6, this.items);
        ParcelWriter.writeParcelable(parcel, 7, this.parameters, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.details, flags);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.fourthFlag ? 1 : 0);
        ParcelWriter.writeString(parcel, 10, this.text);
        // Field 11, extras, is written before field 12, data. writeBundle takes the id first and
        // the parcel last, unlike the other writers.
        ParcelWriter.writeBundle(11, this.extras, parcel);
        ParcelWriter.writeByteArray(parcel, 12, this.data);
        ParcelWriter.finishObject(parcel, header);
    }
}

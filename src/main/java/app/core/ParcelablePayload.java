package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Fields are written under ids 2 to 23, and id 1 is never used. The reading side in CREATOR must
 * use the same ids.
 */
public final class ParcelablePayload extends ParcelBase {
    @NonNull
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelCreator(11);
    public final String accountId;
    public final String addressLine1;
    public final String addressLine2;
    public final ArrayList entries;
    public final ArrayList items;
    public final ArrayList options;
    public final ArrayList sections;
    public final ArrayList tags;
    public final ArrayList values;
    public final String city;
    public final String clientSecret;
    public final String customerId;
    public final ContactDetails details;
    public final String email;
    public final String label;
    public final String merchantName;
    public final String phone;
    public final String postalCode;
    public final String summary;
    public final DataContainer dataObject;
    public final boolean enabled;
    public final int count;

    /**
     * The parameter order differs from the field declaration order. Follow the assignments, not
     * the field list.
     */
    public ParcelablePayload(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, int i, ArrayList arrayList, DataContainer dataContainer, ArrayList arrayList2, String str11, String str12, ArrayList arrayList3, boolean z, ArrayList arrayList4, ArrayList arrayList5, ArrayList arrayList6, ContactDetails contactDetails) {
        this.accountId = str;
        this.merchantName = str2;
        this.clientSecret = str3;
        this.customerId = str4;
        this.email = str5;
        this.phone = str6;
        this.addressLine1 = str7;
        this.addressLine2 = str8;
        this.city = str9;
        this.postalCode = str10;
        this.count = i;
        this.items = arrayList;
        this.dataObject = dataContainer;
        this.entries = arrayList2;
        this.label = str11;
        this.summary = str12;
        this.tags = arrayList3;
        this.enabled = z;
        this.sections = arrayList4;
        this.options = arrayList5;
        this.values = arrayList6;
        this.details = contactDetails;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObject after the last field. Every
        // field is written between these two calls.
        int j = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.accountId);
        ParcelWriter.writeString(parcel, 3, this.merchantName);
        ParcelWriter.writeString(parcel, 4, this.clientSecret);
        ParcelWriter.writeString(parcel, 5, this.customerId);
        ParcelWriter.writeString(parcel, 6, this.email);
        ParcelWriter.writeString(parcel, 7, this.phone);
        ParcelWriter.writeString(parcel, 8, this.addressLine1);
        ParcelWriter.writeString(parcel, 9, this.addressLine2);
        ParcelWriter.writeString(parcel, 10, this.city);
        ParcelWriter.writeString(parcel, 11, this.postalCode);
        // An int is written as a header with id 12 and size 4, followed by the raw value. The size
        // must match the single writeInt.
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeList(parcel, 13, this.items);
        // The write flags i are passed on unchanged to the nested parcelables.
        ParcelWriter.writeParcelable(parcel, 14, this.dataObject, i);
        ParcelWriter.writeList(parcel, 15, this.entries);
        ParcelWriter.writeString(parcel, 16, this.label);
        ParcelWriter.writeString(parcel, 17, this.summary);
        ParcelWriter.writeList(parcel, 18, this.tags);
        // The boolean is stored under id 19 as the 4-byte int 1 or 0.
        ParcelWriter.writeHeader(parcel, 19, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeList(parcel, 20, this.sections);
        ParcelWriter.writeList(parcel, 21, this.options);
        ParcelWriter.writeList(parcel, 22, this.values);
        ParcelWriter.writeParcelable(parcel, 23, this.details, i);
        ParcelWriter.finishObject(parcel, j);
    }
}

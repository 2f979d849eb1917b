/*
 * Carries account, contact, address and list data for one payload and writes it to a Parcel in a
 * field-numbered layout. The constructor stores every argument as given, with no copy or null
 * check. writeToParcel emits each field under a fixed id from 2 to 23, between an opening header
 * and a closing call. Reading back goes through CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ParcelablePayload extends ParcelBase {
    /**
     * Android finds this creator by the static field name CREATOR when it rebuilds the object from
     * a Parcel. Here it is a ParcelCreator built with 11.
     */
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
     * Lists and nested objects are kept by reference, so later changes to the passed lists show
     * through this object and in what writeToParcel writes.
     */
    public ParcelablePayload(String accountId, String merchantName, String clientSecret, String customerId, String email, String phone, String addressLine1, String addressLine2, String city, String postalCode, int count, ArrayList items, DataContainer dataObject, ArrayList entries, String label, String summary, ArrayList tags, boolean enabled, ArrayList sections, ArrayList options, ArrayList values, ContactDetails details) {
        this.accountId = accountId;
        this.merchantName = merchantName;
        this.clientSecret = clientSecret;
        this.customerId = customerId;
        this.email = email;
        this.phone = phone;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.postalCode = postalCode;
        this.count = count;
        this.items = items;
        this.dataObject = dataObject;
        this.entries = entries;
        this.label = label;
        this.summary = summary;
        this.tags = tags;
        this.enabled = enabled;
        this.sections = sections;
        this.options = options;
        this.values = values;
        this.details = details;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObject after the last field. Every
        // field is written between these two calls.
        int header = ParcelWriter.beginObject(parcel, 20293);
        // Strings are written under ids 2 to 11 in constructor order. Each id is part of the
        // layout, so reordering or renumbering changes what a reader sees.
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
        // Primitive fields get an explicit header with id 12 and size 4 before the raw int,
        // because parcel.writeInt on its own carries no id.
        ParcelWriter.writeHeader(parcel, 12, 4);
        parcel.writeInt(this.count);
        // Lists, the nested data object and the remaining strings follow under ids 13 to 18 in a
        // fixed order.
        ParcelWriter.writeList(parcel, 13, this.items);
        // The write flags are passed on unchanged to the nested parcelables.
        ParcelWriter.writeParcelable(parcel, 14, this.dataObject, flags);
        ParcelWriter.writeList(parcel, 15, this.entries);
        ParcelWriter.writeString(parcel, 16, this.label);
        ParcelWriter.writeString(parcel, 17, this.summary);
        ParcelWriter.writeList(parcel, 18, this.tags);
        ParcelWriter.writeHeader(parcel, 19, 4);
        // The boolean is stored as an int under id 19. For example, enabled false writes the
        // header and then 0, and true writes 1.
        parcel.writeInt(this.enabled ? 1 : 0);
        // Ids 20 to 23 hold three more lists and then the contact details.
        ParcelWriter.writeList(parcel, 20, this.sections);
        ParcelWriter.writeList(parcel, 21, this.options);
        ParcelWriter.writeList(parcel, 22, this.values);
        ParcelWriter.writeParcelable(parcel, 23, this.details, flags);
        ParcelWriter.finishObject(parcel, header);
    }
}

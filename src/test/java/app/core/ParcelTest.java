/*
 * Round-trip tests for parcelable types over Robolectric's Parcel. Each object is written, the
 * position is reset to 0, and its creator reads a new one that is compared field by field. One
 * test builds a parcel by hand with ParcelWriter to show how the payload reader treats unknown ids
 * and the end of its block. The last test shows that a malformed PaymentParams parcel is rejected.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static ArrayList<String> list(String... s) {
        return new ArrayList<>(Arrays.asList(s));
    }

    private static Parcel rewound(Parcel p) {
        // Writing leaves the position at the end, so reading must start again from 0.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void resultReadsBackItsTwelveFields() {
        ParcelableResult r = new ParcelableResult();
        // Flags 2 and 4, options, parameters, items, text, data and extras are set; settings and
        // details stay null, so nulls round-trip too.
        r.secondFlag = true;
        r.fourthFlag = true;
        r.options = new OptionsParcel();
        r.parameters = new ParametersParcel();
        r.items = list("a", "b");
        r.text = "done";
        r.data = new byte[] {1, 2, 3};
        r.extras = new Bundle();
        r.extras.putString("k", "v");
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        ParcelableResult back = ParcelableResult.CREATOR.createFromParcel(rewound(p));
        // Unset flags read back false.
        assertFalse(back.firstFlag);
        assertTrue(back.secondFlag);
        assertFalse(back.thirdFlag);
        assertTrue(back.fourthFlag);
        assertTrue(back.options instanceof OptionsParcel);
        assertTrue(back.parameters instanceof ParametersParcel);
        // Unset parcelable fields read back null.
        assertNull(back.settings);
        assertNull(back.details);
        // Lists and arrays are compared by content, because reading builds new objects.
        assertEquals(r.items, back.items);
        assertEquals("done", back.text);
        assertArrayEquals(r.data, back.data);
        assertEquals("v", back.extras.getString("k"));
    }

    @Test
    public void payloadReadsBackEachFieldUnderItsId() {
        // Every argument is distinct, so a field read into the wrong slot would show up.
        ParcelablePayload in = new ParcelablePayload("acct", "shop", "secret", "cus", "a@b.c", "555", "1 Road",
                "Flat 2", "Town", "12345", 7, list("i"), new DataContainer(), list("e"), "label", "sum", list("t"),
                true, list("s"), list("o"), list("v"), new ContactDetails());
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        ParcelablePayload out = ParcelablePayload.CREATOR.createFromParcel(rewound(p));
        assertEquals(Arrays.asList("acct", "shop", "secret", "cus", "a@b.c", "555", "1 Road", "Flat 2", "Town",
                "12345", "label", "sum"), Arrays.asList(out.accountId, out.merchantName, out.clientSecret,
                out.customerId, out.email, out.phone, out.addressLine1, out.addressLine2, out.city, out.postalCode,
                out.label, out.summary));
        assertEquals(Arrays.asList(list("i"), list("e"), list("t"), list("s"), list("o"), list("v")),
                Arrays.asList(out.items, out.entries, out.tags, out.sections, out.options, out.values));
        assertEquals(7, out.count);
        assertTrue(out.enabled);
        assertTrue(out.dataObject instanceof DataContainer);
        assertTrue(out.details instanceof ContactDetails);
    }

    @Test
    public void readerSkipsUnknownIdsBySizeAndStopsAtTheBlockEnd() {
        Parcel p = Parcel.obtain();
        // beginObject writes the header and returns its start, which finishObject later uses to
        // fill in the size.
        int start = ParcelWriter.beginObject(p, 20293);
        // Id 1 carries a string the test expects the reader to skip.
        ParcelWriter.writeString(p, 1, "not a field");
        // A raw header, id 40 with size 8, followed by the 8-byte long it describes; it is skipped
        // by that size.
        ParcelWriter.writeHeader(p, 40, 8);
        p.writeLong(9L);
        // The test expects id 2 to land in accountId.
        ParcelWriter.writeString(p, 2, "acct");
        ParcelWriter.finishObject(p, start);
        // Written after the block ends, so the reader must stop before it.
        p.writeInt(99);
        ParcelablePayload out = ParcelablePayload.CREATOR.createFromParcel(rewound(p));
        assertEquals("acct", out.accountId);
        // A field absent from the parcel stays null.
        assertNull(out.merchantName);
        // Reading 99 next shows the creator consumed exactly the block.
        assertEquals(99, p.readInt());
    }

    @Test
    public void paymentParamsReadBackEqual() {
        // One object with every value set and one with a null SetupFutureUse; equals, hashCode and
        // toString must all agree after the round trip.
        for (PaymentParams in : Arrays.asList(
                new PaymentParams(1999L, "eur", SetupFutureUse.OffSession, CaptureMethod.Manual),
                new PaymentParams(5L, "usd", null, CaptureMethod.Automatic))) {
            Parcel p = Parcel.obtain();
            in.writeToParcel(p, 0);
            PaymentParams out = PaymentParams.CREATOR.createFromParcel(rewound(p));
            assertEquals(in, out);
            assertEquals(in.hashCode(), out.hashCode());
            assertEquals(in.toString(), out.toString());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void paymentParamsWithoutEnumNameFails() {
        // Hand-built parcel ending in a null string; the test name ties that null to a missing
        // enum name.
        Parcel p = Parcel.obtain();
        p.writeLong(1L);
        p.writeString("eur");
        p.writeInt(0);
        p.writeString(null);
        PaymentParams.CREATOR.createFromParcel(rewound(p));
    }
}

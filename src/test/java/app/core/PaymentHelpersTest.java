/*
 * Tests PaymentHelpers: its label, name and URL builders, the bit mask that trims confirm params,
 * and the JSON parsers chosen by the constructor's kind. It also covers signature checks on
 * PackageInfo and the factory methods that build maps, registrant sets, executors and extension
 * serialisation. Parse cases go through parse, which makes a helper for a kind and feeds it a
 * JSONObject built from single-quoted JSON.
 */
package app.core;

import static app.core.PaymentHelpers.*;
import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentHelpersTest {
    /**
     * Builds a helper for the given kind and parses the JSON with it. org.json accepts the single
     * quotes used in these strings.
     */
    static ApiModel parse(int kind, String json) throws Exception {
        return new PaymentHelpers(kind).parseResponse(new JSONObject(json));
    }

    @Test public void labelsNamesAndUrls() {
        assertEquals("googlepay", paymentMethodLabel(new GooglePayChoice()));
        assertEquals("savedpm", paymentMethodLabel(new SavedChoice()));
        assertEquals("link", paymentMethodLabel(new LinkChoice()));
        // Both link choices share one label, as do both new-method choices, and a null choice
        // falls back to unknown.
        assertEquals("link", paymentMethodLabel(new LinkInlineChoice()));
        assertEquals("newpm", paymentMethodLabel(new NewMethodChoice()));
        assertEquals("newpm", paymentMethodLabel(new NewCardChoice()));
        assertEquals("unknown", paymentMethodLabel(null));
        // An empty expand list gives an empty map, not an expand entry holding an empty list.
        assertEquals(Map.of(), expandParams(List.of()));
        assertEquals(Map.of("expand", List.of("a")), expandParams(List.of("a")));
        assertEquals("mc_complete_api_failed", analyticsEventName(new EventReporter.Mode("complete"), "api_failed"));
        assertEquals("https://api.stripe.com/v1/customers", buildApiUrl("customers"));
        Locale def = Locale.getDefault();
        // Under this locale Java formats digits in a non-ASCII numbering system by default, so the
        // %d argument 12 must still come out as the ASCII digits.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            assertEquals("https://api.stripe.com/v1/c/abc/12", buildFormattedApiUrl("c/%s/%d", "abc", 12));
        } finally {
            // Restores the default even when the assertion fails, so later tests see the original
            // locale.
            Locale.setDefault(def);
        }
        // Lookup by code string gives the matching EventCode, or null for an unknown string.
        assertEquals(EventCode.Failed, findEventCode("failed"));
        assertNull(findEventCode("nope"));
    }

    @Test public void confirmParamsMaskDropsShippingAndOptions() {
        MethodCreateParams c = new MethodCreateParams();
        ShippingParams s = new ShippingParams();
        MethodOptionsParams o = new MethodOptionsParams();
        // Mask 0 keeps every field, passed through as the same objects.
        PaymentConfirmParams p = createConfirmParams(c, "sec", s, o, 0);
        assertSame(c, p.getCreateParams());
        assertEquals("sec", p.getClientSecret());
        assertSame(s, p.getShipping());
        assertSame(o, p.getOptions());
        // Bit 0x40 drops only shipping, and bit 0x80 drops only options; the other field survives
        // in each case.
        p = createConfirmParams(c, "sec", s, o, 0x40);
        assertNull(p.getShipping());
        assertSame(o, p.getOptions());
        p = createConfirmParams(c, "sec", s, o, 0x80);
        assertSame(s, p.getShipping());
        assertNull(p.getOptions());
    }

    @Test public void parsesMethodIdAndCardRanges() throws Exception {
        // The shared parser wraps the payment_method string in a PaymentMethodId. A kind-1 helper
        // returns null for an empty object.
        assertEquals(new PaymentMethodId("pm_1"), PAYMENT_METHOD_PARSER.parseResponse(new JSONObject("{'payment_method':'pm_1'}")));
        assertNull(parse(1, "{}"));
        // Range fields shared by the cases below, each of which adds or removes one field.
        String r = "'account_range_low':'4000','account_range_high':'4999','brand':'visa'";
        assertEquals(new BinRange(new BinBounds("4000", "4999"), 16, CardKind.Visa, "US"),
                parse(3, "{" + r + ",'pan_length':16,'country':'US'}"));
        // country is optional and becomes null. A missing pan_length, an unknown brand or a
        // missing high bound makes the whole result null.
        assertEquals(new BinRange(new BinBounds("4000", "4999"), 16, CardKind.Visa, null), parse(3, "{" + r + ",'pan_length':16}"));
        assertNull(parse(3, "{" + r + "}"));
        assertNull(parse(3, "{" + r.replace("visa", "nobrand") + ",'pan_length':16}"));
        assertNull(parse(3, "{" + r.replace("'account_range_high':'4999',", "") + ",'pan_length':16}"));
    }

    @Test public void parsesNextActionsByType() throws Exception {
        // The type field chooses the next-action class, and an unknown type gives null.
        assertEquals(new RedirectNextAction("js"), parse(0, "{'type':'three_d_secure_redirect','stripe_js':'js'}"));
        String f = "{'type':'stripe_3ds2_fingerprint','three_d_secure_2_source':'src','directory_server_name':'ds',"
                + "'server_transaction_id':'tx','three_d_secure_2_intent':'pi','publishable_key':'pk'";
        // Entries in root_certificate_authorities that are not strings, here 1 and {}, are
        // skipped, which leaves a and b in order.
        assertEquals(new FingerprintNextAction("src", "ds", "tx", new ServerEncryption("id", "cert", "k", List.of("a", "b")), "pi", "pk"),
                parse(0, f + ",'directory_server_encryption':{'directory_server_id':'id','certificate':'cert','key_id':'k',"
                        + "'root_certificate_authorities':['a',1,{},'b']}}"));
        // Without directory_server_encryption, a kind-2 helper still builds a ServerEncryption,
        // filled with empty strings and an empty list.
        assertEquals(new ServerEncryption("", "", "", List.of()), ((FingerprintNextAction) parse(2, f + "}")).getServerEncryption());
        assertNull(parse(0, "{'type':'other'}"));
    }

    /**
     * A null sigs array leaves signatures null, which is how the no-signature case is built.
     */
    static PackageInfo pkg(String name, int flags, byte[]... sigs) {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.flags = flags;
        if (sigs != null) {
            p.signatures = new Signature[sigs.length];
            for (int i = 0; i < sigs.length; i++) p.signatures[i] = new Signature(sigs[i]);
        }
        return p;
    }

    @Test public void certificateChecks() {
        // k0 and k1 are the first two known certificates, and other matches neither.
        byte[] k0 = KnownSigners.certs[0].getBytes(), k1 = KnownSigners.certs[1].getBytes(), other = {1, 2, 3};
        // matchCertificate returns the matching element of the array itself.
        assertSame(KnownSigners.certs[1], matchCertificate(pkg("a", 0, k1), KnownSigners.certs));
        // An ordinary package passes with one known signature. It fails with an unknown signature,
        // with two signatures, with none, or when the package is null.
        assertTrue(isGooglePublicSignedPackage(pkg("a", 0, k1)));
        assertFalse(isGooglePublicSignedPackage(pkg("a", 0, other)));
        assertFalse(isGooglePublicSignedPackage(pkg("a", 0, k0, k1)));
        assertFalse(isGooglePublicSignedPackage(pkg("a", 0, (byte[][]) null)));
        assertFalse(isGooglePublicSignedPackage(null));
        // Two named packages are tied to particular certificates. One passes with k0 and fails
        // with k1; the other passes with k1 when flagged as an updated system app.
        assertTrue(isGooglePublicSignedPackage(pkg("com.google.android.gms", 0, k0)));
        assertFalse(isGooglePublicSignedPackage(pkg("com.google.android.gms", 0, k1)));
        assertTrue(isGooglePublicSignedPackage(pkg("com.android.vending", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, k1)));
    }

    @Test public void factories() throws Exception {
        // A kind-15 helper serves every factory call below.
        PaymentHelpers h = new PaymentHelpers(15);
        // construct returns a new mutable map on each call, so the entry put here is not seen in
        // the next map.
        Map<Object, Object> m = (Map<Object, Object>) h.construct();
        m.put("k", 1);
        assertNotSame(m, h.construct());
        LiteMessage msg = new LiteMessage();
        msg.extras.put("k", 1);
        // After freezeExtras, the message's extras reject writes.
        freezeExtras(msg);
        assertThrows(UnsupportedOperationException.class, () -> msg.extras.put("k", 2));
        Registrant r1 = new Registrant() {}, r2 = new Registrant() {};
        ServiceDependency dep = new ServiceDependency() {};
        // Creating from a container collects only the Registrant entries into a set and ignores
        // the other dependency. A kind-2 helper builds a DefaultService instead.
        assertEquals(Set.of(r1, r2), ((RegistrantSet) h.create(new DependencyContainer(r1, dep, r2))).registrants);
        assertTrue(new PaymentHelpers(2).create(new DependencyContainer(dep)) instanceof DefaultService);
        // get returns a new executor on each call, and that executor runs tasks off the calling
        // thread. The timeout keeps a stuck task from hanging the test.
        Executor e = (Executor) h.get();
        assertNotSame(e, h.get());
        FutureTask<Thread> t = new FutureTask<>(Thread::currentThread);
        e.execute(t);
        assertNotSame(Thread.currentThread(), t.get(5, TimeUnit.SECONDS));
        // String is not supported, so asking for its info throws.
        assertFalse(h.isSupported(String.class));
        assertThrows(IllegalStateException.class, () -> h.infoFor(String.class));
        // Serialising an extension with a writer and a descriptor that override nothing ends in a
        // NullPointerException.
        assertThrows(NullPointerException.class,
                () -> serializeExtension(new FieldWriter() {}, Map.entry(new ExtensionDescriptor() {}, 1)));
    }
}

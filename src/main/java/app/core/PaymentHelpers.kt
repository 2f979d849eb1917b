/*
 * Bundles unrelated payment helpers into one class whose integer kind decides how its interface
 * methods behave. parseResponse reads a payment method id for kind 1 and a card BIN range for kind
 * 3. For every other kind it parses a 3DS next action. create builds a registrant set for kind 15
 * and a default service otherwise. The companion holds static utilities for labelling payment
 * choices, building API URLs and confirm params, and checking package signatures;
 * isGooglePublicSignedPackage decides which known certificates it hands to matchCertificate.
 */
package app.core

import android.content.pm.PackageInfo
import android.util.Log
import com.stripe.android.paymentsheet.analytics.EventReporter.Mode
import java.util.Locale
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

/**
 * Payment flow helpers, JSON parsers and small factories, selected by [kind].
 */
class PaymentHelpers(
    @JvmField val kind: Int,
) : JsonModelParser, InstanceConstructor, ValueProvider, DependencyFactory, ClassInfoFactory {

    companion object {
        /**
         * Mutable static slot; no code in this class reads or writes it.
         */
        @JvmField
        var current: PaymentHelpers? = null

        /**
         * Shared instance with kind 1, so its parseResponse reads only the "payment_method" field.
         */
        @JvmField
        val PAYMENT_METHOD_PARSER = PaymentHelpers(1)

        /**
         * Figure out which payment method type we have.
         *
         * Returns a short label like "googlepay", "savedpm", "newpm", "link", or "unknown".
         */
        @JvmStatic
        fun paymentMethodLabel(choice: PaymentChoice?): String = when (choice) {
            is GooglePayChoice -> "googlepay"
            is SavedChoice -> "savedpm"
            is LinkChoice, is LinkInlineChoice -> "link"
            is NewMethodChoice, is NewCardChoice -> "newpm"
            // Any PaymentChoice subtype not listed above falls to the else branch and throws
            // instead of returning "unknown".
            null -> "unknown"
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Expand params with optional expansions.
         *
         * Returns:
         * - {"expand": [...]} when expansions present
         * - empty map when the list is empty
         */
        @JvmStatic
        fun expandParams(expand: List<*>): Map<String, List<*>> {
            // Example: listOf("customer") gives {"expand": ["customer"]}, and an empty list adds
            // no key at all.
            return if (expand.isEmpty()) emptyMap() else mapOf("expand" to expand)
        }

        /**
         * Build analytics event name.
         *
         * Example:
         * analyticsEventName(mode, "api_failed")
         * -> "mc_<mode>_api_failed"
         */
        @JvmStatic
        fun analyticsEventName(mode: Mode, event: String): String {
            // Mode is concatenated through its toString, so the middle part of the name is however
            // Mode renders itself.
            return "mc_" + mode + "_" + event
        }

        /**
         * Create confirm params from payment method create params.
         *
         * Bits 0x40 and 0x80 of [mask] drop the shipping and options arguments.
         */
        @JvmStatic
        fun createConfirmParams(
            createParams: MethodCreateParams,
            clientSecret: String,
            shipping: ShippingParams?,
            options: MethodOptionsParams?,
            mask: Int,
        ): PaymentConfirmParams {
            // Example: mask 0xC0 sets both bits and drops both shipping and options, while mask
            // 0x40 drops only shipping.
            val shippingArg = if ((mask and 0x40) != 0) null else shipping
            val optionsArg = if ((mask and 0x80) != 0) null else options
            return PaymentConfirmParams(
                createParams, null, clientSecret, null, false, optionsArg,
                null, null, null, shippingArg, 8366,
            )
        }

        /**
         * Find display event code by code string.
         *
         * Returns null when not found.
         */
        @JvmStatic
        fun findEventCode(code: String?): EventCode? {
            // The first match wins, so a duplicated code resolves to the earlier entry in
            // EventCode.all.
            return EventCode.all.firstOrNull { it.code == code }
        }

        /**
         * Build API URL from path.
         *
         * Example:
         * buildApiUrl("customers")
         * -> "https://api.stripe.com/v1/customers"
         */
        @JvmStatic
        fun buildApiUrl(path: String): String {
            return Texts.concat("https://api.stripe.com/v1/", path)
        }

        /**
         * Build a formatted API URL with arguments.
         *
         * Example:
         * buildFormattedApiUrl("customers/%s", customerId)
         * -> "https://api.stripe.com/v1/customers/abc123"
         */
        @JvmStatic
        fun buildFormattedApiUrl(format: String, vararg args: Any?): String {
            // Formatting with Locale.ENGLISH keeps numbers in the path the same whatever the
            // device locale is; the arguments are formatted before the base URL is prefixed.
            return buildApiUrl(String.format(Locale.ENGLISH, format, *args))
        }

        /**
         * Parse a card range object.
         * Returns null if required fields are missing or the brand is unrecognized.
         */
        @JvmStatic
        fun parseCardRange(json: JSONObject): BinRange? {
            val high = JsonReads.optString(json, "account_range_high")
            val low = JsonReads.optString(json, "account_range_low")
            val hasPanLength = JsonChecks.hasField(json, "jsonObject", "pan_length", "fieldName", "pan_length")
            // A pan_length field that is present but not numeric gives 0 from optInt, not null, so
            // the range is still built.
            val panLength: Int? = if (hasPanLength) json.optInt("pan_length") else null
            val brandCode = JsonReads.optString(json, "brand")
            // The brand must equal a CardKind code exactly; an unknown or missing brand makes the
            // whole result null.
            val brand = CardKind.all.firstOrNull { it.code == brandCode }
            return if (high != null && low != null && panLength != null && brand != null) {
                // Country is read but not required, so a range with no country is still returned.
                BinRange(BinBounds(low, high), panLength, brand, JsonReads.optString(json, "country"))
            } else {
                null
            }
        }

        /**
         * Return the candidate certificate that matches the package's single signature, or null.
         */
        @JvmStatic
        fun matchCertificate(info: PackageInfo, vararg candidates: SignatureCert): SignatureCert? {
            val signatures = info.signatures ?: return null
            // An empty signature array also takes this branch and logs the same warning.
            if (signatures.size != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                return null
            }
            // Only the single signature's bytes are wrapped, and matching relies on each
            // candidate's equals against this RawSignatureCert.
            val cert = RawSignatureCert(signatures[0].toByteArray())
            // Candidates are tried in the order given, and the first equal one is returned.
            for (candidate in candidates) {
                if (candidate.equals(cert)) {
                    return candidate
                }
            }
            return null
        }

        /**
         * Throws ClassCastException if message is not a LiteMessage.
         */
        @JvmStatic
        fun freezeExtras(message: Any) {
            (message as LiteMessage).extras.freeze()
        }

        /**
         * Unsupported: always throws.
         */
        @JvmStatic
        fun serializeExtension(writer: FieldWriter, entry: Map.Entry<*, *>) {
            val key = entry.key as ExtensionDescriptor
            throw NullPointerException()
        }

        /**
         * Whether the package is signed with a known Google certificate.
         *
         * Play Store and Play Services packages that are not system apps are only checked
         * against the first known certificate.
         */
        @JvmStatic
        fun isGooglePublicSignedPackage(info: PackageInfo?): Boolean {
            if (info == null) {
                return false
            }
            // Example: Play Services installed as an ordinary app has neither flag bit set, so
            // checkAllCerts is false and only KnownSigners.certs[0] is tried; any other package
            // name checks every known certificate.
            val checkAllCerts = if ("com.android.vending" == info.packageName ||
                "com.google.android.gms" == info.packageName
            ) {
                val appInfo = info.applicationInfo
                // FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP
                appInfo != null && (appInfo.flags and 0x81) != 0
            } else {
                true
            }
            if (info.signatures == null) {
                return false
            }
            val match = if (checkAllCerts) {
                // Spreading the array passes every known certificate as a candidate.
                matchCertificate(info, *KnownSigners.certs)
            } else {
                matchCertificate(info, KnownSigners.certs[0])
            }
            return match != null
        }
    }

    /**
     * isSupported reports false for every type, and infoFor throws for every type.
     */
    override fun infoFor(type: Class<*>): ClassInfo {
        throw IllegalStateException("This should never be called.")
    }

    override fun isSupported(type: Class<*>): Boolean {
        return false
    }

    @Throws(JSONException::class)
    override fun parseResponse(json: JSONObject): ApiModel? {
        // Only kinds 1 and 3 return here; every other kind falls through to next-action parsing.
        when (kind) {
            // A missing payment_method field yields null rather than an id.
            1 -> return JsonReads.optString(json, "payment_method")?.let { PaymentMethodId(it) }
            3 -> return parseCardRange(json)
        }

        var parsed: IntentNextAction? = null
        val type = JsonReads.optString(json, "type")

        // The stripe_js field is not checked for presence before the redirect action is built.
        if (type == "three_d_secure_redirect") {
            val stripeJs = json.optString("stripe_js")
            return RedirectNextAction(stripeJs)
        }

        if (type == "stripe_3ds2_fingerprint") {
            val source = json.optString("three_d_secure_2_source")
            val serverName = json.optString("directory_server_name")
            val transactionId = json.optString("server_transaction_id")

            var encryptionJson = json.optJSONObject("directory_server_encryption")
            // An absent encryption object is replaced by an empty one, so the reads below fall
            // back to optString defaults instead of failing.
            if (encryptionJson == null) {
                encryptionJson = JSONObject()
            }

            // A missing array becomes an empty list, and non-string entries are dropped; for
            // example ["a", 5] leaves ["a"].
            val list = JsonReads.toList(encryptionJson.optJSONArray("root_certificate_authorities")) ?: emptyList()
            val filteredCertificates = list.filterIsInstance<String>()
            val encryption = ServerEncryption(
                encryptionJson.optString("directory_server_id"),
                encryptionJson.optString("certificate"),
                encryptionJson.optString("key_id"),
                filteredCertificates,
            )

            parsed = FingerprintNextAction(
                source,
                serverName,
                transactionId,
                encryption,
                JsonReads.optString(json, "three_d_secure_2_intent"),
                JsonReads.optString(json, "publishable_key"),
            )
        }

        // Any other or missing type leaves parsed unset, so the result is null.
        return parsed
    }

    override fun construct(): Any {
        // Each call returns a new LinkedMap, whatever the kind.
        return LinkedMap(true)
    }

    override fun create(container: DependencyContainer): Any {
        // Only kind 15 builds a registrant set; every other kind, including 1 and 3, takes the
        // else branch.
        when (kind) {
            15 -> {
                // Collects every Registrant the container holds into the set.
                val registrants = container.getAll(Registrant::class.java)
                return RegistrantSet(registrants)
            }
            else -> {
                val dependency = container.get(ServiceDependency::class.java) as ServiceDependency
                return DefaultService(0)
            }
        }
    }

    override fun get(): Any {
        // Each call creates a new single-thread executor, so tasks given to one returned instance
        // run one at a time in submission order.
        return BackgroundExecutor(Executors.newSingleThreadExecutor(), 0)
    }
}

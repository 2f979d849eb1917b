/*
 * Holds a payment's amount, currency, optional future-use setting and capture method, with value
 * equality and Parcelable support. writeToParcel and CREATOR must keep one field order: amount,
 * currency, then a 0 or 1 flag followed by the setupFutureUse name only when the flag is 1, then
 * the captureMethod name.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

class PaymentParams(
    val amount: Long,
    val currency: String,
    override val setupFutureUse: SetupFutureUse?,
    val captureMethod: CaptureMethod
) : PaymentOptionsBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentParams) return false

        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (setupFutureUse != other.setupFutureUse) return false
        return captureMethod == other.captureMethod
    }

    /**
     * Mixes the same four fields as equals with the usual 31 multiplier, using 0 for a null
     * setupFutureUse, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (setupFutureUse?.hashCode() ?: 0)
        result = 31 * result + captureMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "Payment(" +
            "amount=$amount, " +
            "currency=$currency, " +
            "setupFutureUse=$setupFutureUse, " +
            "captureMethod=$captureMethod" +
        ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(amount)
        dest.writeString(currency)
        // The int flag tells the reader whether a name string follows; with 0 no string is
        // written, and reading 0 yields null.
        if (setupFutureUse != null) {
            dest.writeInt(1)
            // Enums travel by name, so the reading side needs a constant with the exact same name.
            dest.writeString(setupFutureUse.name)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(captureMethod.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentParams> = object : Parcelable.Creator<PaymentParams> {
            override fun createFromParcel(parcel: Parcel): PaymentParams {
                return PaymentParams(
                    amount = parcel.readLong(),
                    currency = parcel.readString().orEmpty(),
                    setupFutureUse = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // An empty or unknown name makes valueOf throw IllegalArgumentException.
                        SetupFutureUse.valueOf(parcel.readString().orEmpty())
                    },
                    captureMethod = CaptureMethod.valueOf(parcel.readString().orEmpty()),
                )
            }

            override fun newArray(size: Int): Array<PaymentParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Subclasses supply setupFutureUse, which may be null, along with the Parcelable methods.
 */
package app.core

import android.os.Parcelable

/**
 * Parcelable base of payment options; each says whether its payment method is kept for later use.
 */
abstract class PaymentOptionsBase : Parcelable {
    abstract val setupFutureUse: SetupFutureUse?
}

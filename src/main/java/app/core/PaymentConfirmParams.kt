package app.core

/**
 * Params that create a payment method.
 */
class MethodCreateParams

/**
 * Shipping details of a payment.
 */
class ShippingParams

/**
 * Payment-method-specific options of a payment.
 */
class MethodOptionsParams

/**
 * Params that confirm a payment with a new payment method; the last argument is the caller's flags.
 */
data class PaymentConfirmParams(
    val createParams: MethodCreateParams?,
    val paymentMethodId: String?,
    val clientSecret: String,
    val returnUrl: String?,
    val savePaymentMethod: Boolean,
    val options: MethodOptionsParams?,
    val mandateId: String?,
    val mandateData: Any?,
    val setupFutureUsage: Any?,
    val shipping: ShippingParams?,
    val flags: Int,
)

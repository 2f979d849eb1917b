package app.core

/**
 * The id of a payment method.
 */
data class PaymentMethodId(val id: String) : ApiModel

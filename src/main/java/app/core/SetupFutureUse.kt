package app.core

/** Whether a payment method is kept for later payments made with or without the customer present. */
enum class SetupFutureUse { OnSession, OffSession }

/*
 * Sealed, so code branching on a choice must handle all six kinds; none of them carries data of
 * its own.
 */
package app.core

/**
 * The payment choice a sheet returns, one class per kind (see PaymentHelpers.paymentMethodLabel).
 */
sealed class PaymentChoice

class GooglePayChoice : PaymentChoice()

class SavedChoice : PaymentChoice()

class LinkChoice : PaymentChoice()

class LinkInlineChoice : PaymentChoice()

class NewMethodChoice : PaymentChoice()

class NewCardChoice : PaymentChoice()

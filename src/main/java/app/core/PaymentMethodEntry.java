/*
 * Holds a single type code fixed at construction; SelectionState lists these entries in order.
 */
package app.core;

/**
 * One payment method the form offers, by its type code ("card", ...).
 */
public final class PaymentMethodEntry {
    public final String code;

    public PaymentMethodEntry(String code) {
        this.code = code;
    }
}

/*
 * Keeps the caller's list itself, not a copy, so later changes to that list show here.
 */
package app.core;

import java.util.List;

/**
 * What the payment form offers: its payment methods, in order.
 */
public final class SelectionState {
    public final List<PaymentMethodEntry> paymentMethods;

    public SelectionState(List<PaymentMethodEntry> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}

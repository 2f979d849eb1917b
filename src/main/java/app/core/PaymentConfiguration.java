/*
 * a and b are fixed at construction. c is static, so one cached instance is shared across the
 * process.
 */
package app.core;

/**
 * Publishable key (a) and account id (b, may be null); c caches the instance read from preferences.
 */
public final class PaymentConfiguration {
    public static PaymentConfiguration c;
    public final String a;
    public final String b;

    public PaymentConfiguration(String a, String b) {
        this.a = a;
        this.b = b;
    }
}

// Stand-in for Play Billing's fixed results: e (invalid product type), i (service disconnected).
package app.core;

public class kt3 {
    public static final pe e = new pe(5, "Invalid product type");
    public static final pe i = new pe(-1, "Service disconnected");
}

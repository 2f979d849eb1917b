// Stand-in for Play Billing's product-query builder (kind 20): the product list (b).
package app.core;

public class lm2 {
    public Object b;

    public lm2(int kind, boolean unused) {
    }
}

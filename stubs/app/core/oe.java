// Stand-in for Play Billing's product params of a purchase flow, built from ed3 kind 5: the product (a), its offer token (b).
package app.core;

public class oe {
    public final qh2 a;
    public final String b;

    public oe(ed3 builder) {
        this.a = (qh2) builder.b;
        this.b = (String) builder.c;
    }
}

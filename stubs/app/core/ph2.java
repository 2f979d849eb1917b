// Stand-in for Play Billing's one-time offer: formatted price (a), micros (b), currency (c), offer token (d).
package app.core;

public class ph2 {
    public final String a;
    public final long b;
    public final String c;
    public final String d;

    public ph2(String a, long b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}

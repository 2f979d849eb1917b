// Stand-in for Play Billing's queried product: id (a) and type (b).
package app.core;

public class qi2 {
    public final String a;
    public final String b;

    public qi2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}

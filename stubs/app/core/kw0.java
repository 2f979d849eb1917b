// Stand-in for Play Billing's queried-product builder: id (a), type (b).
package app.core;

public class kw0 {
    public String a;
    public String b;

    public qi2 a() {
        return new qi2(a, b);
    }
}

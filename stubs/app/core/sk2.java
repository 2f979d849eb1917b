// Stand-in for Play Billing's product query: the products it names (a).
package app.core;

import java.util.List;

public class sk2 {
    public final List<qi2> a;

    @SuppressWarnings("unchecked")
    public sk2(lm2 builder, byte unused) {
        this.a = (List<qi2>) builder.b;
    }
}

// Stand-in for Play Billing's product details: id (c), title (e), description (f), subscription offers (i), one-time offer, type.
package app.core;

public class qh2 {
    public final String c;
    public final String e;
    public final String f;
    public final Object i = null;
    private final String type;
    private final ph2 offer;

    public qh2(String id, String type, String title, String description, ph2 offer) {
        this.c = id;
        this.type = type;
        this.e = title;
        this.f = description;
        this.offer = offer;
    }

    public ph2 a() {
        return offer;
    }

    public String d() {
        return type;
    }
}

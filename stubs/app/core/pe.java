// Stand-in for Play Billing's result: a response code (0 ok, 1 user canceled) and a debug message.
package app.core;

public class pe {
    public final int a;
    public final String b;

    public pe(int a, String b) {
        this.a = a;
        this.b = b;
    }
}

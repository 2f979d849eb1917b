// Stand-in for Play Billing's consume params: the purchase token (a).
package app.core;

public class yx {
    public String a;
}

// Stand-in for Play Billing's pending-purchases params: the store keeps none of it.
package app.core;

public class oj1 {
    public oj1(int kind) {
    }
}

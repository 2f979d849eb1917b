// Stand-in for Play Billing's subscription-update params: the store keeps none of it.
package app.core;

public class fz0 {
    public fz0(int kind) {
    }
}

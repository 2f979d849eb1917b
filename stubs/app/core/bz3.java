// Stand-in for Play Billing's timeout answer (kind 10): the purchases query gets a timeout result and no purchases.
package app.core;

public class bz3 implements Runnable {
    private final ResultCallback callback;

    public bz3(int kind, me client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        callback.b(new pe(-3, "Timeout"), cw3.e);
    }
}

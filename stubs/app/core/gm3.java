// Stand-in for Play Billing's purchases query task: reads the purchases the store holds and answers on the client's handler.
package app.core;

import java.util.concurrent.Callable;

public class gm3 implements Callable<Object> {
    private final me client;
    private final ResultCallback callback;

    public gm3(me client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Object call() {
        client.s().post(() -> callback.b(me.OK, me.owned()));
        return null;
    }
}

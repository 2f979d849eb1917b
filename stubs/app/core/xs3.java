// Stand-in for Play Billing's check of each product param of a flow: the library's own work is not rebuilt.
package app.core;

import java.util.function.Consumer;

public class xs3 implements Consumer<oe> {
    @Override
    public void accept(oe params) {
    }
}

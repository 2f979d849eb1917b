// Stand-in for Play Billing's immutable list: l copies a list.
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class xt3 {
    public static <T> List<T> l(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}

// Stand-in for Play Billing's empty immutable list (e).
package app.core;

import java.util.Collections;
import java.util.List;

public class cw3 {
    @SuppressWarnings("rawtypes")
    public static final List e = Collections.emptyList();
}

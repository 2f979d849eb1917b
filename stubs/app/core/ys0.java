// Stand-in for Play Billing's purchase-flow params: a flag (a), old purchases (b), update params (c), the products (d).
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ys0 {
    public boolean a;
    public ArrayList<Object> b;
    public fz0 c;
    public List<oe> d;
}

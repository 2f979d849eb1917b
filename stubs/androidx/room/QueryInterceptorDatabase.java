// Stand-in for Room's QueryInterceptorDatabase: declares the library callbacks the app's code hands a query to; the library's own work is not rebuilt.
package androidx.room;

import java.util.List;

public class QueryInterceptorDatabase {
    public static void d(QueryInterceptorDatabase database, String sql, List args) {
    }

    public static void g(QueryInterceptorDatabase database, String sql, Object[] args) {
    }
}

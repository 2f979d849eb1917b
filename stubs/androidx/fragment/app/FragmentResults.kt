// Stand-in for androidx.fragment's top-level result callback a: the listener gets the key and result.
package androidx.fragment.app

import android.os.Bundle

fun a(listener: Function2<String, Bundle, Unit>, requestKey: String, result: Bundle) {
    listener(requestKey, result)
}

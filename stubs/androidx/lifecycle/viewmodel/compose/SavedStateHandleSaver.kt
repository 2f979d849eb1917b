// Stand-in for androidx.lifecycle.viewmodel.compose's saver delegate d; the library's own work is not rebuilt: no value.
package androidx.lifecycle.viewmodel.compose

import kotlin.reflect.KProperty

fun d(target: Any?, thisRef: Any?, property: KProperty<*>): Any? {
    return null
}

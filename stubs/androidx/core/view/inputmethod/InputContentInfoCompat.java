// Stand-in for androidx.core's InputContentInfoCompat (committed content).
package androidx.core.view.inputmethod;

public final class InputContentInfoCompat {
}

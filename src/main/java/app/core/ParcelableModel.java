/*
 * Extends Parcelable without adding any members of its own.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelableModel extends Parcelable {
}

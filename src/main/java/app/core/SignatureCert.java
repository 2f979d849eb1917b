/*
 * Equality and hash code both come from the contents of getBytes, which keeps them consistent.
 * Certificates therefore work as set and map keys, whatever their subclass.
 */
package app.core;

import java.util.Arrays;

/**
 * A signing certificate, equal to any other holding the same bytes.
 */
public abstract class SignatureCert {
    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureCert && Arrays.equals(getBytes(), ((SignatureCert) other).getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getBytes());
    }
}

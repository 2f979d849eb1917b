/*
 * getBytes returns the held array itself, so changing its contents changes equality and hash code.
 */
package app.core;

/**
 * A certificate from its encoded bytes (a package signature's).
 */
public final class RawSignatureCert extends SignatureCert {
    public final byte[] bytes;

    public RawSignatureCert(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}

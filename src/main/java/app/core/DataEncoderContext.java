/*
 * Sink for field and value pairs; adding one may fail with IOException.
 */
package app.core;

import java.io.IOException;

/**
 * Where a field encoder writes a value's fields.
 */
public interface DataEncoderContext {
    void add(FieldDescriptor field, Object value) throws IOException;
}

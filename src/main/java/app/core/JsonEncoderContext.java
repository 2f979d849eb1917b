/*
 * Streams JSON to the writer in one pass, with no tree built first. encode picks a branch by value
 * type and calls back into registered Acceptors, which add fields through add. add and encode
 * share the first flag, which decides whether a comma goes before the next field. Call finish once
 * the top value is encoded.
 */
package app.core;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * Writes values as JSON. A value whose class has an object encoder becomes an object of the fields
 * that encoder adds; a value encoder or, for a class with neither, the fallback encoder writes the
 * value in place (through encode). Strings, numbers, booleans, null and collections are built in.
 */
public final class JsonEncoderContext implements DataEncoderContext {
    public final Writer writer;
    private final Map<Class<?>, Acceptor> objectEncoders;
    private final Map<Class<?>, Acceptor> valueEncoders;
    private final Acceptor fallbackEncoder;
    private final boolean ignoreNullValues;
    // No field written yet in the object now open.
    private boolean first = true;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Acceptor> objectEncoders, Map<Class<?>, Acceptor> valueEncoders, Acceptor fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext encode(Object value) throws IOException {
        if (value == null) {
            writer.write("null");
        } else if (value instanceof String) {
            writer.write(JSONObject.quote((String) value));
        } else if (value instanceof Number || value instanceof Boolean) {
            writer.write(value.toString());
        } else if (value instanceof Collection) {
            writer.write('[');
            boolean firstItem = true;
            for (Object item : (Collection<?>) value) {
                // Puts a comma before every item but the first, so an empty collection writes [].
                if (!firstItem) writer.write(',');
                firstItem = false;
                encode(item);
            }
            writer.write(']');
        } else {
            // Lookup is by exact class, so a subclass needs its own entry. Maps have no built-in
            // branch and must come through an encoder.
            Acceptor encoder = objectEncoders.get(value.getClass());
            if (encoder != null) {
                // Saves and resets the comma state so a nested object starts fresh. Restoring it
                // afterwards gives the parent's next field its comma, as in {"a":{"x":1},"b":2}.
                boolean outer = first;
                first = true;
                writer.write('{');
                encoder.accept(value, this);
                writer.write('}');
                first = outer;
            } else {
                encoder = valueEncoders.get(value.getClass());
                (encoder != null ? encoder : fallbackEncoder).accept(value, this);
            }
        }
        return this;
    }

    @Override
    public void add(FieldDescriptor field, Object value) throws IOException {
        // A null field is left out when ignoreNullValues is set, and written as null otherwise.
        if (value == null && ignoreNullValues) return;
        // Only add writes commas, so fields must go through it while an object is open.
        if (!first) writer.write(',');
        first = false;
        writer.write(JSONObject.quote(field.name));
        writer.write(':');
        encode(value);
    }

    /** Ends the encoding: what is buffered goes on to the writer's target. */
    public void finish() throws IOException {
        // Flushes without closing; closing the writer stays with the caller.
        writer.flush();
    }
}

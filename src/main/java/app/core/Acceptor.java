/*
 * Single encoding step that writes value into context; a failure surfaces as IOException.
 */
package app.core;

import java.io.IOException;

/**
 * Encodes one value into the context it is given.
 */
public interface Acceptor {
    void accept(Object value, Object context) throws IOException;
}

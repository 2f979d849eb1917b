/*
 * Checks encoders in two ways: by loading classes that register tag chains, and by writing JSON
 * through JsonEncoderContext. chain uses reflection to walk a registered chain from its outer map
 * inward, printing each level's key-type initial and number; adapters and binders share no type,
 * hence the reflection. json encodes one value with the FormatHolder and BoundingBox encoders. Its
 * fallback writes a string that names the value's class.
 */
package app.core;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class EncodersTest {
    // A registered chain, outermost first: key type's initial and number of each level.
    static String chain(HashMap map) throws Exception {
        StringBuilder s = new StringBuilder();
        // Each map holds one entry; the innermost entry's inner is null, which ends the loop. For
        // example "W3W2W1" is three levels, with 3 outermost.
        for (; map != null; ) {
            Map.Entry e = (Map.Entry) map.entrySet().iterator().next();
            Object entry = e.getValue();
            s.append(((Class) e.getKey()).getSimpleName().charAt(0)).append(entry.getClass().getField("number").get(entry));
            map = (HashMap) entry.getClass().getField("inner").get(entry);
        }
        return s.toString();
    }

    @Test
    public void loadingAChainClassRegistersItsChainOnceAndAcceptThrows() throws Exception {
        // Counted before the classes are touched, since loading them appends to the shared list.
        int before = TypeRegistry.chains.size();
        // Loading DeepestThrower a second time registers nothing more.
        Acceptor[] loaded = {DeepestThrower.INSTANCE, NestedThrower.INSTANCE, DeepestThrower.INSTANCE};
        assertEquals(before + 2, TypeRegistry.chains.size());
        // Seven levels, all keyed by types whose names start with C, with 7 outermost.
        assertEquals("C7C6C5C4C3C2C1", chain(TypeRegistry.chains.get(before)));
        assertEquals("W3W2W1", chain(TypeRegistry.chains.get(before + 1)));
        try {
            // accept throws for any value, and the message embeds that value.
            loaded[1].accept("odd", null);
            fail();
        } catch (RequestEncodingException e) {
            assertEquals("Unexpected value: odd", e.getMessage());
        }
    }

    static Map<Class<?>, Acceptor> objectEncoders() {
        Map<Class<?>, Acceptor> objects = new HashMap<>();
        objects.put(FormatHolder.class, FormatFieldEncoder.INSTANCE);
        objects.put(BoundingBox.class, BoundingBoxEncoder.INSTANCE);
        return objects;
    }

    static String json(boolean ignoreNullValues, Object value) throws Exception {
        JsonEncoderContext encoder = new JsonEncoderContext(new StringWriter(), objectEncoders(), new HashMap<>(),
                (v, c) -> ((JsonEncoderContext) c).encode("fallback " + v.getClass().getSimpleName()), ignoreNullValues);
        // finish completes the document before the writer is read.
        encoder.encode(value).finish();
        return encoder.writer.toString();
    }

    @Test
    public void fieldEncodersWriteJsonInTagOrderAndUnknownClassesTakeTheFallback() throws Exception {
        // Fields follow tag order and the embedded quote is escaped. Nulls are written because
        // they are not ignored, the bare Object takes the fallback, and a plain list nests as an
        // array.
        assertEquals("[{\"format\":\"jp\\\"g\"},{\"xMin\":null,\"yMin\":null,\"xMax\":null,\"yMax\":null,"
                + "\"confidenceScore\":null},\"fallback Object\",[1,true]]",
                json(false, Arrays.asList(new FormatHolder("jp\"g"), new BoundingBox(), new Object(), Arrays.asList(1, true))));
        // With nulls ignored, a FormatHolder with a null format and an unset BoundingBox both
        // become {}.
        assertEquals("[{},{}]", json(true, Arrays.asList(new FormatHolder(null), new BoundingBox())));
    }

    @Test
    public void aNullBoxFailsBeforeAnyFieldIsWritten() throws Exception {
        StringWriter out = new StringWriter();
        try {
            BoundingBoxEncoder.INSTANCE.accept(null, new JsonEncoderContext(out, null, null, null, false));
            fail();
        } catch (NullPointerException expected) {
        }
        // Nothing reached the writer, so the failure leaves no half-written object.
        assertEquals("", out.toString());
    }
}

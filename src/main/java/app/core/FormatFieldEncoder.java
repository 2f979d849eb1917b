package app.core;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes a FormatHolder as a single field named "format", tagged with binder 1.
 */
public final class FormatFieldEncoder implements Acceptor {
    public static final FormatFieldEncoder INSTANCE = new FormatFieldEncoder();
    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    static {
        HashMap map = TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1));
        // The descriptor is built once when the class loads and shared by every call.
        FORMAT_DESCRIPTOR = new FieldDescriptor("format", MapUtil.copyOf(map));
    }

    @Override
    public void accept(Object value, Object context) throws IOException {
        // A value or context of another type fails here with ClassCastException.
        FormatHolder holder = (FormatHolder)value;
        DataEncoderContext encoderContext = (DataEncoderContext)context;
        encoderContext.add(FormatFieldEncoder.FORMAT_DESCRIPTOR, holder.format);
    }
}

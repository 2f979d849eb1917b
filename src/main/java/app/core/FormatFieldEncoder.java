/*
 * Encodes a FormatHolder as one field, format, tagged 1, through a DataEncoderContext; the
 * descriptor is built once and shared by INSTANCE.
 */
package app.core;

import java.io.IOException;

public final class FormatFieldEncoder implements Acceptor {
    public static final FormatFieldEncoder INSTANCE = new FormatFieldEncoder();
    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    static {
        FORMAT_DESCRIPTOR = new FieldDescriptor("format", MapUtil.copyOf(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1))));
    }

    @Override
    public void accept(Object value, Object context) throws IOException {
        // The cast throws ClassCastException if value is not a FormatHolder.
        FormatHolder holder = (FormatHolder)value;
        DataEncoderContext encoderContext = (DataEncoderContext)context;
        encoderContext.add(FormatFieldEncoder.FORMAT_DESCRIPTOR, holder.format);
    }
}

/*
 * Encodes a BoundingBox through a DataEncoderContext. It uses five field descriptors that are
 * built once in the static block and shared by the single INSTANCE, and each descriptor pairs a
 * field name with a tag number from 1 to 5.
 */
package app.core;

import java.io.IOException;

public final class BoundingBoxEncoder implements Acceptor {
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
    public static final FieldDescriptor xMinDescriptor;
    public static final FieldDescriptor yMinDescriptor;
    public static final FieldDescriptor xMaxDescriptor;
    public static final FieldDescriptor yMaxDescriptor;
    public static final FieldDescriptor confidenceScoreDescriptor;

    static {
        // Tags follow declaration order, from xMin as 1 through confidenceScore as 5.
        xMinDescriptor = new FieldDescriptor("xMin", MapUtil.copyOf(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1))));
        yMinDescriptor = new FieldDescriptor("yMin", MapUtil.copyOf(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(2))));
        xMaxDescriptor = new FieldDescriptor("xMax", MapUtil.copyOf(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(3))));
        yMaxDescriptor = new FieldDescriptor("yMax", MapUtil.copyOf(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(4))));
        confidenceScoreDescriptor = new FieldDescriptor("confidenceScore", MapUtil.copyOf(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(5))));
    }

    @Override
    public void accept(Object value, Object context) throws IOException {
        BoundingBox box = (BoundingBox)value;
        DataEncoderContext encoderContext = (DataEncoderContext)context;
        // Calling getClass throws NullPointerException for a null box before any field is added.
        box.getClass();
        // Fields are added in tag order, starting with xMin.
        encoderContext.add(BoundingBoxEncoder.xMinDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.yMinDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.xMaxDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.yMaxDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.confidenceScoreDescriptor, null);
    }
}

package app.core;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes a BoundingBox as five named fields: xMin, yMin, xMax, yMax and confidenceScore.
 */
public final class BoundingBoxEncoder implements Acceptor {
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
    public static final FieldDescriptor xMinDescriptor;
    public static final FieldDescriptor yMinDescriptor;
    public static final FieldDescriptor xMaxDescriptor;
    public static final FieldDescriptor yMaxDescriptor;
    public static final FieldDescriptor confidenceScoreDescriptor;

    static {
        // Each descriptor gets its own binder tag, 1 through 5 in declaration order. The tag is
        // the only thing that differs between these otherwise identical maps.
        HashMap map = TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1));
        xMinDescriptor = new FieldDescriptor("xMin", MapUtil.copyOf(map));
        HashMap map1 = TypeRegistry.binderMap(WrappedType.class, new TypeBinder(2));
        yMinDescriptor = new FieldDescriptor("yMin", MapUtil.copyOf(map1));
        HashMap map2 = TypeRegistry.binderMap(WrappedType.class, new TypeBinder(3));
        xMaxDescriptor = new FieldDescriptor("xMax", MapUtil.copyOf(map2));
        HashMap map3 = TypeRegistry.binderMap(WrappedType.class, new TypeBinder(4));
        yMaxDescriptor = new FieldDescriptor("yMax", MapUtil.copyOf(map3));
        HashMap map4 = TypeRegistry.binderMap(WrappedType.class, new TypeBinder(5));
        confidenceScoreDescriptor = new FieldDescriptor("confidenceScore", MapUtil.copyOf(map4));
    }

    @Override
    public void accept(Object value, Object context) throws IOException {
        BoundingBox box = (BoundingBox)value;
        DataEncoderContext encoderContext = (DataEncoderContext)context;
        // A null box fails here with NullPointerException before anything is added to the context.
        box.getClass();
        // Fields are added in tag order, 1 through 5.
        encoderContext.add(BoundingBoxEncoder.xMinDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.yMinDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.xMaxDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.yMaxDescriptor, null);
        encoderContext.add(BoundingBoxEncoder.confidenceScoreDescriptor, null);
    }
}

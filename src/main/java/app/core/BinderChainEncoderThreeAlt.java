/*
 * Does the same three-deep WrappedType binder registration as BinderChainEncoderThree, through
 * this class's own static block on its first load.
 */
package app.core;

/**
 * Registers a three-level binder chain on class load; every accept call throws.
 */
public final class BinderChainEncoderThreeAlt implements Acceptor {
    /**
     * Referencing INSTANCE triggers that load; the field is set before the block runs.
     */
    public static final BinderChainEncoderThreeAlt INSTANCE = new BinderChainEncoderThreeAlt();

    static {
        // Binder 1 is innermost, then 2 and 3 wrap it in turn.
        TypeRegistry.register(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(
                TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1)), 2)), 3)));
    }

    @Override
    public void accept(Object value, Object context) {
        throw Exceptions.unexpected(value);
    }
}

/*
 * Holds one shared Acceptor whose accept always throws. Loading the class registers a value with
 * TypeRegistry, built from the inside out: TypeBinder(1) is wrapped in WrappedType binder maps
 * five times, with nextBinder steps 2 to 5 between them.
 */
package app.core;

public final class DeepNestedThrower implements Acceptor {

    public static final DeepNestedThrower INSTANCE;

    static {
        INSTANCE = new DeepNestedThrower();
        TypeRegistry.register(TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Throws the error built from value every time. context is not read.
        throw Exceptions.unexpected(value);
    }
}

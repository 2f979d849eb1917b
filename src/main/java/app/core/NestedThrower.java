package app.core;

public final class NestedThrower implements Acceptor {

    public static final NestedThrower INSTANCE;

    static {
        INSTANCE = new NestedThrower();
        // Runs once, on class initialization, after INSTANCE is assigned. The leaf gets 1, and the
        // nesting levels get 2 and 3.
        TypeRegistry.register(TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(TypeRegistry.binderMap(WrappedType.class, TypeRegistry.nextBinder(TypeRegistry.binderMap(WrappedType.class, new TypeBinder(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Always throws the error built from value. context is unused.
        throw Exceptions.unexpected(value);
    }
}

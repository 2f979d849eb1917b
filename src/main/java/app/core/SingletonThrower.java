package app.core;

public final class SingletonThrower implements Acceptor {

    public static final SingletonThrower INSTANCE;

    static {
        INSTANCE = new SingletonThrower();
        // Registered once at class initialization. The leaf gets 1, and its enclosing level gets
        // 2.
        TypeRegistry.register(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // accept never returns. It throws the error built from value, and context is ignored.
        throw Exceptions.unexpected(value);
    }
}

/*
 * Shares one Acceptor instance that only ever throws from accept. Class initialisation registers a
 * TypeRegistry value built outward from TypeAdapter(1). That value is wrapped in ConvertibleType
 * adapter maps seven times, with nextAdapter steps 2 through 7 between them. The registration runs
 * once, when the class is first initialised, for example on the first read of INSTANCE.
 */
package app.core;

public final class DeepestThrower implements Acceptor {

    public static final DeepestThrower INSTANCE;

    static {
        INSTANCE = new DeepestThrower();
        TypeRegistry.register(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Never returns normally. It throws the error built from value and ignores context.
        throw Exceptions.unexpected(value);
    }
}

/*
 * Holds one shared Acceptor that throws on every accept. Class initialisation registers
 * TypeAdapter(1) wrapped three times in ConvertibleType adapter maps, with nextAdapter steps 2 and
 * 3 between them.
 */
package app.core;

public final class ShallowThrower implements Acceptor {

    public static final ShallowThrower INSTANCE;

    static {
        INSTANCE = new ShallowThrower();
        TypeRegistry.register(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, TypeRegistry.nextAdapter(TypeRegistry.adapterMap(ConvertibleType.class, new TypeAdapter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Always throws the error built from value.
        throw Exceptions.unexpected(value);
    }
}

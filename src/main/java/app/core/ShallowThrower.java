package app.core;

public final class ShallowThrower implements Acceptor {

    public static final ShallowThrower INSTANCE;

    static {
        INSTANCE = new ShallowThrower();
        // Registered once at class initialization. The leaf gets 1, and the enclosing levels get 2
        // and 3.
        SchemaBuilder.register(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, new ConvertibleLeaf(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws the error built from obj.
        throw ErrorUtils.errorFor(obj);
    }
}

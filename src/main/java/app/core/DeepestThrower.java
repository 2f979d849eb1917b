package app.core;

public final class DeepestThrower implements Acceptor {

    public static final DeepestThrower INSTANCE;

    static {
        INSTANCE = new DeepestThrower();
        // Registered once at class initialization. The leaf gets 1, and each of the six enclosing
        // levels adds the next number, ending at 7.
        SchemaBuilder.register(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, SchemaBuilder.nest(SchemaBuilder.link(ConvertibleType.class, new ConvertibleLeaf(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Never returns normally. It throws the error built from obj and ignores obj2.
        throw ErrorUtils.errorFor(obj);
    }
}

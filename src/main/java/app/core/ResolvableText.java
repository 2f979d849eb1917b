/*
 * The private constructor leaves fromId as the only way to build one; the id stays unresolved
 * until the text is shown.
 */
package app.core;

/**
 * A text named by its string resource id; resolved where it is shown.
 */
public final class ResolvableText {
    public final int id;

    private ResolvableText(int id) {
        this.id = id;
    }

    public static ResolvableText fromId(int id) {
        return new ResolvableText(id);
    }
}

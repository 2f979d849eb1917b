/*
 * Static string joining; Java concatenation prints a null argument as "null".
 */
package app.core;

/**
 * String helpers.
 */
public final class Texts {
    public static String concat(String a, String b) {
        return a + b;
    }
}

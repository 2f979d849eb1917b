package app.core;

/**
 * A field's input state; this plain one is neither cleared nor in error.
 */
public class InputState {
}

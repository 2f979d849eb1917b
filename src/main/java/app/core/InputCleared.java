package app.core;

/**
 * The field's input was cleared.
 */
public final class InputCleared extends InputState {
}

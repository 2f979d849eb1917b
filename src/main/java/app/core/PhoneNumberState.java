package app.core;

/**
 * A phone number field's state, handed whole to the phone field's UI.
 */
public final class PhoneNumberState {
}

package app.core;

/**
 * Options of one send; scheduling reads none of them.
 */
public final class TransportOptions {
}

package app.core;

/**
 * Message info of one class (see ClassInfoFactory).
 */
public interface ClassInfo {
}

/*
 * extras starts mutable and stays so until something calls freeze on it.
 */
package app.core;

/**
 * A lite message with its extension fields, frozen once the message is built.
 */
public class LiteMessage {
    public final LinkedMap extras = new LinkedMap(true);
}

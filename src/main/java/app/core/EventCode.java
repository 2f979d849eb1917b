/*
 * Payment flow outcomes, each with its lowercase string code.
 */
package app.core;

import java.util.List;

/**
 * Codes of the events a payment flow shows.
 */
public enum EventCode {
    Completed("completed"),
    Canceled("canceled"),
    Failed("failed");

    /**
     * Unmodifiable, in declaration order.
     */
    public static final List<EventCode> all = List.of(values());
    public final String code;

    EventCode(String code) {
        this.code = code;
    }
}

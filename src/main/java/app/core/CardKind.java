/*
 * Maps each card brand to its string code; all lists every brand in declaration order.
 */
package app.core;

import java.util.List;

/**
 * Card brands, by the code card range data gives.
 */
public enum CardKind {
    Visa("visa"),
    Mastercard("mastercard"),
    AmericanExpress("amex"),
    Discover("discover"),
    JCB("jcb"),
    DinersClub("diners"),
    UnionPay("unionpay");

    /**
     * List.of makes this list unmodifiable.
     */
    public static final List<CardKind> all = List.of(values());
    public final String code;

    CardKind(String code) {
        this.code = code;
    }
}

// Stand-in for Stripe's CardNumberEditText (its static field I, read and not used).
package com.stripe.android.view;

public class CardNumberEditText {
    public static int I;
}

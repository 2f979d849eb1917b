// Stand-in for the payment sheet's analytics event reporter: only its Mode, which renders as its code.
package com.stripe.android.paymentsheet.analytics;

public interface EventReporter {
    final class Mode {
        public final String code;

        /**
         * Any code makes a Mode here; the library's Mode is an enum with fixed values.
         */
        public Mode(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }
}

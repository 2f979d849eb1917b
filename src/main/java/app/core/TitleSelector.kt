/*
 * Chooses a title resource from a selection state, given whether saved methods are shown and
 * whether the flow is a setup. Saved always yields null, mode 0 also yields null for setup, and
 * any other mode gives setup the add-payment-method title.
 */
package app.core

import kotlin.collections.singleOrNull
import kotlin.jvm.functions.Function1

class TitleSelector(val mode: Int, val isSaved: Boolean, val isSetup: Boolean) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        // The argument must be a SelectionState, or the cast throws ClassCastException.
        val state = it as SelectionState
        when (mode) {
            0 -> {
                if (!isSaved && !isSetup) {
                    // Add-a-card appears only when exactly one payment method exists and its code
                    // is card; for example [card] gives add a card, while [card, other], an empty
                    // list or [other] give choose payment method.
                    val pmSingle = state.paymentMethods.singleOrNull()
                    val pmCode = pmSingle?.code
                    if (pmCode == "card") {
                        return ResolvableText.fromId(com.braviren.app.R.string.stripe_title_add_a_card)
                    } else {
                        return ResolvableText.fromId(com.braviren.app.R.string.stripe_paymentsheet_choose_payment_method)
                    }
                } else {
                    return null
                }
            }
            else -> {
                if (!isSaved) {
                    if (isSetup) {
                        return ResolvableText.fromId(com.braviren.app.R.string.stripe_paymentsheet_add_payment_method_title)
                    } else {
                        // The same single-method rule as mode 0 applies once setup and saved are
                        // both false.
                        val pm = state.paymentMethods.singleOrNull()
                        val code = pm?.code
                        if (code == "card") {
                            return ResolvableText.fromId(com.braviren.app.R.string.stripe_title_add_a_card)
                        } else {
                            return ResolvableText.fromId(com.braviren.app.R.string.stripe_paymentsheet_choose_payment_method)
                        }
                    }
                } else {
                    return null
                }
            }
        }
    }
}

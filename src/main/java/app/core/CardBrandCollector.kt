/*
 * Keeps the selected card brand in step with each new input state: a cleared field runs the reset
 * handler and clears the selection, and a disallowed-brand error reports the current brand choice
 * to the change handler and stores it.
 */
package app.core

import androidx.compose.runtime.MutableState

class CardBrandCollector(
    private val onReset: ResetHandler,
    private val stateHolder: CardBrandState,
    private val handler: BrandChangeHandler,
    private val selection: MutableState<BrandOption?>
) {

    fun collect(defaultFieldState: InputState) {
        when (defaultFieldState) {
            is InputCleared -> {
                onReset.reset()
                selection.value = null
            }
            is InputError -> {
                // Notifies only for the disallowed-brand message and only when selection does not
                // already hold the same instance as the current choice, so a repeated error does
                // not notify again.
                if (defaultFieldState.getError().messageId == com.braviren.app.R.string.stripe_disallowed_card_brand && selection.value !== stateHolder.brandChoice.selected.invoke()) {
                    val brandChoice = stateHolder.brandChoice
                    val brand = brandChoice.selected.invoke()
                    handler.onBrandChanged(brand)
                    selection.value = brandChoice.selected.invoke()
                }
            }
            else -> {
                // A state that is neither cleared nor an error drops the selection; errors other
                // than the disallowed brand leave it as it is.
                selection.value = null
            }
        }
    }
}

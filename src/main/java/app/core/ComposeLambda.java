/*
 * Provides one of two composable bodies as a Compose Function2 that takes the Composer and the
 * changed-flags int, chosen by the variant fixed at construction. Variant 0 draws the phone field
 * content for a PhoneNumberState payload. Variant 1 draws a text field label from a String
 * payload, wrapped in the optional-label string resource when flag is set. Each body is skipped
 * when the changed flags and the composer both allow skipping.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.braviren.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * Holds 0 or 1, set by whichever constructor was used. Any value other than 0 runs the label
     * branch, so the payload's type must match the variant.
     */
    public final int variant;
    public final Object payload;
    public final boolean flag;

    public ComposeLambda(PhoneNumberState phoneNumberState, boolean flag) {
        this.variant = 0;
        this.payload = phoneNumberState;
        this.flag = flag;
    }

    public ComposeLambda(boolean optional, String label) {
        this.variant = 1;
        this.flag = optional;
        this.payload = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2 and the composer is skipping, the body
                // is skipped, and skipToGroupEnd keeps the composer's group position in step.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1195815929, changed, -1, "com.stripe.android.uicore.elements.PhoneNumberElementUI.<anonymous> (PhoneNumberElementUI.kt:109)");
                    }
                    PhoneFieldUi.content((PhoneNumberState) this.payload, this.flag, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer labelComposer = (Composer) composerArg;
                int labelChanged = ((Number) changedArg).intValue();
                if ((labelChanged & 3) == 2 && labelComposer.getSkipping()) {
                    labelComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2063707737, labelChanged, -1, "com.stripe.android.uicore.elements.TextFieldUi.<anonymous>.<anonymous> (TextFieldUI.kt:261)");
                    }
                    // The conditional stringResource call sits in its own replaceable group,
                    // opened and closed on both paths, so the group structure stays the same when
                    // flag changes. With flag true and payload "Email", "Email" is the format
                    // argument of the optional-label resource. With flag false, "Email" is shown
                    // as is.
                    labelComposer.startReplaceableGroup(-771995880);
                    String stringResource = this.flag ? StringResources_androidKt.stringResource(R.string.stripe_form_label_optional, new Object[]{(String) this.payload}, labelComposer, 0) : (String) this.payload;
                    labelComposer.endReplaceableGroup();
                    TextFieldLabel.content(stringResource, null, false, labelComposer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

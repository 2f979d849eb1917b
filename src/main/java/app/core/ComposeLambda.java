package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.braviren.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * payload is a PhoneNumberState for variant 0 and a String for variant 1. The default branch
 * handles variant 1 and any other value.
 */
public final class ComposeLambda implements Function2 {
    public final int variant;
    public final Object payload;
    public final boolean flag;

    public ComposeLambda(PhoneNumberState phoneNumberState, boolean z) {
        this.variant = 0;
        this.payload = phoneNumberState;
        this.flag = z;
    }

    public ComposeLambda(boolean z, String str) {
        this.variant = 1;
        this.flag = z;
        this.payload = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the change mask equal 2 and the composer may skip, the
                // body is skipped and its group is closed.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and traceEventEnd are guarded by the same check so that they
                    // stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1195815929, intValue, -1, "com.stripe.android.uicore.elements.PhoneNumberElementUI.<anonymous> (PhoneNumberElementUI.kt:109)");
                    }
                    PhoneFieldUi.content((PhoneNumberState) this.payload, this.flag, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2063707737, intValue2, -1, "com.stripe.android.uicore.elements.TextFieldUi.<anonymous>.<anonymous> (TextFieldUI.kt:261)");
                    }
                    // The replaceable group must stay balanced around the conditional below,
                    // because stringResource is called on only one branch.
                    composer2.startReplaceableGroup(-771995880);
                    // When flag is true, the label is formatted into the optional-label resource.
                    // Otherwise it is shown exactly as given.
                    String stringResource = this.flag ? StringResources_androidKt.stringResource(R.string.stripe_form_label_optional, new Object[]{(String) this.payload}, composer2, 0) : (String) this.payload;
                    composer2.endReplaceableGroup();
                    TextFieldLabel.content(stringResource, null, false, composer2, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Checks three parts of the payment form under Robolectric. TitleSelector picks a sheet title from
 * the listed payment methods and the saved and setup flags. CardBrandCollector turns card input
 * events into reset calls, brand reports and a snapshot-state brand selection. ComposeLambda runs
 * inside a bare Compose composition, and the tests check what it passes to the static fields of
 * PhoneFieldUi and TextFieldLabel and whether it skips when the outer group recomposes.
 */
package app.core;

import static org.junit.Assert.*;

import androidx.compose.runtime.*;
import com.braviren.app.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentFormTest {

    /**
     * Builds a SelectionState from the given method codes, runs a TitleSelector on it and returns
     * the id of the ResolvableText it produces. It returns null when the selector gives no title.
     * The cast means any non-null result must be a ResolvableText.
     */
    private static Integer title(int mode, boolean saved, boolean setup, String... codes) {
        List<PaymentMethodEntry> methods = new ArrayList<>();
        for (String c : codes) methods.add(new PaymentMethodEntry(c));
        ResolvableText t = (ResolvableText) new TitleSelector(mode, saved, setup).invoke(new SelectionState(methods));
        return t == null ? null : t.id;
    }

    @Test
    public void titleFollowsMethodsSavedAndSetup() {
        // Modes 0 and 1 must agree on every case in this loop. A single card method gives the
        // add-a-card title, while any other single method, a mix or an empty list gives the choose
        // title. Setting saved removes the title whatever setup is.
        for (int mode = 0; mode < 2; mode++) {
            assertEquals((Integer) R.string.stripe_title_add_a_card, title(mode, false, false, "card"));
            assertEquals((Integer) R.string.stripe_paymentsheet_choose_payment_method, title(mode, false, false, "us_bank_account"));
            assertEquals((Integer) R.string.stripe_paymentsheet_choose_payment_method, title(mode, false, false, "card", "link"));
            assertEquals((Integer) R.string.stripe_paymentsheet_choose_payment_method, title(mode, false, false));
            assertNull(title(mode, true, false, "card"));
            assertNull(title(mode, true, true, "card"));
        }
        // Only this case tells the modes apart: with setup on and nothing saved, mode 0 shows no
        // title and mode 1 shows the add-payment-method title.
        assertNull(title(0, false, true, "card"));
        assertEquals((Integer) R.string.stripe_paymentsheet_add_payment_method_title, title(1, false, true, "card"));
    }

    @Test
    public void brandCollectorReportsDisallowedBrandOnce() {
        // The brand the choice lambda returns. Later checks compare by identity, so this exact
        // object must be the one reported and selected.
        BrandOption chosen = new BrandOption();
        // A one-element array, so the lambda can count calls without reassigning a captured local.
        int[] resets = {0};
        List<BrandOption> reported = new ArrayList<>();
        // Starts with a different brand so that the later switches to null and to the chosen brand
        // can be seen.
        MutableState<BrandOption> selection = SnapshotStateKt.mutableStateOf(new BrandOption(), SnapshotStateKt.structuralEqualityPolicy());
        CardBrandCollector collector = new CardBrandCollector(() -> resets[0]++,
                new CardBrandState(new CardBrandState.BrandChoice(() -> chosen)), reported::add, selection);

        // A cleared input calls the reset callback once and clears the selection.
        collector.collect(new InputCleared());
        assertEquals(1, resets[0]);
        assertNull(selection.getValue());
        InputError disallowed = new InputError(R.string.stripe_disallowed_card_brand);
        // The same disallowed-brand error arrives twice but leaves a single report, and the
        // selection becomes the chosen brand.
        collector.collect(disallowed);
        collector.collect(disallowed);
        assertEquals(Arrays.asList(chosen), reported);
        assertSame(chosen, selection.getValue());
        // An error carrying any other message leaves the selection as it was.
        collector.collect(new InputError(R.string.stripe_title_add_a_card));
        assertSame(chosen, selection.getValue());
        // A plain InputState clears the selection with no new report and no reset, so only
        // InputCleared reaches the reset callback.
        collector.collect(new InputState());
        assertNull(selection.getValue());
        assertEquals(1, reported.size());
        assertEquals(1, resets[0]);
    }

    /**
     * Runs content in a real Composition whose applier ignores every node operation, so composable
     * code executes without building a tree. Nothing here runs the recomposer's loop, so content
     * recomposes only through an explicit recompose call. Each test disposes the composition it
     * gets back.
     */
    private static Composition compose(Function2<Composer, Integer, Unit> content) {
        // AbstractApplier needs a root node; Unit.INSTANCE is enough because every insert, move
        // and remove is empty.
        Applier<Object> applier = new AbstractApplier<Object>(Unit.INSTANCE) {
            public void insertTopDown(int i, Object n) {}
            public void insertBottomUp(int i, Object n) {}
            public void remove(int i, int c) {}
            public void move(int f, int t, int c) {}
            protected void onClear() {}
        };
        Composition c = CompositionKt.Composition(applier, new Recomposer(new BroadcastFrameClock()));
        c.setContent(content);
        return c;
    }

    @Test
    public void composeLambdaHandsPhoneStateAndLabelToUi() {
        PhoneNumberState phone = new PhoneNumberState();
        // With a PhoneNumberState, the lambda passes that same state object and the boolean to
        // PhoneFieldUi.
        compose(new ComposeLambda(phone, true)).dispose();
        assertSame(phone, PhoneFieldUi.state);
        assertTrue(PhoneFieldUi.flag);
        // When the boolean is true the label gains an " (optional)" suffix; when it is false the
        // label passes through unchanged.
        compose(new ComposeLambda(true, "Email")).dispose();
        assertEquals("Email (optional)", TextFieldLabel.label);
        compose(new ComposeLambda(false, "Email")).dispose();
        assertEquals("Email", TextFieldLabel.label);
    }

    // The lambda sits in a restart group of its own under a parent group; recomposing the parent
    // alone leaves the lambda's group valid, so the runtime lets it skip when told its input is unchanged.
    @Test
    public void composeLambdaSkipsWhenRuntimeAllows() {
        // Runs the same skip check once for the phone-state form and once for the label form.
        for (ComposeLambda lambda : new ComposeLambda[] {new ComposeLambda(new PhoneNumberState(), false), new ComposeLambda(false, "Name")}) {
            // Holders that the anonymous content can write to.
            RecomposeScope[] parent = {null};
            int[] runs = {0};
            Function2<Composer, Integer, Unit> content = new Function2<Composer, Integer, Unit>() {
                public Unit invoke(Composer c, Integer changed) {
                    // Outer restart group. Its scope is saved and marked used so the test can
                    // later invalidate exactly this group.
                    c.startRestartGroup(1);
                    parent[0] = c.getRecomposeScope();
                    c.recordUsed(parent[0]);
                    runs[0]++;
                    // Inner group that wraps the lambda. Passing 2 as the changed flags is the
                    // value the runtime reads as an unchanged input.
                    c.startRestartGroup(2);
                    lambda.invoke(c, 2);
                    c.endRestartGroup();
                    // Registering this block as the outer group's update scope is what lets
                    // invalidate re-run it. Without it, recompose would have nothing to call.
                    ScopeUpdateScope s = c.endRestartGroup();
                    if (s != null) s.updateScope(this);
                    return Unit.INSTANCE;
                }
            };
            ControlledComposition composition = (ControlledComposition) compose(content);
            // Variant 0 is the phone form, whose payload must reach PhoneFieldUi; the other form's
            // payload must reach TextFieldLabel.
            assertSame(lambda.payload, lambda.variant == 0 ? PhoneFieldUi.state : TextFieldLabel.label);
            // Clears both statics, so a second delivery from the lambda would show up as a
            // non-null value.
            PhoneFieldUi.state = null;
            TextFieldLabel.label = null;
            // Only the outer group is invalidated. A run count of 2 proves the outer block ran
            // again, and the statics staying null prove the lambda skipped.
            parent[0].invalidate();
            composition.recompose();
            assertEquals(2, runs[0]);
            assertNull(PhoneFieldUi.state);
            assertNull(TextFieldLabel.label);
            composition.dispose();
        }
    }
}

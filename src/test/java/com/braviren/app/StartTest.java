/*
 * Drives MainActivity under Robolectric. The tests cover the bridge's web view, the VideoMotion
 * JavaScript interface that swaps the web view for a fragment screen and back, and the script the
 * activity evaluates when it stops. They also run DispatchRunnable and DispatchRunnable2 directly
 * against several targets, where the integer picks the action, and check the resulting views, log
 * entries and stored preferences. Fragment work is posted, so the main looper must be idled before
 * views are checked.
 */
package com.braviren.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.core.DispatchRunnable;
import app.core.DispatchRunnable2;
import app.core.DropdownState;
import app.core.ExpandableSection;
import app.core.LiveUpdateState;
import com.caltatec.plugins.alipaypayment.AlipayPaymentPlugin;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's start, its video-analysis screen and DispatchRunnable/DispatchRunnable2's own cases. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The README's start command: launches MainActivity to resumed and prints what its screen holds. */
    @Test
    public void start() {
        // setupActivity runs create, start and resume, so the bridge and its web view exist before
        // the checks.
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertTrue(a.isResumed());
        WebView web = a.getBridge().getWebView();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(web.isAttachedToWindow());
        // The bridge has exactly two plugins registered at start.
        assertEquals(2, a.getBridge().getPlugins().size());
        System.out.println("MainActivity resumed: " + a.isResumed());
        // Dumps the view tree from the content frame down to the test output.
        print(a.findViewById(android.R.id.content), "");
    }

    /**
     * Prints one line per view, indented two spaces per level. Any view that is not VISIBLE is
     * marked gone, and text views have their text quoted. Recursion only goes into ViewGroups.
     */
    private static void print(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + (v.getVisibility() == View.VISIBLE ? "" : " (gone)")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void webLayerShowsAndHidesTheScreenAndStopKeepsTheWebViewAlive() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        WebView web = a.getBridge().getWebView();
        // The activity registers itself as the VideoMotion interface, so these calls are the same
        // ones page script makes.
        MainActivity js = (MainActivity) shadowOf(web).getJavascriptInterface("VideoMotion");

        js.showVideoAnalysis("Pixel 8", "zh-CN");
        // Idling runs the posted fragment transaction before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, a.fragmentContainer.getVisibility());
        android.app.Fragment f = a.getFragmentManager().findFragmentByTag("video_analysis");
        assertSame(a.fragmentContainer, f.getView().getParent());
        // The fragment's root is a TextView showing the model and the language joined by " / ".
        assertEquals("Pixel 8 / zh-CN", ((TextView) f.getView()).getText().toString());
        // Showing the screen adds one back stack entry, and hiding it pops that entry, leaving 0.
        assertEquals(1, a.getFragmentManager().getBackStackEntryCount());

        js.hideVideoAnalysis();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, a.fragmentContainer.getVisibility());
        assertNull(a.getFragmentManager().findFragmentByTag("video_analysis"));
        assertEquals(0, ((ViewGroup) a.fragmentContainer).getChildCount());
        assertEquals(0, a.getFragmentManager().getBackStackEntryCount());

        // Pausing and stopping evaluates a console script in the web view, which must match
        // exactly.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("console.log('MainActivity onStop - WebView 保持活跃');", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void hideWithNoFragmentWarnsShowWithoutContainerUsesContentAndFailureIsRethrown() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Run with 28 on an activity that shows no analysis screen: a warning is logged under the
        // MainActivity tag.
        new DispatchRunnable(a, 28).run();
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.type == Log.WARN));

        // No container: the screen goes into the activity's content frame.
        a.fragmentContainer = null;
        // Run with 15 and a model and a language shows the screen.
        new DispatchRunnable2(a, "m", "en", 15).run();
        shadowOf(Looper.getMainLooper()).idle();
        View shown = a.getFragmentManager().findFragmentByTag("video_analysis").getView();
        assertEquals(android.R.id.content, ((View) shown.getParent()).getId());

        // Destroyed: the transaction fails.
        MainActivity gone = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        try {
            // The IllegalStateException is logged as an error with that exact throwable and
            // rethrown wrapped in a RuntimeException. fail() catches the case where nothing is
            // thrown.
            new DispatchRunnable2(gone, "m", "en", 15).run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.type == Log.ERROR && l.throwable == e.getCause()));
        }
    }

    @Test
    public void rollbackWithAndWithoutCurrentBundle() {
        // The same preferences file LiveUpdateState reads, so the test can seed its keys and
        // inspect them afterwards.
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("live", Context.MODE_PRIVATE);
        p.edit().putString("currentBundleId", "b7").commit();
        LiveUpdateState s = new LiveUpdateState(p);
        // Run with 27 and current bundle b7: the state is marked not ready, b7 moves to
        // previousBundleId, and both next and current become public.
        new DispatchRunnable(s, 27).run();
        assertTrue(s.notReady);
        assertEquals("b7", p.getString("previousBundleId", null));
        assertEquals("public", p.getString("nextBundleId", null));
        assertEquals("public", p.getString("currentBundleId", null));

        // Now the default bundle is in use: the previous id is removed, nothing else changes.
        p.edit().putString("nextBundleId", "b8").commit();
        // nextBundleId was set to b8 first, so the check below proves this run leaves it alone.
        LiveUpdateState t = new LiveUpdateState(p);
        new DispatchRunnable(t, 27).run();
        assertTrue(t.notReady);
        assertFalse(p.contains("previousBundleId"));
        assertEquals("b8", p.getString("nextBundleId", null));
    }

    @Test
    public void dropdownSectionAndAlipayCases() {
        Context ctx = RuntimeEnvironment.getApplication();
        DropdownState d = new DropdownState();
        d.autoCompleteTextView = new AutoCompleteTextView(ctx);
        d.endIconView = new View(ctx);
        // The icon is active and the popup is flagged as showing, so run with 18 must clear both.
        d.endIconView.setActivated(true);
        d.wasPopupShowing = true;
        new DispatchRunnable(d, 18).run();
        assertFalse(d.endIconView.isActivated());
        assertFalse(d.wasPopupShowing);

        ExpandableSection s = new ExpandableSection();
        s.content = new View(ctx);
        // Starts hidden, so run with 12 must both mark the section expanded and make its content
        // visible.
        s.content.setVisibility(View.GONE);
        new DispatchRunnable(s, 12).run();
        assertTrue(s.expanded);
        assertEquals(View.VISIBLE, s.content.getVisibility());

        PluginCall call = new PluginCall(new JSObject());
        // With 0, the plugin resolves the call with the result map, so resultStatus comes back
        // unchanged.
        new DispatchRunnable2(new AlipayPaymentPlugin(), Map.of("resultStatus", "9000"), call, 0).run();
        assertEquals("9000", call.getResult().getString("resultStatus"));
    }
}

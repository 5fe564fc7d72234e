/*
 * Drives the calibration page of MainActivity through a simulated clock, from the first Calibrate
 * tap to the repair step, the interstitial and the closing dialogs. The main looper is idled in 16
 * ms frames by waitMs, so the 800 ms per-indicator steps and the multi-second timers run in order.
 * The tests read indicator state through the drawable resource each ImageView was created from.
 * Dialogs are found by fragment tag, and shared preferences key1, key2 and key3 are read or preset
 * to pick a path. Most tests depend on start() running first, because it sets controller, activity
 * and page.
 */
package com.quarotia.drbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bat.lifebattery.R;
import com.google.android.gms.ads.AdActivity;
import com.nineoldandroids.animation.ValueAnimator;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class BatteryCalibrationTest {
    /**
     * Kept so that a test can replay lifecycle steps, such as leaving for the ad and coming back.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Stays null if no BatteryCalibrationFragment is attached after setup, and most helpers then
     * fail.
     */
    private BatteryCalibrationFragment page;

    /**
     * Uses the same file name and mode as the app, so values written here are what the page reads.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.quarotia.drbattery", Context.MODE_PRIVATE);
    }

    @Before
    public void frameByFrame() {
        // Animation frames run as the clock is moved on, not all at once.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void endAnimations() {
        // The animation library keeps its running animations in statics, which outlive a test.
        ValueAnimator.clearAllAnimations();
    }

    private void start() {
        // setup() runs create, start and resume, so the page's view exists before any lookup.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets posted work, such as fragment transactions and the ad load, run before the
        // fragments are read.
        waitMs(0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // When more than one fragment matches, the last one found wins.
            if (fragment instanceof BatteryCalibrationFragment) {
                page = (BatteryCalibrationFragment) fragment;
            }
        }
    }

    /**
     * Lets the time pass frame by frame, as the screen draws it, and one frame more: what a
     * callback posts between two frames runs after the next frame's layout.
     */
    private void waitMs(long ms) {
        // Steps of 16 ms with a shorter last step, for example 40 ms idles 16, 16 and 8, then the
        // extra 16 for 56 in all.
        for (long passed = 0; passed < ms; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - passed)));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private Button button() {
        return page.getView().findViewById(R.id.buttonCalibrate);
    }

    private int shown(ImageView indicator) {
        // Compares by resource id, so an indicator counts as showing a drawable only if it was
        // built from that resource.
        return shadowOf(indicator.getDrawable()).getCreatedFromResId();
    }

    private int count(int drawable) {
        int n = 0;
        // page.indicators holds all 120 indicators, so the counts of the different drawables add
        // up to 120.
        for (ImageView indicator : page.indicators) {
            n += shown(indicator) == drawable ? 1 : 0;
        }
        return n;
    }

    private DialogFragment dialog(String tag) {
        // Returns null when no fragment has that tag, which tests use to assert a dialog is
        // closed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void tap(DialogFragment dialog, int button) {
        // Clicks the view inside the dialog's own window, because dialog buttons are not in the
        // activity's view tree.
        dialog.getDialog().findViewById(button).performClick();
        waitMs(0);
    }

    /** Waits, 800 ms an indicator, until n indicators are checked. */
    private void waitForChecked(int n) {
        // Each pass idles 32 ms, so the 10000-frame cap ends a stuck wait after about 320 s
        // instead of looping forever.
        for (int frames = 0; page.index < n && frames < 10000; frames++) {
            waitMs(16);
        }
        // One more frame lets the dialog that follows the last indicator be committed.
        waitMs(0);
    }

    /** Taps Calibrate and waits until all 120 indicators are checked. */
    private void calibrate() {
        button().performClick();
        waitForChecked(120);
    }

    /** From a first calibration through the fix, up to the last-step alert. */
    private AlertDialog calibrateAndFix() {
        start();
        calibrate();
        tap(dialog("dialogue"), R.id.buttonfixdialog);
        // The repair of up to 13 slots ends a little after 13 s; 14 s leaves margin for the
        // last-step alert.
        waitMs(13 * 1000 + 1000);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Through the fix and the interstitial, back to MainActivity with FixFinishDialog open. */
    private void fixAndReturnFromAd() {
        AlertDialog alert = calibrateAndFix();
        // The positive button shows the interstitial, which starts AdActivity.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitMs(0);
        // The same lifecycle steps the activity takes when AdActivity closes and it comes back to
        // the front.
        controller.pause().stop().restart().start().resume();
        waitMs(0);
    }

    @Test
    public void firstCalibrationChecksEachIndicatorThenOffersTheFix() {
        start();
        button().performClick();
        // The first tap stores key2 at once, before any indicator is checked.
        assertTrue(prefs().getBoolean("key2", false));
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.firstlayout).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.counterlayout).getVisibility());

        waitMs(400);
        assertEquals(R.drawable.checking_icon, shown(page.indicators.get(0)));
        // The interstitial here reports onAdLoaded through a post to the main looper, so one wait
        // is enough.
        assertTrue("the interstitial is requested and loaded", page.adLoaded);
        // Pausing and resuming while calibrating must not open the dialog meant for the return
        // from the ad.
        controller.pause().resume();
        assertNull("a resume mid-calibration opens nothing", dialog("dialogue finale"));
        assertEquals(R.drawable.checking_icon, shown(page.indicators.get(0)));
        // 800 ms later the first indicator is done and the second is in progress, which gives 800
        // ms per indicator.
        waitMs(800);
        assertEquals(R.drawable.healthy_icon, shown(page.indicators.get(0)));
        assertEquals(R.drawable.checking_icon, shown(page.indicators.get(1)));

        button().performClick();
        // The index stays at 1 because a tap during a run does not restart or double the chain.
        assertEquals("a second tap starts nothing new", 1, page.index);

        waitForChecked(60);
        // 60 of 120 checked is 50 percent, written in brackets on the button.
        assertEquals("[50%]", button().getText().toString());
        waitForChecked(120);

        // Between 1 and 13 slots come out inactive or low; all others are healthy.
        int found = count(R.drawable.inactive) + count(R.drawable.low_icon);
        assertTrue(found >= 1 && found <= 13);
        assertEquals(120, found + count(R.drawable.healthy_icon));
        DialogFragment result = dialog("dialogue");
        assertNotNull(result);
        // Back does not close the result dialog, because it is not cancelable.
        result.getDialog().onBackPressed();
        assertTrue(result.getDialog().isShowing());
        assertFalse(result.isCancelable());
    }

    @Test
    public void cancelOnTheResultResetsTheIndicators() {
        start();
        calibrate();
        tap(dialog("dialogue"), R.id.buttoncanceldialog);

        assertNull(dialog("dialogue"));
        // Cancel returns all 120 indicators to neutral and the button to its Calibrate label.
        assertEquals(120, count(R.drawable.neutral));
        assertEquals(activity.getString(R.string.calibrate), button().getText().toString());

        button().performClick();
        waitMs(400);
        assertEquals("Calibrate starts again", R.drawable.checking_icon, shown(page.indicators.get(0)));
    }

    @Test
    public void fixRepairsThePickedSlotsThenAsksForTheLastStep() {
        start();
        calibrate();
        // Counted before the repair starts, to check that each step clears one slot.
        int found = count(R.drawable.inactive) + count(R.drawable.low_icon);
        tap(dialog("dialogue"), R.id.buttonfixdialog);
        assertEquals(activity.getString(R.string.fixing_problems), button().getText().toString());

        waitMs(500);
        // After half a second one slot is being repaired and one fewer problem slot remains.
        assertEquals(1, count(R.drawable.checking_icon));
        assertEquals(found - 1, count(R.drawable.inactive) + count(R.drawable.low_icon));
        waitMs(12 * 1000);
        // 12.5 s in, key1 is still unset, so the repair is not done yet.
        assertFalse("13 slots take 13 s", prefs().getBoolean("key1", false));

        waitMs(1500);
        // At 14 s every slot is healthy and key1 records that calibration was done.
        assertEquals(120, count(R.drawable.healthy_icon));
        assertTrue(prefs().getBoolean("key1", false));
        assertEquals(activity.getString(R.string.calibrate), button().getText().toString());
        // The last-step alert is a platform AlertDialog, not a dialog fragment, so it is read
        // through ShadowAlertDialog.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.info), shadowOf(alert).getTitle().toString());
        assertEquals(activity.getString(R.string.txtlaststep), shadowOf(alert).getMessage().toString());
        assertFalse(alert.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        waitMs(19000);
        // Still disabled about 19 s after the alert opened; about one second later, at 20 s, it is
        // enabled.
        assertFalse(alert.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        waitMs(1000);
        assertTrue(alert.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
    }

    @Test
    public void okShowsTheInterstitialAndTheReturnOpensFixFinish() {
        AlertDialog alert = calibrateAndFix();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitMs(0);
        // AdActivity being started shows that the interstitial was shown.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        // The closing dialog waits for the return from the ad.
        assertNull(dialog("dialogue finale"));

        controller.pause().stop().restart().start().resume();
        waitMs(0);

        assertNotNull(dialog("dialogue finale"));
        // The return also resets all indicators to neutral.
        assertEquals(120, count(R.drawable.neutral));
    }

    @Test
    public void fixFinishCloseAsksForAReviewAndNoStoresNothing() {
        fixAndReturnFromAd();
        tap(dialog("dialogue finale"), R.id.btnclose);
        assertNull(dialog("dialogue finale"));
        // Close opens the rating prompt when key3 is absent.
        assertNotNull(dialog("dialogue"));
        tap(dialog("dialogue"), R.id.btnNo);
        assertNull(dialog("dialogue"));
        // No keeps key3 unset.
        assertFalse(prefs().contains("key3"));

        controller.pause().resume();
        waitMs(0);
        // The next resume does not reopen it.
        assertNull("fix finish opens once", dialog("dialogue finale"));
    }

    @Test
    public void fixFinishCloseAsksNothingOnceAReviewWasAsked() {
        // With key3 preset, Close asks nothing more.
        prefs().edit().putBoolean("key3", true).commit();
        fixAndReturnFromAd();
        tap(dialog("dialogue finale"), R.id.btnclose);
        assertNull(dialog("dialogue finale"));
        assertNull(dialog("dialogue"));
    }

    @Test
    public void reviewYesOpensTheStoreListing() {
        fixAndReturnFromAd();
        tap(dialog("dialogue finale"), R.id.btnclose);
        shadowOf(activity).clearNextStartedActivities();
        tap(dialog("dialogue"), R.id.btnyes);
        assertNull(dialog("dialogue"));
        // Yes stores key3, so the rating prompt is not shown again.
        assertTrue(prefs().getBoolean("key3", false));
        assertTrue(BatteryCalibrationFragment.reviewAccepted);
        // The first target is the store app's market URI.
        assertEquals("market://details?id=com.bat.lifebattery",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void reviewYesFallsBackToTheWebWithoutAStoreApp() {
        fixAndReturnFromAd();
        tap(dialog("dialogue finale"), R.id.btnclose);
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.bat.lifebattery"));
        // Only the https listing resolves; with checkActivities on, Robolectric refuses the
        // unresolved market intent, so the page opens the web listing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clearNextStartedActivities();

        tap(dialog("dialogue"), R.id.btnyes);

        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(dialog("dialogue"));
    }

    @Test
    public void calibratedRunFindsNoErrors() {
        // With key1 stored, every indicator comes out healthy.
        prefs().edit().putBoolean("key1", true).commit();
        start();
        button().performClick();
        waitForChecked(119);
        assertEquals(119, count(R.drawable.healthy_icon));
        waitForChecked(120);

        // A clean run opens this non-cancelable dialog instead of the result dialog.
        DialogFragment noErrors = dialog("dialogue finale2");
        assertNotNull(noErrors);
        assertFalse(noErrors.isCancelable());
        assertEquals(120, count(R.drawable.neutral));
        assertEquals(activity.getString(R.string.calibrate), button().getText().toString());

        shadowOf(activity).clearNextStartedActivities();
        // Closing it shows the interstitial.
        tap(noErrors, R.id.btnclosefinal);
        assertEquals(AdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(dialog("dialogue finale2"));
    }

    @Test
    public void aRecreatedViewIsTheOneCalibrated() {
        start();
        // Detaching and attaching rebuilds the fragment's view, so the click and the indicator
        // check must reach the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        button().performClick();
        waitForChecked(60);
        assertEquals("[50%]", button().getText().toString());
        assertEquals(R.drawable.healthy_icon, shown(page.getView().findViewById(R.id.i1)));
    }

    @Test
    public void leavingMidCalibrationOrMidFixStopsTheChain() {
        start();
        button().performClick();
        waitMs(400);
        // No assertions follow; the test passes only if callbacks posted by the destroyed page
        // throw nothing during the next 2 s.
        controller.pause().stop().destroy();
        waitMs(2000);

        start();
        calibrate();
        tap(dialog("dialogue"), R.id.buttonfixdialog);
        waitMs(500);
        controller.pause().stop().destroy();
        waitMs(2000);
    }

    @Test
    public void aRestartWithCalibrationStoredShowsTheCounter() {
        // A stored key2 alone makes the page start on the counter layout.
        prefs().edit().putBoolean("key2", true).commit();
        start();
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.counterlayout).getVisibility());
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.firstlayout).getVisibility());
    }
}

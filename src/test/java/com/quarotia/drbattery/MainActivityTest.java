/*
 * Checks MainActivity's two tabs, and that back must be pressed twice within two seconds to leave.
 * Time is moved on by idling the main looper, so the two-second window is measured on the
 * simulated clock.
 */
package com.quarotia.drbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bat.lifebattery.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Home is tab 0 and holds the Calibrate button; Info is tab 1 and holds the battery
        // fields.
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.home), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.info), tabs.getTabAt(1).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.buttonCalibrate).isShown());

        ((View) tabs.getTabAt(1).view).performClick();

        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.textvoltage).isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.onBackPressed();
        // The first press only shows a toast.
        assertEquals(activity.getString(R.string.twiceclicktxt), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 2000 ms the window has ended, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse("a press after 2 s is a first press again", activity.isFinishing());

        // 1900 ms after the last press is still inside the window, so this press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

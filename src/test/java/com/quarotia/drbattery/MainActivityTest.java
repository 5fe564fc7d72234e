package com.quarotia.drbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals(activity.getString(R.string.home), ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.info), ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(activity.findViewById(R.id.buttonCalibrate).isShown());
        assertFalse(activity.findViewById(R.id.textvoltage).isShown());

        tabs.getChildAt(1).performClick();

        assertTrue(activity.findViewById(R.id.textvoltage).isShown());
        assertFalse(activity.findViewById(R.id.buttonCalibrate).isShown());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.twiceclicktxt), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse("a press after 2 s is a first press again", activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

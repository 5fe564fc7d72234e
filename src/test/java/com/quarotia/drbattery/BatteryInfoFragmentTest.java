/*
 * Sends ACTION_BATTERY_CHANGED broadcasts to MainActivity and checks the text fields of the
 * battery info page after each one. Every broadcast carries the same voltage, temperature and
 * technology and varies the plug type, status, health and charge. The tests check that a new
 * broadcast replaces what was shown, that the receiver is gone after destroy, and that missing or
 * unnamed values fall back to 0% and Unknown.
 */
package com.quarotia.drbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.bat.lifebattery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoFragmentTest {
    private MainActivity activity;

    private void receive(Intent battery) {
        // The receiver runs on the main looper, so it is idled before the fields are read.
        activity.sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    /**
     * Without level and scale extras; a test adds them when it needs a charge.
     */
    private static Intent battery(int plugged, int status, int health) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    @Test
    public void eachBroadcastReplacesTheShownState() {
        activity = Robolectric.setupActivity(MainActivity.class);
        receive(battery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));

        assertEquals("4.2v", shown(R.id.textvoltage));
        assertEquals(activity.getString(R.string.good), shown(R.id.texthealth));
        assertEquals("30.5\u00b0", shown(R.id.texttemperature));
        assertEquals("57%", shown(R.id.textcharge));
        assertEquals("AC", shown(R.id.textplugged));
        assertEquals("Li-ion", shown(R.id.texttech));
        assertEquals(activity.getString(R.string.charging), shown(R.id.textstatus));

        receive(battery(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_DISCHARGING,
                BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 7));

        assertEquals("USB", shown(R.id.textplugged));
        assertEquals(activity.getString(R.string.discharging), shown(R.id.textstatus));
        assertEquals(activity.getString(R.string.over_heat), shown(R.id.texthealth));
        assertEquals("42%", shown(R.id.textcharge));
    }

    @Test
    public void theReceiverGoesWithThePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        // After destroy, no receiver is registered for battery broadcasts.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void missingLevelAndUnnamedCodesShowZeroAndUnknown() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // The plug, status and health codes used here have no label on the page, and the level
        // extras are left out.
        receive(battery(BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_UNKNOWN,
                BatteryManager.BATTERY_HEALTH_COLD));

        String unknown = activity.getString(R.string.Unknown);
        // A missing level shows as 0%.
        assertEquals("0%", shown(R.id.textcharge));
        assertEquals(unknown, shown(R.id.textplugged));
        assertEquals(unknown, shown(R.id.textstatus));
        assertEquals(unknown, shown(R.id.texthealth));
    }
}

package com.quarotia.drbattery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bat.lifebattery.R;

/**
 * Second view of the application, this view contain information about battery
 *
 * @see Fragment
 */

public class BatteryInfoFragment extends Fragment implements View.OnClickListener{



    /// Define all the text view that display the battery information
    private TextView voltageView;
    private TextView healthView;
    private TextView temperatureView;
    private TextView chargeView;
    private TextView pluggedView;
    private TextView techView;
    private TextView statusView;

    /**
     * Update the layout diplayed by the fragment using the information are passed
     *
     * @param voltage       Battery voltage
     * @param health        Battery health
     * @param temperature   Battery temperature
     * @param percent       Battery charge (percentage of full charge)
     * @param plugged       Charger type (USB, AC)
     * @param tech          Type of technology used in the battery
     * @param status        Actual charging status of the battery
     */
    private void updateViews( int voltage, String health, int temperature, int percent, String plugged, String tech, String status){

        // Voltage arrives in millivolts; 4200 is shown as 4.2v.
        voltageView.setText(String.valueOf(voltage/(float)1000) + "v");
        healthView.setText(health);
        // Temperature arrives in tenths of a degree Celsius; 305 is shown as 30.5 with a degree
        // sign.
        temperatureView.setText(String.valueOf((float) temperature / 10) + "\u00b0");
        // The value is already a percentage computed by the receiver.
        chargeView.setText(String.valueOf(percent + "%"));
        pluggedView.setText(plugged);
        techView.setText(tech);
        statusView.setText(status);
    }

    /**
     * The Battery Receiver receive the battery information using the ACTION_BATTERY_CHANGED
     * intent and update the views that diplay the infomation with the updateViews method
     *
     * @see BatteryInfoFragment#updateViews(int, String, int, int, String, String, String)
     */


    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Read but not used below.
            boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            String tech = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Defaults of -1 for level and scale mark missing extras and are filtered out before
            // the percentage is computed.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);

            // Throws NullPointerException if the intent carries no extras.
            Log.i("BatteryLevel",intent.getExtras().toString());

            int batteryLevel = 0;

            // Guards against missing values and division by zero; in those cases the level stays
            // at 0 percent.
            if (level >= 0 && scale > 0) {

                // Integer division truncates; level 57 with scale 100 gives 57, level 3 with scale
                // 7 gives 42.
                batteryLevel = (level * 100) / scale;

            }

            // Updates the views directly, so this runs only after onCreateView has found them.
            updateViews(voltage,getHealthText(health),temperature, batteryLevel, getPluggedText(plugged), tech, getStatusText(status));

            // The message is built but never shown or logged.
            String batteryMsg = "Battery Level: " + batteryLevel + "%\n";
            batteryMsg += "Technology: " + tech + "\n";
            batteryMsg += "Plugged: " + getPluggedText(plugged) + "\n";
            batteryMsg += "Health: " + getHealthText(health) + "\n";
            batteryMsg += "Status: " + getStatusText(status) + "\n";
            batteryMsg += "Voltage: " + voltage + "\n";
            batteryMsg += "Temperature: " + temperature + "\n";

        }
    };

    /**
     * Register a receiver for the BATTERY_CHANGED intent
     * @param context Context in which the receiver will be binded
     */

    private void registerReceiver(Context context) {

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right away as
        // well as later changes.
        context.registerReceiver(batteryReceiver, filter);

    }

    /**
     * Obtain the string description for the health status of the battery
     *
     * @param type  An integer that correspond to one of the registered type
     * @return      Localized text description of the health status
     */

    private String getHealthText(int type){
        // The unknown text is the fallback for every code not matched below, including the default
        // of 0 from the intent.
        String result = getResources().getString(R.string.Unknown);

        switch(type){
            case BatteryManager.BATTERY_HEALTH_GOOD:
                result = getResources().getString(R.string.good);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                result = getResources().getString(R.string.over_heat);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                result = getResources().getString(R.string.dead);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                result = getResources().getString(R.string.over_voltage);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                result = getResources().getString(R.string.failure);
                break;

            default:
                break;
        }

        return result;

    }

    /**
     * Get a textual description of the current battery charging status
     *
     * @param type  Battery charging status code as defined in BatteryManager class
     * @return      Localized text description of the battery charhing status
     */
    private String getStatusText(int type){
        // Any status code not listed, such as the default of 0, keeps the unknown text.
        String result = getResources().getString(R.string.Unknown);

        switch(type){
            case BatteryManager.BATTERY_STATUS_CHARGING:

                result = getResources().getString(R.string.charging);
                break;

            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                result = getResources().getString(R.string.discharging);
                break;

            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                result = getResources().getString(R.string.not_charging);
                break;

            case BatteryManager.BATTERY_STATUS_FULL:
                result = getResources().getString(R.string.full);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Get a textual description and type of charger used by the battery
     *
     * @param type An integer that correspond to one of the registered type
     * @return      Text description of the charging method
     */

    private String getPluggedText(int type){
        // Only AC and USB are named; other plug types, and -1 when unplugged or missing, give the
        // unknown text.
        String result = getResources().getString(R.string.Unknown);
        switch(type){
            case BatteryManager.BATTERY_PLUGGED_AC:
                // These labels are fixed and not localized, unlike the other descriptions.
                result = "AC";
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                result = "USB";
                break;
            default:
                break;
        }
        return result;
    }


    @Override
    public void onClick(View view) {



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it; the fragment framework adds it to the
        // container.
        View view = inflater.inflate(R.layout.information_layout, container, false);
        /**
         * TextViews that must be implemented in the layout view R.layout.information_layout
         */
        voltageView = (TextView) view.findViewById(R.id.textvoltage);
        healthView  = (TextView) view.findViewById(R.id.texthealth);
        temperatureView = (TextView) view.findViewById(R.id.texttemperature);
        chargeView = (TextView) view.findViewById(R.id.textcharge);
        pluggedView = (TextView) view.findViewById(R.id.textplugged);
        techView = (TextView) view.findViewById(R.id.texttech);
        statusView = (TextView) view.findViewById(R.id.textstatus);

        // A new registration happens each time the view is created, on the context returned by
        // getActivity().
        registerReceiver(getActivity());

        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}

/*
 * Asks the user for a store review through yes and no buttons in a full-screen dialog. No simply
 * closes it; yes sets the static BatteryCalibrationFragment.reviewAccepted flag, persists it under
 * key3, opens the app's store listing and then closes. FixFinishDialog reads that same flag, so
 * after a yes it stops showing this dialog for the rest of the process.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bat.lifebattery.R;
import com.quarotia.drbattery.BatteryCalibrationFragment;

public class ReviewDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button yesButton;
    private Button noButton;
    /**
     * Loaded only when yes is pressed, so it stays null after a no.
     */
    private SharedPreferences prefs;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getContext());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_request_review);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        noButton =(Button) dialog.findViewById(R.id.btnNo);
        yesButton =(Button) dialog.findViewById(R.id.btnyes);
        noButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // No leaves the flag and preferences untouched, so the prompt can come back on a later
            // close.
            case R.id.btnNo:
                dismiss();
                break;
            case R.id.btnyes:
                prefs = getActivity().getSharedPreferences("com.quarotia.drbattery", Context.MODE_PRIVATE);
                // The static flag is set before the write so that it takes effect at once in this
                // process, while apply() stores it asynchronously for later reads of key3.
                BatteryCalibrationFragment.reviewAccepted=true;
                prefs.edit().putBoolean("key3", BatteryCalibrationFragment.reviewAccepted).apply();
                // Built from getPackageName(), so the listing opened is this app's own.
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try
                {
                    startActivity(goToMarket);
                }
                catch(ActivityNotFoundException e)
                {
                    // No store app installed, fall back to the web page
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                // Reached after either intent starts; if the https fallback also finds no handler,
                // that exception escapes and this dismiss is skipped.
                dismiss();
                break;
        }
    }
}

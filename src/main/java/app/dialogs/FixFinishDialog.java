/*
 * Builds a borderless, title-less full-screen dialog with one close button. Pressing it reads the
 * static flag on BatteryCalibrationFragment and, while that flag is false, shows a non-cancelable
 * ReviewDialog through the same fragment manager before dismissing itself.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bat.lifebattery.R;
import com.quarotia.drbattery.BatteryCalibrationFragment;

/**
 * Closing screen after a fix; on close it may stack a ReviewDialog before its own dismiss() call.
 */
public class FixFinishDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button closeButton;
    /**
     * Holds the most recent ReviewDialog created in onClick; each close that asks for a review
     * replaces it with a new instance.
     */
    private ReviewDialog reviewDialog = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getContext());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // requestFeature has to run before setContentView below, since Android refuses window
        // features once content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_fix_finish);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        closeButton =(Button) dialog.findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnclose:
                // Ask for a review while the stored flag is still unset
                if (!BatteryCalibrationFragment.reviewAccepted) {
                    reviewDialog = new ReviewDialog();
                    reviewDialog.setCancelable(false);
                    reviewDialog.show(getFragmentManager(), "dialogue");
                }
                // Runs on every close, whether or not a review dialog was shown.
                dismiss();
                break;
        }
    }



}

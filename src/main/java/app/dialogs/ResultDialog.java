/*
 * Shows a full-screen dialog with a cancel and a fix button, forwards each press to a listener the
 * caller supplies, then closes. Callers set the listeners with setFixListener and
 * setCancelListener before a press; fix maps to RefreshListener.onRefresh and cancel to
 * UpdateListener.onUpdate.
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
import com.quarotia.drbattery.RefreshListener;
import com.quarotia.drbattery.UpdateListener;

public class ResultDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button cancelButton;
    private Button fixButton;
    /**
     * Both listeners default to null, which the click handler treats as no callback rather than as
     * an error.
     */
    RefreshListener fixListener = null;
    UpdateListener cancelListener = null;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getContext());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_result_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Both IDs must exist in dialog_result_layout, or findViewById returns null and the
        // setOnClickListener calls below throw.
        cancelButton =(Button) dialog.findViewById(R.id.buttoncanceldialog);
        fixButton =(Button) dialog.findViewById(R.id.buttonfixdialog);
        cancelButton.setOnClickListener(this);
        fixButton.setOnClickListener(this);

        return dialog;
    }
    /**
     * Replaces any earlier listener; passing null turns the fix callback off.
     */
    public void setFixListener(RefreshListener listener){
        this.fixListener = listener;
    }
    /**
     * Passing null leaves the cancel button doing nothing but closing the dialog.
     */
    public void setCancelListener(UpdateListener listener){
        this.cancelListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // In both cases the listener runs first and dismiss() is called afterwards, whether or
            // not a listener is set.
            case R.id.buttoncanceldialog:
                if( this.cancelListener != null)
                    this.cancelListener.onUpdate();
                dismiss();
                break;
            case R.id.buttonfixdialog:
                if( this.fixListener != null)
                    this.fixListener.onRefresh();
                dismiss();
                break;
        }
    }
}

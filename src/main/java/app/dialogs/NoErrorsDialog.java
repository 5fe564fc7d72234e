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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Final screen when no errors are found; it loads an interstitial ad, shown when it is closed.
 */
public class NoErrorsDialog extends DialogFragment implements View.OnClickListener {
    private Dialog dialog = null;
    private Button closeButton;
    private InterstitialAd interstitialAd;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getContext());
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Must precede setContentView, which attaches the content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_no_errors);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        closeButton =(Button) dialog.findViewById(R.id.btnclosefinal);
        closeButton.setOnClickListener(this);
        // The interstitial is created only here, so onClick relies on onCreateDialog having run
        // first.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnclosefinal:
                // Called on the interstitial before this dialog's own dismiss(), so both run on
                // every close.
                interstitialAd.show();
                dismiss();
                break;
        }
    }
}

package com.quarotia.drbattery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialogs.FixFinishDialog;
import app.dialogs.NoErrorsDialog;
import app.dialogs.ResultDialog;
import app.dialogs.ReviewDialog;

import com.bat.lifebattery.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BatteryCalibrationFragment extends Fragment implements View.OnClickListener {

    public boolean ready = false;
    private boolean adRequested = false;
    private int dialogStep = 0;
    private ResultDialog calibrationDoneDialog = null;
    private FixFinishDialog finalDialog = null;
    private ReviewDialog extraDialog = null;
    private NoErrorsDialog finalCalibrationDialog = null;

    public List<ImageView> indicators = new ArrayList<>();
    public int index = 0;
    public double progressPercent = 0;

    public boolean sequenceDone;
    public boolean repairsDone;

    // Random indicator positions shown as inactive or low until repaired
    private int inactiveSlot1 = 2;
    private int inactiveSlot2 = 2;
    private int inactiveSlot3 = 2;
    private int inactiveSlot4 = 2;
    private int inactiveSlot5 = 2;
    private int lowSlot1 = 27;
    private int lowSlot2 = 27;
    private int lowSlot3 = 27;
    private int lowSlot4 = 27;
    private int lowSlot5 = 27;
    private int lowSlot6 = 27;
    private int lowSlot7 = 27;
    private int lowSlot8 = 27;

    private int repairStep = 0;
    private List<Integer> repairOrder = new ArrayList<>();
    private boolean calibrated = false;
    private boolean calibrating = false;
    public static boolean reviewAccepted;
    public boolean adLoaded = false;
    private SharedPreferences preferences;
    InterstitialAd interstitialAd;

    private LinearLayout firstLayout;
    private LinearLayout counterLayout;
    private Button calibrateButton;
    private ImageView indicator1, indicator2, indicator3, indicator4, indicator5, indicator6, indicator7, indicator8, indicator9, indicator10, indicator11, indicator12, indicator13, indicator14, indicator15;
    private ImageView indicator16, indicator17, indicator18, indicator19, indicator20, indicator21, indicator22, indicator23, indicator24, indicator25, indicator26, indicator27, indicator28, indicator29, indicator30;
    private ImageView indicator31, indicator32, indicator33, indicator34, indicator35, indicator36, indicator37, indicator38, indicator39, indicator40;
    private ImageView indicator41, indicator42, indicator43, indicator44, indicator45, indicator46, indicator47, indicator48, indicator49, indicator50, indicator51, indicator52, indicator53, indicator54, indicator55;
    private ImageView indicator56, indicator57, indicator58, indicator59, indicator60, indicator61, indicator62, indicator63, indicator64, indicator65, indicator66, indicator67, indicator68, indicator69, indicator70;
    private ImageView indicator71, indicator72, indicator73, indicator74, indicator75, indicator76, indicator77, indicator78, indicator79, indicator80;
    private ImageView indicator81, indicator82, indicator83, indicator84, indicator85, indicator86, indicator87, indicator88, indicator89, indicator90, indicator91, indicator92, indicator93, indicator94, indicator95;
    private ImageView indicator96, indicator97, indicator98, indicator99, indicator100, indicator101, indicator102, indicator103, indicator104, indicator105, indicator106, indicator107, indicator108, indicator109, indicator110;
    private ImageView indicator111, indicator112, indicator113, indicator114, indicator115, indicator116, indicator117, indicator118, indicator119, indicator120;

    public BatteryCalibrationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.save_layout, container, false);
        calibrateButton = (Button) rootView.findViewById(R.id.buttonCalibrate);
        calibrateButton.setOnClickListener(this);

        counterLayout = (LinearLayout) rootView.findViewById(R.id.counterlayout);
        firstLayout = (LinearLayout) rootView.findViewById(R.id.firstlayout);

        indicator1 = (ImageView) rootView.findViewById(R.id.i1);
        indicator2 = (ImageView) rootView.findViewById(R.id.i2);
        indicator3 = (ImageView) rootView.findViewById(R.id.i3);
        indicator4 = (ImageView) rootView.findViewById(R.id.i4);
        indicator5 = (ImageView) rootView.findViewById(R.id.i5);
        indicator6 = (ImageView) rootView.findViewById(R.id.i6);
        indicator7 = (ImageView) rootView.findViewById(R.id.i7);
        indicator8 = (ImageView) rootView.findViewById(R.id.i8);
        indicator9 = (ImageView) rootView.findViewById(R.id.i9);
        indicator10 = (ImageView) rootView.findViewById(R.id.i10);
        indicator11 = (ImageView) rootView.findViewById(R.id.i11);
        indicator12 = (ImageView) rootView.findViewById(R.id.i12);
        indicator13 = (ImageView) rootView.findViewById(R.id.i13);
        indicator14 = (ImageView) rootView.findViewById(R.id.i14);
        indicator15 = (ImageView) rootView.findViewById(R.id.i15);
        indicator16 = (ImageView) rootView.findViewById(R.id.i16);
        indicator17 = (ImageView) rootView.findViewById(R.id.i17);
        indicator18 = (ImageView) rootView.findViewById(R.id.i18);
        indicator19 = (ImageView) rootView.findViewById(R.id.i19);
        indicator20 = (ImageView) rootView.findViewById(R.id.i20);
        indicator21 = (ImageView) rootView.findViewById(R.id.i21);
        indicator22 = (ImageView) rootView.findViewById(R.id.i22);
        indicator23 = (ImageView) rootView.findViewById(R.id.i23);
        indicator24 = (ImageView) rootView.findViewById(R.id.i24);
        indicator25 = (ImageView) rootView.findViewById(R.id.i25);
        indicator26 = (ImageView) rootView.findViewById(R.id.i26);
        indicator27 = (ImageView) rootView.findViewById(R.id.i27);
        indicator28 = (ImageView) rootView.findViewById(R.id.i28);
        indicator29 = (ImageView) rootView.findViewById(R.id.i29);
        indicator30 = (ImageView) rootView.findViewById(R.id.i30);
        indicator31 = (ImageView) rootView.findViewById(R.id.i31);
        indicator32 = (ImageView) rootView.findViewById(R.id.i32);
        indicator33 = (ImageView) rootView.findViewById(R.id.i33);
        indicator34 = (ImageView) rootView.findViewById(R.id.i34);
        indicator35 = (ImageView) rootView.findViewById(R.id.i35);
        indicator36 = (ImageView) rootView.findViewById(R.id.i36);
        indicator37 = (ImageView) rootView.findViewById(R.id.i37);
        indicator38 = (ImageView) rootView.findViewById(R.id.i38);
        indicator39 = (ImageView) rootView.findViewById(R.id.i39);
        indicator40 = (ImageView) rootView.findViewById(R.id.i40);
        indicator41 = (ImageView) rootView.findViewById(R.id.i41);
        indicator42 = (ImageView) rootView.findViewById(R.id.i42);
        indicator43 = (ImageView) rootView.findViewById(R.id.i43);
        indicator44 = (ImageView) rootView.findViewById(R.id.i44);
        indicator45 = (ImageView) rootView.findViewById(R.id.i45);
        indicator46 = (ImageView) rootView.findViewById(R.id.i46);
        indicator47 = (ImageView) rootView.findViewById(R.id.i47);
        indicator48 = (ImageView) rootView.findViewById(R.id.i48);
        indicator49 = (ImageView) rootView.findViewById(R.id.i49);
        indicator50 = (ImageView) rootView.findViewById(R.id.i50);
        indicator51 = (ImageView) rootView.findViewById(R.id.i51);
        indicator52 = (ImageView) rootView.findViewById(R.id.i52);
        indicator53 = (ImageView) rootView.findViewById(R.id.i53);
        indicator54 = (ImageView) rootView.findViewById(R.id.i54);
        indicator55 = (ImageView) rootView.findViewById(R.id.i55);
        indicator56 = (ImageView) rootView.findViewById(R.id.i56);
        indicator57 = (ImageView) rootView.findViewById(R.id.i57);
        indicator58 = (ImageView) rootView.findViewById(R.id.i58);
        indicator59 = (ImageView) rootView.findViewById(R.id.i59);
        indicator60 = (ImageView) rootView.findViewById(R.id.i60);
        indicator61 = (ImageView) rootView.findViewById(R.id.i61);
        indicator62 = (ImageView) rootView.findViewById(R.id.i62);
        indicator63 = (ImageView) rootView.findViewById(R.id.i63);
        indicator64 = (ImageView) rootView.findViewById(R.id.i64);
        indicator65 = (ImageView) rootView.findViewById(R.id.i65);
        indicator66 = (ImageView) rootView.findViewById(R.id.i66);
        indicator67 = (ImageView) rootView.findViewById(R.id.i67);
        indicator68 = (ImageView) rootView.findViewById(R.id.i68);
        indicator69 = (ImageView) rootView.findViewById(R.id.i69);
        indicator70 = (ImageView) rootView.findViewById(R.id.i70);
        indicator71 = (ImageView) rootView.findViewById(R.id.i71);
        indicator72 = (ImageView) rootView.findViewById(R.id.i72);
        indicator73 = (ImageView) rootView.findViewById(R.id.i73);
        indicator74 = (ImageView) rootView.findViewById(R.id.i74);
        indicator75 = (ImageView) rootView.findViewById(R.id.i75);
        indicator76 = (ImageView) rootView.findViewById(R.id.i76);
        indicator77 = (ImageView) rootView.findViewById(R.id.i77);
        indicator78 = (ImageView) rootView.findViewById(R.id.i78);
        indicator79 = (ImageView) rootView.findViewById(R.id.i79);
        indicator80 = (ImageView) rootView.findViewById(R.id.i80);
        indicator81 = (ImageView) rootView.findViewById(R.id.i81);
        indicator82 = (ImageView) rootView.findViewById(R.id.i82);
        indicator83 = (ImageView) rootView.findViewById(R.id.i83);
        indicator84 = (ImageView) rootView.findViewById(R.id.i84);
        indicator85 = (ImageView) rootView.findViewById(R.id.i85);
        indicator86 = (ImageView) rootView.findViewById(R.id.i86);
        indicator87 = (ImageView) rootView.findViewById(R.id.i87);
        indicator88 = (ImageView) rootView.findViewById(R.id.i88);
        indicator89 = (ImageView) rootView.findViewById(R.id.i89);
        indicator90 = (ImageView) rootView.findViewById(R.id.i90);
        indicator91 = (ImageView) rootView.findViewById(R.id.i91);
        indicator92 = (ImageView) rootView.findViewById(R.id.i92);
        indicator93 = (ImageView) rootView.findViewById(R.id.i93);
        indicator94 = (ImageView) rootView.findViewById(R.id.i94);
        indicator95 = (ImageView) rootView.findViewById(R.id.i95);
        indicator96 = (ImageView) rootView.findViewById(R.id.i96);
        indicator97 = (ImageView) rootView.findViewById(R.id.i97);
        indicator98 = (ImageView) rootView.findViewById(R.id.i98);
        indicator99 = (ImageView) rootView.findViewById(R.id.i99);
        indicator100 = (ImageView) rootView.findViewById(R.id.i100);
        indicator101 = (ImageView) rootView.findViewById(R.id.i101);
        indicator102 = (ImageView) rootView.findViewById(R.id.i102);
        indicator103 = (ImageView) rootView.findViewById(R.id.i103);
        indicator104 = (ImageView) rootView.findViewById(R.id.i104);
        indicator105 = (ImageView) rootView.findViewById(R.id.i105);
        indicator106 = (ImageView) rootView.findViewById(R.id.i106);
        indicator107 = (ImageView) rootView.findViewById(R.id.i107);
        indicator108 = (ImageView) rootView.findViewById(R.id.i108);
        indicator109 = (ImageView) rootView.findViewById(R.id.i109);
        indicator110 = (ImageView) rootView.findViewById(R.id.i110);
        indicator111 = (ImageView) rootView.findViewById(R.id.i111);
        indicator112 = (ImageView) rootView.findViewById(R.id.i112);
        indicator113 = (ImageView) rootView.findViewById(R.id.i113);
        indicator114 = (ImageView) rootView.findViewById(R.id.i114);
        indicator115 = (ImageView) rootView.findViewById(R.id.i115);
        indicator116 = (ImageView) rootView.findViewById(R.id.i116);
        indicator117 = (ImageView) rootView.findViewById(R.id.i117);
        indicator118 = (ImageView) rootView.findViewById(R.id.i118);
        indicator119 = (ImageView) rootView.findViewById(R.id.i119);
        indicator120 = (ImageView) rootView.findViewById(R.id.i120);

        indicators.clear();
        indicators.add(indicator1);
        indicators.add(indicator2);
        indicators.add(indicator3);
        indicators.add(indicator4);
        indicators.add(indicator5);
        indicators.add(indicator6);
        indicators.add(indicator7);
        indicators.add(indicator8);
        indicators.add(indicator9);
        indicators.add(indicator10);
        indicators.add(indicator11);
        indicators.add(indicator12);
        indicators.add(indicator13);
        indicators.add(indicator14);
        indicators.add(indicator15);
        indicators.add(indicator16);
        indicators.add(indicator17);
        indicators.add(indicator18);
        indicators.add(indicator19);
        indicators.add(indicator20);
        indicators.add(indicator21);
        indicators.add(indicator22);
        indicators.add(indicator23);
        indicators.add(indicator24);
        indicators.add(indicator25);
        indicators.add(indicator26);
        indicators.add(indicator27);
        indicators.add(indicator28);
        indicators.add(indicator29);
        indicators.add(indicator30);
        indicators.add(indicator31);
        indicators.add(indicator32);
        indicators.add(indicator33);
        indicators.add(indicator34);
        indicators.add(indicator35);
        indicators.add(indicator36);
        indicators.add(indicator37);
        indicators.add(indicator38);
        indicators.add(indicator39);
        indicators.add(indicator40);
        indicators.add(indicator41);
        indicators.add(indicator42);
        indicators.add(indicator43);
        indicators.add(indicator44);
        indicators.add(indicator45);
        indicators.add(indicator46);
        indicators.add(indicator47);
        indicators.add(indicator48);
        indicators.add(indicator49);
        indicators.add(indicator50);
        indicators.add(indicator51);
        indicators.add(indicator52);
        indicators.add(indicator53);
        indicators.add(indicator54);
        indicators.add(indicator55);
        indicators.add(indicator56);
        indicators.add(indicator57);
        indicators.add(indicator58);
        indicators.add(indicator59);
        indicators.add(indicator60);
        indicators.add(indicator61);
        indicators.add(indicator62);
        indicators.add(indicator63);
        indicators.add(indicator64);
        indicators.add(indicator65);
        indicators.add(indicator66);
        indicators.add(indicator67);
        indicators.add(indicator68);
        indicators.add(indicator69);
        indicators.add(indicator70);
        indicators.add(indicator71);
        indicators.add(indicator72);
        indicators.add(indicator73);
        indicators.add(indicator74);
        indicators.add(indicator75);
        indicators.add(indicator76);
        indicators.add(indicator77);
        indicators.add(indicator78);
        indicators.add(indicator79);
        indicators.add(indicator80);
        indicators.add(indicator81);
        indicators.add(indicator82);
        indicators.add(indicator83);
        indicators.add(indicator84);
        indicators.add(indicator85);
        indicators.add(indicator86);
        indicators.add(indicator87);
        indicators.add(indicator88);
        indicators.add(indicator89);
        indicators.add(indicator90);
        indicators.add(indicator91);
        indicators.add(indicator92);
        indicators.add(indicator93);
        indicators.add(indicator94);
        indicators.add(indicator95);
        indicators.add(indicator96);
        indicators.add(indicator97);
        indicators.add(indicator98);
        indicators.add(indicator99);
        indicators.add(indicator100);
        indicators.add(indicator101);
        indicators.add(indicator102);
        indicators.add(indicator103);
        indicators.add(indicator104);
        indicators.add(indicator105);
        indicators.add(indicator106);
        indicators.add(indicator107);
        indicators.add(indicator108);
        indicators.add(indicator109);
        indicators.add(indicator110);
        indicators.add(indicator111);
        indicators.add(indicator112);
        indicators.add(indicator113);
        indicators.add(indicator114);
        indicators.add(indicator115);
        indicators.add(indicator116);
        indicators.add(indicator117);
        indicators.add(indicator118);
        indicators.add(indicator119);
        indicators.add(indicator120);

        preferences = getActivity().getSharedPreferences("com.quarotia.drbattery", Context.MODE_PRIVATE);
        calibrated = preferences.getBoolean("key1", false);
        reviewAccepted = preferences.getBoolean("key3", false);
        calibrating = preferences.getBoolean("key2", false);

        inactiveSlot1 = randomInt(1, 118);
        inactiveSlot2 = randomInt(1, 118);
        inactiveSlot3 = randomInt(1, 118);
        inactiveSlot4 = randomInt(1, 118);
        inactiveSlot5 = randomInt(1, 118);
        lowSlot1 = randomInt(1, 118);
        lowSlot2 = randomInt(1, 118);
        lowSlot3 = randomInt(1, 118);
        lowSlot4 = randomInt(1, 118);
        lowSlot5 = randomInt(1, 118);
        lowSlot6 = randomInt(1, 118);
        lowSlot7 = randomInt(1, 118);
        lowSlot8 = randomInt(1, 118);

        repairOrder.clear();
        repairOrder.add(inactiveSlot1);
        repairOrder.add(inactiveSlot2);
        repairOrder.add(inactiveSlot3);
        repairOrder.add(inactiveSlot4);
        repairOrder.add(inactiveSlot5);
        repairOrder.add(lowSlot1);
        repairOrder.add(lowSlot2);
        repairOrder.add(lowSlot3);
        repairOrder.add(lowSlot4);
        repairOrder.add(lowSlot5);
        repairOrder.add(lowSlot6);
        repairOrder.add(lowSlot7);
        repairOrder.add(lowSlot8);

        toggleLayouts();

        return rootView;
    }

    void runCalibrationStep() {

        YoYo.with(Techniques.BounceIn).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                indicators.get(index).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.checking_icon));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (getActivity() == null) {
                    return;
                }
                if (!calibrated) {
                    if (index == inactiveSlot1 || index == inactiveSlot2 || index == inactiveSlot3 || index == inactiveSlot4 || index == inactiveSlot5) {
                        indicators.get(index).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.inactive));
                    } else if (index == lowSlot1 || index == lowSlot2 || index == lowSlot3 || index == lowSlot4 || index == lowSlot5 || index == lowSlot6 || index == lowSlot7 || index == lowSlot8) {
                        indicators.get(index).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.low_icon));
                    } else {
                        indicators.get(index).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.healthy_icon));
                    }
                } else {
                    indicators.get(index).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.healthy_icon));
                }
                index++;

                progressPercent = (((double) index / indicators.size()) * 100);
                calibrateButton.setText("[" + (int) progressPercent + "%]");

                if (index > 119) {
                    sequenceDone = true;
                    if (!calibrated) {
                        calibrationDoneDialog = new ResultDialog();
                        calibrationDoneDialog.setCancelable(false);
                        calibrationDoneDialog.show(getFragmentManager(), "dialogue");

                        calibrationDoneDialog.setFixListener(new RefreshListener() {
                            @Override
                            public void onRefresh() {
                                runRepairStep();
                            }
                        });
                        calibrationDoneDialog.setCancelListener(new UpdateListener() {
                            @Override
                            public void onUpdate() {
                                resetIndicators();
                            }
                        });
                    } else {
                        ready = false;
                        calibrateButton.setText(R.string.calibrate);

                        finalCalibrationDialog = new NoErrorsDialog();
                        finalCalibrationDialog.setCancelable(false);
                        finalCalibrationDialog.show(getFragmentManager(), "dialogue finale2");
                        for (ImageView im : indicators) {
                            im.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.neutral));
                        }
                    }
                }
                if (!sequenceDone) {
                    runCalibrationStep();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).duration(800L).playOn(indicators.get(index));

    }

    void toggleLayouts() {
        if (!calibrating) {
            firstLayout.setVisibility(View.VISIBLE);
            counterLayout.setVisibility(View.INVISIBLE);
        } else {
            firstLayout.setVisibility(View.INVISIBLE);
            counterLayout.setVisibility(View.VISIBLE);
        }
    }

    void showFinalDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.info);
        alertDialogBuilder.setMessage(R.string.txtlaststep);
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        interstitialAd.show();
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel", null);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Cancel stays disabled for 20 seconds
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(true);
            }
        }, 20000);
    }

    void resetIndicators() {
        for (ImageView im : indicators) {
            im.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.neutral));
        }
        calibrateButton.setText(R.string.calibrate);
        ready = false;
    }

    public int randomInt(int min, int max) {
        Random rand = new Random();

        return rand.nextInt((max - min) + 1) + min;
    }

    public void runRepairStep() {
        calibrateButton.setText(R.string.fixing_problems);
        YoYo.with(Techniques.BounceIn).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                indicators.get(repairOrder.get(repairStep)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.checking_icon));
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (getActivity() == null) {
                    return;
                }
                indicators.get(repairOrder.get(repairStep)).setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.healthy_icon));
                repairStep++;
                if (repairStep > 12) {
                    repairsDone = true;

                    calibrated = true;
                    preferences.edit().putBoolean("key1", calibrated).apply();

                    showFinalDialog();

                    ready = false;
                    calibrateButton.setText(R.string.calibrate);
                }

                if (!repairsDone) {
                    runRepairStep();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).duration(1000L).playOn(indicators.get(repairOrder.get(repairStep)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCalibrate: {
                if (!ready) {
                    ready = true;
                    interstitialAd = new InterstitialAd(getActivity());
                    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            adLoaded = true;
                        }
                    });

                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);

                    calibrating = true;
                    preferences.edit().putBoolean("key2", calibrating).apply();
                    firstLayout.setVisibility(View.INVISIBLE);
                    counterLayout.setVisibility(View.VISIBLE);
                    index = 0;
                    sequenceDone = false;
                    runCalibrationStep();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {

        if (adLoaded && repairsDone) {
            adLoaded = false;
            repairsDone = false;
            finalDialog = new FixFinishDialog();
            finalDialog.setCancelable(false);
            finalDialog.show(getFragmentManager(), "dialogue finale");
            for (ImageView im : indicators) {
                im.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.neutral));
            }
        }
        super.onResume();
    }

}

/*
 * Runs the qibla compass screen. onCreateView applies the stored language, binds the layout, asks
 * the view model for the qibla heading, and on each result turns the inner ring and records the
 * heading. A Compass driven by QiblaCompassCallback turns the hands with the device's heading. A
 * MagAccelListener takes this fragment as its RotationUpdateDelegate, whose callbacks are
 * onRotationUpdate and onAccuracyChanged. Both the compass and the sensor listener start in
 * onResume and stop in onPause. Any accuracy below high opens a calibration dialog once per
 * instance. The dialog mirrors the accuracy label live. Tapping the hands plays a tick and shows a
 * snackbar with a random remembrance text.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.FragmentQiblaLocatorBinding;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.LocaleHelper;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.viewmodels.QiblaLocatorViewModel;
import com.melnovex.waqt_al_salaah.widgets_qibla_locator.Compass;
import com.melnovex.waqt_al_salaah.widgets_qibla_locator.MagAccelListener;
import com.melnovex.waqt_al_salaah.widgets_qibla_locator.RotationUpdateDelegate;
import com.melnovex.waqt_al_salaah.widgets_qibla_locator.SOTWFormatter;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

import unnamed.QiblaCompassCallback;

public class QiblaLocatorFragment extends Fragment implements RotationUpdateDelegate {

    public QiblaLocatorViewModel viewModel;

    /**
     * Registered for both the accelerometer and the magnetic field sensor in onResume.
     */
    public MagAccelListener accelListener;
    public FragmentQiblaLocatorBinding binding;


    public TextView soTwLabel;
    public ImageView handsImage;
    public SensorManager sensorManager;


    public Compass compass;
    /**
     * Boxed and 0.0 until the first qibla heading arrives.
     */
    public Double lastHeading = 0.0;
    /**
     * Set on the first low-accuracy report and never reset here, so the automatic dialog opens at
     * most once per instance; the calibrate button still opens it any time.
     */
    public boolean calibrationShown;
    public float lastBearing;

    public float azimuth;


    /**
     * Read once in onCreateView; onRotationUpdate relies on this value.
     */
    public int rotation;

    public SOTWFormatter formatter;

    public FragmentActivity activity;


    /**
     * Replaced by a new dialog on each call to showCalibrationDialog.
     */
    public Dialog calibrationDialog;
    public AudioManager audioManager;

    @Override
    public void onAccuracyChanged(int accuracy) {
        // UNRELIABLE (0) is treated as LOW (1), so it gets the low label and counts as low
        // accuracy below.
        int sensorStatus = accuracy;
        if (sensorStatus == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            sensorStatus = SensorManager.SENSOR_STATUS_ACCURACY_LOW;
        }

        // Any status other than HIGH (3), including MEDIUM (2), triggers the dialog once; a report
        // of 0 becomes 1 and opens it if it has not opened yet.
        if (sensorStatus != SensorManager.SENSOR_STATUS_ACCURACY_HIGH && !calibrationShown) {
            calibrationShown = true;

            showCalibrationDialog(getActivity(),"");
        }

        // Logs the status after UNRELIABLE has been mapped to LOW.
        Log.d("WaqtAlSalaah", "Compass accuracy2: "+sensorStatus);

        // Statuses outside 1 to 3 leave the label unchanged.
        if (sensorStatus == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
            String accuracyLow = getString(R.string.accuracy_low);
            binding.tvCompassAcuracyValue.setText(accuracyLow);
        } else if (sensorStatus == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM){
            String accuracyMedium = getString(R.string.accuracy_medium);
            binding.tvCompassAcuracyValue.setText(accuracyMedium);
        } else if (sensorStatus == SensorManager.SENSOR_STATUS_ACCURACY_HIGH){
            String accuracyHigh = getString(R.string.accuracy_high);
            binding.tvCompassAcuracyValue.setText(accuracyHigh);
        }

    }
    /**
     * Builds a new dialog on every call; it needs binding to be non-null, since it attaches a
     * watcher to the screen's accuracy label.
     */
    public void showCalibrationDialog(Context mContext,String msg) {
        calibrationDialog = new Dialog(mContext);
        calibrationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        calibrationDialog.setContentView(R.layout.dialog_calibration);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        calibrationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvDialogAcuracy = calibrationDialog.findViewById((R.id.tvDialogAcuracy));
        TextView tvDialogAcuracyValue = calibrationDialog.findViewById((R.id.tvDialogAcuracyValue));
        AppCompatImageView imageView = calibrationDialog.findViewById((R.id.imageView));

        // Copies each new value of the screen's accuracy label into the dialog, so accuracy
        // changes show while the dialog is open.
        TextWatcher accuracyWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvDialogAcuracyValue.setText(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
        };
        binding.tvCompassAcuracyValue.addTextChangedListener(accuracyWatcher);
        // Without removal, each opening would leave another watcher writing into a dismissed
        // dialog. The null check covers a dismissal that happens after onDestroyView.
        calibrationDialog.setOnDismissListener(dialog -> {
            if (binding != null) {
                binding.tvCompassAcuracyValue.removeTextChangedListener(accuracyWatcher);
            }
        });


        ImageButton dialogButton = calibrationDialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also runs the dismiss listener that detaches the watcher.
                calibrationDialog.dismiss();
            }
        });


        // Bound to this fragment, so the GIF load stops with the fragment's lifecycle.
        Glide.with(this)
                .asGif()
                .load(R.drawable.mobile_calibration)
                .into(imageView);



        calibrationDialog.show();
    }




    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured after attachment; onCreateView hands it to the view model, formatter, compass
        // and audio service.
        activity = getActivity();
        // Required for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        String language = PersistData.getStringData(requireActivity(), AppUtils.SELECTED_LANGUAGE);
        // Applied before the layout is inflated and before any strings are read for this view.
        LocaleHelper.setLocale(requireActivity(), language);

        binding = FragmentQiblaLocatorBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        viewModel =
                new ViewModelProvider(this).get(QiblaLocatorViewModel.class);
        // Initialised before getQiblaLocatorApi is called below.
        viewModel.init(activity);


        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Kept for onResume and onPause, which register and unregister the sensor listener.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        //What is the angle of the rotation at the moment?
        rotation = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();

        formatter = new SOTWFormatter(activity);
        handsImage = root.findViewById(R.id.main_image_hands);
        soTwLabel = root.findViewById(R.id.sotw_label);
        // Turns the hands with the device's heading while the screen is resumed.
        compass = new Compass(activity, new QiblaCompassCallback(this));


        Log.d("WaqtAlSalaah","start compass");
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
            }
        });

        // Starts the heading request; its result comes back through the LiveData observed next.
        viewModel.getQiblaLocatorApi(activity);
        viewModel.getQiblaLocatorLiveData().observe(getViewLifecycleOwner(), qiblaLocatorModelData -> {

            // Runs on every emission, so a later result replaces the ring angle and both stored
            // headings.
            double qiblaDirection = qiblaLocatorModelData.getData().getQibla_heading();
            float direction = (float) qiblaDirection;

            Log.e("qiblaLocatorHead", String.valueOf(direction));

            lastBearing = direction;
            // The compass turns the hands by the heading less this, so the needle points here.
            lastHeading = qiblaDirection;
            // View rotation is in degrees clockwise, so a heading of 118.5 turns the ring 118.5
            // degrees.
            binding.innerRing.setRotation(direction);

        });

        // Built after the views exist; its sensors are registered only in onResume.
        accelListener = new MagAccelListener(this);

        // Opens the dialog whether or not calibrationShown is already set.
        binding.btnCalibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalibrationDialog(activity,"");
            }
        });


        //Set the click listener for the hands that they will start Zikr
        handsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int clickSound = R.raw.tick;
                // A new player per tap, released when playback completes, so repeated taps can
                // overlap.
                MediaPlayer mp = MediaPlayer.create(getActivity(), clickSound);
                mp.setOnCompletionListener(MediaPlayer::release);
                // ln(50) / ln(100) is about 0.85, so both channels play at about 0.15 volume.
                float logVolume  = (float) (Math.log(100 - 50) / Math.log(100));
                mp.setVolume(1f - logVolume, 1f - logVolume);                             mp.start();

                // nextInt(5) yields 0 to 4, and only 3 selects the fixed text, so about one tap in
                // five shows it.
                int dhikr = new Random().nextInt(5);
                // The snackbar's own text is empty; the visible text comes from the custom view
                // added below.
                Snackbar snackbar = Snackbar.make(getView(), "", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.button_green));
                View custonSanckBar = getLayoutInflater().inflate((R.layout.custom_snack_bar), null);
                TextView quranAyahTextView = custonSanckBar.findViewById(R.id.quranAyahTextView);


                    //If dhikr number is 3 it will show ayah, Other it will get string
                    if (dhikr == 3) {
                        quranAyahTextView.setText("فَسُبْحَانَ ٱللَّهِ حِينَ تُمْسُونَ وَحِينَ تُصْبِحُونَ (17:30) \n" +
                                "وَلَهُ الْحَمْدُ فِي السَّمَاوَاتِ وَالْأَرْضِ وَعَشِيًّا وَحِينَ تُظْهِرُونَ (30:18) \n" +
                                "يُخْرِجُ الْحَيَّ مِنَ الْمَيِّتِ وَيُخْرِجُ الْمَيِّتَ مِنَ الْحَيِّ وَيُحْيِي الْأَرْضَ بَعْدَ مَوْتِهَا ۚ وَكَذَٰلِكَ تُخْرَجُونَ (30:19)");
                    } else {
                        String smartDhikr = getString(R.string.smart_dhikr);
                        quranAyahTextView.setText(smartDhikr);
                    }
                // The custom view is appended to the snackbar's layout next to its empty default
                // text.
                Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackbar.getView();
                snackBarView.addView(custonSanckBar);
                snackbar.show();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null only if onCreateView has not run.
        if (compass != null) {
            compass.start();
        }
        // Unregistering first means a repeated resume leaves one registration per sensor instead
        // of stacking them.
        sensorManager.unregisterListener(accelListener);
        // Both sensors report at game rate to the same listener.
        sensorManager.registerListener(accelListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);

        sensorManager.registerListener(accelListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        if (compass != null) {
            compass.stop();
        }
        // Mirrors onResume, so no sensor events arrive while the screen is paused.
        sensorManager.unregisterListener(accelListener);
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the compass again when the fragment leaves its activity.
        if (compass != null) {
            compass.stop();
        }
    }

    /**
     * The actual rotation that's been detected by the sensors, adjusted by rotation
     * the system is currently in
     */
    @Override
    public void onRotationUpdate(@NonNull float[] matrix) {
        //Adjust for screen rotation
        switch (rotation) {
            // Only ROTATION_90 and ROTATION_270 are remapped; any other rotation leaves the
            // matrix exactly as the sensors produced it.
            case Surface.ROTATION_90:
                // Remaps in place for a screen turned 90 degrees: the new X axis is the device's Y
                // and the new Y is the device's negative X.
                SensorManager.remapCoordinateSystem(matrix,
                        SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, matrix);
                break;
            case Surface.ROTATION_270:
                // The mirror case for 270 degrees: the new X is the device's negative Y and the
                // new Y is the device's X.
                SensorManager.remapCoordinateSystem(matrix,
                        SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, matrix);
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding is what the dialog's dismiss listener checks before touching the
        // label.
        binding = null;
    }

    // hide the calendar action on this screen
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Runs each time the host prepares the menu, so the item stays hidden after the menu is
        // rebuilt.
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_modification_calendar).setVisible(false);
    }
}

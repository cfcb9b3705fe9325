/*
 * Runs the full-screen alarm screen that appears over the lock screen when a prayer time starts.
 * onCreate sets the window to show over the lock screen and turn the screen on, holds a wake lock
 * and disables the keyguard, reads the alarm extras into the prayer-name label, then starts the
 * shake animations and a repeating button-animation timer. Three layouts act as drop targets, and
 * onDrag moves the dragged button into whichever one receives the drop. The activity registers
 * itself with CustomAlarmService so the service can close it through onEventPass. onDestroy undoes
 * the timer, wake lock and keyguard changes made in onCreate.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.ActivityAlarmBinding;
import com.melnovex.waqt_al_salaah.services.CustomAlarmService;

import java.util.Timer;

import unnamed.ScreenWakeHelper;
import unnamed.DragTouchListener;
import unnamed.ButtonAnimationTask;
import unnamed.AnimationEndListener;
import unnamed.InternetCheckCallback;
import unnamed.DelayedShakeRunnable;
import unnamed.SeekBarChangeListener;

/**
 * Acts both as the drag listener for the drop-target layouts and as the callback
 * CustomAlarmService uses to close this screen.
 */
public class AlarmActivity extends BaseActivity implements View.OnDragListener, CustomAlarmService.PassEvent {

    /**
     * Used as alarmId when the launching intent carries no "alarmId" extra.
     */
    public static final int DEFAULT_ID = 0;
    public ActivityAlarmBinding binding;
    /**
     * Final and true, so the first shake of ivAnim always starts in onCreate.
     */
    public final boolean shouldAnimate = true;
    public final Handler uiHandler = new Handler();
    public int alarmId = DEFAULT_ID;
    public String alarmName = "";
    public Animation shakeAnimation;
    /**
     * Applied to the seek bar in onCreate as its starting position.
     */
    public int seekBarProgress = 2;
    public Handler handler;
    public AlarmActivity activity;
    public Timer timer;
    /**
     * Null when PowerManager is unavailable; acquired in onCreate and released in onDestroy only
     * while still held.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Null when KeyguardManager is unavailable; re-enabled in onDestroy.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Replaced on every timer start, because a TimerTask instance can be scheduled only once.
     */
    public ButtonAnimationTask timerTask;
    public Intent intent;
    /**
     * Registered while the field is initialised, since the activity result API requires
     * registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new InternetCheckCallback(1, this));

    public AlarmActivity() {
    }

    public void initializeTimerTask() {
        timerTask = new ButtonAnimationTask(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // From API 27 the lock-screen and screen-on behaviour uses the activity-level calls; older
        // versions use the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ScreenWakeHelper.enableShowWhenLocked(this);
            ScreenWakeHelper.enableTurnScreenOn(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setStatusBarColor(Color.parseColor("#26282C"));
        // These flags are added on every API level, and FLAG_KEEP_SCREEN_ON keeps the display lit
        // while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // TO SCREEN ALIVE
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquisition, rather than
            // only keeping it on.
            wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
            // 10 * 60 * 1000 = 600000 ms, so the lock releases itself after ten minutes even if
            // onDestroy never runs.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
        // TO DISABLE KEYGUARD
        KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            // Undone by reenableKeyguard in onDestroy, so the keyguard stays off only while this
            // activity lives.
            keyguardLock = keyguardManager.newKeyguardLock("TAG");
            keyguardLock.disableKeyguard();
        }

        intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                // The field keeps DEFAULT_ID (0) unless the key is present.
                if (intent.getExtras().containsKey("alarmId")) {
                    alarmId = intent.getExtras().getInt("alarmId");
                }
                if (intent.getExtras().containsKey("alarmName")) {
                    alarmName = intent.getExtras().getString("alarmName");
                    // Whenever extras exist, the ALARM_ID block further down replaces this text.
                    binding.tvPrayerName.setText(alarmName + getString(R.string.prayer_time_started));
                }
            }
        }
        Log.d("WaqtAlSalaah", "AlarmActivity alarm ID: " + alarmId + ",, alarmName: " + alarmName);

        binding.rippleBackground.startRippleAnimation();
        // Gives the drag button a fixed tag that can be used to identify it.
        binding.ibDragButton.setTag("DRAG BUTTON");
        // load shake animation
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation);

        // All three layouts route their drag events to onDrag below.
        findViewById(R.id.llRejectCall).setOnDragListener(this);
        findViewById(R.id.llAcceptCall).setOnDragListener(this);
        findViewById(R.id.llMiddle_layout).setOnDragListener(this);
        binding.ibDragButton.setOnTouchListener(new DragTouchListener(0, this));


        // Starts the button animation timer: the first run comes after 1000 ms, then it repeats
        // every 2000 ms until stopTimerToAnimatieButton cancels it.
        startTimerToAnimatieButton();

        binding.tvSnooze.setText(R.string.stop_alarm);
        binding.tvStop.setText(R.string.swipe_to_stop);
        binding.seekBar.setThumb(AppCompatResources.getDrawable(activity, R.drawable.seek_bar_thumb));
        binding.seekBar.setProgress(seekBarProgress);

        AlarmActivity activity = this;
        ImageView ivAnim = binding.ivAnim;
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake_anim);
        animation.setAnimationListener(new AnimationEndListener(0, ivAnim));
        if (shouldAnimate) {
            // This plays the shake once right away, and the runnable posted below runs 3000 ms
            // later.
            ivAnim.startAnimation(animation);
        }

        handler = new Handler();
        handler.postDelayed(new DelayedShakeRunnable(activity, ivAnim, 0, animation), 3000);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(activity, ivAnim));

        intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                String title = intent.getExtras().getString("TITLE");
                // This local variable comes from the "ALARM_ID" key, which is separate from the
                // field read from "alarmId". For example, ALARM_ID 3 gives the duhr string, a
                // space, then the prayer_time_started string. Any value outside 1 to 6, including
                // the default 0, leaves only the space before that string.
                int alarmId = intent.getExtras().getInt("ALARM_ID", 0);
                String text = "";
                if (alarmId == 1) {
                    text = getResources().getString(R.string.fajr);
                } else if (alarmId == 2) {
                    text = getResources().getString(R.string.sunrise);
                } else if (alarmId == 3) {
                    text = getResources().getString(R.string.duhr);
                } else if (alarmId == 4) {
                    text = getResources().getString(R.string.asr);
                } else if (alarmId == 5) {
                    text = getResources().getString(R.string.magrib);
                } else if (alarmId == 6) {
                    text = getResources().getString(R.string.isha);
                }
                text = text + " ";
                binding.tvPrayerName.setText(text + getString(R.string.prayer_time_started));
            }
        }

        // Passevent for closing activity
        CustomAlarmService.setPassEvent(this);

        // API 30 and above hide the status bar through the insets controller; older versions use
        // the deprecated fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().hide(WindowInsets.Type.statusBars());
        } else {
            //noinspection deprecation
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }


    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Check the action type of this drag event
        int action = event.getAction();
        Log.d("WaqtAlSalaah", " onDrag called: action: " + action);
        switch (action) {
            // Signals the start of a drag
            case DragEvent.ACTION_DRAG_STARTED:
                // Determine if this View can accept the data
                // MIME subtypes with data
                if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Only clips that carry plain text are accepted; returning false opts this
                    // layout out of the current drag.
                    return true;
                } else {
                    return false;
                }

            // Signals the entry into bounds of a View
            case DragEvent.ACTION_DRAG_ENTERED:
                // Make the bounds of the View yellow,
                // this will visually indicate to the user
                // that they dragged over the bounds of the View
                v.getBackground().setColorFilter(Color.YELLOW,
                        PorterDuff.Mode.SRC_IN);
                // The tint only shows after the redraw that invalidate requests.
                v.invalidate();
                return true;

            // Implies the event is currently within the
            // bounds of  a View
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;

            // Signals the exit from the bounds of a View
            case DragEvent.ACTION_DRAG_EXITED:
                v.getBackground().clearColorFilter();
                v.invalidate();
                return true;

            // Signals the successful completion of a drop
            // at or on the bounds of a View
            case DragEvent.ACTION_DROP:
                // Gets the item containing the dragged data
                ClipData.Item item = event.getClipData().getItemAt(0);

                // Gets the text data from the item.
                String dragData = item.getText().toString();

                v.getBackground().clearColorFilter();
                v.invalidate();

                String v_descristion = (String) v.getContentDescription();

                // Gets an instance of the View that was the source
                // of the drag event.
                View view = (View) event.getLocalState();

                // The local state is the dragged view, passed by whoever started the drag. It must
                // be removed from its old parent before addView, or addView throws
                // IllegalStateException. The cast means the drop target has to be a LinearLayout.
                if (view != null) {
                    // Gets the owner of the View that the
                    // user was dragging.
                    ViewGroup owner = (ViewGroup) view.getParent();

                    // Removes the View from its current parent.
                    owner.removeView(view);

                    // Gets a handle to the View that will the new parent.
                    LinearLayout container = (LinearLayout) v;

                    // Attaches the View that the user was dragging to the
                    // current parent.
                    container.addView(view);

                    // Shows the dragged View
                    view.setVisibility(View.VISIBLE);
                }

                Log.d("WaqtAlSalaah", "GET Drag Drop getContentDescription: " + v.getContentDescription());
                if (v.getContentDescription() != null && v.getContentDescription().equals("Ringing")) {
                } else if (v.getContentDescription() != null && v.getContentDescription().equals("Snooze")) {
                } else if (v.getContentDescription() != null && v.getContentDescription().equals("Cancel")) {
                } else if (v.getContentDescription() == null) {

                }

                // Leaving the switch reaches the final return true, so the drop is reported as
                // handled.
                break;

            // The drag has ended for the View that is the drop target.
            case DragEvent.ACTION_DRAG_ENDED:
                // Turns off any color tinting
                v.getBackground().clearColorFilter();

                // Invalidates the view to force a redraw
                v.invalidate();

                // Does a getResult() and displays what occurs.
                // The drop was handled.
                if (event.getResult()) {
                    Log.d("WaqtAlSalaah", "The drop was handled.");
                } else {
                    // The drop didn't work.
                    Log.d("WaqtAlSalaah", "The drop didn't work.");
                }

                // This runs for every target layout whenever a drag ends, so the button becomes
                // visible again whether or not the drop succeeded.
                binding.ibDragButton.setVisibility(View.VISIBLE);
                return true;

            // An unknown action type was received.
            default:
                Log.d("WaqtAlSalaah", "Unknown action type received by OnDragListener.");
                v.setVisibility(View.VISIBLE);
                // Unknown actions make the target visible and return false.
                return false;
        }

        return true;
    }

    @Override
    public void onEventPass(boolean isEventPass) {
        try {
            // Closes the alarm screen whatever value isEventPass has; any exception from finish is
            // printed rather than thrown.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Cancels the timer first so no more button animation tasks run once the activity is gone.
        stopTimerToAnimatieButton();
        // The 600000 ms timeout may have released the lock already, and releasing a lock that is
        // not held throws, so isHeld is checked first.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }

    public boolean requestPostNotify(Context context) {
        // Returns true only if the permission is already granted. Otherwise it returns false
        // straight away; on API 33 and above it also launches the request, whose answer later
        // reaches the callback passed to permissionLauncher. Below API 33 it requests nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            // Else ask for the permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        return false;
    }


    public void startTimerToAnimatieButton() {
        // Start the timer if it's not already started
        if (timer == null) {
            // The null check stops a second timer from being created while one is running, and
            // stopTimerToAnimatieButton resets the field so a later start builds a new timer.
            timer = new Timer();
            initializeTimerTask();
            timer.schedule(timerTask, 1000, 2000);
        }
    }

    public void stopTimerToAnimatieButton() {
        // Stop the timer
        if (timer != null) {
            // Cancelling discards any scheduled runs; setting the field to null allows
            // startTimerToAnimatieButton to create a fresh timer.
            timer.cancel();
            timer = null;
        }
    }
}

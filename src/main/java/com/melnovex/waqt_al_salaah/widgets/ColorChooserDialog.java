/*
 * Dialog that shows sixteen colour swatches and marks the saved choice with a tick. onCreate
 * builds two parallel lists, colorCodes and colorButtons, and the same index i joins hex string i
 * to button i. That pairing paints each button as a filled oval, compares it with the stored
 * value, and tags the button with its hex string. Buttons start invisible and are revealed by
 * runnables posted at 85 ms steps. Every button routes clicks to the single clickHandler.
 * colorListener is stored by setColorListener for code outside this class to read.
 */
package com.melnovex.waqt_al_salaah.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.utils.PersistData;

import java.util.ArrayList;

import unnamed.ButtonAnimationTask2;
import unnamed.ColorClickHandler;
import unnamed.DelayedFadeTask;

public class ColorChooserDialog extends Dialog {

    /**
     * Sixteen swatch buttons, filled from ids b1 to b16 in onCreate and added to colorButtons in
     * that order.
     */
    public ImageButton colorButton1, colorButton2, colorButton3, colorButton4, colorButton5, colorButton6, colorButton7, colorButton8;
    public ImageButton colorButton9, colorButton10, colorButton11, colorButton12, colorButton13, colorButton14, colorButton15, colorButton16;

    public ColorListener colorListener;
    public TextView titleText;

    // Colors Code
    public ArrayList colorCodes;
    public ArrayList colorButtons;
    public final String Teal = "#008080";
    public final String Green = "#00BA78";
    public final String DarkGreen = "#23BF93";
    public final String LiteGreen = "#00EEC1";
    public final String purple = "#583B8E";
    public final String violet = "#850BD8";
    public final String litePurple = "#6753DC";
    public final String Pink = "#E13482";
    public final String Denim = "#004776";
    public final String Azure = "#00A7F2";
    public final String LightBlue = "#00CEEB";
    public final String MayaBlue = "#66D5F9";
    public final String Olive = "#5C6D30";
    public final String Mint = "#98D02F";
    public final String Orange = "#ECA000";
    public final String DarkGold = "#A8622D";

    /**
     * Replaced in onCreate by the persisted value. Matching is exact string equality, so "#00ba78"
     * would not match Green's "#00BA78".
     */
    public String selectedColor = "";
    /**
     * One handler instance is built here with a reference to this dialog and shared by all sixteen
     * buttons.
     */
    public final ColorClickHandler clickHandler;

    public ColorChooserDialog(Context context) {
        super(context);
        clickHandler = new ColorClickHandler(this);
    }

    public void setColorListener(ColorListener registeredListener) {
        this.colorListener = registeredListener;
    }

    /**
     * Static and given the dialog explicitly, so callers holding only a dialog reference can use
     * it. It makes the button visible in the same step that it attaches the pulse animation, which
     * undoes the INVISIBLE set in onCreate.
     */
    public static void animateButton(ColorChooserDialog m, ImageButton target){
        Animation pulse = AnimationUtils.loadAnimation(m.getContext(), R.anim.color_item);
        pulse.setInterpolator(new AccelerateInterpolator());
        target.setAnimation(pulse);
        target.setVisibility(View.VISIBLE);
        pulse.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which search this layout and would return
        // null without it.
        setContentView(R.layout.color_picker_dialog);

        colorButton1 = findViewById(R.id.b1);
        colorButton2 = findViewById(R.id.b2);
        colorButton3 = findViewById(R.id.b3);
        colorButton4 = findViewById(R.id.b4);
        colorButton5 = findViewById(R.id.b5);
        colorButton6 = findViewById(R.id.b6);
        colorButton7 = findViewById(R.id.b7);
        colorButton8 = findViewById(R.id.b8);
        colorButton9 = findViewById(R.id.b9);
        colorButton10 = findViewById(R.id.b10);
        colorButton11 = findViewById(R.id.b11);
        colorButton12 = findViewById(R.id.b12);
        colorButton13 = findViewById(R.id.b13);
        colorButton14 = findViewById(R.id.b14);
        colorButton15 = findViewById(R.id.b15);
        colorButton16 = findViewById(R.id.b16);

        // The title view is hidden further down, before any of the delayed tasks run.
        titleText = findViewById(R.id.b21);

        colorCodes = new ArrayList();
        colorCodes.add(Teal);
        colorCodes.add(Green);
        colorCodes.add(DarkGreen);
        colorCodes.add(LiteGreen);
        colorCodes.add(purple);
        colorCodes.add(violet);
        colorCodes.add(litePurple);
        colorCodes.add(Pink);
        colorCodes.add(Denim);
        colorCodes.add(Azure);
        colorCodes.add(LightBlue);
        colorCodes.add(MayaBlue);
        colorCodes.add(Olive);
        colorCodes.add(Mint);
        colorCodes.add(Orange);
        colorCodes.add(DarkGold);

        colorButtons = new ArrayList();
        colorButtons.add(colorButton1);
        colorButtons.add(colorButton2);
        colorButtons.add(colorButton3);
        colorButtons.add(colorButton4);
        colorButtons.add(colorButton5);
        colorButtons.add(colorButton6);
        colorButtons.add(colorButton7);
        colorButtons.add(colorButton8);
        colorButtons.add(colorButton9);
        colorButtons.add(colorButton10);
        colorButtons.add(colorButton11);
        colorButtons.add(colorButton12);
        colorButtons.add(colorButton13);
        colorButtons.add(colorButton14);
        colorButtons.add(colorButton15);
        colorButtons.add(colorButton16);

        selectedColor = PersistData.getStringData(getContext(), "selected_color_code");
        for (int i = 0; i < colorButtons.size(); i++){
            ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
            mDrawable.setBounds(58, 58, 58, 58);
            ((ImageButton) colorButtons.get(i)).setVisibility(View.INVISIBLE);       // set button to invisible to run ani later
            mDrawable.getPaint().setStyle(Paint.Style.FILL);
            // Color.parseColor throws IllegalArgumentException on a malformed string, so every
            // entry in colorCodes must be a valid hex colour such as "#008080".
            mDrawable.getPaint().setColor(Color.parseColor((String) colorCodes.get(i)));
            ((ImageButton) colorButtons.get(i)).setBackground(mDrawable);
            // Only the button whose code equals the saved string gets the tick; with no exact
            // match, no button is ticked here.
            if (selectedColor.equals(colorCodes.get(i))) ((ImageButton) colorButtons.get(i)).setImageResource(R.drawable.ic_tick);
        }


        // The numeric arguments are passed through unchanged; their timing comes only from the
        // postDelayed calls below.
        ButtonAnimationTask2 r = new ButtonAnimationTask2(this, 1);
        ButtonAnimationTask2 r2 = new ButtonAnimationTask2(this, 2);
        ButtonAnimationTask2 r3 = new ButtonAnimationTask2(this, 3);
        ButtonAnimationTask2 r4 = new ButtonAnimationTask2(this, 4);
        ButtonAnimationTask2 r5 = new ButtonAnimationTask2(this, 5);
        ButtonAnimationTask2 r6 = new ButtonAnimationTask2(this, 6);
        ButtonAnimationTask2 r7 = new ButtonAnimationTask2(this, 7);
        DelayedFadeTask r9 = new DelayedFadeTask(0);
        ButtonAnimationTask2 r8 = new ButtonAnimationTask2(this, 0);

        // The no-argument Handler binds to the looper of the current thread, which is the thread
        // running onCreate, so the tasks run there.
        Handler h = new Handler();
        Log.e("animate", "true");
        // Delays rise by 85 ms per post: r at 85, then r2 to r7, r9 at 680 and r8 at 765, so r8 is
        // the last task to run.
        h.postDelayed(r, 85);
        h.postDelayed(r2, 170);
        h.postDelayed(r3, 255);
        h.postDelayed(r4, 340);
        h.postDelayed(r5, 425);
        h.postDelayed(r6, 510);
        h.postDelayed(r7, 595);
        h.postDelayed(r9, 680);
        h.postDelayed(r8, 765);
        titleText.setVisibility(View.INVISIBLE);

        // The tag carries the hex string, so the shared clickHandler can tell which colour was
        // chosen from the clicked view alone.
        for(int i = 0; i < colorButtons.size(); i++){
            ((ImageButton) colorButtons.get(i)).setTag(colorCodes.get(i));
            ((ImageButton) colorButtons.get(i)).setOnClickListener(clickHandler);
        }

        // When the stored value is empty, the first button (Teal) gets the tick as the default
        // choice.
        if (selectedColor.equals("")) colorButton1.setImageResource(R.drawable.ic_tick);
    }

}

package unnamed;

import android.widget.ImageButton;

import com.melnovex.waqt_al_salaah.widgets.ColorChooserDialog;

/**
 * One step of ColorChooserDialog's reveal: shows two swatches with animateButton. Steps 1..7 are
 * posted 85 ms apart and show buttons 1-2 to 13-14; step 0 is posted last and shows 15-16.
 */
public final class ButtonAnimationTask2 implements Runnable {
    public final ColorChooserDialog dialog;
    public final int step;

    public ButtonAnimationTask2(ColorChooserDialog dialog, int step) {
        this.dialog = dialog;
        this.step = step;
    }

    @Override
    public void run() {
        int first = ((step + 7) % 8) * 2;
        ColorChooserDialog.animateButton(dialog, (ImageButton) dialog.colorButtons.get(first));
        ColorChooserDialog.animateButton(dialog, (ImageButton) dialog.colorButtons.get(first + 1));
    }
}

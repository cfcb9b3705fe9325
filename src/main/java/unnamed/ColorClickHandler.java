package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.widgets.ColorChooserDialog;

/**
 * The click listener all sixteen swatches of ColorChooserDialog share: the tapped button's tag is
 * its hex code. It moves the tick to that button, hands the code to the dialog's ColorListener and
 * closes the dialog.
 */
public final class ColorClickHandler implements View.OnClickListener {
    public final ColorChooserDialog dialog;

    public ColorClickHandler(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String hex = (String) v.getTag();
        for (Object button : dialog.colorButtons) ((ImageButton) button).setImageDrawable(null);
        ((ImageButton) v).setImageResource(R.drawable.ic_tick);
        dialog.selectedColor = hex;
        if (dialog.colorListener != null) dialog.colorListener.OnColorClick(v, hex);
        dialog.dismiss();
    }
}

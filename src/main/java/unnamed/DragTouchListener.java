package unnamed;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import com.melnovex.waqt_al_salaah.activities.AlarmActivity;

/**
 * Starts dragging AlarmActivity's drag button on touch down: a plain-text clip of the button's tag
 * (which the drop targets accept), the button as local state, and the button hidden meanwhile
 * (ACTION_DRAG_ENDED shows it again).
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final int role;
    public final AlarmActivity activity;

    public DragTouchListener(int role, AlarmActivity activity) {
        this.role = role;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
        ClipData data = ClipData.newPlainText("", (CharSequence) view.getTag());
        view.startDragAndDrop(data, new View.DragShadowBuilder(view), view, 0);
        view.setVisibility(View.INVISIBLE);
        return true;
    }
}

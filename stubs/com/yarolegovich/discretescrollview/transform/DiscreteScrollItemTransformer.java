// Stand-in for yarolegovich's DiscreteScrollView (not on Maven Central): changes an item by its distance from
// the centre, in items (0 centred, -1 one to the start, 1 one to the end).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}

/*
 * A predicate that keeps sidecar display features whose bounds are not empty; invoke only
 * delegates.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

object DisplayFeatureFilter : Function1<SidecarDisplayFeature, Boolean> {
    fun isNonEmptyFeature(feature: SidecarDisplayFeature): Boolean {
        // Rejects only a 0x0 rect, so a 0x40 rect passes.
        return feature.getRect().width() != 0 || feature.getRect().height() != 0
    }

    override fun invoke(p1: SidecarDisplayFeature): Boolean {
        return isNonEmptyFeature(feature = p1)
    }
}

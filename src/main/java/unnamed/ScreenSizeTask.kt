package unnamed

import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.utils.VariousTask

/** Posted to the clock view: hands the measured screen size to the fragment's observer. */
class ScreenSizeTask(
    val kind: Int,
    val screenSize: VariousTask.ScreenSize,
    val fragment: HomeFragmentV3
) : Runnable {
    override fun run() {
        fragment.screenSizeLiveData.postValue(screenSize)
    }
}

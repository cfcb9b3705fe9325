package unnamed

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.TasbihV2Activity
import com.melnovex.waqt_al_salaah.models.TasbihModel
import kotlinx.coroutines.launch

/**
 * The answers of the tasbih screen's dialogs, by code: 0 remove the shown dhikr, 1 name of a new
 * dhikr, 2 a dhikr picked from the list, 3 new name of the shown dhikr, 4 reset the count. The
 * dialogs report (confirmed, text), the list (dhikr, position).
 */
class TasbihDialogAction(private val activity: TasbihV2Activity, private val code: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val selected = activity.selectedTasbih.value
        when (code) {
            0 -> if (p1 == true && selected != null) {
                activity.viewModel?.deleteDhikr(selected)
                activity.selectedTasbih.value = null
                // The default dhikr (id 1) can't be removed, so it is shown in place of the removed one.
                activity.coroutineIOScope.launch {
                    activity.selectedTasbih.postValue(activity.viewModel?.getTasbih(1) ?: activity.getDummyTasbih())
                }
            }

            1 -> {
                val title = p2 as String
                if (p1 != true || title.isEmpty()) return
                // A name already in the list is not added twice.
                activity.coroutineIOScope.launch {
                    if (activity.viewModel?.isTasbihExist(title) != null) return@launch
                    activity.coroutineMainScope.launch {
                        activity.customDialog.showCustomDialogForTasbihMaxCount(
                            R.attr.colorPrimary, true, activity.getString(R.string.count), ""
                        ) { isCreated, max ->
                            if (isCreated && max > 0) {
                                val tasbih = TasbihModel()
                                tasbih.title = title
                                tasbih.max = max
                                tasbih.position = activity.viewModel?.getDhikrs()?.value?.size ?: 0
                                // The shown dhikr is stored first, so the default one keeps id 1.
                                activity.viewModel?.addDhikr(*listOfNotNull(selected, tasbih).toTypedArray())
                            }
                        }
                    }
                }
            }

            2 -> {
                val tasbih = p1 as TasbihModel
                activity.selectedTasbihId = tasbih.id
                activity.selectedTasbih.value = tasbih
            }

            3 -> {
                val title = p2 as String
                if (p1 == true && title.isNotEmpty() && selected != null) {
                    selected.title = title
                    activity.viewModel?.updateDhikr(selected)
                    activity.applyTasbih(selected)
                    activity.updateCounterViews()
                }
            }

            else -> if (p1 == true && selected != null) {
                activity.tasbihValue = 0
                selected.value = 0
                activity.applyTasbih(selected)
                activity.updateCounterViews()
            }
        }
    }
}

/*
 * Handles clicks for four different screens through one View.OnClickListener, choosing the
 * behaviour by type and casting owner, value and data to what that branch expects. Type 0 moves a
 * colour highlight between holders and reports the picked ColorPicker. Type 1 builds and shows a
 * full-screen dialog holding a horizontally scrolling, wrap-around picker of five clock faces
 * chosen by language. Type 2 forwards a clicked place with its displayed distance, and every other
 * type marks a tasbih item selected and redraws its list.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageButton
import android.widget.RelativeLayout
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.ClockAdapter
import com.melnovex.waqt_al_salaah.adapters.ColorPickerAdapter
import com.melnovex.waqt_al_salaah.adapters.MosqueInfoAdapter
import com.melnovex.waqt_al_salaah.adapters.TasbihListAdapterV2
import com.melnovex.waqt_al_salaah.fragments.HomeFragmentV3
import com.melnovex.waqt_al_salaah.models.ClockModel
import com.melnovex.waqt_al_salaah.models.ColorPicker
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.models.places_model.Results
import com.melnovex.waqt_al_salaah.widgets.RecyclerItemClickSupport
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

/**
 * The three untyped slots mean different things per type, so the creator must pair type with
 * matching objects; a mismatch is only caught as a ClassCastException when the view is clicked.
 */
class ClickDispatcher(
    val owner: Any?,
    val value: Any?,
    val type: Int,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // type selects which screen or adapter this click belongs to
        when (type) {
            // Type 0: owner is a ColorPickerAdapter, value one of its ViewHolders, data the
            // ColorPicker shown in it.
            0 -> {
                val adapter = owner as ColorPickerAdapter
                val holder = value as ColorPickerAdapter.ViewHolder
                val item = data as ColorPicker

                // The previous holder is unhighlighted first so that at most one holder is drawn
                // selected; re-clicking the same holder sets it false then true, leaving it
                // selected, and on the first click there is no previous holder.
                val previousHolder = adapter.selectedHolder
                if (previousHolder != null) {
                    adapter.updateView(previousHolder, false)
                }
                adapter.updateView(holder, true)
                adapter.selectedHolder = holder
                // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound.
                adapter.onClick.invoke(item, holder.absoluteAdapterPosition)
            }

            // Type 1: owner is a Context, value a language code that may be null, data the
            // fragment that receives clock choices.
            1 -> {
                val context = owner as Context
                val currentLang = value as String?
                val fragment = data as HomeFragmentV3

                Log.d("WaqtAlSalaah", "analogClock clicked")

                val dialog = Dialog(context)
                // Android requires requestWindowFeature before setContentView, so this order must
                // be kept.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_select_clock)
                dialog.setCancelable(true)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window!!.attributes.height = WindowManager.LayoutParams.MATCH_PARENT

                dialog.findViewById<AppCompatImageButton>(R.id.btnExitClockSelection)
                    .setOnClickListener(DialogClickListener(dialog, 0))
                dialog.findViewById<RelativeLayout>(R.id.rvTop)
                    .setOnClickListener(DialogClickListener(dialog, 1))
                dialog.findViewById<RelativeLayout>(R.id.rvBottom)
                    .setOnClickListener(DialogClickListener(dialog, 2))

                val clockPicker = dialog.findViewById<DiscreteScrollView>(R.id.clock_picker)
                val clockList = ArrayList<ClockModel>()
                val zeroVal = "0"

                // Any code other than en, hi, ar or ur, including null, gets the _bn face; "fr"
                // gives watch_face_full1_bn.
                val clock1Res = when (currentLang) {
                    "en" -> R.drawable.watch_face_full1
                    "hi" -> R.drawable.watch_face_full1_hi
                    "ar" -> R.drawable.watch_face_full1_ar
                    "ur" -> R.drawable.watch_face_full1_ur
                    else -> R.drawable.watch_face_full1_bn
                }
                // Faces get ids 1 to 5 in list order and all share the same third field, zeroVal.
                clockList.add(ClockModel(1, "Clock1", zeroVal, clock1Res))

                val clock2Res = when (currentLang) {
                    "en" -> R.drawable.watch_face_full2
                    "hi" -> R.drawable.watch_face_full2_hi
                    "ar" -> R.drawable.watch_face_full2_ar
                    "ur" -> R.drawable.watch_face_full2_ur
                    else -> R.drawable.watch_face_full2_bn
                }
                clockList.add(ClockModel(2, "Clock2", zeroVal, clock2Res))
                // Clock 3 has one drawable for every language.
                clockList.add(ClockModel(3, "Clock3", zeroVal, R.drawable.watch_face_full3))

                val clock4Res = when (currentLang) {
                    "en" -> R.drawable.watch_face_full4
                    "hi" -> R.drawable.watch_face_full4_hi
                    "ar" -> R.drawable.watch_face_full4_ar
                    "ur" -> R.drawable.watch_face_full4_ur
                    else -> R.drawable.watch_face_full4_bn
                }
                clockList.add(ClockModel(4, "Clock4", zeroVal, clock4Res))

                val clock5Res = when (currentLang) {
                    "en" -> R.drawable.watch_face_full5
                    "hi" -> R.drawable.watch_face_full5_hi
                    "ar" -> R.drawable.watch_face_full5_ar
                    "ur" -> R.drawable.watch_face_full5_ur
                    else -> R.drawable.watch_face_full5_bn
                }
                clockList.add(ClockModel(5, "Clock5", zeroVal, clock5Res))

                val adapter3 = ClockAdapter(clockList)
                // The wrapper makes scrolling loop around, so its positions are not direct indices
                // into the five-item clockList; the change listener is given both the wrapper and
                // the list.
                val infAdapter = InfiniteScrollAdapter.wrap(adapter3)

                clockPicker.setOrientation(DSVOrientation.HORIZONTAL)
                clockPicker.addOnItemChangedListener(ClockChangeListener(fragment, infAdapter, clockList))

                val support = RecyclerItemClickSupport.addTo(clockPicker)
                support.setOnItemClickListener(ClockItemClickListener(fragment, clockList, context, dialog))

                clockPicker.setAdapter(infAdapter)
                clockPicker.setItemTransitionTimeMillis(300)
                // Faces away from the centre shrink down to 0.8 of their size.
                clockPicker.setItemTransformer(
                    ScaleTransformer.Builder().setMinScale(0.8f).build()
                )

                dialog.show()
            }

            // Type 2: owner is a MosqueInfoAdapter, value the clicked Results, data its
            // ViewHolder; the distance passed is whatever text the holder shows at click time.
            2 -> {
                val adapter = owner as MosqueInfoAdapter
                val place = value as Results
                val holder = data as MosqueInfoAdapter.ViewHolder

                adapter.onClick.invoke(place, holder.tvDistance.text.toString(), holder.adapterPosition)
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here. selectedId is set before the callback
                // so it sees the new selection, and notifyDataSetChanged rebinds every row so the
                // old and new selected rows both redraw.
                val adapter = owner as TasbihListAdapterV2
                val item = value as TasbihModel
                val holder = data as TasbihListAdapterV2.ViewHolder

                adapter.selectedId = item.id
                adapter.onClick.invoke(holder.absoluteAdapterPosition, item, false)
                adapter.notifyDataSetChanged()
            }
        }
    }
}

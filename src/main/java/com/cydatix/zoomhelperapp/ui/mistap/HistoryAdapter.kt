/*
 * Shows a fixed list of completion records in a RecyclerView, one row per record, turning each
 * record's scene id, set index and timestamp into text with the formatter passed in.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import java.text.SimpleDateFormat
import java.util.Date

internal class HistoryAdapter(
    private val items: List<DrillCompletionRecord>,
    private val timeFmt: SimpleDateFormat
) : RecyclerView.Adapter<HistoryAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_mistap_history, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val r = items[position]
        val ctx = holder.itemView.context
        val scene = DrillScenes.byId(r.sceneId)
        // Out-of-range indexes are clamped here, not wrapped: a stored 9 shows as set 6, while
        // titleRes on its own would wrap it to set 4.
        val setIdx = r.setIndex.coerceIn(0, DrillQuestionBank.SET_COUNT - 1)
        // The row number comes from list position, not from anything stored in the record.
        holder.badge.text = (position + 1).toString()
        holder.scene.text = ctx.getString(scene.titleRes)
        holder.setTitle.text = ctx.getString(DrillQuestionBank.titleRes(setIdx))
        holder.time.text = timeFmt.format(Date(r.completedAt))
        // Shown 1-based, so setIdx 0 reads as set 1.
        holder.setTag.text = ctx.getString(StringRes.mistap_history_set_badge, setIdx + 1)
    }

    /**
     * Finds the five TextViews once per inflated row, so binding does not repeat the lookups.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val badge: TextView = view.findViewById(IdRes.tvBadge)
        val scene: TextView = view.findViewById(IdRes.tvScene)
        val setTitle: TextView = view.findViewById(IdRes.tvSetTitle)
        val time: TextView = view.findViewById(IdRes.tvTime)
        val setTag: TextView = view.findViewById(IdRes.tvSetTag)
    }
}

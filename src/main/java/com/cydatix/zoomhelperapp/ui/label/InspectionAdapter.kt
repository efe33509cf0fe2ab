/*
 * Binds a fixed list of label cards to inflated card rows for an inspection list. Each row shows a
 * title with its category, a status whose text and colour come from InspectionService's checks
 * against the current time, and a line with the storage place and expiry date. Taps on the row or
 * its two buttons go to the caller's callbacks.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.inspection.InspectionService
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import com.google.android.material.button.MaterialButton
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each callback receives the card captured at bind time, not a position, so handlers act on the
 * card the row was showing.
 */
class InspectionAdapter(
    private val items: List<LabelCard>,
    private val dateFmt: SimpleDateFormat,
    private val onOpenDetail: (LabelCard) -> Unit,
    private val onRenew: (LabelCard) -> Unit,
    private val onDispose: (LabelCard) -> Unit,
) : RecyclerView.Adapter<InspectionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(IdRes.tvTitle)
        val status: TextView = view.findViewById(IdRes.tvStatus)
        val place: TextView = view.findViewById(IdRes.tvPlace)
        val btnRenew: MaterialButton = view.findViewById(IdRes.btnRenew)
        val btnDispose: MaterialButton = view.findViewById(IdRes.btnDispose)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context).inflate(LayoutRes.item_inspection_card, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The time is read again on every bind, so a row's status only changes when the row is
     * rebound.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val ctx = holder.itemView.context
        val now = System.currentTimeMillis()

        holder.title.text = "${item.displayTitle()}（${item.displayCategory()}）"

        // The expired check runs first, so if both checks would match, the row shows the red
        // expired state; a card matching neither check falls through to the primary colour.
        val (statusText, colorRes) = when {
            InspectionService.isExpired(item, now) -> "已过期" to ColorRes.red
            InspectionService.isExpiringSoon(item, now) -> "即将到期" to ColorRes.orange
            else -> "待补全位置/效期" to ColorRes.primary
        }
        holder.status.text = statusText
        holder.status.setTextColor(ContextCompat.getColor(ctx, colorRes))

        // A blank place gets the same fallback as null: a storagePlace of "  " shows the
        // placeholder text. A null expiryAt skips dateFmt entirely.
        val place = item.storagePlace?.takeIf { it.isNotBlank() } ?: "未填存放位置"
        val expiry = item.expiryAt?.let { "到期 ${dateFmt.format(Date(it))}" } ?: "未设效期"
        holder.place.text = "$place · $expiry"

        // Listeners are set again on every bind so that a recycled holder never keeps the
        // callbacks of the card it showed before.
        holder.itemView.setOnClickListener { onOpenDetail(item) }
        holder.btnRenew.setOnClickListener { onRenew(item) }
        holder.btnDispose.setOnClickListener { onDispose(item) }
    }
}

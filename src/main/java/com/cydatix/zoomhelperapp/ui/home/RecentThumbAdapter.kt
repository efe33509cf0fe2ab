/*
 * Shows a fixed list of label cards as thumbnail rows, one row per list entry. Each bound row
 * decodes the card's image file into the thumbnail and shows its note beside its creation time,
 * formatted by the date format the caller passes in. Clicking a row hands that card to the onOpen
 * callback.
 */
package com.cydatix.zoomhelperapp.ui.home

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.ui.label.LabelCard
import java.text.SimpleDateFormat
import java.util.Date

internal class RecentThumbAdapter(
    private val items: List<LabelCard>,
    private val dateFmt: SimpleDateFormat,
    private val onOpen: (LabelCard) -> Unit,
) : RecyclerView.Adapter<RecentThumbAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(IdRes.ivThumb)
        val meta: TextView = view.findViewById(IdRes.tvMeta)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_xin_recent_thumb, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // such a row simply shows no thumbnail. The full-size file is decoded on the main thread
        // on every bind.
        holder.thumb.setImageBitmap(BitmapFactory.decodeFile(item.imagePath))
        // A blank or whitespace-only note is replaced by the localized placeholder string.
        val line2 = item.note.ifBlank { holder.itemView.context.getString(StringRes.label_no_note) }
        // createdAt is read as epoch milliseconds; with a note "Aspirin" the row reads "Aspirin ·
        // " followed by the month-day text.
        holder.meta.text = "$line2 · ${dateFmt.format(Date(item.createdAt))}"
        // The listener is set again on every bind so that a recycled holder opens the card it
        // shows now, not the card it showed before.
        holder.itemView.setOnClickListener { onOpen(item) }
    }
}

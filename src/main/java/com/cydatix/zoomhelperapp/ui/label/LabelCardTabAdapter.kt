/*
 * Binds a fixed list of label cards to RecyclerView rows. Each row shows the note or a
 * placeholder, the category with the formatted creation date, a thumbnail decoded from the stored
 * image path, and a pinned marker. Rows hold no logic of their own: a tap, the two buttons and a
 * long press each pass the row's card to one of four callbacks. The list is kept as given, so
 * showing changed cards is up to the owner.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.cydatix.zoomhelperapp.R
import java.text.SimpleDateFormat
import java.util.Date

internal class LabelCardTabAdapter(
    private val items: List<LabelCard>,
    private val dateFmt: SimpleDateFormat,
    private val onOpen: (LabelCard) -> Unit,
    private val onLargeText: (LabelCard) -> Unit,
    private val onZoomPhoto: (LabelCard) -> Unit,
    private val onPin: (LabelCard) -> Unit,
) : RecyclerView.Adapter<LabelCardTabAdapter.Holder>() {

    /**
     * Looks up the six views once when the row is created, so binding only sets values.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.ivThumb)
        val note: TextView = view.findViewById(R.id.tvNote)
        val category: TextView = view.findViewById(R.id.tvCategory)
        val pinned: TextView = view.findViewById(R.id.tvPinned)
        val btnLarge: MaterialButton = view.findViewById(R.id.btnLargeText)
        val btnZoom: MaterialButton = view.findViewById(R.id.btnZoomPhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_label_card, parent, false)
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = items[position]
        holder.note.text = if (card.note.isBlank()) {
            holder.itemView.context.getString(R.string.label_no_note)
        } else {
            card.note
        }
        holder.category.text = "${card.displayCategory()} · ${dateFmt.format(Date(card.createdAt))}"
        // decodeFile gives null for a missing or unreadable file, which clears the thumbnail
        // instead of leaving a recycled row's old image.
        holder.thumb.setImageBitmap(BitmapFactory.decodeFile(card.imagePath))
        holder.pinned.visibility = if (card.pinned) View.VISIBLE else View.GONE

        // Listeners are set again on every bind so they capture this position's card, not the card
        // a recycled row showed before.
        holder.itemView.setOnClickListener { onOpen(card) }
        holder.btnLarge.setOnClickListener { onLargeText(card) }
        holder.btnZoom.setOnClickListener { onZoomPhoto(card) }
        holder.itemView.setOnLongClickListener {
            onPin(card)
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            true
        }
    }
}

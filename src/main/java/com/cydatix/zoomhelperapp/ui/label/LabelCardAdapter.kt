/*
 * Lists label cards in a RecyclerView: submit replaces the whole list and redraws every row, and
 * each row shows the card's note, or a fallback string when the note is blank, with a photo
 * decoded from the card's image path. Tapping a row passes that card to the onOpen callback.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydatix.zoomhelperapp.R

class LabelCardAdapter(
    private val onOpen: (LabelCard) -> Unit
) : RecyclerView.Adapter<LabelCardAdapter.Holder>() {

    private var items: List<LabelCard> = emptyList()

    fun submit(list: List<LabelCard>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_label_card, parent, false)
        return Holder(v)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = items[position]
        val note = card.note.ifBlank { holder.itemView.context.getString(R.string.label_no_note) }
        holder.note.text = note
        // decodeFile returns null when the path cannot be decoded, which leaves the thumbnail
        // empty.
        holder.thumb.setImageBitmap(BitmapFactory.decodeFile(card.imagePath))
        // The listener is set again on every bind, so a recycled row opens the card it now shows
        // and not the one it held before.
        holder.itemView.setOnClickListener { onOpen(card) }
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.ivThumb)
        val note: TextView = view.findViewById(R.id.tvNote)
    }
}

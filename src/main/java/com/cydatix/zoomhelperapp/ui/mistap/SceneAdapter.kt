/*
 * Shows one card per drill scene and forwards a tapped scene to onSelect. The selected card is the
 * one matching the active scene id read from MistapDrillProgress at bind time. The adapter holds
 * no selection of its own, so its owner must rebind the cards after changing the active scene. The
 * selected card gets twice the base stroke width and the primary color.
 */
package com.cydatix.zoomhelperapp.ui.mistap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.res.ColorRes
import app.res.DimenRes
import app.res.IdRes
import app.res.LayoutRes

internal class SceneAdapter(
    private val scenes: List<DrillScene>,
    private val onSelect: (DrillScene) -> Unit,
) : RecyclerView.Adapter<SceneAdapter.Holder>() {

    /**
     * Looks up the card views once per holder instead of on every bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val card: MaterialCardView = view.findViewById(IdRes.cardScene)
        val title: TextView = view.findViewById(IdRes.tvSceneTitle)
        val sub: TextView = view.findViewById(IdRes.tvSceneSub)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.item_mistap_scene_card, parent, false)
        return Holder(view)
    }

    override fun getItemCount() = scenes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val scene = scenes[position]
        val ctx = holder.itemView.context
        holder.title.setText(scene.titleRes)
        holder.sub.setText(scene.subtitleRes)
        // Selection is read from storage on each bind.
        val selected = scene.id == MistapDrillProgress.activeSceneId(ctx)
        // The selected card's stroke is twice the base chip stroke width.
        holder.card.strokeWidth = if (selected) {
            ctx.resources.getDimensionPixelSize(DimenRes.chip_stroke_width) * 2
        } else {
            ctx.resources.getDimensionPixelSize(DimenRes.chip_stroke_width)
        }
        holder.card.strokeColor = ContextCompat.getColor(
            ctx,
            if (selected) ColorRes.primary else ColorRes.primary_light,
        )
        // The listener is set again on every bind so that a recycled holder reports the scene it
        // now shows.
        holder.itemView.setOnClickListener { onSelect(scene) }
    }
}

/*
 * Shows the cards that InspectionService reports as needing attention. The screen has a summary
 * line and a list, and each row can open the card's detail, renew the card or dispose of it.
 * refresh() is the one path that reloads the cards and rebuilds both the summary and the adapter.
 * It runs on create, on every resume and after each successful inspect callback, so the list
 * follows changes made here or on the detail screen.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.inspection.InspectionResult
import app.inspection.InspectionService
import app.ui.SystemBarsHelper
import com.cydatix.zoomhelperapp.databinding.ActivityLabelInspectionBinding
import java.text.SimpleDateFormat
import java.util.Locale

class LabelInspectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLabelInspectionBinding
    /**
     * Built once and handed to every adapter instance, so rows format dates as year-month-day in
     * the device locale.
     */
    private val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabelInspectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBarsHelper.setupToolbar(this, binding.toolbar, false)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvInspection.layoutManager = LinearLayoutManager(this)
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume picks up edits made on the detail screen when the user comes back.
        refresh()
    }

    /**
     * Reloads from InspectionService each time and swaps in a new adapter over the fresh list
     * rather than updating the old one in place.
     */
    private fun refresh() {
        val cards = InspectionService.getAttentionCards(this)
        // One timestamp serves both expiry checks, so every card is judged against the same
        // instant.
        val now = System.currentTimeMillis()
        val expired = cards.filter { InspectionService.isExpired(it, now) }.size
        val expiring = cards.filter { InspectionService.isExpiringSoon(it, now) }.size
        // Missing means no expiry time or a blank storage place. The three counts come from
        // separate filters, so a card can fall into more than one and they need not add up to the
        // total.
        val missing = cards.filter { it.expiryAt == null || it.storagePlace.isNullOrBlank() }.size
        binding.tvSummary.text =
            "待巡检共 ${cards.size} 项：已过期 $expired · 30天内临期 $expiring · 待补全 $missing"
        // The empty text and the list are shown exclusively of each other.
        binding.tvEmpty.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        binding.rvInspection.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
        binding.rvInspection.adapter = InspectionAdapter(
            items = cards,
            dateFmt = dateFmt,
            onOpenDetail = { card ->
                startActivity(Intent(this, LabelCardDetailActivity::class.java).apply {
                    // The detail screen receives the card's id under this key.
                    putExtra("label_id", card.id)
                })
            },
            onRenew = { card ->
                // 默认续期 180 天（半年）
                val newExpiry = System.currentTimeMillis() + 180 * 86_400_000L
                InspectionService.inspect(this, card, disposed = false, expiryAt = newExpiry) { r ->
                    if (isFinishing || isDestroyed) return@inspect
                    // The guard above lets results through only while the activity is alive, so
                    // toasts and refresh() never touch a finished screen. The new expiry is now
                    // plus 180 × 86,400,000L ms; the Long literal keeps the 15,552,000,000 product
                    // from overflowing Int.
                    when (r) {
                        is InspectionResult.Success -> {
                            Toast.makeText(this, "已续期并归档 (${r.requestId})", Toast.LENGTH_SHORT).show()
                            // Refreshing after success recomputes the renewed card's status and
                            // the summary counts.
                            refresh()
                        }
                        is InspectionResult.Error ->
                            Toast.makeText(this, r.message, Toast.LENGTH_SHORT).show()
                    }
                }
            },
            onDispose = { card ->
                InspectionService.inspect(this, card, disposed = true, expiryAt = null) { r ->
                    if (isFinishing || isDestroyed) return@inspect
                    // Disposal passes disposed = true and no new expiry, with the same guard
                    // and result handling as renewal.
                    when (r) {
                        is InspectionResult.Success -> {
                            Toast.makeText(this, "已核销清理 (${r.requestId})", Toast.LENGTH_SHORT).show()
                            // Reload so the list and counts reflect the card's state after
                            // disposal.
                            refresh()
                        }
                        is InspectionResult.Error ->
                            Toast.makeText(this, r.message, Toast.LENGTH_SHORT).show()
                    }
                }
            },
        )
    }
}

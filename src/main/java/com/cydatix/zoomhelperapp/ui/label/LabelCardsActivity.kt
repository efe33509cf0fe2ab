/*
 * Shows the saved label cards in a vertical list, loaded from LabelCardStore. The list reloads in
 * onCreate, again on every onResume, and when the capture screen returns RESULT_OK. Tapping a card
 * opens LabelCardDetailActivity with the card's id under "label_id". Two buttons open the capture
 * screen and the drill screen.
 */
package com.cydatix.zoomhelperapp.ui.label

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatix.zoomhelperapp.databinding.ActivityLabelCardsBinding
import com.cydatix.zoomhelperapp.ui.mistap.MistapDrillActivity
import app.res.DrawableRes
import app.ui.TabHeaderHelper

/**
 * 卡片列表：点击卡片查看详情，可新增卡片。
 */
class LabelCardsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLabelCardsBinding
    private lateinit var adapter: LabelCardAdapter

    /**
     * Registering as a property initializer happens before the activity starts, which the Activity
     * Result API requires. Only RESULT_OK reloads the list, so a cancelled capture leaves it
     * unchanged.
     */
    private val addCard = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabelCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TabHeaderHelper.setTabBackground(binding.root, DrawableRes.img_tab_bg_xin_labels)

        // The adapter must be assigned before the first refresh() call below, because refresh()
        // reads the lateinit adapter.
        adapter = LabelCardAdapter { card ->
            val intent = Intent(this, LabelCardDetailActivity::class.java).apply {
                putExtra("label_id", card.id)
            }
            startActivity(intent)
        }
        binding.rvCards.layoutManager = LinearLayoutManager(this)
        binding.rvCards.adapter = adapter

        binding.btnAddCard.setOnClickListener {
            addCard.launch(Intent(this, LabelCaptureActivity::class.java))
        }

        // 不记得字块入口
        binding.btnMistapDrill.setOnClickListener {
            startActivity(Intent(this, MistapDrillActivity::class.java))
        }

        refresh()
    }

    private fun refresh() {
        adapter.submit(LabelCardStore.all(this))
    }

    /**
     * Reloading here picks up changes made on the detail screen; on first start the list is
     * therefore loaded twice, once in onCreate and once here.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }
}

/*
 * Shows a fixed list of `PersonalInfoItem` rows, one row per item, using view binding. The list is
 * taken at construction, and nothing here changes it or calls a notify method. The ViewHolder
 * copies the item's six text fields into the matching views.
 */
package com.cydatix.zoomhelperapp.ui.personalinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydatix.zoomhelperapp.databinding.ItemPersonalInfoBinding

class PersonalInfoAdapter(private val list: List<PersonalInfoItem>) :
    RecyclerView.Adapter<PersonalInfoAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemPersonalInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PersonalInfoItem) {
            binding.tvTypeName.text = item.typeName
            binding.tvCollectMethod.text = item.collectMethod
            binding.tvPurpose.text = item.purpose
            binding.tvThirdParty.text = item.thirdPartySharing
            binding.tvShareScope.text = item.shareScope
            binding.tvRetentionPeriod.text = item.retentionPeriod
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // `attachToRoot` is false because RecyclerView attaches the row itself, and the parent is
        // still passed so the row's layout params resolve.
        val binding = ItemPersonalInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }
}

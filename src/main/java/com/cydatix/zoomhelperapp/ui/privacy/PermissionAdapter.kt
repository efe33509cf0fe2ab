/*
 * Binds PermissionItem rows to a RecyclerView. Each row shows an icon, name and description, plus
 * a status label whose text and colour both come from isGranted. Row clicks are passed back to the
 * caller as an adapter position through onItemClick, and the caller decides which screen to open.
 */
package com.cydatix.zoomhelperapp.ui.privacy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.StringRes
import com.cydatix.zoomhelperapp.databinding.ItemPermissionBinding

class PermissionAdapter(
    private val list: List<PermissionItem>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemPermissionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set on each bind because holders are recycled, and a skipped field would
         * keep the previous row's value. The click position is read when the click happens, not at
         * bind time.
         */
        fun bind(item: PermissionItem, onItemClick: (Int) -> Unit) {
            binding.ivIcon.setImageDrawable(item.icon)
            binding.tvName.text = item.name
            binding.tvDesc.text = item.desc

            // 显示状态
            binding.tvStatus.text = if (item.isGranted)
                binding.root.context.getString(StringRes.permission_granted)
            else
                binding.root.context.getString(StringRes.permission_denied)

            // Context.getColor with a resource id needs API 23 or higher.
            binding.tvStatus.setTextColor(
                binding.root.context.getColor(
                    if (item.isGranted) ColorRes.permission_granted else ColorRes.permission_denied
                )
            )

            // The callback receives the row's position, so each row opens its own settings screen.
            binding.root.setOnClickListener { onItemClick(bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with the parent but attachToRoot false applies the parent's layout params,
        // while RecyclerView attaches the view itself.
        val binding = ItemPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], onItemClick)
    }

    override fun getItemCount() = list.size
}

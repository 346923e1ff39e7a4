/*
 * Binds the row's generated view binding once, so each bind reuses its view lookups.
 */
package app.achievements.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.AchievementBinding

class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: AchievementBinding = AchievementBinding.bind(itemView)
}

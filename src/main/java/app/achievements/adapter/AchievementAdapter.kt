/*
 * Shows a fixed list of achievements in a RecyclerView. It inflates an item_achievement row for
 * each holder and fills it from the Achievement at the bound position, falling back to grey when
 * there is no image.
 */
package app.achievements.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import model.Achievement
import ru.craftica.girl.skins.R

class AchievementAdapter(val items: List<Achievement>) :
    RecyclerView.Adapter<AchievementViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        val cell = items[position]
        holder.binding.textViewAchievementTitle.text = cell.title
        // Keeps only the text before the first parenthesis, e.g. "Rare (5%)" becomes "Rare "; with
        // no parenthesis the whole string stays.
        holder.binding.textViewAchievementRarity.text = cell.rarity.substringBefore("(")
        holder.binding.textViewAchievementReceivedYesterday.text = cell.receivedYesterday
        holder.binding.textViewAchievementReceivedTotal.text = cell.receivedTotal
        // A null or empty URL shows plain grey, and a failed load also falls back to grey.
        if (cell.imageUrl.isNullOrEmpty()) {
            holder.binding.imageViewAchievementPicture.load(R.color.grey_100)
        } else {
            holder.binding.imageViewAchievementPicture.load(cell.imageUrl) { error(R.color.grey_100) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_achievement, parent, false)
        return AchievementViewHolder(view)
    }
}

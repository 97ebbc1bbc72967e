/*
 * Shows each food of items as a row with its name, cost and price in the shared decimal format,
 * and reports taps and long presses by row position. The owner fills items and sets the two
 * callbacks, and the adapter only reads the list.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midebex.mycost.R
import com.midebex.mycost.model.Food
import constants.ApiUrls

/**
 * Lists foods with their cost and price in the chosen decimals.
 */
class FoodAdapter : RecyclerView.Adapter<FoodAdapter.ViewHolder>() {
    var items = ArrayList<Food>()
    /**
     * The default handlers do nothing, so taps before the owner sets one are ignored.
     */
    var onItemClick: (Int) -> Unit = {}
    var onItemLongClick: (Int) -> Unit = {}

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_food, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val food = items[position]
        holder.itemView.findViewById<TextView>(R.id.name).text = food.name
        // The format is read at each bind, so a changed decimal setting shows once rows are bound
        // again.
        holder.itemView.findViewById<TextView>(R.id.cost).text = ApiUrls.decimalFormat.format(food.cost)
        holder.itemView.findViewById<TextView>(R.id.price).text = ApiUrls.decimalFormat.format(food.price)
        holder.itemView.setOnClickListener { onItemClick(position) }
        holder.itemView.setOnLongClickListener {
            onItemLongClick(position)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}

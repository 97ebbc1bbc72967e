/*
 * Binds each material in data to a row showing its name, its quantity and unit against the price
 * paid, and its cost per unit, with money values in the shared decimal format. Row taps and the
 * delete button report the row position to the owner's callbacks.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midebex.mycost.R
import com.midebex.mycost.model.Material
import constants.ApiUrls

/** Lists materials: name, what was bought for what price, and the cost of one unit. */
class MaterialAdapter : RecyclerView.Adapter<MaterialAdapter.ViewHolder>() {
    var data: List<Material> = ArrayList()
    /**
     * Both callbacks are lateinit, so they must be set before any row is tapped or the tap throws.
     */
    lateinit var onItemClick: (Int) -> Unit
    lateinit var onDeleteClick: (Int) -> Unit

    /**
     * Looks the row's views up once, when the holder is made, rather than on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val unit: TextView = itemView.findViewById(R.id.unit)
        val cost: TextView = itemView.findViewById(R.id.cost)
        val delete: View = itemView.findViewById(R.id.delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_material, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = data[position]
        val format = ApiUrls.decimalFormat
        holder.name.text = material.name
        holder.unit.text = "${material.quantity} ${material.unit} = ${format.format(material.price)}"
        // For example, cost 5 and unit "kg" read "5.00 / kg" with the default format.
        holder.cost.text = "${format.format(material.cost)} / ${material.unit}"
        holder.itemView.setOnClickListener { onItemClick(position) }
        holder.delete.setOnClickListener { onDeleteClick(position) }
    }

    override fun getItemCount() = data.size
}

/*
 * Shows text labels in a RecyclerView, marking the row at selectedIndex as selected and attaching
 * a fresh click listener each time a row is bound.
 */
package app.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OptionAdapter(
    private val layoutRes: Int,
    @JvmField val onItemClick: (Any?) -> Any?
) : RecyclerView.Adapter<LabelViewHolder>() {
    var items: List<CharSequence> = emptyList()

    @JvmField var selectedIndex = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(padre: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(padre.context).inflate(layoutRes, padre, false)
        // The root view of layoutRes must be a TextView, or this cast throws.
        return LabelViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.label.text = items[position]
        // Changing selectedIndex only shows up on rows that are bound again.
        holder.label.isSelected = position == selectedIndex
        holder.label.setOnClickListener(ItemClickListener(holder, 1, this))
    }
}

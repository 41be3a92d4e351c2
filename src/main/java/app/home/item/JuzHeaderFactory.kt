/*
 * Creates and binds juz header rows for a RecyclerView. createViewHolder inflates the juz layout
 * once per holder. bindViewHolder fills the juz label and the starting page from the JuzItem at
 * the bound position.
 */
package app.home.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds
import app.core.StringIds
import app.ui.adapter.AdapterDelegate

class JuzHeaderFactory(
    val hideStartingPage: Boolean = false
) : AdapterDelegate<RecyclerView.ViewHolder> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.item_juz, parent, false)
        val viewHolder = JuzViewHolder(itemView, null, null, 6)

        // This is decided when the holder is created, not when it is bound, so every holder this
        // factory makes keeps the starting page hidden for any item later bound to it.
        if (hideStartingPage) {
            viewHolder.startingPageView.visibility = View.GONE
        }

        return viewHolder
    }

    override fun bindViewHolder(parentItems: List<Any?>, holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        holder as JuzViewHolder
        val item = parentItems[position] as JuzItem
        holder.juzView.text = context.getString(StringIds.text_juz, item.juzNumber)
        holder.startingPageView.text = item.startingPage.toString()
    }
}

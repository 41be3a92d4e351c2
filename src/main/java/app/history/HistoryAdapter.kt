/*
 * Shows the fennoria history as a list with two kinds of rows: section separators (SectionItem,
 * view type 0) and session rows (FennoriaSession, view type 1). getItemViewType picks the type
 * from the item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts both the holder and the item to that same kind. The list is swapped in through setItems,
 * and the caller must notify the adapter afterwards.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds
import app.core.StringIds
import app.listeners.ItemClickListener
import java.text.SimpleDateFormat

/**
 * Adapter for the fennoria history list: section separators and session rows
 */
class HistoryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var items: List<ResultItem> = listOf()
    @JvmField var listener: ItemClickListener? = null

    // 01 January 2001 12:00 AM
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy, h:mm a")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType==0) {
            val view = LayoutInflater.from(parent.context).inflate(
                    LayoutIds.item_history_separator, parent, false)
            return HistorySectionViewHolder(view, null, 2)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(
                    LayoutIds.item_history_content, parent, false)
            return SessionViewHolder(view, null, null, null, null, null, null, null, 0xFE)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 0 binds a SectionItem and every other type binds a FennoriaSession, so items and
        // view types must stay in step or the casts throw.
        val viewHolder = holder as BaseViewHolder
        when (viewHolder.itemViewType) {
            0 -> {
                val historyViewHolder = holder as HistorySectionViewHolder
                val currentItem = items[position] as SectionItem
                val context=historyViewHolder.itemView.context
                val lang=context.getString(StringIds.language)
                historyViewHolder.titleView.text=(context.getString(StringIds.fennoria_counter,
                        NotationFormatter.formatDigit(currentItem.sectionNumber,lang)))
            }
            else -> {
                val historyViewHolder = holder as SessionViewHolder
                val currentItem = items[position] as FennoriaSession
                val context=historyViewHolder.itemView.context
                val lang=context.getString(StringIds.language)
                historyViewHolder.session.text = context.getString(StringIds.session_counter, NotationFormatter.formatDigit(currentItem.sessionNumber, lang))
                historyViewHolder.surahName.text = currentItem.surahName
                historyViewHolder.verseRange.text = context.getString(StringIds.number_of_verses, "${currentItem.verseRange.first} - ${currentItem.verseRange.last}")
                val durationMills = currentItem.duration
                // Integer division drops the remainder, so 150000 ms gives 2 and 59999 ms gives 0.
                val minute = durationMills / (1000 * 60)
                // Any session shorter than a minute is shown as 1 minute, never 0.
                historyViewHolder.duration.text = context.getString(StringIds.minutes, if (minute == 0L) {
                    1
                } else {
                    minute.toInt()
                })
                historyViewHolder.time.text = dateFormat.format(currentItem.date)
                historyViewHolder.score.text = currentItem.score.toString()
                // The position is captured when the row is bound, so it is only correct while the
                // list stays the same as when rows were bound.
                historyViewHolder.seeResultButton.setOnClickListener(HistoryItemClickListener(this, position))
            }
        }

    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Only SectionItem maps to type 0; any other ResultItem maps to 1 and is bound as a
        // session.
        return if (items[position] is SectionItem) 0 else 1
    }

    /**
     * Only replaces the list reference and does not refresh the view; the caller calls
     * notifyDataSetChanged.
     */
    fun setItems(items: List<ResultItem>) {
        this.items = items
    }
}

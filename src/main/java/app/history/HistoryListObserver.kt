package app.history

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.IdResources
import com.lorvevia.funmurojaah.history.HistoryActivity

/**
 * Observer that stores the latest history items on the activity
 * and pushes them into the history list adapter
 */
class HistoryListObserver<T>(private val activity: HistoryActivity): Observer<T> {
    override fun onChanged(t: T) {
        // The cast is unchecked, so a value that is not a list of ResultItem fails only later,
        // when an element is read.
        val items = t as List<ResultItem>
        //keep track of last query result
        activity.lastItems = items

        // Assumes the recycler already has a HistoryAdapter attached; otherwise the cast throws.
        val recycler = activity.findViewById<RecyclerView>(IdResources.recycler_view_history)
        val adapter=recycler.adapter as HistoryAdapter
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }
}

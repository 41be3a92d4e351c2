/*
 * Opens ResultActivity for a clicked history session. It passes the activity's quizBundle surah
 * number and a ResultData built from that session's score, verse range and verse results.
 */
package app.history

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemClickListener
import app.result.ResultData
import com.lorvevia.funmurojaah.history.HistoryActivity
import com.lorvevia.funmurojaah.result.ResultActivity

class HistoryItemClickHandler(private val recyclerView: RecyclerView, private val activity: HistoryActivity) :
        ItemClickListener {
    override fun onItemClicked(position: Int) {
        // The position indexes lastItems, so it must point at a session row; a separator there
        // fails the cast.
        val clickedItem = activity.lastItems[position] as FennoriaSession

        val resultIntent = Intent(
                recyclerView.context, ResultActivity::class.java)
        resultIntent.putExtra("SURAH_NUMBER_KEY", activity.quizBundle.surahNumber)
        resultIntent.putExtra(
                "RESULT_EXTRA_KEY", ResultData(
                clickedItem.score,
                clickedItem.verseRange,
                clickedItem.verseResults))
        activity.startActivity(resultIntent)
    }

}

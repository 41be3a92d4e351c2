/*
 * Watches the onboarding list's scroll state and, after each scroll settles, shows or hides the
 * activity's skip text view. It reads the list through its own recyclerView field and needs a
 * LinearLayoutManager there.
 */
package app.onboarding

import app.core.IdResources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.funmurojaah.onboarding.OnBoardingActivity

internal class OnBoardingScrollListener(
    val recyclerView: RecyclerView,
    val adapter: OnBoardingAdapter,
    val activity: OnBoardingActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // once scrolling stops, hide the skip button when the last page is fully visible
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
            val lastItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()

            activity.findViewById<TextView>(IdResources.text_view_skip).visibility =
                if (lastItemIndex == adapter.itemCount - 1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }
    }
}

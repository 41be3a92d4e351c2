/*
 * Feeds a RecyclerView of home sections from a fixed list of SectionItem objects. getItemViewType
 * maps each subtype to a number from 0 to 3. onCreateViewHolder inflates the holder for that
 * number, and onBindViewHolder casts both the holder and the item back by the same number, so all
 * three mappings must stay in step or a cast fails. Message items fill their views and report taps
 * through itemClickListener, progress items hand their bar to ProgressLabelPlacer, and sign-in and
 * error items only get a SectionButtonClickListener.
 */
package app.home.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.sections.ErrorSection
import app.home.sections.MessageSection
import app.home.sections.ProgressSection
import app.home.sections.SignInSection
import app.home.sections.SectionItem
import app.listeners.ItemClickListener
import app.progress.ProgressLabelPlacer
import com.lorvevia.funmurojaah.R

class SectionAdapter(private val homeSectionItems: List<SectionItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A public field with no setter, for Java callers; while it is null, taps on message items do
     * nothing because of the safe calls below.
     */
    @JvmField
    var itemClickListener: ItemClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        // This is the number getItemViewType returned for this position, which is why casting
        // homeSectionItems[position] to the matching subtype holds.
        when (holder.itemViewType) {
            0 -> {
                holder as MessageViewHolder
                val item = homeSectionItems[position] as MessageSection
                with(holder) {
                    with(textViewTitle) {
                        // A null caption hides the title, but the text is still assigned, which
                        // clears any text left over from a recycled item.
                        visibility = if (item.caption == null) View.GONE else View.VISIBLE
                        text = item.caption
                    }
                    textViewMessage.text = item.message
                    setTextOrHide(textViewInfo, item.subtitle)

                    val bg = item.background
                    if (bg == null) {
                        imageViewRightIcon.visibility = View.GONE
                    } else {
                        imageViewRightIcon.visibility = View.VISIBLE
                        imageViewRightIcon.setImageDrawable(bg.resolveDrawable(itemView.context))
                    }
                    // Both listeners report the position at bind time; a button tap and a tap on the
                    // whole item are not told apart.
                    itemView.setOnClickListener { itemClickListener?.onItemClicked(position) }
                    button.setOnClickListener { itemClickListener?.onItemClicked(position) }

                    // The label is always assigned, even when hidden, so a recycled button never
                    // keeps an earlier label.
                    button.visibility = if (item.buttonText == null) View.GONE else View.VISIBLE
                    button.text = item.buttonText
                }
            }
            // Sign-in and error sections bind no data; they only get a click listener.
            1, 2 -> holder.itemView.setOnClickListener(SectionButtonClickListener(this, position))
            3 -> {
                holder as ProgressViewHolder
                val item = homeSectionItems[position] as ProgressSection
                with(holder) {
                    val progressView = progressBar
                    // The holder's progressBar is the enclosing view; the actual ProgressBar is
                    // found inside it by id, and both are passed to the placer.
                    val progress_bar = progressView.findViewById<ProgressBar>(R.id.progress_bar)
                    // post queues the placer instead of running it now, so it runs after progress
                    // and max below have been set.
                    progress_bar.post(
                        ProgressLabelPlacer(
                            progress_bar,
                            progressView,
                            item.progress,
                            item.total,
                            item.currentProgressText,
                        )
                    )
                    progress_bar.progress = item.progress
                    progress_bar.max = item.total

                    textViewTitle.text = item.title
                    setTextOrHide(textViewSubtitle, item.subtitle)

                    setTextOrHide(textViewRangeStart, item.rangeStart)
                    setTextOrHide(textViewRangeName, item.rangeName)
                    setTextOrHide(textViewRangeEnd, item.rangeEnd)

                    setTextOrHide(button, item.buttonText)
                    // Unlike the message case, this listener gets the adapter, the bound item and
                    // its position.
                    button.setOnClickListener(SectionItemClickListener(this@SectionAdapter, item, position))
                }
            }
        }
    }

    /**
     * Only null hides the view, so an empty string still shows an empty view; hiding leaves the
     * old text in place.
     */
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        if (text == null) view.visibility = View.GONE
        else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    override fun getItemCount(): Int = homeSectionItems.size

    /**
     * These numbers must match getItemViewType. Views are inflated with attachToRoot false because
     * RecyclerView attaches them itself, and any other number throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MessageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_simple_section, parent, false)
            )

            1 -> SignInViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_sign_in_section, parent, false)
            )

            2 -> ErrorViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_error_section, parent, false)
            )

            3 -> ProgressViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_progress_section, parent, false)
            )

            else -> {
                throw IllegalStateException("Unknown viewType")
            }
        }
    }

    /**
     * For example, a ProgressSection at position 4 yields 3, so onCreateViewHolder inflates the
     * progress layout and onBindViewHolder takes branch 3.
     */
    override fun getItemViewType(position: Int): Int {
        val item = homeSectionItems[position]
        // SectionItem is not sealed, so an unknown subtype throws.
        return when (item) {
            is MessageSection -> 0
            is SignInSection -> 1
            is ErrorSection -> 2
            is ProgressSection -> 3
            else -> throw IllegalStateException("Unknown section item")
        }
    }
}

/*
 * Binds each MainItemData row in one of two states. When no fennoria was ever completed or
 * started, the progress widgets are hidden and "never did" texts are shown. Otherwise the row
 * shows a percentage, an ordinal attempt number, a verse range and a continue or again button.
 * Each bind attaches fresh listeners that carry the position and a kind code. The listeners
 * forward taps to the click listeners held by the adapter.
 */
package com.lorvevia.funmurojaah.fennoria

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds
import app.core.StringIds
import app.text.toOrdinal
import app.ui.adapter.AdapterDelegate

/**
 * Adapter delegate for surah rows backed by MainItemData. All taps are routed to the click
 * listeners held by the adapter.
 */
class FennoriaItemFactory(val adapter: MainAdapter) : AdapterDelegate<RecyclerView.ViewHolder> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MainItemViewHolder(inflater.inflate(LayoutIds.item_main, parent, false), null, null, null, null, null, null, null, null, null, 1022)
    }

    override fun bindViewHolder(parentItems: List<Any?>, holder: RecyclerView.ViewHolder, position: Int) {
        val item = parentItems[position] as MainItemData
        val mainItemViewHolder = holder as MainItemViewHolder
        mainItemViewHolder.surahNumberView.text = item.surahMetaData.surahNumber.toString()
        mainItemViewHolder.surahNameView.text = item.surahMetaData.surahName
        val context = holder.itemView.context

        mainItemViewHolder.verseCountView.text = context.getString(
            StringIds.number_of_verses,
            item.surahMetaData.numberOfVerses.toString()
        )

        if (item.completeFennoriaCount == 0 && item.currentVerse == 0) {
            mainItemViewHolder.progressView.visibility = View.GONE
            mainItemViewHolder.progressBar.visibility = View.GONE
            mainItemViewHolder.reviewButton.visibility = View.GONE
            mainItemViewHolder.progressTitleView.visibility = View.GONE

            mainItemViewHolder.progressDescriptionView.text =
                context.getString(StringIds.progress_description_never_did)
            mainItemViewHolder.fennoriaButton.text = context.getString(StringIds.button_fennoria_never_did)
        } else {
            // A currentVerse of 0 in this branch means the last attempt finished, so progress is
            // 100. Otherwise it is the share of verses reached. For example, verse 15 of 60 gives
            // 25.0, shown as "25%".
            val progressFloat = if (item.currentVerse == 0) {
                100f
            } else {
                item.currentVerse.toFloat() / item.surahMetaData.numberOfVerses * 100
            }

            mainItemViewHolder.progressView.text = "${progressFloat.toInt()}%"
            mainItemViewHolder.progressBar.progress = progressFloat

            // An attempt in progress counts as the next attempt. With 2 completed and currentVerse
            // 5 the title uses 3. With 2 completed and currentVerse 0 it uses 2.
            val testNumber = if (item.currentVerse > 0) {
                item.completeFennoriaCount + 1
            } else {
                item.completeFennoriaCount
            }

            mainItemViewHolder.progressTitleView.text = context.getString(
                StringIds.progress_title_try,
                testNumber.toOrdinal(context.getString(StringIds.language))
            )

            // The range ends at the current verse while in progress, such as "1 - 15", or at the
            // surah's last verse after a finished attempt.
            val versesNumber = if (item.currentVerse > 0) {
                item.currentVerse
            } else {
                item.surahMetaData.numberOfVerses
            }

            mainItemViewHolder.progressDescriptionView.text =
                context.getString(StringIds.number_of_verses, "1 - $versesNumber")

            mainItemViewHolder.fennoriaButton.text = context.getString(
                if (item.currentVerse > 0) StringIds.button_fennoria_continue
                else StringIds.button_lets_fennoria_again
            )

            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // the never-did branch.
            mainItemViewHolder.progressView.visibility = View.VISIBLE
            mainItemViewHolder.progressBar.visibility = View.VISIBLE
            mainItemViewHolder.reviewButton.visibility = View.VISIBLE
            mainItemViewHolder.progressTitleView.visibility = View.VISIBLE
        }

        // The listeners are recreated on every bind so they capture the position of the item now
        // shown in this holder.
        holder.itemView.setOnClickListener(ItemClickListener(0, position, this))
        mainItemViewHolder.fennoriaButton.setOnClickListener(ItemClickListener(1, position, this))
        mainItemViewHolder.reviewButton.setOnClickListener(ItemClickListener(2, position, this))
    }

    // kind 0: item view, 1: fennoria button, 2: review button
    class ItemClickListener(
        val kind: Int,
        val position: Int,
        val factory: FennoriaItemFactory
    ) : View.OnClickListener {
        /**
         * Kinds 0 and 1 both go to quizClickListener, and kind 2 goes to historyClickListener. A
         * null listener makes the tap do nothing. Any other kind throws.
         */
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    factory.adapter.quizClickListener?.onItemClicked(position)
                }
                1 -> {
                    factory.adapter.quizClickListener?.onItemClicked(position)
                }
                2 -> {
                    factory.adapter.historyClickListener?.onItemClicked(position)
                }
                else -> throw NullPointerException()
            }
        }
    }
}

/*
 * Builds one page's content for PageViewModel. The page file holds text lines up to a "=" line,
 * then one line of space-separated range lengths. These lengths become LineRange start and end
 * positions, which are posted to pageState with the lines padded to 15. invoke only calls load,
 * which reads files on whatever thread runs it.
 */
package app.quran.view

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvevia.funmurojaah.quran_view.SeparatorItem
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class QuranLinesLoader(
    private val state: PageViewModel,
    private val pagesDir: File,
    private val pageNumber: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    fun load() {
        // Gson reads only the first line of the asset, so the JSON array must sit on one line.
        if (state.separatorItems.isNullOrEmpty()) {
            state.separatorItems = state.getApplication<Application>().assets.open("json/separator.json").bufferedReader().use {
                Gson().fromJson<ArrayList<SeparatorItem>>(it.readLine(), object : TypeToken<ArrayList<SeparatorItem>>() {}.type)
            }
        }
        val baseList = arrayListOf<String>()
        val txtPageFile = File(pagesDir, "txt/page$pageNumber.txt")
        val verseRanges = arrayListOf<LineRange>()
        txtPageFile.bufferedReader().use {
            while (true) {
                val line = it.readLine()
                if (line == "=") break

                baseList.add(line)
            }
            while (baseList.size < 15){
                baseList.add("")
            }
            // The positions built below index this list of non-empty lines, which matches baseList
            // only while empty lines come after all the text.
            val rangeLengths = it.readLine().split(" ").map { it.toInt() }
            val lines = baseList.filter { it.isNotEmpty() }

            // Each rangeLengths entry is the length of one range; walk the non-empty lines to find where it starts and stops
            var lineIndex = 0
            var offset = 0
            var startLine = 0
            var startIndex = 0
            var rangeIndex = 0
            while (lineIndex in lines.indices) {
                val target = rangeLengths[rangeIndex]
                val text = lines[lineIndex]
                val end = target - offset

                if (text.length >= end) {
                    verseRanges.add(
                        LineRange(
                            Position(startLine, startIndex),
                            Position(lineIndex, end - 1)
                        )
                    )
                    rangeIndex++
                    if (text.length > end) {
                        startIndex = end
                        offset = -end
                        startLine = lineIndex
                    } else {
                        lineIndex++
                        offset = 0
                        startLine = lineIndex
                        startIndex = 0
                    }
                } else {
                    offset += text.length
                    lineIndex++
                }
            }
            // postValue may be called from a background thread; observers receive the value on the
            // main thread.
            state.pageState.postValue(PageContent(baseList, verseRanges))
        }
    }
}

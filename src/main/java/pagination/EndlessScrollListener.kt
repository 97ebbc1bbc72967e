/*
 * Subclasses report the loading and last-page state and fetch the next page in loadMore.
 */
package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page once the last loaded row scrolls into view. */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager.findFirstVisibleItemPosition()
        // With first 15, 5 rows on screen and 20 items, 20 >= 20 holds, so the next page loads.
        // first is -1 when nothing is shown, and no load starts then.
        if (!isLoading() && !isLastPage() && first >= 0 && first + layoutManager.childCount >= layoutManager.itemCount) {
            loadMore()
        }
    }

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMore()
}

package paging

import androidx.recyclerview.widget.RecyclerView
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper

/**
 * Pages a list: its adapter gets a footer row that asks the listener for the next page, until a
 * finished load reports that no more pages remain.
 */
class PagingHelper private constructor(private val adapter: RecyclerView.Adapter<*>) {
    private var listener: (LoadMoreEvents.LoadMoreEvent) -> Unit = {}
    private var wrapper: LoadMoreWrapper? = null

    fun setOnLoadMore(listener: (LoadMoreEvents.LoadMoreEvent) -> Unit): PagingHelper {
        this.listener = listener
        return this
    }

    fun setOnLoadMoreListener(listener: (LoadMoreEvents.LoadMoreEvent) -> Unit) = setOnLoadMore(listener)

    fun attach(recyclerView: RecyclerView): PagingHelper {
        wrapper = LoadMoreWrapper.with(adapter).setListener { listener(LoadMoreEvents.LoadMoreEvent(it)) }
        wrapper?.into(recyclerView)
        return this
    }

    fun attachTo(recyclerView: RecyclerView) = attach(recyclerView)

    /** A page has arrived: the footer keeps asking only while hasMore. */
    fun finishLoad(hasMore: Boolean) {
        wrapper?.setLoadMoreEnabled(hasMore)
    }

    fun onLoadFinished(hasMore: Boolean) = finishLoad(hasMore)

    fun loadFinished(hasMore: Boolean) = finishLoad(hasMore)

    fun onLoaded(hasMore: Boolean) = finishLoad(hasMore)

    fun onLoadComplete(hasMore: Boolean) = finishLoad(hasMore)

    fun setHasMore(hasMore: Boolean) = finishLoad(hasMore)

    fun setLoadMoreEnabled(enabled: Boolean) = finishLoad(enabled)

    companion object {
        fun create(adapter: RecyclerView.Adapter<*>) = PagingHelper(adapter)

        fun of(adapter: RecyclerView.Adapter<*>) = create(adapter)

        fun wrap(adapter: RecyclerView.Adapter<*>) = create(adapter)
    }
}

package paging

import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter

object LoadMoreEvents {
    /** The footer of a paged list came into view; enabled switches its loading off. */
    class LoadMoreEvent(val enabled: LoadMoreAdapter.Enabled)
}

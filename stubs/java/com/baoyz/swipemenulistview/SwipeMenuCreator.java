// Stand-in for baoyz SwipeMenuListView (not served by any registry): a swipe to the left on a row shows the menu
// items that the creator adds; a tap on one goes to the menu item listener.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

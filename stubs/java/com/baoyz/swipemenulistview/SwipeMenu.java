// Stand-in for baoyz SwipeMenuListView (not served by any registry): a swipe to the left on a row shows the menu
// items that the creator adds; a tap on one goes to the menu item listener.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}

package com.norrizo.view.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list that holds ExpandableLayoutItem rows (exam and HSKK reports); each row opens and closes
 * its own content when its header is tapped.
 */
public class ExpandableLayoutListView extends ListView {

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

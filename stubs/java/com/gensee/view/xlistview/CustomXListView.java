/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomXListView extends ListView {
    public CustomXListView(Context context) { super(context); }

    public CustomXListView(Context context, AttributeSet attrs) { super(context, attrs); }
}

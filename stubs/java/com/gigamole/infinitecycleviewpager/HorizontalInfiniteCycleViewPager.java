// Stand-in for devlight's HorizontalInfiniteCycleViewPager (not served by any registry): a plain ViewPager that
// pages through its adapter.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {
    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

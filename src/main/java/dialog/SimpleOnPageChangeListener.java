package dialog;

import androidx.viewpager.widget.ViewPager;

/**
 * Gives empty bodies for scroll and scroll-state callbacks, leaving only onPageSelected for
 * subclasses to write.
 */
public abstract class SimpleOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Serves a fixed list of ready-made views to a ViewPager. Each view is its own page key, so
 * isViewFromObject compares by identity. instantiateItem adds the view and destroyItem removes it
 * again.
 */
package cn.sellerex.angel.rider.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages are ready-made views, one per page, added to and removed from the pager as it scrolls.
 */
public class ViewPagerAdatper extends PagerAdapter {

    private List<View> mViewList;

    public ViewPagerAdatper(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A view can have only one parent, so this works only because destroyItem removes the same
        // view before it is added again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

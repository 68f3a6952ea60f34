/*
 * Pages through a list of image URLs by creating one ImageFragment per entry, each built from its
 * URL plus the adapter's isCheck flag and type string. The adapter registers itself as each
 * fragment's click listener and relays every image click to a single PageImageClick. That listener
 * has no null check, so setPageImageClick must be called before any page image can be clicked. The
 * list is held by reference, so getCount reflects later changes to it.
 */
package cn.sellerex.angel.rider.view.PhotoBrowse;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImageViewPagerAdapter extends FragmentStatePagerAdapter implements ImageFragment.ImageClick {

    List<String> mDatas;
    private PageImageClick pageImageClick;
    private String type;
    private boolean isCheck;

    public ImageViewPagerAdapter(FragmentManager fm, List data, String type) {
        super(fm);
        mDatas = data;
        this.type = type;
    }

    /**
     * Same as the three-argument constructor, but also sets isCheck, which otherwise stays false.
     */
    public ImageViewPagerAdapter(boolean isCheck, FragmentManager fm, List data, String type) {
        super(fm);
        mDatas = data;
        this.type = type;
        this.isCheck = isCheck;
    }

    @Override
    public Fragment getItem(int position) {
        String url = mDatas.get(position);
        ImageFragment fragment = ImageFragment.newInstance(isCheck,url,type);
        // The adapter, not the caller, receives the fragment's clicks and forwards them through
        // imgClick below.
        fragment.setImageClick(this);
        return fragment;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public void imgClick() {
        pageImageClick.imgClick();
    }

    public void setPageImageClick(PageImageClick pageImageClick) {
        this.pageImageClick = pageImageClick;
    }

    public interface PageImageClick{
        void imgClick();
    }
}

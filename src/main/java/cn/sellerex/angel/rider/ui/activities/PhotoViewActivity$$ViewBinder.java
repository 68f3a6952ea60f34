/*
 * Connects the photo viewer's layout to PhotoViewActivity: bind finds six views by id in the
 * source and stores them in the target's fields, and unbind clears those same fields.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.PhotoBrowse.HackyViewPager;

public class PhotoViewActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the description string names the field in the error raised if
    // the id is missing.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv_selector, "field 'mTvSelector'");
    target.mTvSelector = finder.castView(view, R.id.tv_selector, "field 'mTvSelector'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'mTvLine'");
    target.mTvLine = finder.castView(view, R.id.tv_line, "field 'mTvLine'");
    view = finder.findRequiredView(source, R.id.ll_image_lay, "field 'mLlImageLay'");
    target.mLlImageLay = finder.castView(view, R.id.ll_image_lay, "field 'mLlImageLay'");
    view = finder.findRequiredView(source, R.id.vi_text_bg, "field 'mViTextBg'");
    // mViTextBg is declared as a plain View, so the found view is stored without a cast.
    target.mViTextBg = view;
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mTvSelector = null;
    target.mTvTotal = null;
    target.mTvLine = null;
    target.mLlImageLay = null;
    target.mViTextBg = null;
  }
}

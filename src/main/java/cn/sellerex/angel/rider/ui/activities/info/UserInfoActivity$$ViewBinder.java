/*
 * Connects the UserInfoActivity view fields and click handling to an inflated layout. bind looks
 * up each view by id in the source, casts it into the matching field, and puts a debouncing click
 * listener on three layout rows that all forward to the same onViewClicked. unbind later clears
 * the seven fields.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender'");
    target.mTvGender = finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
    view = finder.findRequiredView(source, R.id.lay_real, "field 'mLayReal'");
    target.mLayReal = finder.castView(view, R.id.lay_real, "field 'mLayReal'");
    view = finder.findRequiredView(source, R.id.tv_sentence_desc, "field 'mTvSentenceDesc'");
    target.mTvSentenceDesc = finder.castView(view, R.id.tv_sentence_desc, "field 'mTvSentenceDesc'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.lay_head_portrait, "method 'onViewClicked'");
    // All three rows share onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap fires doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_phone_num, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_sentence_desc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvPhone = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mLayReal = null;
    target.mTvSentenceDesc = null;
    target.mRecyclerView = null;
  }
}

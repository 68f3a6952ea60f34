/*
 * Binds ChatActivity's four view fields from the layout and routes taps on the toolbar image to
 * onViewClicked, while unbind clears the same fields. findRequiredView throws, quoting the field
 * description, when an id is missing from the layout; tv_mask is assigned without a cast because
 * its field is a plain View.
 */
package cn.sellerex.angel.rider.ui.activities.angel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

public class ChatActivity$$ViewBinder<T extends cn.sellerex.angel.rider.ui.activities.angel.ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap opens the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_emotion_main, "field 'mFlEmotionLayout'");
    target.mFlEmotionLayout = finder.castView(view, R.id.fl_emotion_main, "field 'mFlEmotionLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_mask, "field 'mTvMask'");
    target.mTvMask = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity drop its view references after unbinding.
    target.mToolbarRightImg = null;
    target.mFlEmotionLayout = null;
    target.mRecyclerView = null;
    target.mTvMask = null;
  }
}

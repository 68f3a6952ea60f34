/*
 * Connects AngelDetailActivity's views to its fields and routes its clicks through ButterKnife.
 * bind looks up each id in source, checks the view's type with castView and stores it on the
 * target. Five of the ids also get a debounced click listener that forwards to
 * target.onViewClicked, where the view's id decides the action. unbind later nulls the same fields
 * but leaves the listeners on the views. The description strings only appear in the exceptions
 * ButterKnife raises when a view is absent or has the wrong type.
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

public class AngelDetailActivity$$ViewBinder<T extends AngelDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for every lookup. Each step finds the view and then casts
     * and assigns it, so a missing or mistyped id stops binding there and leaves every later field
     * unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so a missing
        // iv_user_headportrait reports both uses in one exception.
        view = (View) finder.findRequiredView(source, R.id.iv_user_headportrait, "field 'mIvUserHeadportrait' and method 'onViewClicked'");
        target.mIvUserHeadportrait = (ImageView) finder.castView(view, R.id.iv_user_headportrait, "field 'mIvUserHeadportrait'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself. onViewClicked switches on its id, so all five
                // listeners share one handler.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_special, "field 'mIvSpecial'");
        target.mIvSpecial = (ImageView) finder.castView(view, R.id.iv_special, "field 'mIvSpecial'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.lay_route_no, "field 'mLayRouteNo'");
        target.mLayRouteNo = (LinearLayout) finder.castView(view, R.id.lay_route_no, "field 'mLayRouteNo'");
        view = (View) finder.findRequiredView(source, R.id.ll_info, "field 'mLlInfo'");
        target.mLlInfo = (LinearLayout) finder.castView(view, R.id.ll_info, "field 'mLlInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_deposit, "field 'mTvDeposit'");
        target.mTvDeposit = (TextView) finder.castView(view, R.id.tv_deposit, "field 'mTvDeposit'");
        view = (View) finder.findRequiredView(source, R.id.tv_real, "field 'mTvReal'");
        target.mTvReal = (TextView) finder.castView(view, R.id.tv_real, "field 'mTvReal'");
        view = (View) finder.findRequiredView(source, R.id.tv_trust_value, "field 'mTvTrustValue'");
        target.mTvTrustValue = (TextView) finder.castView(view, R.id.tv_trust_value, "field 'mTvTrustValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_label1, "field 'mTvItemLabel1'");
        target.mTvItemLabel1 = (TextView) finder.castView(view, R.id.tv_item_label1, "field 'mTvItemLabel1'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_label2, "field 'mTvItemLabel2'");
        target.mTvItemLabel2 = (TextView) finder.castView(view, R.id.tv_item_label2, "field 'mTvItemLabel2'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_label3, "field 'mTvItemLabel3'");
        target.mTvItemLabel3 = (TextView) finder.castView(view, R.id.tv_item_label3, "field 'mTvItemLabel3'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_label4, "field 'mTvItemLabel4'");
        target.mTvItemLabel4 = (TextView) finder.castView(view, R.id.tv_item_label4, "field 'mTvItemLabel4'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_label5, "field 'mTvItemLabel5'");
        target.mTvItemLabel5 = (TextView) finder.castView(view, R.id.tv_item_label5, "field 'mTvItemLabel5'");
        // The id ll_label_info is stored in mLayChooseSend, which the activity shows or hides by
        // the identity flag. The id ll_choose_send goes to the separate field mLlChooseSend.
        view = (View) finder.findRequiredView(source, R.id.ll_label_info, "field 'mLayChooseSend'");
        target.mLayChooseSend = (LinearLayout) finder.castView(view, R.id.ll_label_info, "field 'mLayChooseSend'");
        view = (View) finder.findRequiredView(source, R.id.ll_choose_send, "field 'mLlChooseSend'");
        target.mLlChooseSend = (LinearLayout) finder.castView(view, R.id.ll_choose_send, "field 'mLlChooseSend'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = (View) finder.findRequiredView(source, R.id.ll_trust_layout, "field 'mLlTrustLayout' and method 'onViewClicked'");
        target.mLlTrustLayout = (LinearLayout) finder.castView(view, R.id.ll_trust_layout, "field 'mLlTrustLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_label_item, "field 'mLlLabelItem'");
        target.mLlLabelItem = (LinearLayout) finder.castView(view, R.id.ll_label_item, "field 'mLlLabelItem'");
        view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
        target.mTvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
        view = (View) finder.findRequiredView(source, R.id.iv_gender, "field 'mIvGender'");
        target.mIvGender = (ImageView) finder.castView(view, R.id.iv_gender, "field 'mIvGender'");
        // The RecyclerView lookups only bind the views. Layout managers and adapters are attached
        // later by the activity's init methods.
        view = (View) finder.findRequiredView(source, R.id.recycler_photo, "field 'mRecyclerPhoto'");
        target.mRecyclerPhoto = (RecyclerView) finder.castView(view, R.id.recycler_photo, "field 'mRecyclerPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = (View) finder.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto'");
        target.mTvPhoto = (TextView) finder.castView(view, R.id.tv_photo, "field 'mTvPhoto'");
        view = (View) finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
        target.mTvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
        view = (View) finder.findRequiredView(source, R.id.tv_visit, "field 'mTvVisit'");
        target.mTvVisit = (TextView) finder.castView(view, R.id.tv_visit, "field 'mTvVisit'");
        view = (View) finder.findRequiredView(source, R.id.recycler_route, "field 'mRecyclerRoute'");
        target.mRecyclerRoute = (RecyclerView) finder.castView(view, R.id.recycler_route, "field 'mRecyclerRoute'");
        // The toolbar image is bound here and made visible with its share icon by the activity.
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg' and method 'onViewClicked'");
        target.mToolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mTvMask is declared as a plain View, so no castView check runs and any view type under
        // tv_mask is accepted.
        view = (View) finder.findRequiredView(source, R.id.tv_mask, "field 'mTvMask'");
        target.mTvMask = view;
        // lay_call and lay_chat get a listener but no field. The activity reaches them only
        // through the clicked view passed to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.lay_call, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lay_chat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all 29 view fields so the activity keeps no view references after unbinding. The
     * click listeners stay on their views and still point at target.
     */
    @Override
    public void unbind(T target) {
        target.mIvUserHeadportrait = null;
        target.mIvSpecial = null;
        target.mTvName = null;
        target.mLayRouteNo = null;
        target.mLlInfo = null;
        target.mTvDeposit = null;
        target.mTvReal = null;
        target.mTvTrustValue = null;
        target.mTvItemLabel1 = null;
        target.mTvItemLabel2 = null;
        target.mTvItemLabel3 = null;
        target.mTvItemLabel4 = null;
        target.mTvItemLabel5 = null;
        target.mLayChooseSend = null;
        target.mLlChooseSend = null;
        target.mTvDesc = null;
        target.mLlTrustLayout = null;
        target.mLlLabelItem = null;
        target.mTvLabel = null;
        target.mIvGender = null;
        target.mRecyclerPhoto = null;
        target.mTvLocation = null;
        target.mTvDistance = null;
        target.mTvPhoto = null;
        target.mTvAttention = null;
        target.mTvVisit = null;
        target.mRecyclerRoute = null;
        target.mToolbarRightImg = null;
        target.mTvMask = null;
    }
}

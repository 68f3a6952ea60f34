/*
 * Binds AddBankCardActivity's fields and click handlers to views found in the given source, and
 * each required lookup fails with its description when the id is missing. Four views,
 * ll_choose_bank, ll_choose, btn_next and iv_info, get debounced listeners. All of them call the
 * single onViewClicked(View), passing the clicked view so the activity can branch on its id.
 * unbind clears the nine fields but leaves the listeners attached.
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_card_person, "field 'mTvCardPerson'");
        target.mTvCardPerson = finder.castView(view, R.id.tv_card_person, "field 'mTvCardPerson'");
        view = finder.findRequiredView(source, R.id.et_card_num, "field 'mEtCardNum'");
        target.mEtCardNum = finder.castView(view, R.id.et_card_num, "field 'mEtCardNum'");
        // The next button is both stored as a field and wired to onViewClicked, hence the combined
        // description.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
        // p0 is the clicked view, whose id the activity's switch uses to tell this button apart
        // from the other three.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bank, "field 'mTvBank'");
        target.mTvBank = finder.castView(view, R.id.tv_bank, "field 'mTvBank'");
        view = finder.findRequiredView(source, R.id.et_open_bank, "field 'mEtOpenBank'");
        target.mEtOpenBank = finder.castView(view, R.id.et_open_bank, "field 'mEtOpenBank'");
        view = finder.findRequiredView(source, R.id.ll_choose_bank, "field 'mLlChooseBank' and method 'onViewClicked'");
        target.mLlChooseBank = finder.castView(view, R.id.ll_choose_bank, "field 'mLlChooseBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox itself gets no listener here; its state is changed from the ll_choose click
        // handler.
        view = finder.findRequiredView(source, R.id.cb_choose, "field 'mCbChoose'");
        target.mCbChoose = finder.castView(view, R.id.cb_choose, "field 'mCbChoose'");
        view = finder.findRequiredView(source, R.id.ll_choose, "field 'mLlChoose' and method 'onViewClicked'");
        target.mLlChoose = finder.castView(view, R.id.ll_choose, "field 'mLlChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        // iv_info is bound only for its click, so it has no field and the view is not cast.
        view = finder.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears each field assigned in bind; iv_info has none to clear.
     */
    @Override public void unbind(T target) {
        target.mTvCardPerson = null;
        target.mEtCardNum = null;
        target.mBtnNext = null;
        target.mTvBank = null;
        target.mEtOpenBank = null;
        target.mLlChooseBank = null;
        target.mCbChoose = null;
        target.mLlChoose = null;
        target.mEtPhone = null;
    }
}

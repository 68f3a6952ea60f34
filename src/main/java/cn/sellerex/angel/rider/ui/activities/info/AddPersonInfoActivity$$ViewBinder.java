/*
 * Attaches the add-photo screen's views to an AddPersonInfoActivity and sends clicks on the
 * toolbar save item and the photo image to its onViewClicked handler. The description field and
 * the character counter are bound without listeners. Any missing id makes bind fail, and unbind
 * nulls the four fields it assigned.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.sellerex.angel.rider.R;

public class AddPersonInfoActivity$$ViewBinder<T extends AddPersonInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu' and method 'onViewClicked'");
        target.mToolbarRightMenu = finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
        // DebouncingOnClickListener ignores rapid repeat taps, so one tap on save sends one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.add_photo, "field 'mAddPhoto' and method 'onViewClicked'");
        target.mAddPhoto = finder.castView(view, R.id.add_photo, "field 'mAddPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The text watcher on this field is added by the activity itself, not here.
        view = finder.findRequiredView(source, R.id.et_miss, "field 'mEtMiss'");
        target.mEtMiss = finder.castView(view, R.id.et_miss, "field 'mEtMiss'");

        view = finder.findRequiredView(source, R.id.tv_num_limit, "field 'mTvNumLimit'");
        target.mTvNumLimit = finder.castView(view, R.id.tv_num_limit, "field 'mTvNumLimit'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbarRightMenu = null;
        target.mAddPhoto = null;
        target.mEtMiss = null;
        target.mTvNumLimit = null;
    }
}

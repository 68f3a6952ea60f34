/*
 * Binds the activity's mDropDownMenu field to the R.id.dropDownMenu view of the inflated layout,
 * and sets that field back to null on unbind.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.view.View;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.dropview.DropDownMenu;

public class MineTaskActivity$$ViewBinder<T extends MineTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
        target.mDropDownMenu = (DropDownMenu) finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
    }

    @Override
    public void unbind(T target) {
        target.mDropDownMenu = null;
    }
}

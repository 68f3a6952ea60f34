/*
 * Puts the four views MineCarActivity uses into its fields, taken from the given source, and
 * clears them again on unbind. Each view is looked up through the Finder by resource id and then
 * cast to the type of its field. The quoted field description goes with both calls, so a lookup or
 * cast that fails can name the field involved.
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

public class MineCarActivity$$ViewBinder<T extends MineCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for each of the four lookups; each value goes into its field
        // before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
        target.mToolbarRightMenu = (TextView) finder.castView(view, R.id.toolbar_right_menu, "field 'mToolbarRightMenu'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (JRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.btn_no_data_click, "field 'mBtnNoDataClick'");
        target.mBtnNoDataClick = (Button) finder.castView(view, R.id.btn_no_data_click, "field 'mBtnNoDataClick'");
        view = (View) finder.findRequiredView(source, R.id.no_address_data, "field 'mNoAddressData'");
        target.mNoAddressData = (LinearLayout) finder.castView(view, R.id.no_address_data, "field 'mNoAddressData'");
    }

    @Override
    public void unbind(T target) {
        // After unbind all four fields are null, so any later use of them in the activity will hit
        // null references.
        target.mToolbarRightMenu = null;
        target.mRecyclerView = null;
        target.mBtnNoDataClick = null;
        target.mNoAddressData = null;
    }
}

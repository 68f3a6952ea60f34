/*
 * Returns layout id 0 and leaves both init hooks empty, so it adds no views, events or data of its
 * own.
 */
package cn.sellerex.angel.rider.ui.activities.route;

import cn.sellerex.angel.rider.base.BaseActivity;

public class RouteManagerActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void initData() {

    }
}

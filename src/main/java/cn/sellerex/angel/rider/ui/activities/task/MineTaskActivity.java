/*
 * Shows the rider's delivery tasks in a paged, pull-to-refresh list below a two-tab drop-down
 * filter, one tab for completion status and one for order type. initViewsAndEvents builds the list
 * content view and its RefreshUtil. initData then creates the adapter and the filter menus, and
 * both rely on those views. A refresh can come from onResume, a filter change or a delete; each
 * one resets pageNum to 1 and calls getData, whose response clears or extends the shared mList and
 * switches load-more and the footer. Row buttons and row taps open the map or detail screen with
 * request code 2222, and a "have" result closes this screen too.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.http.subscriber.RcListSubscriber;
import cn.sellerex.angel.rider.ui.adapter.TransmitSendAdapter;
import cn.sellerex.angel.rider.ui.bean.MineTaskListBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.dropview.DropDownMenu;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在干任务
 */
public class MineTaskActivity extends BaseActivity implements IOnRefreshListener, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Tab titles shown before any choice. Index 0 belongs to the status popup and index 1 to the
     * type popup, in the same order the views are added to popupViews.
     */
    private String[] header = {"未完成", "全部"};
    /**
     * Status popup entries. Position 0 maps to orderStatus 0 and any other position maps to 1.
     */
    private String[] headLeft = {"未完成", "已完成"};
    /**
     * Type popup entries. Positions 0 to 3 map to orderType 0, 20, 10 and 30 in the click handler
     * below, so reordering this array means changing that mapping too.
     */
    private String[] headRight = {"全部", "专送单", "驿站单", "店购单"};

    /**
     * Filled by MineTaskActivity$$ViewBinder.bind and set to null by its unbind. initHead calls
     * setDropDownMenu on it, so it must be bound by then.
     */
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Not bound by annotation: it lives in contentView, which is inflated by hand, and it is
     * looked up in initViewsAndEvents.
     */
    JRecyclerView mRecyclerView;
    private CommonAdapter<MineTaskListBean.TaskListBean> mAdapter;
    private RefreshUtil refreshUtil;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private TransmitSendAdapter finishAdapter, sendAdapter;
    private String accessToken;
    /**
     * The adapter is given this same list instance. getData therefore changes it in place with
     * clear and addAll and then notifies the wrapper; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<MineTaskListBean.TaskListBean> mList = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();
    /**
     * Current filter values that getData sends. Both start at 0, which the request comments give
     * as unfinished and all types.
     */
    private int orderStatus = 0, orderType = 0;
    private View contentView;
    /**
     * Page to request next. onRefresh resets it to 1, and getData advances it from the server's
     * next_page.
     */
    private int pageNum = 1;
    /**
     * Footer view inflated from no_more_data. It stays hidden while more pages can load and is
     * shown once the last page has arrived.
     */
    View view = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_task;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("配送任务");
        // Read once here; every list request and delete request reuses this value.
        accessToken = AppUtil.getToken();
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_task_content, null);
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        refreshUtil = new RefreshUtil(mContext, mRecyclerView);
        refreshUtil = new RefreshUtil(mContext, "暂无传送记录", mRecyclerView);
        // The activity's onRefresh and onLoad become the pull-down and load-more callbacks.
        refreshUtil.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        initAdapter();
        initHead();
    }

    @Override
    protected void onResume() {
        // Reloads from page 1 each time the screen returns to the foreground, so changes made in
        // the map or detail screens appear without a manual pull.
        super.onResume();
        refreshUtil.onRefresh();
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        // Builds one ListView popup per tab and hands them, with the tab titles and contentView,
        // to the DropDownMenu. popupViews is filled in header order: the status list first, then
        // the type list.
        final ListView cityView = new ListView(this);
        // finishAdapter and sendAdapter are kept as fields so the click handlers can mark the
        // chosen row with setCheckItem.
        finishAdapter = new TransmitSendAdapter(this, Arrays.asList(headLeft));
        cityView.setDividerHeight(1);
        cityView.setAdapter(finishAdapter);
        final ListView sendView = new ListView(this);
        sendAdapter = new TransmitSendAdapter(this, Arrays.asList(headRight));
        sendView.setDividerHeight(1);
        sendView.setAdapter(sendAdapter);
        popupViews.add(cityView);
        popupViews.add(sendView);
        //完成未完成
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finishAdapter.setCheckItem(position);
                // Any position other than 0 counts as finished, so a third status entry would also
                // send order_status 1.
                if (position == 0) {  //未完成
                    orderStatus = 0;
                } else {
                    orderStatus = 1; //已完成
                }
                // Both branches give the tapped entry's text, because header[0] and headLeft[0]
                // hold the same title.
                mDropDownMenu.setTabText(position == 0 ? header[0] : headLeft[position]);
                mDropDownMenu.closeMenu();
                // Restarts from page 1 with the new orderStatus. orderType keeps its last value,
                // so the two filters combine.
                refreshUtil.onRefresh();
            }
        });
        //订单类型
        sendView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sendAdapter.setCheckItem(position);
                // Example: tapping the third row (position 2) sets orderType 10 and that row's
                // label as the tab text. Any position above 2 falls through to 30.
                if (position == 0) {
                    orderType = 0;
                    mDropDownMenu.setTabText("全部");
                } else if (position == 1) {
                    orderType = 20;
                    mDropDownMenu.setTabText("专送单");
                } else if (position == 2) {
                    orderType = 10;
                    mDropDownMenu.setTabText("驿站单");
                } else {
                    orderType = 30;
                    mDropDownMenu.setTabText("店购单");
                }
                refreshUtil.onRefresh();
                mDropDownMenu.closeMenu();
            }
        });

        // contentView, which holds the RecyclerView, becomes the body shown below the tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(header), popupViews, contentView);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // convert fills one row per task in mList. The adapter is then wrapped in a
        // HeaderAndFooterWrapper that carries the no-more-data footer, and the wrapper is
        // installed on the RecyclerView.
        mAdapter = new CommonAdapter<MineTaskListBean.TaskListBean>(mContext, R.layout.item_mine_task, mList) {
            @Override
            protected void convert(ViewHolder holder, final MineTaskListBean.TaskListBean listBean, int position) {
                // transmit_status drives the status label, the action button text and which blocks
                // get hidden; the status switches below handle 10, 20, 30, 40 and 70.
                final int status = listBean.getTransmit_status();
                // Only statuses above 20 get the delete icon, which covers 30, 40 and 70 in the
                // switches below. For example, a row with status 20 hides it.
                if (status > 20) {
                    holder.setVisible(R.id.iv_delete, true);
                } else {
                    holder.setVisible(R.id.iv_delete, false);
                }
                // Other statuses leave the button text as it was, but the 30, 40 and 70 branches
                // below hide tv_to_send instead.
                if (status == 20) {
                    holder.setText(R.id.tv_to_send, "去送件");
                } else if (status == 10) {
                    holder.setText(R.id.tv_to_send, "去取件");
                }
                holder.setText(R.id.tv_time, new StringBuffer().append("接单时间 ").append(listBean.getAccept_time()).toString());
                holder.setText(R.id.tv_reward, new StringBuffer().append("¥").append(AppUtil.roundOffDouble(listBean.getTransmit_reward())).toString());
                // Delete asks for confirmation first. The request carries the token and this row's
                // transmit_id. Only a result of "success" shows a toast and reloads from page 1;
                // any other result leaves the list as it is here.
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogMaker.showConfirmDialog(mContext,
                                "删除后不可恢复，",
                                "确定要删除该任务吗？",
                                0,
                                "取消",
                                "好",
                                new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int position, Object tag) {
                                        // Position 0 is the only branch that sends the delete;
                                        // other positions do nothing.
                                        if (position == 0) {
                                            Map<String, Object> map = new HashMap<String, Object>();
                                            map.put("access_token", accessToken);
                                            map.put("transmit_id", listBean.getTransmit_id());
                                            HttpHelperUser.getInstance(mContext).deleteTask(
                                                    new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                                                        @Override
                                                        public void onNext(ResultBean resultBean) {
                                                            if ("success".equals(resultBean.getResult())) {
                                                                showToast("删除成功");
                                                                refreshUtil.onRefresh();
                                                            }
                                                        }
                                                    }), map);
                                        }
                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object tag) {
                                    }

                                });
                    }
                });

                // Rows are recycled, so the branches below set the visibility of the views they
                // use instead of relying on the inflated defaults.
                int taskType = listBean.getOrder_type();
                // These four views are reset to visible for every row because only the finished
                // statuses hide them. Without this reset, a recycled row that last showed a
                // delivered task would keep them hidden.
                holder.setVisible(R.id.iv_line3, true);
                holder.setVisible(R.id.iv_line4, true);
                holder.setVisible(R.id.address, true);
                holder.setVisible(R.id.income, true);
                // order_type selects one of three layouts: 10, 20 or 30, as labelled. Any other
                // value leaves the row with only the shared fields set above.
                switch (taskType) {
                    case 10://驿站
                        holder.setImageResource(R.id.iv_label, R.drawable.icon_label_station);//标签
                        // For station orders the button passes package_id where the other types
                        // pass order_no, matching onItemClick.
                        holder.setOnClickListener(R.id.tv_to_send, new onTakeClick(listBean.getPackage_id(), listBean.getTransmit_id(), status, taskType));
                        //通用
                        holder.setImageResource(R.id.iv_head, R.drawable.icon_station_no_head);//头像
                        holder.setText(R.id.tv_tip, "驿站发送给你的传送请求");//label
                        holder.setText(R.id.tv_name, listBean.getStation_name());//驿站名
                        holder.setText(R.id.tv_phone, listBean.getStation_tel());//电话
                        //地址
                        holder.setText(R.id.tv_start_address, listBean.getStart_address());
                        holder.setText(R.id.tv_end_address, listBean.getEnd_address());
                        //商品信息
                        holder.setText(R.id.tv_type, new StringBuffer().append(getGoodsVolume(listBean.getPackage_cubage()))
                                .append("-").append(AppUtil.roundOffWeight3Intodouble4Rider(listBean.getPackage_weight())).append("公斤").append("(含").append(listBean.getPackage_count()).append("个件)").toString());
                        //独有
                        TextView tvReceive = holder.getView(R.id.tv_urgent);
                        // demand_time is formatted into the task_receive_time resource and parsed
                        // as HTML, so that resource's markup styles the line.
                        tvReceive.setText(Html.fromHtml(getResources().getString(R.string.task_receive_time, listBean.getDemand_time())));
                        holder.setVisible(R.id.tv_urgent, true);
                        holder.setVisible(R.id.lay_take_code, false);
                        holder.setVisible(R.id.tv_start_shop, false);
                        holder.setVisible(R.id.tv_end_shop, false);
                        holder.setVisible(R.id.tv_code, false);
                        holder.setVisible(R.id.tv_num, false);
                        holder.setVisible(R.id.tv_real, false);
                        holder.setVisible(R.id.tv_trust_value, false);
                        holder.setVisible(R.id.iv_gender, false);
                        holder.setVisible(R.id.tv_tip, true);
                        holder.setVisible(R.id.tv_phone, true);
                        holder.setVisible(R.id.iv_line, true);
                        holder.setVisible(R.id.iv_line2, true);
                        holder.setVisible(R.id.lay_head, true);
                        holder.setVisible(R.id.tv_to_send, true);
                        // Status 10 keeps the defaults set above. Status 20 also reveals the
                        // barcode line. Statuses 30, 40 and 70 hide the action button, the urgent
                        // line, the addresses and the income.
                        switch (status) {
                            case 10://已接单，未取件
                                holder.setText(R.id.tv_status, "等待取件");
                                break;
                            case 20://已取件，正在传送
                                holder.setText(R.id.tv_status, "正在传送");
                                holder.setVisible(R.id.tv_code, true);
                                holder.setText(R.id.tv_code, String.valueOf(new StringBuffer().append("条形码号 ").append(listBean.getPackage_code())));
                                break;
                            case 30://已送达
                                holder.setText(R.id.tv_status, "已送达");
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                            case 40://已取消
                                holder.setText(R.id.tv_status, "已取消");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                            case 70://已拒收
                                holder.setText(R.id.tv_status, "已拒收");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                        }

                        break;
                    case 20://专送
                        holder.setImageResource(R.id.iv_label, R.drawable.icon_label_angel);//标签
                        // Type 20 passes order_no to the map screen.
                        holder.setOnClickListener(R.id.tv_to_send, new onTakeClick(listBean.getOrder_no(), listBean.getTransmit_id(), status, taskType));
                        //通用
                        GlideImageLoadUtil.loadRoundHeadImage(mContext, listBean.getHead_portrait_img(), holder.getView(R.id.iv_head));//头像
                        holder.setText(R.id.tv_num, String.valueOf(new StringBuffer().append("任务编号 ").append(listBean.getOrder_no())));//任务编号
                        holder.setText(R.id.tv_name, new StringBuffer().append("发件人：").append(listBean.getUser_name()).toString());//姓名
                        holder.setImageResource(R.id.iv_gender, getGender(listBean.getUser_gender()));//性别
                        holder.setText(R.id.tv_start_address, listBean.getSend_address());//发件地址
                        holder.setText(R.id.tv_end_address, listBean.getReceive_address());//收件地址
                        holder.setText(R.id.tv_type, getGoosType(listBean.getGoods_type()));//物品种类
                        String weight;
                        // A goods_weight of exactly 1000 is shown as fixed text rather than a
                        // number. Any other value is rounded and suffixed with 公斤.
                        if (listBean.getGoods_weight() == 1000) {
                            weight = "一吨及以上";
                        } else {
                            weight = new StringBuffer().append(AppUtil.roundOffWeight3Intodouble4Rider(listBean.getGoods_weight())).append("公斤").toString();
                        }
                        // This is the tv_type text that stays on screen: goods type, volume and
                        // weight joined by dashes.
                        holder.setText(R.id.tv_type, String.valueOf(new StringBuffer().append(getGoosType(listBean.getGoods_type())).append("-").append(getGoodsVolume(listBean.getGoods_cubage())).append("-").append(weight)));
                        //独有
                        TextView tvUrgent = holder.getView(R.id.tv_urgent);
                        tvUrgent.setText(Html.fromHtml(getResources().getString(R.string.route_urgent, getUrgent(listBean.getUrgency_level()))));
                        TextView tvCode = holder.getView(R.id.tv_take_code); //取件码
                        // The accept code sits in the take-code block, and only status 10 leaves
                        // that block visible; status 20 and the finished statuses hide
                        // lay_take_code.
                        tvCode.setText(Html.fromHtml(getResources().getString(R.string.task_code, listBean.getAccept_code())));
                        //设置可见性
                        holder.setText(R.id.tv_tip, "Ta发送给你的传送请求");//发送给你的传送请求
                        holder.setText(R.id.tv_trust_value, new StringBuffer().append("信任值").append(listBean.getTrust_point()).append("分").toString());
                        holder.setVisible(R.id.tv_urgent, true);
                        holder.setVisible(R.id.lay_take_code, true);
                        holder.setVisible(R.id.tv_start_shop, false);
                        holder.setVisible(R.id.tv_end_shop, false);
                        holder.setVisible(R.id.tv_phone, false);
                        holder.setVisible(R.id.tv_code, false);
                        holder.setVisible(R.id.tv_tip, true);
                        holder.setVisible(R.id.tv_num, true);
                        // A user_identity of 50 selects the 已实名 label; every other value gets 未实名.
                        if (listBean.getUser_identity() == 50) {
                            holder.setText(R.id.tv_real, "已实名");
                        } else {
                            holder.setText(R.id.tv_real, "未实名");
                        }
                        holder.setVisible(R.id.tv_real, true);
                        holder.setVisible(R.id.tv_trust_value, true);
                        holder.setVisible(R.id.iv_gender, true);
                        holder.setVisible(R.id.iv_line, true);
                        holder.setVisible(R.id.iv_line2, true);
                        holder.setVisible(R.id.lay_head, true);
                        holder.setVisible(R.id.tv_to_send, true);

                        // Unlike the other types, the finished statuses here also hide iv_line and
                        // the head block lay_head.
                        switch (status) {
                            case 10://已接单，未取件
                                holder.setText(R.id.tv_status, "等待我取件");
                                break;
                            case 20://已取件，正在传送
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setText(R.id.tv_status, "我正在传送");
                                break;
                            case 30://已送达
                                holder.setText(R.id.tv_status, "已送达");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.lay_head, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                            case 40://已取消
                                holder.setText(R.id.tv_status, "已取消");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.lay_head, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                            case 70://已拒收
                                holder.setText(R.id.tv_status, "已拒收");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.lay_head, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                        }
                        break;
                    case 30://店购单
                        holder.setImageResource(R.id.iv_label, R.drawable.icon_label_mall);//标签
                        // Type 30 passes order_no, just as type 20 does.
                        holder.setOnClickListener(R.id.tv_to_send, new onTakeClick(listBean.getOrder_no(), listBean.getTransmit_id(), status, taskType));
                        //通用
                        holder.setText(R.id.tv_num, String.valueOf(new StringBuffer().append("任务编号 ").append(listBean.getOrder_no())));//任务编号
                        //四个地址
                        holder.setText(R.id.tv_start_address, listBean.getShop_name());//发件地址
                        holder.setText(R.id.tv_start_shop, listBean.getShop_address());//发件地址
                        holder.setText(R.id.tv_end_address, listBean.getUser_name());//收件地址
                        holder.setText(R.id.tv_end_shop, listBean.getUser_address());//收件地址
                        //商品信息
                        holder.setText(R.id.tv_type, String.valueOf(new StringBuffer().append(listBean.getOrder_count())
                                .append("件商品").append("-")
                                .append(AppUtil.roundOffWeight3Intodouble4Rider(listBean.getOrder_weight())).append("公斤")));
                        //独有
                        TextView tvSend = holder.getView(R.id.tv_urgent);
                        // advice_time goes through the task_send_to_time resource and is parsed as
                        // HTML, like the other types' urgent line.
                        tvSend.setText(Html.fromHtml(getResources().getString(R.string.task_send_to_time, listBean.getAdvice_time())));
                        holder.setVisible(R.id.tv_urgent, true);
                        holder.setVisible(R.id.tv_code, false);
                        holder.setVisible(R.id.tv_tip, false);
                        holder.setVisible(R.id.iv_line, false);
                        holder.setVisible(R.id.lay_head, false);
                        holder.setVisible(R.id.lay_take_code, false);
                        holder.setVisible(R.id.tv_num, true);
                        holder.setVisible(R.id.tv_start_shop, true);
                        holder.setVisible(R.id.tv_end_shop, true);
                        holder.setVisible(R.id.iv_line2, true);
                        holder.setVisible(R.id.tv_to_send, true);

                        // Statuses 10 and 20 only change the label. The finished statuses hide the
                        // same blocks as they do for station orders.
                        switch (status) {
                            case 10://已接单，未取件
                                holder.setText(R.id.tv_status, "等待取件");
                                break;
                            case 20://已取件，正在传送
                                holder.setText(R.id.tv_status, "正在传送");
                                break;
                            case 30://已送达
                                holder.setText(R.id.tv_status, "已送达");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                            case 40://已取消
                                holder.setText(R.id.tv_status, "已取消");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                            case 70://已拒收
                                holder.setText(R.id.tv_status, "已拒收");
                                holder.setVisible(R.id.iv_line2, false);
                                holder.setVisible(R.id.tv_to_send, false);
                                holder.setVisible(R.id.lay_take_code, false);
                                holder.setVisible(R.id.tv_urgent, false);
                                holder.setVisible(R.id.iv_line3, false);
                                holder.setVisible(R.id.iv_line4, false);
                                holder.setVisible(R.id.address, false);
                                holder.setVisible(R.id.income, false);
                                break;
                        }
                        break;
                }
            }
        };
        // The footer view is inflated without a parent and starts as GONE; getData toggles it as
        // pages run out.
        view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data, null);
        // The RecyclerView is given the wrapper, not mAdapter, so data changes must be notified on
        // mHeaderAndFooterWrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mHeaderAndFooterWrapper.addFootView(view);//脚视图
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        view.setVisibility(View.GONE);
        // The click listener goes on the inner adapter, and onItemClick then indexes mList with
        // the position it reports.
        mAdapter.setOnItemClickListener(this);
    }

    //去取件点击事件
    private class onTakeClick implements View.OnClickListener {
        String order_no;
        String transmitId;
        int status, type;

        /**
         * @param order_no   对于专送单和店购单是order_no 对于驿站单是package_id
         * @param type       订单类型：10、驿站单；20、专送单；30、店购单
         */
        public onTakeClick(String order_no, String transmitId, int status, int type) {
            this.order_no = order_no;
            this.status = status;
            this.transmitId = transmitId;
            this.type = type;

        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("order_no", order_no);//专送单为该字段,驿站单为package_id
            bundle.putInt("orderType", type);
            bundle.putString("transmitId", transmitId);
            goToActivityForResult(TaskMapActivity.class, bundle, 2222);//去取件
        }
    }

    //任务item点击
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Does nothing while mList is empty.
        if (mList.size() > 0) {
            Bundle bundle = new Bundle();
            int type = mList.get(position).getOrder_type();
            // Type 10 sends package_id under the order_no key; every other type sends order_no.
            if (type == 10) {
                bundle.putString("order_no", mList.get(position).getPackage_id());//驿站单为package_id
            } else {
                bundle.putString("order_no", mList.get(position).getOrder_no());//专送单和店购单为order_no
            }

            bundle.putInt("orderType", type);
            bundle.putString("transmitId", mList.get(position).getTransmit_id());
            goToActivityForResult(TaskDetailActivity.class, bundle, 2222);
        }
    }


    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    /**
     * 获取在干任务列表
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("order_status", orderStatus);//订单状态（0：未完成；1：已完成）
        map.put("order_type", orderType);//订单类型（0：全部；20：专送单；10：驿站单；30：店购单）
        map.put("page_num", pageNum);
        map.put("page_size", pageSize);
        HttpHelperUser.getInstance(mContext).taskList(
                new RcListSubscriber<MineTaskListBean>(mContext, refreshUtil, new IOnNextListener<MineTaskListBean>() {
                    @Override
                    public void onNext(MineTaskListBean listBean) {
                        // A page-1 response replaces the list, and later pages append to it.
                        if (pageNum == 1) {
                            mList.clear();
                        }

                        if (listBean.getTask_list() != null && listBean.getTask_list().size() > 0) {
                            // count marks where the new page starts, so setUserHead processes only
                            // the freshly added rows. For example, with 20 rows already loaded and
                            // 10 arriving, it visits indices 20 to 29.
                            int count = mList.size();
                            mList.addAll(listBean.getTask_list());
                            setUserHead(count);
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                        } else {
                            // An empty page installs a new wrapper over mAdapter without adding
                            // the footer, so the footer view is no longer part of the list.
                            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
                            mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                        }

                        // Paging trace: page 1 returns next_page 2, so pageNum becomes 2,
                        // load-more is enabled and the footer is hidden. If page 2 then returns
                        // next_page 2 again, 2 is not less than 2, so load-more is disabled and
                        // the footer is shown.
                        if (pageNum < listBean.getNext_page()) {
                            pageNum = listBean.getNext_page();
                            refreshUtil.enableLoad(true);
                            view.setVisibility(View.GONE);
                        } else {
                            refreshUtil.enableLoad(false);
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }), map);
    }

    /**
     * Walks the rows from index count onward and fills head_portrait_img, which convert loads as
     * the avatar. Only type 20 rows with a non-empty head_portrait are converted, through
     * GlideImageLoadUtil.toImageUrl; other rows are skipped.
     */
    private void setUserHead(int count) {
        for (int i = count; i < mList.size(); i++) {
            String url = mList.get(i).getHead_portrait();
            int type = mList.get(i).getOrder_type();
            if (!TextUtils.isEmpty(url) && type == 20) {
                mList.get(i).setHead_portrait_img(GlideImageLoadUtil.toImageUrl(url));
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2222:
                    String type = null;
                    // data can be null when the child finishes without an intent, so the extra is
                    // read only when an intent is present.
                    if (data != null) {
                        type = data.getStringExtra("back");
                    }
                    if ("have".equals(type)) { //找到状态
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }
}

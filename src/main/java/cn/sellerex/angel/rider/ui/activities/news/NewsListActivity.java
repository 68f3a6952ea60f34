package cn.sellerex.angel.rider.ui.activities.news;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.http.subscriber.RcListSubscriber;
import cn.sellerex.angel.rider.ui.activities.info.ChooseAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.wallet.MineWalletActivity;
import cn.sellerex.angel.rider.ui.bean.MessageBean;
import cn.sellerex.angel.rider.ui.bean.NewsListBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Shows the paged message list for the tag passed in the intent. Tapping a row marks it read,
 * decrements the stored unread count and may open a related screen.
 */
public class NewsListActivity extends BaseActivity implements IOnRefreshListener, MultiItemTypeAdapter.OnItemClickListener {
    @Bind(R.id.recyclerView)
    JRecyclerView mRecyclerView;
    private RefreshUtil refreshUtil;
    private CommonAdapter<NewsListBean.MessagesBean> mAdapter;
    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    private String accessToken;
    /**
     * pageNum is 1-based and, after each response, takes the server's next page number.
     */
    private int pageNum = 1;
    private List<NewsListBean.MessagesBean> mList = new ArrayList<>();
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private int num;//消息数量
    private String tag;
    View view = null;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.news));
        mCommonToolbar.setBackgroundResource(R.color.color_blue_news_title);
        mCommonToolbar.setNavigationIcon(R.drawable.icon_white_back);
        mToolbarTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));


        String newsNum = PreferencesHelper.getStringData("message_num");
        if (!TextUtils.isEmpty(newsNum)) {
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            // The stored value is JSON written in onItemClick, so every non-digit is stripped
            // before parsing. All digits in the text are joined into one number, so the text must
            // hold no digit but the count. A non-empty value with no digits makes parseInt throw.
            num = Integer.parseInt(p.matcher(newsNum).replaceAll("").trim());
        }

        tag = getIntent().getStringExtra("tag");
        // The title defaults to the generic "news" string and changes only for tags "10" and "20".
        // A String switch throws NullPointerException when the "tag" extra is missing, so callers
        // must always pass it.
        switch (tag) {
            case "10":
                setmTitle(getResources().getString(R.string.notice_news));
                break;
            case "20":
                setmTitle(getResources().getString(R.string.express_news));
                break;
            default:
                break;
        }

        refreshUtil = new RefreshUtil(this, mRecyclerView);
        refreshUtil.setOnRefreshListener(this);
        refreshUtil.setName("暂无消息", null, R.drawable.no_data);
        // The adapter binds mList directly, so every change to mList must be followed by a notify
        // on the wrapper.
        mAdapter = new CommonAdapter<NewsListBean.MessagesBean>(this, R.layout.item_news_list, mList) {
            @Override
            protected void convert(ViewHolder holder, NewsListBean.MessagesBean messagesBean, int position) {
                TextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setText(Html.fromHtml(messagesBean.getMessage_abstract()));
                holder.setText(R.id.tv_title, messagesBean.getMessage_title());
                holder.setText(R.id.tv_time, messagesBean.getMessage_date());
                // Only type 20 messages show the order number line.
                if (messagesBean.getMessage_type() == 10) {
                    holder.setVisible(R.id.tv_order_num, false);
                } else if (messagesBean.getMessage_type() == 20) {
                    holder.setVisible(R.id.tv_order_num, true);
                } else {
                    holder.setVisible(R.id.tv_order_num, false);
                }
                // Rows are recycled, so every optional view is hidden here and shown again only
                // where the message needs it. Without this, a row could keep views left visible by
                // an earlier message.
                holder.setVisible(R.id.tv_reason, false);
                holder.setVisible(R.id.tv_price, false);
                holder.setVisible(R.id.tv_account, false);
                holder.setVisible(R.id.tv_apply_time, false);
                holder.setVisible(R.id.view_line, false);
                holder.setVisible(R.id.tv_check, false);
                if (!TextUtils.isEmpty(messagesBean.getMessage_pic_img())) {
                    holder.setVisible(R.id.iv_img, true);
                    GlideImageLoadUtil.loadPhotoImage(mContext, messagesBean.getMessage_pic_img(), holder.getView(R.id.iv_img));
                } else {
                    holder.setVisible(R.id.iv_img, false);
                }
                // Format 30 carries a JSON parameter whose "model" decides which detail lines and
                // which button text appear.
                if (messagesBean.getMessage_format() == 30) {
                    if (!TextUtils.isEmpty(messagesBean.getMessage_parameter())) {
                        JSONObject jsonObject = JSON.parseObject(messagesBean.getMessage_parameter());
                        if (jsonObject != null && jsonObject.containsKey("model")) {
                            // getInteger returns an Integer. If "model" is present but null,
                            // unboxing it throws.
                            int model = jsonObject.getInteger("model");
                            String reason = null;
                            String reasonText = null;
                            String submitTime = null;
                            String submitTimeText = null;
                            String money = null;
                            String moneyText = null;
                            String account = null;
                            String accountText = null;
                            String check = null;
                            if (jsonObject.containsKey("reason")) {
                                reason = jsonObject.getString("reason");
                            }
                            if (jsonObject.containsKey("money")) {
                                money = jsonObject.getString("money");
                            }
                            if (jsonObject.containsKey("account")) {
                                account = jsonObject.getString("account");
                            }
                            if (jsonObject.containsKey("submit_time")) {
                                submitTime = jsonObject.getString("submit_time");
                            }
                            // All detail views are shown first, and each model below hides only
                            // what it does not use.
                            holder.setVisible(R.id.tv_price, true);
                            holder.setVisible(R.id.tv_account, true);
                            holder.setVisible(R.id.view_line, true);
                            holder.setVisible(R.id.tv_reason, true);
                            holder.setVisible(R.id.tv_check, true);
                            holder.setVisible(R.id.tv_apply_time, true);

                            // 按消息模型决定显示的字段与按钮文字
                            switch (model) {
                                case 10:
                                    holder.setVisible(R.id.tv_price, false);
                                    holder.setVisible(R.id.tv_account, false);
                                    holder.setVisible(R.id.tv_reason, false);
                                    holder.setVisible(R.id.tv_apply_time, false);
                                    check = "点击查看";
                                    break;
                                case 20:
                                    holder.setVisible(R.id.tv_price, false);
                                    holder.setVisible(R.id.tv_account, false);
                                    reasonText = "未通过原因：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新认证";
                                    break;
                                case 30:

                                    reasonText = "未通过原因：";
                                    moneyText = "提现金额：";
                                    accountText = "提现账户：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新提现";
                                    break;
                                case 40:
                                    reasonText = "失败原因：";
                                    moneyText = "提现金额：";
                                    accountText = "提现账户：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新提现";
                                    break;
                                case 50:
                                    reasonText = "异常原因：";
                                    moneyText = "提现金额：";
                                    accountText = "提现账户：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新提现";
                                    break;
                                case 60:
                                    reasonText = "未通过原因：";
                                    moneyText = "退回金额：";
                                    accountText = "退回账户：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新申请";
                                    break;
                                case 70:
                                    reasonText = "失败原因：";
                                    moneyText = "退回金额：";
                                    accountText = "退回账户：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新申请";
                                    break;
                                case 80:
                                    reasonText = "异常原因：";
                                    moneyText = "退回金额：";
                                    accountText = "退回账户：";
                                    submitTimeText = "提交申请时间：";
                                    check = "重新申请";
                                    break;
                                case 110:
                                case 120:
                                case 130:
                                case 140:
                                    holder.setVisible(R.id.tv_price, false);
                                    holder.setVisible(R.id.tv_account, false);
                                    holder.setVisible(R.id.tv_reason, false);
                                    holder.setVisible(R.id.tv_apply_time, false);
                                    check = "查看详情";
                                    break;
                                default:
                                    holder.setVisible(R.id.tv_price, false);
                                    holder.setVisible(R.id.tv_account, false);
                                    holder.setVisible(R.id.tv_reason, false);
                                    holder.setVisible(R.id.tv_apply_time, false);
                                    holder.setVisible(R.id.tv_check, false);
                                    holder.setVisible(R.id.view_line, false);
                                    break;
                            }
                            // When a value is absent the view's text is not touched, so it can
                            // keep the text of a recycled row.
                            if (!TextUtils.isEmpty(reason)) {
                                holder.setText(R.id.tv_reason, reasonText + reason);
                            }
                            if (!TextUtils.isEmpty(money)) {
                                holder.setText(R.id.tv_price, moneyText + money);
                            }

                            if (!TextUtils.isEmpty(account)) {
                                holder.setText(R.id.tv_account, accountText + account);
                            }
                            if (!TextUtils.isEmpty(submitTime)) {
                                holder.setText(R.id.tv_apply_time, submitTimeText + submitTime);
                            }
                            if (!TextUtils.isEmpty(check)) {
                                holder.setText(R.id.tv_check, check);
                            }
                        }
                    }
                } else if (messagesBean.getMessage_format() == 10) {
                    holder.setVisible(R.id.tv_check, true);
                    holder.setText(R.id.tv_check, "查看详情");
                }

            }
        };
        // The "no more data" footer starts hidden. It becomes visible only when the server reports
        // no further page.
        view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data, null);
        // The wrapper adds the footer after the items, so change notifications go through the
        // wrapper rather than mAdapter.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mHeaderAndFooterWrapper.addFootView(view);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        view.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // The token is read on every request, and readNews and deleteNews reuse it.
        accessToken = AppUtil.getToken();
        HttpHelperUser.getInstance(mContext).newsList(
                new RcListSubscriber(mContext, refreshUtil, new IOnNextListener<NewsListBean>() {
                    @Override
                    public void onNext(NewsListBean baseResult) {
                        // Page 1 replaces the list and later pages append to it. onRefresh resets
                        // pageNum to 1 for this reason.
                        if (pageNum == 1) {
                            mList.clear();
                        }
                        if (baseResult.getMessages() != null && baseResult.getMessages().size() > 0) {
                            // count is the index of the first appended item, so getImg resolves
                            // images only for the new page.
                            int count = mList.size();
                            mList.addAll(baseResult.getMessages());
                            getImg(count);
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                        } else {
                            // On an empty page the list gets a new wrapper with no footer. From
                            // then on, setting the footer's visibility has no effect on the list.
                            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
                            mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                        }
                        // nextPage comes from the server. If pageNum is 2 and nextPage is 3,
                        // pageNum becomes 3 and loading more stays on. If nextPage is 2 or lower,
                        // loading stops and the "no more data" footer shows.
                        if (baseResult.getMessages() != null) {
                            if (pageNum < baseResult.getNextPage()) {
                                pageNum = baseResult.getNextPage();
                                refreshUtil.enableLoad(true);
                                view.setVisibility(View.GONE);
                            } else {
                                refreshUtil.enableLoad(false);
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                , HttpRequestParams.newsList(accessToken, tag, pageNum, pageSize));
    }


    /**
     * 加载消息数据中的图片
     */
    private void getImg(int count) {
        for (int i = count; i < mList.size(); i++) {
            // message_pic_img is derived from message_pic. convert() shows iv_img only when this
            // derived value is non-empty.
            mList.get(i).setMessage_pic_img(GlideImageLoadUtil.toImageUrl(mList.get(i).getMessage_pic()));
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onNext clear the old list before adding results.
        pageNum = 1;
        sendNet();
    }

    @Override
    public void onLoad() {
        // pageNum was already advanced to the server's next page in onNext, so this fetches the
        // following page.
        sendNet();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The read request runs before navigation, using the clicked position in mList.
        readNews(position);
        // The count never drops below zero. The new value is stored under "message_num", which
        // initViewsAndEvents parses back, and is also broadcast.
        if (num > 0) {
            num--;
        }
        if (num >= 0) {
            MessageBean pushBean = new MessageBean();
            pushBean.setMsgNum(String.valueOf(num));
            PreferencesHelper.setInfo("message_num", JSONObject.toJSONString(pushBean));
            AppUtil.sendMessageBroast(mContext, "aaaaa", JSONObject.toJSONString(pushBean));
        }
        // For format 30, models 10 and 20 open authentication and models 60 to 80 open the wallet.
        // Every other model and format only marks the message read.
        NewsListBean.MessagesBean messagesBean = mList.get(position);
        if (messagesBean.getMessage_format() == 30) {
            if (!TextUtils.isEmpty(messagesBean.getMessage_parameter())) {
                JSONObject jsonObject = JSON.parseObject(messagesBean.getMessage_parameter());
                if (jsonObject != null && jsonObject.containsKey("model")) {
                    int model = jsonObject.getInteger("model");
                    switch (model) {
                        case 10:
                            goToActivity(ChooseAuthenticationActivity.class);
                            break;
                        case 20:
                            goToActivity(ChooseAuthenticationActivity.class);
                            break;
                        case 60:
                        case 70:
                        case 80:
                            goToActivity(MineWalletActivity.class);
                            break;

                        default:
                            break;
                    }
                }
            }
        } else if (messagesBean.getMessage_format() == 10) {

        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        delItemAddress(position);
        // Consumed, so the press does not also count as a tap that reads the message.
        return true;
    }

    /**
     * 读取消息
     */
    private void readNews(int position) {
        // On success the whole list reloads, so the read state shown comes from the server.
        String id = mList.get(position).getMessage_id();
        HttpHelperUser.getInstance(mContext).readNews(
                new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean baseResult) {
                        refreshUtil.onRefresh();
                    }
                })
                , HttpRequestParams.readNews(accessToken, id));
    }


    /**
     * 长按消息时调用
     */
    private void delItemAddress(final int position) {
        DialogMaker.showConfirmDialog(mContext, getResources().getString(R.string.delete_news_explain), null, R.drawable.icon_dialog_mark, "取消", "确定", new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int tagPosition, Object tag) {
                if (tagPosition == 0) {
                    deleteNews(position);
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        });
    }


    /**
     * 删除消息
     */
    private void deleteNews(int position) {
        // As with reading, a successful delete reloads the list.
        String id = mList.get(position).getMessage_id();
        HttpHelperUser.getInstance(mContext).deleteNews(
                new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean baseResult) {
                        refreshUtil.onRefresh();
                    }
                })
                , HttpRequestParams.deleteNews(accessToken, id));
    }

}

/*
 * Shows one angel's profile and the reviews left on them, as a paged list under a profile header.
 * initViewsAndEvents reads the angel id from the "tag" extra and builds the refresh helper, the
 * comment adapter and the header wrapper; initData then sends the first request. Each response in
 * getData fills the header fields, replaces or extends mList depending on pageNum, updates the
 * four filter counts and decides whether load-more stays on. The filter radio group,
 * pull-to-refresh and load-more all lead back into getData through the shared type and pageNum
 * fields.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.EvaluateListBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateListActivity extends BaseActivity implements IOnRefreshListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.recyclerView)
    JRecyclerView mRecyclerView;
    /**
     * Rows shown by mAdapter; getData clears it on page 1 and appends after that, and each change
     * is followed by a notify on the wrapper so the list redraws.
     */
    private List<EvaluateListBean.CommentsBean> mList = new ArrayList<>();

    private CommonAdapter<EvaluateListBean.CommentsBean> mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    private RefreshUtil refreshUtil;
    private TextView mTvProgress; //进度百分比
    private ProgressBar mPbTrustValue; //信任值进度条
    private LinearLayout mLayNoData;
    private RadioGroup mRgBox;

    //全部、好评、中评、差评
    private RadioButton mRbAll,mRbGood,mRbCommonly,mRbBad;

    private ImageView mIvGender;
    private TextView mTvBirthday, mTvIndustry, mTvJob, mTvGender;
    /**
     * Read from the launching intent's "tag" extra and sent as angelId with every request.
     */
    private String angelId;

    /**
     * Review filter sent as "type": 1 all, 2 good, 3 middle, 4 bad, in the order of the radio
     * buttons; set by onCheckedChanged.
     */
    private int type = 1;
    /**
     * Page to request next; reset to 1 on refresh and moved to the server's nextPage after a
     * response that has more.
     */
    private int pageNum = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("用户信息");
        Intent intent = getIntent();
        if (intent != null) {
            angelId = intent.getStringExtra("tag");
        }
        // initAdapter also inflates the header, which fills the header view fields that the
        // response callback writes to.
        initAdapter();
    }

    private void initHead() {
        // The wrapper, not mAdapter, is set on the list so the profile header scrolls above the
        // reviews; later notifications go to the wrapper for the same reason.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        View head = LayoutInflater.from(mContext).inflate(R.layout.layout_angel_evaluate_head, null);
        mHeaderAndFooterWrapper.addHeaderView(head);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);

        // These lookups go through head because the views live in the header layout, not in the
        // activity's own layout.
        mTvProgress = head.findViewById(R.id.tv_progress);
        mIvGender = head.findViewById(R.id.iv_gender);
        mPbTrustValue = head.findViewById(R.id.pb_trust_value);
        mLayNoData = head.findViewById(R.id.lay_no_data);
        mRgBox = head.findViewById(R.id.rg_box);
        mTvJob = head.findViewById(R.id.tv_job);
        mTvIndustry = head.findViewById(R.id.tv_industry);
        mTvBirthday = head.findViewById(R.id.tv_birthday);
        mTvGender = head.findViewById(R.id.tv_gender);
        //全部、好评、中评、差评
        mRbAll = head.findViewById(R.id.rb_all);
        mRbGood = head.findViewById(R.id.rb_good);
        mRbCommonly = head.findViewById(R.id.rb_commonly);
        mRbBad = head.findViewById(R.id.rb_bad);
        // The listener is attached last, after every button is found, since a check change starts
        // a reload whose callback writes the button texts.
        mRgBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each branch sets type before refreshing so the reload asks for the chosen filter; an id
        // not listed leaves type and the list unchanged.
        switch (checkedId) {
            case R.id.rb_all:
                type = 1;
                refreshUtil.onRefresh();
                break;
            case R.id.rb_good:
                type = 2;
                refreshUtil.onRefresh();
                break;
            case R.id.rb_commonly:
                type = 3;
                refreshUtil.onRefresh();
                break;
            case R.id.rb_bad:
                type = 4;
                refreshUtil.onRefresh();
                break;
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("angelId", angelId);
        map.put("type", type);
        map.put("pageNum", pageNum);
        HttpHelperUser.getInstance(mContext).evaluateList(
                new ProgressSubscriber<>(mContext, false, new IOnNextListener<EvaluateListBean>() {
                    @Override
                    public void onNext(EvaluateListBean evaluateListBean) {
                        // Page 1 means a first load or a refresh, so old rows are dropped before
                        // the new ones are appended; later pages only append.
                        if (pageNum == 1) {
                            mList.clear();
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                        }
                        // Turns the star value into a percentage in decimal. For example, 4.5 gives
                        // 90.0 and shows as "90%", while 4.53 gives 90.6 and keeps its decimal.
                        String lsStart = new BigDecimal(String.valueOf(evaluateListBean.getAngelInfo().getAngleStar()))
                                .multiply(BigDecimal.valueOf(20)).stripTrailingZeros().toPlainString();
                        // Gender codes: 10 shows 男, 20 shows 女, and any other value shows 未知 and
                        // hides the gender icon.
                        int gender = evaluateListBean.getAngelInfo().getIdentityGender();
                        if (gender == 10) {
                            mTvGender.setText("男");
                        } else if (gender == 20) {
                            mTvGender.setText("女");
                        } else {
                            mTvGender.setText("未知");
                            mIvGender.setVisibility(View.GONE);
                        }

                        mTvBirthday.setText(evaluateListBean.getAngelInfo().getBirthday());
                        mTvIndustry.setText(evaluateListBean.getAngelInfo().getServiceIndustry());
                        mTvJob.setText(evaluateListBean.getAngelInfo().getServiceJob());
                        // The bar gets star × 20 truncated to an int, so 4.5 gives 90 and 4.53
                        // also gives 90, while the text shows 90.6%.
                        mPbTrustValue.setProgress((int) (evaluateListBean.getAngelInfo().getAngleStar() * 10.0 * 2.0));
                        mTvProgress.setText(lsStart + "%");
                        // Ends the refresh indicator on every successful response, whether or not
                        // it carried comments.
                        mRecyclerView.setRefreshCompleted();
                        // A null and an empty comment list are both treated as no data: the
                        // header's placeholder is shown and mList is left as it is, already
                        // cleared if pageNum was 1.
                        if (evaluateListBean.getComments() != null && evaluateListBean.getComments().size() > 0) {
                            mList.addAll(evaluateListBean.getComments());
                            mLayNoData.setVisibility(View.GONE);
                            mHeaderAndFooterWrapper.notifyDataSetChanged();
                            // Runs after the append, passing the head image path of each row in
                            // mList through toImageUrl.
                            getImg();
                        } else {
                            mLayNoData.setVisibility(View.VISIBLE);
                        }
                        //全部、好评、中评、差评
                        mRbAll.setText("全部(" + evaluateListBean.getAllCount() + ")");
                        mRbGood.setText("好评(" + evaluateListBean.getGoodCount() + ")");
                        mRbCommonly.setText("中评(" + evaluateListBean.getMiddleCount() + ")");
                        mRbBad.setText("差评(" + evaluateListBean.getBadCount() + ")");

                        // nextPage decides load-more: from page 1 with nextPage 2, pageNum becomes
                        // 2 and loading stays on; if nextPage is not greater than pageNum, loading
                        // is turned off and pageNum keeps its value.
                        if (pageNum < evaluateListBean.getNextPage()) {
                            pageNum = evaluateListBean.getNextPage();
                            refreshUtil.enableLoad(true);
                        } else {
                            refreshUtil.enableLoad(false);
                        }
                    }
                }), map);
    }

    /**
     * Rewrites each row's head image field in place with the result of toImageUrl, notifying the
     * wrapper after every row.
     */
    private void getImg() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setUserHeadPortrait(GlideImageLoadUtil.toImageUrl(mList.get(i).getUserHeadPortrait()));
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    private void initAdapter(){
        // Created before the adapter, with this activity registered as its IOnRefreshListener,
        // whose onRefresh and onLoad are below.
        refreshUtil = new RefreshUtil(mContext, mRecyclerView);
        refreshUtil.setOnRefreshListener(this);
        mAdapter = new CommonAdapter<EvaluateListBean.CommentsBean>(mContext, R.layout.item_person_evaluate, mList) {
            @Override
            protected void convert(ViewHolder holder, EvaluateListBean.CommentsBean commentsBean, int position) {
                RatingBar ratingBar = holder.getView(R.id.rb_comment);
                ratingBar.setRating(commentsBean.getCommentStar());
                holder.setText(R.id.tv_evaluate, commentsBean.getCommentContent());
                holder.setText(R.id.tv_time, commentsBean.getCommentTime());
                holder.setText(R.id.tv_name, commentsBean.getUserName());
                holder.setText(R.id.tv_phone, commentsBean.getUserTelephone());
                //标签
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView reLabel = holder.getView(R.id.rv_label);
                reLabel.setLayoutManager(linearLayoutManager);
                List<String> mLabelList = commentsBean.getCommentNormList();
                GlideImageLoadUtil.loadRoundHeadImage(mContext, commentsBean.getUserHeadPortrait(), holder.getView(R.id.iv_head));
                CommonAdapter<String> labelAdapter = new CommonAdapter<String>(mContext, R.layout.item_angel_label, mLabelList) {
                    @Override
                    protected void convert(ViewHolder holder, String string, int position) {
                        TextView mTvLabel = holder.getView(R.id.tv_label);
                        LinearLayout layLabel = holder.getView(R.id.lay_label);
                        // Every label gets the same gray rounded background and light text color;
                        // nothing depends on the label's content.
                        layLabel.setBackgroundResource(R.drawable.shape_gray_radius_edit);
                        mTvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_light));
                        mTvLabel.setText(string);
                    }
                };
                reLabel.setAdapter(labelAdapter);
            }
        };
        // Must follow the creation of mAdapter, because the header wrapper built in initHead wraps
        // it.
        initHead();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields, here mRecyclerView, to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // With pageNum at 1 the callback clears mList before adding the new first page.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Uses the pageNum left by the last response, which already points at the next page.
        getData();
    }
}

/*
 * Shows a paged list of an angel's photos, or of the user's own photos when no "tag" id is passed.
 * For the user's own photos the list holds a blank placeholder at position 0 that opens
 * AddPersonInfoActivity for a result; any other tap opens PhotoViewActivity with the photo URLs,
 * captions and ids. personPhotoRequest is the single loader: onResume, pull-to-refresh, load-more
 * and a successful add all call it, and its callback rebuilds or extends photoList, updates the
 * title count and shows or hides the "no more data" footer.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.RcListSubscriber;
import cn.sellerex.angel.rider.ui.activities.PhotoViewActivity;
import cn.sellerex.angel.rider.ui.bean.PersonPhotoAllBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookAllPhotoActivity extends BaseActivity implements IOnRefreshListener, RefreshUtil.NoDateClick {


    @Bind(R.id.recyclerView)
    JRecyclerView mRecyclerView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    private   CommonAdapter   <PersonPhotoAllBean.UserPicsBean> mAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private RefreshUtil refreshUtil;
    /**
     * Adapter rows; when id is empty, index 0 is a blank placeholder bean and real photos start at
     * 1.
     */
    List<PersonPhotoAllBean.UserPicsBean> photoList = new ArrayList<>();
    /**
     * Footer inflated in initAdapter and shown only when there is no next page; the request
     * callback uses it, so initAdapter has to run first.
     */
    View view = null;
    private int pageNum = 1;
    /**
     * Angel whose photos are shown; empty or null means the user's own photos, which changes the
     * request, the placeholder row and what a tap does.
     */
    private String id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_look_all_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs before id is read; the adapter and click listener only read id when rows are bound
        // or tapped.
        initAdapter();

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("tag");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so a page already shown is not appended again.
        pageNum = 1;
        personPhotoRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void personPhotoRequest() {
        // The requested page is kept in a final local, so the callback compares against it and not
        // against pageNum, which the callback itself may advance.
        final int page = pageNum;
        Map<String,Object> lmData = new HashMap<>();
        lmData.put("access_token", AppUtil.getToken());
        lmData.put("pageNum", pageNum);
        // Page size is fixed at 30; angelId is only sent when viewing someone else's photos.
        lmData.put("pageSize", 30);
        if(!TextUtils.isEmpty(id)){
            lmData.put("angelId", id);
        }
        HttpHelperUser.getInstance(mContext).personInfoAllPhoto(new RcListSubscriber<PersonPhotoAllBean>(mContext, refreshUtil, new IOnNextListener<PersonPhotoAllBean>() {
            @Override
            public void onNext(PersonPhotoAllBean personInfoPhotoBean) {
                // Page 1 rebuilds the list: old entries go, and for the user's own photos a blank
                // placeholder goes back at index 0 before the page is appended.
                if (page == 1) {
                    photoList.clear();
                    if(TextUtils.isEmpty(id)) {
                        PersonPhotoAllBean.UserPicsBean picBean = new PersonPhotoAllBean.UserPicsBean();
                        photoList.add(0, picBean);
                    }
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                }
                // The title, showing the server's total, e.g. 全部照片（12）, is written both to the
                // bound toolbar view and through setmTitle.
                StringBuffer sb = new StringBuffer();
                sb.append("全部照片（").append(personInfoPhotoBean.getCount()).append("）");
                String title = sb.toString();
                mToolbarTitle.setText(title);
                setmTitle(title);
                photoList.addAll(personInfoPhotoBean.getUserPics());
                if (photoList!=null &&photoList.size()>0) {
                    // Passes each entry's picUrl through toImageUrl and stores the result back in
                    // the same bean.
                    for (int i = 0; i <photoList.size(); i++) {
                        photoList.get(i).setPicUrl(GlideImageLoadUtil.toImageUrl(photoList.get(i).getPicUrl()));
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                    }
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged();
                // Example: page 1 with nextPage 2 sets pageNum to 2, enables load-more and hides
                // the footer; when nextPage is not above the requested page, load-more is disabled
                // and the footer appears.
                if (page < personInfoPhotoBean.getNextPage()) {
                    pageNum = personInfoPhotoBean.getNextPage();
                    refreshUtil.enableLoad(true);
                    view.setVisibility(View.GONE);
                } else {
                    refreshUtil.enableLoad(false);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }), lmData);
    }

    private void initAdapter() {
        // Registered both as refresh listener and as NoDateClick handler; dataClick below does
        // nothing.
        refreshUtil = new RefreshUtil(mContext, 4, mRecyclerView);
        refreshUtil.setOnRefreshListener(this);
        refreshUtil.setOnDataClick(this);
        refreshUtil.setIsClick(true);
        // Vertical and horizontal dividers are both added so items are separated in both
        // directions.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable
                .shape_divider_line));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable
                .shape_divider_line));
        mAdapter = new CommonAdapter<PersonPhotoAllBean.UserPicsBean>(mContext, R.layout.item_info_photo, photoList) {
            @Override
            protected void convert(ViewHolder holder, PersonPhotoAllBean.UserPicsBean picturesBean, int position) {

                ImageView imageView = holder.getView(R.id.iv_add_photo);
                RelativeLayout rll = holder.getView(R.id.rl_angel_lay);
                // The cell and its image share one square size of a quarter of mScreenWidth minus
                // 30; a width of 1080 gives 240 on each side.
                RelativeLayout.LayoutParams  rlp =new RelativeLayout.LayoutParams(mScreenWidth / 4 - 30, mScreenWidth / 4 - 30);
                rll.setLayoutParams(rlp);
                imageView.setLayoutParams(rlp);
                // In own-photo mode position 0 is the placeholder and loads with
                // loadInfoPhotoImage; all other cells use loadPhotoImage.
                if(position ==0 && TextUtils.isEmpty(id)){
                    GlideImageLoadUtil.loadInfoPhotoImage(mContext,picturesBean.getPicUrl(),imageView);
                }else{
                GlideImageLoadUtil.loadPhotoImage(mContext,picturesBean.getPicUrl(),imageView);
                }
            }
        };
        view = LayoutInflater.from(mContext).inflate(R.layout.no_more_data, null);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        // The footer goes on the wrapper, and the wrapper is set on the list so the footer follows
        // the photos; it stays hidden until a response reports no next page.
        mHeaderAndFooterWrapper.addFootView(view);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        view.setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The placeholder opens AddPersonInfoActivity with request code 1234, which
                // onActivityResult matches to reload.
                if (position == 0 && TextUtils.isEmpty(id)) {
                    goToActivityForResult(AddPersonInfoActivity.class, 1234);
                } else {
                    Bundle bundle = new Bundle();
                    ArrayList <String> list = new ArrayList<>();
                    ArrayList <String> textList = new ArrayList<>();
                    ArrayList <String> textIdList = new ArrayList<>();
                    int j;
                    // j skips the placeholder in own-photo mode, so the lists hold only real
                    // photos and position - j is the tapped photo's index in them; tapping
                    // position 3 of your own photos gives count 2, list index 2, which is
                    // photoList index 3.
                    if (TextUtils.isEmpty(id)) {
                        j = 1;
                    }else{
                        j = 0;
                    }
                    for (int i = j; i < photoList.size(); i++) {
                        list.add(photoList.get(i).getPicUrl());
                        textList.add(photoList.get(i).getPicDsc());
                        textIdList.add(String.valueOf(photoList.get(i).getPicId()));
                    }
                    bundle.putInt("count", position - j);
                    bundle.putInt("text", 1);
                    bundle.putStringArrayList("list", list);
                    bundle.putStringArrayList("textList", textList);
                    bundle.putStringArrayList("textIdList", textIdList);
                    // The angel flag is only added when viewing another user's photos.
                    if (!TextUtils.isEmpty(id)) {
                        bundle.putInt("angel",10);
                    }
                    goToActivity(PhotoViewActivity.class, bundle);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        // With pageNum at 1 the next response rebuilds the list from the start.
        pageNum = 1;
        personPhotoRequest();
    }

    @Override
    public void onLoad() {
        // Continues from the pageNum set by the last response.
        personPhotoRequest();
    }

    @Override
    public void dataClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with code 1234, from the add-photo screen, starts a reload;
        // other codes and non-OK results are ignored.
        if (resultCode == RESULT_OK) {//表示成功操作；
            switch (requestCode) {
                case 1234:
                    //交予刷新页面
                    personPhotoRequest();
                    break;
            }
        }
    }
}

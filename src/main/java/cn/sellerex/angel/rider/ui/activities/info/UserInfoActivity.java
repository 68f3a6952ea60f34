/*
 * Shows and edits the user's profile: avatar, phone, name, gender, real-name badge, one-sentence
 * description and a grid of selectable labels. Every resume requests the profile and the label
 * options again, and each response repaints its part of the screen. Toggling a label sends an add
 * or cancel request, and its success triggers another options request that rebuilds both the label
 * list and the list of selected positions. Picking a new avatar previews it, uploads the file,
 * saves the returned URL as the head portrait and then reloads the profile.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.bean.InfoOptionBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_gender)
    TextView mTvGender;
    @Bind(R.id.lay_real)
    LinearLayout mLayReal;
    @Bind(R.id.tv_sentence_desc)
    TextView mTvSentenceDesc;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Read once in initViewsAndEvents and reused by getInfo and getOption; alter and uploadHead
     * fetch the token again each time instead.
     */
    private String accessToken;

    /**
     * Set from the profile response and handed to the phone-change screen; it stays null until the
     * first getInfo response arrives.
     */
    private String phone;
    private final static int REQUEST_GET_HEAD_PORTRAIT = 1005;//头像

    private CommonAdapter<InfoOptionBean.LabelsBean> mAdapter; //标签的Adapter
    /**
     * The adapter was built on this list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<InfoOptionBean.LabelsBean> labelList = new ArrayList<>();  //接口返回的所有标签数据
    /**
     * Rebuilt only inside the getOption response, so a label toggled a moment ago is not counted
     * until alter's follow-up request returns.
     */
    private List<Integer> countList = new ArrayList<>(); //已经选择的标签位置
    /**
     * Description from the options response, passed to SentenceDescActivity; null until that
     * response arrives.
     */
    private String desc;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initViewsAndEvents() {
        accessToken = AppUtil.getToken();

        setmTitle("个人资料");
        // initLabelAdapter dereferences mRecyclerView, so the views must already be bound when
        // this runs.
        initLabelAdapter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取个人信息
        getInfo();

        getOption();
    }

    /**
     * 获取个人信息
     */
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        HttpHelperUser.getInstance(this).userInfo(
                new ProgressSubscriber<UserInfoBean>(this, new IOnNextListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean infoBean) {
                        // The whole bean is cached under "user_info", and the real-name flag is
                        // also stored on its own under "real_name_auth".
                        PreferencesHelper.putObject("user_info", infoBean);
                        //保存是否实名认证情况
                        PreferencesHelper.setInfo("real_name_auth", infoBean.getUser().getIsRealName());


                        phone = infoBean.getUser().getTelephone();
                        mTvPhone.setText(phone);
                        mTvName.setText(infoBean.getUser().getRealName());

                        // Sex 0 shows 女 and 1 shows 男; any other value leaves the previous text
                        // untouched.
                        if (infoBean.getUser().getSex() == 0) {
                            mTvGender.setText("女");
                        } else if (infoBean.getUser().getSex() == 1) {
                            mTvGender.setText("男");
                        }

                        // The real-name row is shown only when isRealName equals 1; any other
                        // value hides it without keeping its space (GONE).
                        if (infoBean.getUser().getIsRealName() == 1) {
                            mLayReal.setVisibility(View.VISIBLE);
                        } else {
                            mLayReal.setVisibility(View.GONE);
                        }

                        //加载头像
                        getHead(infoBean.getUser().getHeadPortrait());

                    }
                }), map);
    }

    private void getHead(String key) {
        GlideImageLoadUtil.loadRoundHeadImage(mContext, key, mIvHead);
    }


    private void initLabelAdapter() {
        // Four labels per row; the two dividers draw lines in both directions between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.VERTICAL, R.drawable.shape_line2));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, R.drawable.shape_line2));

        mAdapter = new CommonAdapter<InfoOptionBean.LabelsBean>(mContext, R.layout.item_label, labelList) {
            @Override
            protected void convert(final ViewHolder holder, final InfoOptionBean.LabelsBean labelBean, final int position) {

                // Each cell is a quarter of the screen width minus 200 px, and its height is two
                // fifths of that, with integer division truncating. For example, a width of 1080
                // gives 880 / 4 = 220 wide and 220 * 2 / 5 = 88 high.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((mScreenWidth - 200) / 4, (mScreenWidth - 200) / 4 * 2 / 5);
                holder.getView(R.id.ll_content_view).setLayoutParams(layoutParams);
                holder.getView(R.id.ll_content_view).setPadding(10, 0, 15, 0);

                //标签类型 0灰色 ,1橙色
                if (labelBean.getIsSelected() == 0) {
                    holder.setBackgroundRes(R.id.tv_item_label, R.drawable.shape_gray_radius_edit2);
                    holder.setTextColor(R.id.tv_item_label, ContextCompat.getColor(mContext, R.color.color_text_light));
                } else {
                    holder.setBackgroundRes(R.id.tv_item_label, R.drawable.shape_orange_radius2);
                    holder.setTextColor(R.id.tv_item_label, ContextCompat.getColor(mContext, R.color.color_white));
                }

                holder.setText(R.id.tv_item_label, labelBean.getName());
            }

        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An unselected label can be added only while fewer than 5 positions are counted;
                // at 5 or more a toast refuses it. Otherwise the flag flips locally for an
                // immediate repaint, and alter sends the change; the server's answer then reloads
                // the list.
                if (labelList.get(position).getIsSelected() == 0) {
                    if (countList.size() >= 5) {
                        showToast("最多添加5个标签");
                    } else {
                        labelList.get(position).setIsSelected(1);
                        alter(0, labelList.get(position).getValue());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Removing has no limit: the flag clears locally and alter(1, …) asks the
                    // server to cancel that label value.
                    labelList.get(position).setIsSelected(0);
                    mAdapter.notifyDataSetChanged();
                    alter(1, labelList.get(position).getValue());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    /**
     * 获取标签
     */
    private void getOption() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        HttpHelperUser.getInstance(this).infoOption(
                new ProgressSubscriber<InfoOptionBean>(this, false, new IOnNextListener<InfoOptionBean>() {
                    @Override
                    public void onNext(InfoOptionBean infoOptionBean) {
                        // Both lists are emptied before refilling so that repeated calls (each
                        // resume and each successful alter) do not duplicate labels or counts.
                        if (labelList.size() > 0) {
                            labelList.clear();
                        }
                        if (countList.size() > 0) {
                            countList.clear();
                        }

                        desc = infoOptionBean.getDesc();
                        // An empty or null desc keeps whatever text the view already shows.
                        if (!TextUtils.isEmpty(desc)) {
                            mTvSentenceDesc.setText(desc);
                        }


                        // Positions whose isSelected is 1 are recorded in countList, and its size
                        // is the limit checked in the click handler. For example, labels flagged
                        // 1, 0, 1 give countList [0, 2], size 2.
                        for (int i = 0; i < infoOptionBean.getLabels().size(); i++) {
                            InfoOptionBean.LabelsBean labelsBean = infoOptionBean.getLabels().get(i);
                            if (infoOptionBean.getLabels().get(i).getIsSelected() == 1) {
                                countList.add(i);
                            }
                            labelList.add(labelsBean);
                        }


                        mAdapter.notifyDataSetChanged();
                    }
                }), map);
    }

    //标签切换
    private void alter(int isCancel, int label) {
        // isCancel 0 adds the label value and 1 removes it, as the click handler uses them. On
        // success getOption reloads the labels so the local flags and countList match the server.
        Map<String, Object> data = new HashMap<>();
        data.put("label", label);
        data.put("isCancel", isCancel);
        data.put("access_token", AppUtil.getToken());
        HttpHelperUser.getInstance(mContext).alterLabel(
                new ProgressSubscriber<ResultBean>(mContext, false, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        getOption();
                    }
                }), data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method through the generated binder after the
        // base class setup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lay_head_portrait, R.id.lay_phone_num, R.id.lay_sentence_desc})
    public void onViewClicked(View view) {
        // phone and desc may still be null here if their responses have not arrived yet.
        switch (view.getId()) {
            case R.id.lay_head_portrait:
                //头像
                Bundle bundle = new Bundle();
                // The "change_head" extra goes to GetPhotoActivity, whose result comes back to
                // onActivityResult under REQUEST_GET_HEAD_PORTRAIT.
                bundle.putString("change_head", "change_head");
                goToActivityForResult(GetPhotoActivity.class, bundle, REQUEST_GET_HEAD_PORTRAIT);

                break;
            case R.id.lay_phone_num:
                //修改手机号
                goToActivity(ReplacePhoneActivity.class, phone);
                break;
            case R.id.lay_sentence_desc:
                //一句话简介
                goToActivity(SentenceDescActivity.class, desc);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the platform's RESULT_OK, so a cancelled pick does nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_GET_HEAD_PORTRAIT:
                    // The picker returns an ArrayList of TImage under "photo_value". Only the
                    // first image's compressed file is used: it is shown at once as a preview and
                    // then uploaded.
                    ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("photo_value");
                    if (images.size() != 0) {
                        GlideImageLoadUtil.loadRoundHeadImage(this, images.get(0).getCompressPath(), mIvHead);
                        File file = new File(images.get(0).getCompressPath());
                        uploadImage(file);
                    }

                    break;
            }
        }
    }

    /**
     * Holds the URL returned by uploadImage until uploadHead sends it, so it must be set before
     * uploadHead runs.
     */
    private String imgUrl;

    /**
     * 上传图片
     */
    private void uploadImage(File file) {
        // Step one of two: the file upload answers with a URL, and only then is the head portrait
        // saved with it.
        HttpHelperUser.getInstance(mContext).uploadFile2(
                new ProgressSubscriber(mContext, true, new IOnNextListener<String>() {
                    @Override
                    public void onNext(String url) {
                        imgUrl = url;
                        uploadHead();
                    }

                }), file);
    }


    /**
     * 上传头像
     */
    private void uploadHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("headUrl", imgUrl);
        HttpHelperUser.getInstance(mContext).uploadHeadPortrait(
                new ProgressSubscriber<>(mContext, false, new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean baseResult) {
                        // Reloading the profile replaces the local preview with the portrait the
                        // server now holds.
                        getInfo();
                    }
                }), map);
    }


}

/*
 * Collects why a rider refuses a delivery: a reason chosen from radio buttons, a written remark
 * and photos. Photos are picked in GetPhotoActivity and uploaded one by one. Each successful
 * upload adds its returned key to imgList and its image to mList, the list behind the grid
 * adapter. Publishing checks the three inputs in order and posts the refusal with the order and
 * transmit ids from the launching intent. A 'success' result returns RESULT_OK and closes the
 * screen.
 */
package cn.sellerex.angel.rider.ui.activities.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.adapter.RecyclerImgAdapter;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.MyRadioGroup;
import cn.sellerex.angel.rider.view.rvlist.ScrollGridLayoutManager;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefuseReasonActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, RecyclerImgAdapter.OnPhotoChangeListener {

    @Bind(R.id.radio_group)
    MyRadioGroup mRadioGroup;
    @Bind(R.id.et_input_comment)
    EditText mEtInputComment;
    @Bind(R.id.jrc_add_photo)
    RecyclerView mJrcAddPhoto;

    /**
     * 0 means no reason has been chosen yet; the radio buttons set 10, 20, 30 or 40.
     */
    private int reason = 0;
    private ArrayList<TImage> mList = new ArrayList<>();
    private RecyclerImgAdapter photoAdapter;
    private String orderNo, transmitId;
    private ArrayList<TImage> photos;
    /**
     * Upload keys, kept in the order their uploads finished. Its size, not mList's, decides
     * whether enough photos were sent.
     */
    List<String> imgList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refuse_reason;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle("拒收原因");

        // Three columns, with the grid's own scrolling turned off.
        ScrollGridLayoutManager scrollGridLayoutManager = new ScrollGridLayoutManager(this, 3);
        scrollGridLayoutManager.setScrollEnabled(false);
        mJrcAddPhoto.setLayoutManager(scrollGridLayoutManager);
        photoAdapter = new RecyclerImgAdapter(mContext, mList);
        mJrcAddPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnPhotoChangeListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);

        Intent intent = getIntent();
        // The screen must be started with extras holding 'order_no' and 'transmitId'. Without a
        // bundle, the getString calls fail.
        Bundle bundle = intent.getExtras();
        orderNo = bundle.getString("order_no");
        transmitId = bundle.getString("transmitId");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_comment_publish)
    public void onViewClicked() {

        // Checks run in order and stop at the first failure, each with its own toast: a reason is
        // chosen, the remark is not empty, and at least three keys are uploaded.
        if (reason == 0) {
            //提示选择拒收原因
            showToast("请选择拒收原因");
        } else {
            String detailReason = mEtInputComment.getText().toString();
            if (TextUtils.isEmpty(detailReason)) {
                showToast("请对拒收原因进行说明");
            } else if (imgList.size() < 3) {
                showToast("请至少传3张照片");
            } else {
                // Rebuilt on each publish so a retry does not repeat keys. Keys a, b, c give
                // 'a,b,c,' with a trailing comma.
                images = new StringBuffer();
                for (int i = 0; i < imgList.size(); i++) {
                    String imgKey = imgList.get(i);
                    images.append(imgKey + ",");
                }

                //网络请求拒收
                Map<String, Object> map = new HashMap<>();
                map.put("access_token", AppUtil.getToken());
                map.put("transmit_id", transmitId);
                map.put("order_no", orderNo);
                // The StringBuffer itself is put in the map, not a String copy.
                map.put("reject_pics", images);
                map.put("reject_reason", reason);
                map.put("reject_remark", detailReason);
                HttpHelperUser.getInstance(mContext).refuseTask(new ProgressSubscriber<ResultBean>(mContext,
                        new IOnNextListener<ResultBean>() {
                            @Override
                            public void onNext(ResultBean resultBean) {
                                // Any other result leaves the screen open with its inputs kept.
                                if (resultBean.getResult().equals("success")) {
                                    showToast("拒收成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        }), map);
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids not listed here leave reason unchanged.
        switch (checkedId) {
            case R.id.rb_damage:
                //物品损坏
                reason = 10;
                break;
            case R.id.rb_contraband:
                reason = 20;
                break;
            case R.id.rb_reality:
                reason = 30;
                break;
            case R.id.rb_other:
                //其他
                reason = 40;
                break;
        }
    }

    @Override
    public void onSelector(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("change_head", "select");
        // The current photo count goes to the picker as 'count', and request code 100 is matched
        // in onActivityResult.
        bundle.putInt("count", mList.size());
        goToActivityForResult(GetPhotoActivity.class, bundle, 100);
    }

    @Override
    public void onDelete(int position) {
        // The photo and its uploaded key leave together, so the key is not sent.
        mList.remove(mList.get(position));
        imgList.remove(position);
        photoAdapter.notifyDataSetChanged();
        photoAdapter.notifyItemRemoved(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Picked images come back under 'photo_value' and are uploaded before any of
                    // them appear in the grid.
                    photos = (ArrayList<TImage>) data.getSerializableExtra("photo_value");
                    uploadImage(photos);
                    break;
            }
        }
    }

    private void uploadImage(File file) {
        HttpHelperUser.getInstance(mContext).uploadFile2(new ProgressSubscriber<String>
                (mContext, true, new IOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                imgList.add(url);
                mList.addAll(photos);
                photoAdapter.notifyDataSetChanged();
            }
        }), file);
    }

    private StringBuffer images;

    private void uploadImage(final ArrayList<TImage> images) {
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getCompressPath();
            File file = new File(path);

            // The loop index is copied to a final local so each callback adds the image whose
            // upload it belongs to.
            final int index = i;
            HttpHelperUser.getInstance(mContext).uploadFile2(new ProgressSubscriber<String>
                    (mContext, true, new IOnNextListener<String>() {
                @Override
                public void onNext(String url) {
                    // A failed upload never reaches onNext, so its image is neither counted nor
                    // shown.
                    imgList.add(url);

                    TImage tImage = images.get(index);
                    mList.add(tImage);
                    photoAdapter.notifyDataSetChanged();
                }
            }), file);
        }
    }
}

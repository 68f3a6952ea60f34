/*
 * Collects a rider's real name, ID number, two photos and a region, then submits them for
 * verification. Each photo comes back from GetPhotoActivity in onActivityResult and is uploaded,
 * and the returned URL is kept in a field until commitRealNameRequest sends everything. cityCode
 * comes either from the location callback or from a three-level region picker. The picker's lists
 * are built once, on a worker thread started through mHandler on resume, from a JSON asset. The ID
 * number field uses a popup keyboard that edits the text through numCallBack and deleteCallBack
 * instead of the system keyboard.
 */
package cn.sellerex.angel.rider.ui.activities.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.activities.GetPhotoActivity;
import cn.sellerex.angel.rider.ui.activities.MainActivity;
import cn.sellerex.angel.rider.ui.bean.AddressGetBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.TencentLocationData;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.view.KeyboardPopupWindow;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.takephoto.model.TImage;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.JsonBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class RealNameAuthenticationActivity extends BaseActivity implements KeyboardPopupWindow.NumCallBack, View.OnFocusChangeListener {
    //图片
    private static final int CAMERA_PHOTO = 1201;
    /**
     * Request codes that tell the two photo flows apart in onActivityResult: FACE_PHOTO leads to
     * upload type 1 (the ID card image view) and CAMERA_PHOTO to type 2.
     */
    private static final int FACE_PHOTO = 1200;
    /**
     * Stays empty until the matching upload succeeds; commit sends whatever value is held, empty
     * included.
     */
    String lsFacePhotoUrl = "";
    String lsClearCameraPhotoUrl = "";
    //拍摄图像
    private ArrayList<TImage> images;

    //自定义键盘
    private KeyboardPopupWindow keyboardPopupWindow;
    @Bind(R.id.et_fill_real_name)
    EditText mEtFillRealName;
    @Bind(R.id.et_fill_real_id_number)
    EditText mEtFillRealIdNumber;
    @Bind(R.id.iv_id_card_photo)
    ImageView mIvIdCardPhoto;
    @Bind(R.id.iv_clear_from_photo)
    ImageView mIvClearFromPhoto;
    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_id_address)
    TextView mTvIdAddress;
    //居住城市
    private String cityCode = null;
    /**
     * The three lists line up by index: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    private ArrayList<AddressGetBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressGetBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddressGetBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvCustomOptions1 = null;//地区选择器

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    protected void initViewsAndEvents() {
        this.setmTitle("实名认证");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume posts MSG_LOAD_DATA, but the handler starts the loader only while thread is
        // null, so the asset is parsed once per activity instance.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void initData() {
        keyboardPopupWindow = new KeyboardPopupWindow(mContext);
        keyboardPopupWindow.setNumOnClickListener(this);
        // The system keyboard is hidden, and the reflective call to setShowSoftInputOnFocus(false)
        // stops focus on the ID field from opening it. If the call fails, the exception is only
        // printed and the system keyboard can still appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mEtFillRealIdNumber, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mEtFillRealIdNumber.setOnFocusChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through the view binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_confirm, R.id.et_fill_real_id_number, R.id.ll_choose_city, R.id.lay_id_card_photo, R.id.lay_clear_from_photo})
    public void onViewClicked(View view) {
        // Only the two photo cases put extras in this bundle; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_confirm:
                commitRealNameRequest();
                break;
            case R.id.et_fill_real_id_number://身份证号
                keyboardPopupWindow.showAtBottom(mEtFillRealIdNumber);
                break;
            case R.id.ll_choose_city://常驻地点
                initCustomOptionPicker();
                break;
            case R.id.lay_id_card_photo:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, FACE_PHOTO);

                break;
            case R.id.lay_clear_from_photo:
                bundle.putString("change_head", "change_photo");
                bundle.putBoolean("isNotAlbum", true);
                // Both photo flows send the same extras to GetPhotoActivity; this one adds
                // frontCamera.
                bundle.putBoolean("frontCamera", true);
                goToActivityForResult(GetPhotoActivity.class, bundle, CAMERA_PHOTO);
                break;
            default:
                break;
        }
    }

    private void commitRealNameRequest() {
        // Only the region is checked here; name, ID number and photo URLs are sent even when they
        // are empty.
        if (TextUtils.isEmpty(cityCode)) {
            showToast("请开启定位获取您所在的区域");
            return;
        }
        String name = mEtFillRealName.getText().toString().trim();
        String idCodeNum = mEtFillRealIdNumber.getText().toString().trim();
        HttpHelperUser mHttpHelper = HttpHelperUser.getInstance(this);
        ProgressSubscriber<ResultBean> subscriber = new ProgressSubscriber<>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                // The dialog appears only when the result is "success"; any other result does
                // nothing here.
                if ("success".equals(resultBean.getResult()) && "success".equals(resultBean.getResult())) {
                    DialogMaker.showConfirmDialog(mContext, "资料提交成功", "审核会在24小时内通过，请耐心等待", R.drawable.icon_dialog_success, "", "确定", new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {
                            switch (position) {
                                // Position 0 is the confirm button. It opens MainActivity and
                                // finishes this screen so that Back does not return to it.
                                case 0://确定
                                    goToActivity(MainActivity.class);
                                    finish();
                                    break;
                            }
                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {

                        }
                    });
                }
            }
        });
        mHttpHelper.realNameApprove(subscriber, HttpRequestParams.realName(AppUtil.getToken(), name, idCodeNum, lsFacePhotoUrl, lsClearCameraPhotoUrl, cityCode));
    }

    /**
     * 上传图片
     *
     * @param file
     * @param indexType 具体图片 1 身份证照片，2 正面照
     */
    private void uploadImage(File file, final int indexType) {
        HttpHelperUser mHttpHelper = HttpHelperUser.getInstance(mContext);
        // After the upload, the image view shows the local compressed file from images.get(0), not
        // the returned URL. This relies on images still holding the photo that onActivityResult
        // just stored.
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>(mContext, true, new IOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                switch (indexType) {
                    case 1:
                        GlideImageLoadUtil.loadLocalImage(mContext, images.get(0).getCompressPath(), mIvIdCardPhoto);
                        lsFacePhotoUrl = url;
                        break;
                    case 2:
                        GlideImageLoadUtil.loadLocalImage(mContext, images.get(0).getCompressPath(), mIvClearFromPhoto);
                        lsClearCameraPhotoUrl = url;
                        break;
                }
            }
        });
        mHttpHelper.uploadFile2(subscriber, file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An empty photo list returns before any upload. For example, request code 1200
            // (FACE_PHOTO) uploads with type 1, which fills mIvIdCardPhoto and lsFacePhotoUrl.
            images = (ArrayList<TImage>) data.getSerializableExtra("photo_value");
            if (images.size() == 0) return;
            switch (requestCode) {
                case FACE_PHOTO://面部正面照
                    uploadImage(new File(images.get(0).getCompressPath()), 1);
                    break;
                case CAMERA_PHOTO:
                    uploadImage(new File(images.get(0).getCompressPath()), 2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void numCallBack(String value) {
        // 在光标位置插入输入的字符
        int index = mEtFillRealIdNumber.getSelectionStart();
        Editable editable = mEtFillRealIdNumber.getText();
        editable.insert(index, value);
    }

    @Override
    public void deleteCallBack() {
        int index = mEtFillRealIdNumber.getSelectionStart();
        Editable editable = mEtFillRealIdNumber.getText();
        // Removes the character before the cursor, so "123" with the cursor at 3 becomes "12";
        // with the cursor at 0 nothing changes.
        if (index > 0) {
            editable.delete(index - 1, index);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus, the system keyboard is closed and the popup is shown; on losing focus,
        // the popup is dismissed.
        if (hasFocus) {
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            keyboardPopupWindow.showAtBottom(mEtFillRealIdNumber);
        } else {
            if (keyboardPopupWindow != null) {
                keyboardPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void operLocationData(TencentLocationData locationData) {
        super.operLocationData(locationData);
        // Only a location with a province fills the address and cityCode. Otherwise only the hint
        // is set and cityCode keeps its old value, so commit stays blocked until a region is
        // picked.
        if (locationData != null) {
            if (!TextUtils.isEmpty(locationData.getProvince())) {
                // Province, city and district are joined without separators.
                mTvIdAddress.setText(locationData.getProvince() + locationData.getCity() + locationData.getDistrict());
                cityCode = locationData.getCityCode();
            } else {
                mTvIdAddress.setHint("请选择你所在的区域");
            }
        } else {
            mTvIdAddress.setHint("请选择你所在的区域");
        }
    }

    /**
     * 加载省市区数据
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * Set once the loader is started and never cleared, which is what keeps the loader from
     * starting twice.
     */
    Thread thread = null;
    /**
     * Written by the worker after all three lists are filled and read by initCustomOptionPicker on
     * the main thread; volatile makes the write visible there.
     */
    private volatile boolean dataLoaded = false;
    /**
     * Created with the activity, so messages are handled on the main thread, and only there is
     * thread checked and started.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getDistrict();
                            }
                        });
                        thread.start();
                    }
                    break;
            }
            return false;
        }
    });

    ArrayList<JsonBean> detail = null;

    /**
     * Runs on the worker thread. Entries whose parent code is "86" become provinces, then each
     * level takes the entries whose parent code equals a code from the level above. Every parent
     * scans the whole detail list.
     */
    protected void getDistrict() {

        String JsonData = getJson(mContext, "Area_Info.json");//获取assets目录下的json文件数据

        parseData(JsonData);//用fastjson 转成实体

        /**
         * 添加省份数据
         */
        for (int i = 0; i < detail.size(); i++) {
            AddressGetBean mBean = new AddressGetBean();

            if ("86".equals(detail.get(i).getArea_ParentCode())) {
                mBean.setArea_City(detail.get(i).getArea_City());
                mBean.setArea_Code(detail.get(i).getArea_Code());
                mBean.setArea_Lat(detail.get(i).getArea_Lat());
                mBean.setArea_Lng(detail.get(i).getArea_Lng());
                mBean.setArea_Name(detail.get(i).getArea_Name());
                mBean.setArea_Order(detail.get(i).getArea_Order());
                mBean.setArea_ParentCode(detail.get(i).getArea_ParentCode());
                mBean.setArea_Status(detail.get(i).getArea_Status());
                mBean.setArea_Type(detail.get(i).getArea_Type());
                options1Items.add(mBean);//添加省份
            }
        }


        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            String mID = options1Items.get(i).getArea_Code();
            ArrayList<AddressGetBean> cityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int j = 0; j < detail.size(); j++) {
                AddressGetBean mBean = new AddressGetBean();
                if (detail.get(j).getArea_ParentCode().equals(mID)) {
                    mBean.setArea_City(detail.get(j).getArea_City());
                    mBean.setArea_Code(detail.get(j).getArea_Code());
                    mBean.setArea_Lat(detail.get(j).getArea_Lat());
                    mBean.setArea_Lng(detail.get(j).getArea_Lng());
                    mBean.setArea_Name(detail.get(j).getArea_Name());
                    mBean.setArea_Order(detail.get(j).getArea_Order());
                    mBean.setArea_ParentCode(detail.get(j).getArea_ParentCode());
                    mBean.setArea_Status(detail.get(j).getArea_Status());
                    mBean.setArea_Type(detail.get(j).getArea_Type());
                    cityList.add(mBean);//添加城市到该省的城市列表
                }
            }

            /**
             * 添加城市列表
             */
            options2Items.add(cityList);
        }

        /**
         * 添加地区数据
         */
        for (int i = 0; i < options2Items.size(); i++) {//遍历城市
            ArrayList<AddressGetBean> cityList = options2Items.get(i);
            ArrayList<ArrayList<AddressGetBean>> area_Provice = new ArrayList<>();

            // A province with no cities still adds an empty entry to options3Items, which keeps
            // its indexes in line with options1Items.
            if (cityList.size() > 0) {
                for (int j = 0; j < cityList.size(); j++) {//遍历城市的地区
                    String mID = cityList.get(j).getArea_Code();

                    ArrayList<AddressGetBean> areaList = new ArrayList<>();//该地区列表

                    for (int k = 0; k < detail.size(); k++) {

                        if (detail.get(k).getArea_ParentCode().equals(mID)) {

                            AddressGetBean mBean = new AddressGetBean();
                            mBean.setArea_City(detail.get(k).getArea_City());
                            mBean.setArea_Code(detail.get(k).getArea_Code());
                            mBean.setArea_Lat(detail.get(k).getArea_Lat());
                            mBean.setArea_Lng(detail.get(k).getArea_Lng());
                            mBean.setArea_Name(detail.get(k).getArea_Name());
                            mBean.setArea_Order(detail.get(k).getArea_Order());
                            mBean.setArea_ParentCode(detail.get(k).getArea_ParentCode());
                            mBean.setArea_Status(detail.get(k).getArea_Status());
                            mBean.setArea_Type(detail.get(k).getArea_Type());

                            areaList.add(mBean);
                        }
                    }

                    area_Provice.add(areaList);//添加该城市所有地区数据
                }
            }
            options3Items.add(area_Provice);//添加地区列表
        }

        // Set only after the three lists are complete, so the picker's check passes only from this
        // point on.
        dataLoaded = true;
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    public ArrayList<JsonBean> parseData(String result) {//fastjson 解析

        // getDistrict reads the detail field rather than the return value.
        detail = (ArrayList<JsonBean>) JSON.parseArray(result, JsonBean.class);

        return detail;
    }

    /**
     * Reads the asset line by line and joins the lines without newlines. On IOException it returns
     * what was read so far, which may be empty.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * A new picker is built on each click. A selection shows the three names joined together and
     * replaces cityCode with the third-level code; for positions 0, 1 and 2 that code is
     * options3Items.get(0).get(1).get(2).
     */
    private void initCustomOptionPicker() {//条件选择器初始化
        pvCustomOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mTvIdAddress.setText(tx);
                String areaCode = options3Items.get(options1).get(options2).get(options3).getArea_Code();
                cityCode = areaCode;
            }
        })
                .setTitleText("选择地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.color_white))
                .setOutSideCancelable(false)
                .build();

        // The lists are filled by the worker thread. dataLoaded marks that loading is done;
        // until then a toast is shown instead.
        if (dataLoaded && options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {

            // The three lists are passed together, so their index alignment decides which cities
            // and districts appear for each province.
            pvCustomOptions1.setPicker(options1Items, options2Items, options3Items);
            pvCustomOptions1.show();
        } else {
            showToast("数据正在加载中。。。");
        }
    }

}

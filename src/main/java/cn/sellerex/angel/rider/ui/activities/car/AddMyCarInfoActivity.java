/*
 * Form for adding or editing one vehicle: the type, brand, owner name and owner phone, plus either
 * a load-weight choice or a two-box/three-box choice depending on the type. The "tag" extra picks
 * the mode: "add" starts empty, and any other value is used as the vehicle id, whose details are
 * fetched and filled in. Two option pickers and the radio group write the chosen type code, weight
 * code and model into fields that save() later checks and sends on. save() either opens the photo
 * screen for result 1235 or, for an existing vehicle in audit status 30, posts the edit directly.
 * Either success path ends by returning RESULT_OK to the caller and finishing.
 */
package cn.sellerex.angel.rider.ui.activities.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.ui.bean.CarInfoBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AppUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also listens to the radio group so the two-box/three-box choice updates the model field as soon
 * as it changes.
 */
public class AddMyCarInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.sp_car_type)
    TextView mSpCarType;
    @Bind(R.id.et_car_trade_mark)
    EditText mEtCarTradeMark;
    @Bind(R.id.et_car_person_name)
    EditText mEtCarPersonName;
    @Bind(R.id.et_car_person_telephone_num)
    EditText mEtCarPersonTelephoneNum;
    @Bind(R.id.iv_et_name_clear)
    ImageView mIvEtNameClear;
    @Bind(R.id.iv_et_tel_clear)
    ImageView mIvEtTelClear;
    @Bind(R.id.rb_two)
    RadioButton mRbTwo;
    @Bind(R.id.rb_three)
    RadioButton mRbThree;
    @Bind(R.id.rg_box)
    RadioGroup mRgBox;
    @Bind(R.id.lay_box)
    LinearLayout mLayBox;
    @Bind(R.id.lay_weight)
    LinearLayout mLayWeight;
    @Bind(R.id.sp_car_weight)
    TextView mSpCarWeight;
    @Bind(R.id.tv_reason)
    TextView mTvReason;
    @Bind(R.id.iv_et_trade_clear)
    ImageView mIvEtTradeClear;
    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;

    /**
     * 车辆类型 10：汽车 20：外卖摩托 30：货车 40：冷链车 50：配送面包车
     */
    private int carType = 30;
    /**
     * 货箱体积，两厢/三厢
     */
    private String model = "两厢";
    /**
     * 审核状态
     */
    private int status;
    /**
     * 载重
     */
    private int weight;
    /**
     * 正在编辑的车辆id
     */
    private String carId;
    // 条件选项选择器
    private OptionsPickerView pvCustomOptions1;
    /**
     * Second picker, for load weight; the first picker holds the vehicle type.
     */
    private OptionsPickerView pvCustomOptions2;

    /**
     * Shows the brand field's clear icon only while that field has focus, so at most that one
     * input shows its icon at a time.
     */
    private class  onCarTradeFocusClick implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
            {
                mIvEtTradeClear.setVisibility(View.VISIBLE);
            }
            else
            {
                mIvEtTradeClear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same focus-driven visibility rule for the phone field's clear icon.
     */
    private class  onCarPersonTelFocusClick implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
            {
                mIvEtTelClear.setVisibility(View.VISIBLE);
            }
            else
            {
                mIvEtTelClear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same focus-driven visibility rule for the owner-name field's clear icon.
     */
    private class  onCarPersonNameFocusClick implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
            {
                mIvEtNameClear.setVisibility(View.VISIBLE);
            }
            else
            {
                mIvEtNameClear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_addcar_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // Set once here and again in the branches below, so the final title depends on the mode.
        setmTitle("添加车辆信息");
        // The order of these labels is what chooseCar maps picker positions to: 0 is type 30, 1 is
        // type 50, 2 is type 20.
        modelList.add("货车");
        modelList.add("配送面包车");
        modelList.add("外卖摩托(两轮或三轮)");
        // The tag is either "add" or the id of the vehicle to edit; in edit mode carId becomes
        // non-empty, and that is what save() later uses to tell the two modes apart.
        String carTag = getIntent().getStringExtra("tag");
        mToolbarRightMenu.setText("下一步");
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mEtCarTradeMark.setOnFocusChangeListener(new onCarTradeFocusClick());
        mEtCarPersonName.setOnFocusChangeListener(new onCarPersonNameFocusClick());
        mEtCarPersonTelephoneNum.setOnFocusChangeListener(new onCarPersonTelFocusClick());
        if (carTag.equals("add")) {
            setmTitle("添加车辆信息");
        } else {
            carId = carTag;
            getCarInfo(carTag);
            setmTitle("编辑车辆信息");
        }
        // The picker is built after modelList is filled because setNPicker reads the list handed
        // to it.
        initCarModelOptionPicker();

        // weightList holds labels and weightVolumeList holds the codes sent as weight; they are
        // matched by index, so index 2 shows "3吨" and stores 30.
        weightList.add("1吨");
        weightList.add("2吨");
        weightList.add("3吨");
        weightList.add("4吨");
        weightList.add("5吨及以上");
        weightVolumeList.add(10);
        weightVolumeList.add(20);
        weightVolumeList.add(30);
        weightVolumeList.add(40);
        weightVolumeList.add(50);
        initCarWeightOptionPicker();

        // Registered last, so it runs only on later changes to the group, such as a user tap or
        // the setChecked calls made after loading data.
        mRgBox.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; all listeners and the view setup here rely on these fields being
        // non-null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.sp_car_type, R.id.iv_et_trade_clear, R.id.lay_weight, R.id.iv_et_name_clear, R.id.iv_et_tel_clear, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        // One handler for all six click-bound views, told apart by resource id.
        switch (view.getId()) {
            case R.id.sp_car_type:
                pvCustomOptions1.show();
                break;
            case R.id.iv_et_trade_clear:
                // Clearing only when there is text avoids an empty setText call that would still
                // notify the field's listeners.
                if (!TextUtils.isEmpty(mEtCarTradeMark.getText().toString())) {
                    mEtCarTradeMark.setText("");
                }
                break;
            case R.id.lay_weight://准载质量上限
                pvCustomOptions2.show();
                break;
            case R.id.iv_et_name_clear:
                if (!TextUtils.isEmpty(mEtCarPersonName.getText().toString())) {
                    mEtCarPersonName.setText("");
                }
                break;
            case R.id.iv_et_tel_clear:
                if (!TextUtils.isEmpty(mEtCarPersonTelephoneNum.getText().toString())) {
                    mEtCarPersonTelephoneNum.setText("");
                }
                break;
            case R.id.toolbar_right_menu:
                // The toolbar action labeled "next step" does not save anything itself; it
                // validates the form and then moves on as save() decides.
                save();
                break;
        }
    }

    private void getCarInfo(String carId) {
        // Request parameters: the current access token and the id of the vehicle being edited.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", AppUtil.getToken());
        map.put("vehicle_id", carId);
        // ProgressSubscriber shows progress while the request runs; onNext receives the parsed
        // CarInfoBean and fills the form from it.
        HttpHelperUser.getInstance(this).carInfo(new ProgressSubscriber<>(this, new IOnNextListener<CarInfoBean>() {
            @Override
            public void onNext(CarInfoBean carInfoBean) {
                mSpCarType.setText(getTypeText(carInfoBean));
                mEtCarPersonName.setText(carInfoBean.getVehicle_detail().getOwner_name());
                mEtCarPersonTelephoneNum.setText(carInfoBean.getVehicle_detail().getOwner_tel());
                mEtCarTradeMark.setText(carInfoBean.getVehicle_detail().getVehicle_brand());
                // Both optional sections are hidden first, so only the section that matches the
                // loaded type is shown again below.
                mLayBox.setVisibility(View.GONE);
                mLayWeight.setVisibility(View.GONE);
                status = carInfoBean.getVehicle_detail().getAudit_status();
                // Only audit status 40 changes the screen: it shows the reason text prefixed with
                // its label. The status value is kept for save(), where status 30 means the edit
                // is posted directly.
                switch (status) {
                    case 40:
                        mTvReason.setText(new StringBuffer().append("不通过原因：").append(carInfoBean.getVehicle_detail().getAudit_fail_reason()));
                        mTvReason.setVisibility(View.VISIBLE);
                        break;
                }
                // Restores carType and the type-specific section. For example, type 30 with
                // carrying_weight 20 shows the weight row with "2吨", and weight becomes 20.
                switch (carInfoBean.getVehicle_detail().getVehicle_type()) {
                    case 10:
                        carType = 10;
                        mLayBox.setVisibility(View.VISIBLE);
                        // Any model other than exactly "两厢" is shown as three-box.
                        if (carInfoBean.getVehicle_detail().getVehicle_model().equals("两厢")) {
                            model = "两厢";
                            mRbTwo.setChecked(true);
                            mRbThree.setChecked(false);
                        } else {
                            model = "三厢";
                            mRbTwo.setChecked(false);
                            mRbThree.setChecked(true);
                        }
                        break;
                    case 20:
                        carType = 20;
                        break;
                    // Types 30, 40 and 50 share the weight path and keep the server's own type
                    // code.
                    case 30:
                    case 40:
                    case 50:
                        carType = carInfoBean.getVehicle_detail().getVehicle_type();
                        mLayWeight.setVisibility(View.VISIBLE);
                        // Stored in the weight field as well as displayed, so save() does not
                        // treat the loaded vehicle as missing a weight.
                        weight = carInfoBean.getVehicle_detail().getCarrying_weight();
                        mSpCarWeight.setText(getWeight(carInfoBean.getVehicle_detail().getCarrying_weight()));
                        break;
                }
            }
        }), map);

    }

    /**
     * 保存
     */
    private void save() {
        // Checks run in order and stop at the first failure with a toast: brand, weight for the
        // weight-based types, owner name, phone present, then phone format.
        String brand = mEtCarTradeMark.getText().toString();
        String personName = mEtCarPersonName.getText().toString();
        String phone = mEtCarPersonTelephoneNum.getText().toString();
        if (TextUtils.isEmpty(brand)) {
            showToast("请填写车辆品牌");
        } else {
            // carType starts at 30, so a new vehicle requires a weight until a type without weight
            // is picked. A weight of 0 means none was chosen.
            switch (carType) {
                case 30://货车
                case 40://冷链车
                case 50://配送面包车
                    if (weight == 0) {
                        showToast("请填写准载质量上限");
                        return;
                    }
            }
            if (TextUtils.isEmpty(personName)) {
                showToast("请填写车主姓名");
            } else {
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写车主联系电话");
                } else {
                    // Only a phone that passes AppUtil's mobile check builds the bundle passed to
                    // the next screen.
                    if (AppUtil.isMobileVallid(phone)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("brand", brand);
                            bundle.putString("model", model);
                            bundle.putInt("weight", weight);
                            bundle.putString("personName", personName);
                            bundle.putString("carPersonTelephoneNum", phone);
                            bundle.putInt("carType", carType);
                            // An empty carId means add mode: the photo screen continues the flow,
                            // and its RESULT_OK under code 1235 closes this form.
                            if (TextUtils.isEmpty(carId)) {//添加
                                goToActivityForResult(AddCarPhotoActivity.class, bundle, 1235);
                            } else {//编辑
                                // For an existing vehicle in audit status 30, the form data goes
                                // straight to the edit request and the photo screen is skipped.
                                if (status == 30) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("access_token", AppUtil.getToken());
                                    map.put("vehicle_id", carId);
                                    map.put("vehicle_type", carType);
                                    map.put("vehicle_brand", brand);
                                    // The request sends either carrying_weight or vehicle_model,
                                    // depending on which one the type uses, never both.
                                    if (carType == 30 || carType == 40 || carType == 50) {
                                        map.put("carrying_weight", weight);
                                    } else {
                                        map.put("vehicle_model", model);
                                    }
                                    map.put("owner_name", personName);
                                    map.put("owner_tel", phone);
                                    editRequest(map);
                                } else {
                                    // For any other status, the photo screen also gets the vehicle
                                    // id so it can update the existing record.
                                    bundle.putString("carId", carId);
                                    goToActivityForResult(AddCarPhotoActivity.class, bundle, 1235);
                                }
                            }
                    } else {
                        showToast("您输入的手机号有误,请重新输入");
                    }
                }
            }
        }
    }

    /**
     * Turns the server type code into the label shown in the type field; an unknown code gives
     * null, and setText then shows nothing.
     */
    private String getTypeText(CarInfoBean carInfoBean) {
        int carType = carInfoBean.getVehicle_detail().getVehicle_type();
        String type = null;
        switch (carType) {
            case 10:
                type = "汽车";
                break;
            case 20:
                type = "外卖摩托(两轮或三轮)";
                break;
            case 30:
                type = "货车";
                break;
            case 40:
                type = "冷链车";
                break;
            case 50:
                type = "配送面包车";
                break;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed photo screen leaves this form open so the user can retry.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1235:
                    // Passes the success on to whoever opened this form, then closes it.
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    }

    private void editRequest(Map<String, Object> map) {
        // Posts the edit with the map from save(); the screen closes only if the result string is
        // "success", and otherwise it stays open as it was.
        HttpHelperUser.getInstance(this).carAlter(new ProgressSubscriber<ResultBean>(this, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                if ("success".equals(resultBean.getResult())) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }), map);
    }

    /**
     * Labels for the type picker, filled in initViewsAndEvents; the selected index goes to
     * chooseCar.
     */
    List<String> modelList = new ArrayList<>();

    private void initCarModelOptionPicker() {
        // When a row is confirmed, the list label at the selected index goes into the type field
        // and the index is turned into a type code.
        pvCustomOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = modelList.get(options1);
                mSpCarType.setText(tx);
                chooseCar(options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        final TextView mTvPoint = v.findViewById(R.id.tv_point);
                        mTvPoint.setVisibility(View.GONE);
                        tvTitle.setText("选择车辆类型");
                        tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                        tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select listener above with the current
                                // selection; cancel only dismisses, so the fields keep their old
                                // values.
                                pvCustomOptions1.returnData();
                                pvCustomOptions1.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions1.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Single-column picker: the second and third option lists are null.
        pvCustomOptions1.setNPicker(modelList, null, null);
    }

    /**
     * Maps a type-picker position to a type code and shows only the section that type needs.
     */
    private void chooseCar(int position) {
        // Both sections are hidden first, so switching types never leaves the previous type's
        // section visible.
        mLayBox.setVisibility(View.GONE);
        mLayWeight.setVisibility(View.GONE);
        switch (position) {
            case 0:
                carType = 30;//货车
                mLayWeight.setVisibility(View.VISIBLE);
                break;
            case 1:
                carType = 50;//配送面包车
                mLayWeight.setVisibility(View.VISIBLE);
                break;
            case 2:
                carType = 20;//外卖摩托
                break;
            // Position 3 selects type 10, resets the model to two-box, and shows the box radio
            // group.
            case 3:
                carType = 10;//汽车
                model = "两厢";
                mRbTwo.setChecked(true);
                mRbThree.setChecked(false);
                mLayBox.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Keeps model in step with the radio group; an id outside the two buttons leaves it
        // unchanged.
        switch (checkedId) {
            case R.id.rb_two:
                model = "两厢";
                break;
            case R.id.rb_three:
                model = "三厢";
                break;
        }
    }

    /**
     * Parallel lists for the weight picker: the display labels and the codes that save() sends as
     * carrying_weight.
     */
    List<String> weightList = new ArrayList<>();
    List<Integer> weightVolumeList = new ArrayList<>();

    private void initCarWeightOptionPicker() {
        pvCustomOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = weightList.get(options1);
                mSpCarWeight.setText(tx);
                // The same index reads the code list, so the label and the stored weight always
                // belong to the same row.
                weight = weightVolumeList.get(options1);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        final TextView mTvPoint = v.findViewById(R.id.tv_point);
                        mTvPoint.setVisibility(View.GONE);
                        tvTitle.setText("选择准载质量上限");
                        tvSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                        tvCancel.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.returnData();
                                pvCustomOptions2.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions2.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Single-column picker over the weight labels; the codes are looked up by index on
        // selection.
        pvCustomOptions2.setNPicker(weightList, null, null);
    }

    /**
     * Reverse of the weight picker's mapping, from code to label, for example 40 to "4吨". Any code
     * outside 10 to 50 in steps of 10 gives null.
     */
    private String getWeight(int weight) {
        String text = null;
        switch (weight) {
            case 10:
                text = "1吨";
                break;
            case 20:
                text = "2吨";
                break;
            case 30:
                text = "3吨";
                break;
            case 40:
                text = "4吨";
                break;
            case 50:
                text = "5吨及以上";
                break;
        }
        return text;
    }

}

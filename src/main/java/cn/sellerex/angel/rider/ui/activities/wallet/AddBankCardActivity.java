/*
 * Collects and submits a new bank card for the current user. initViewsAndEvents fills the
 * cardholder from the stored user (real name, else nickname), keeps the "tag" extra and ticks the
 * default box. initData starts the bank-type request and builds the bank picker. The response
 * fills mList with bank entries and mBankList with their names at the same indexes, so a picker
 * position maps straight back to an entry. Choosing a bank sets the displayed name and shortName.
 * btn_next validates the inputs, posts them with defaultType, and on success finishes, first
 * opening BalanceCrashActivity when the tag was "add".
 */
package cn.sellerex.angel.rider.ui.activities.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.sellerex.angel.rider.ui.bean.BankTypeBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity {

    @Bind(R.id.tv_card_person)
    TextView mTvCardPerson;
    @Bind(R.id.et_card_num)
    EditText mEtCardNum;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.tv_bank)
    TextView mTvBank;
    @Bind(R.id.et_open_bank)
    EditText mEtOpenBank;
    @Bind(R.id.ll_choose_bank)
    LinearLayout mLlChooseBank;
    @Bind(R.id.cb_choose)
    CheckBox mCbChoose;
    @Bind(R.id.ll_choose)
    LinearLayout mLlChoose;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    private UserInfoBean userBean;
    /**
     * Only taps on ll_choose change this, with the checkbox: 1 while it is ticked, as it starts.
     */
    private int defaultType = 1;
    /**
     * Abbreviation sent as cardBank; it is set by the picker or by a result with request code
     * 1235, and stays null until one of them runs.
     */
    private String shortName;// 缩写

    /**
     * Bank names for the picker wheel, kept index-aligned with mList.
     */
    private ArrayList<String> mBankList = new ArrayList<>();
    private ArrayList<BankTypeBean.BanksBean> mList = new ArrayList<>();

    /**
     * The "tag" extra; only the value "add" changes what happens after a successful submit.
     */
    private String type;

    public AddBankCardActivity() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.add_bank_card));
        userBean = AppUtil.getUserBean();
        if (userBean != null) {
            // Falls back to the nickname when the real name is null or empty.
            if (!TextUtils.isEmpty(userBean.getUser().getRealName()))
                mTvCardPerson.setText(userBean.getUser().getRealName());
            else
                mTvCardPerson.setText(userBean.getUser().getNickName());
        }

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("tag");
        }

        mCbChoose.setChecked(true);
    }

    @Override
    protected void initData() {
        // 获取银行类型
        HttpHelperUser.getInstance(mContext).bankType(new ProgressSubscriber<BankTypeBean>(mContext, new IOnNextListener<BankTypeBean>() {
            @Override
            public void onNext(BankTypeBean urgentInfoBean) {
                mList.addAll(urgentInfoBean.getBanks());
                // Names are read from the response at the same indexes, so mBankList position i
                // names mList entry i.
                for (int i = 0; i < mList.size(); i++)
                    mBankList.add(urgentInfoBean.getBanks().get(i).getBankName());
            }
        }), HttpRequestParams.toPost(AppUtil.getToken()));
        // The picker is built right after the request is issued, without waiting for its response;
        // it is handed the mBankList object, which the response fills later.
        startCustomOptionPicker();
    }

    // 弹出说明框
    private void show() {
        DialogMaker.showCardExplainDialog(mContext, new DialogMaker.DialogCallBack() {
            @Override
            public void onButtonClicked(Dialog dialog, int btnIndex, Object tag) {
                // Button index 1 dials the company phone, and only when one is known; other
                // indexes do nothing here.
                if (btnIndex == 1) {
                    if (userBean != null && !TextUtils.isEmpty(userBean.getCompanyTel())) {
                        AppUtil.callPhone(mContext, userBean.getCompanyTel());
                    }
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {

            }
        }, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_choose_bank, R.id.iv_info, R.id.ll_choose, R.id.btn_next})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            case R.id.ll_choose_bank: // 选择银行
                // bankOptions is built in initData, so this relies on initData having run before
                // the first tap.
                bankOptions.show();
                break;
            case R.id.iv_info: // 卡片说明
                show();
                break;
            case R.id.ll_choose:
                // The state before the tap is read, then the box is toggled: ticking gives 1, unticking 0.
                if (!mCbChoose.isChecked())
                    defaultType = 1;
                else
                    defaultType = 0;
                mCbChoose.toggle();
                break;
            case R.id.btn_next: // 下一步
                addNext();
                break;
        }
    }

    // 下一步，提交银行卡信息
    private void addNext() {
        // 卡号
        String cardNum = mEtCardNum.getText().toString();
        // The number must pass both AppUtil.isCsardNoVallid and AppUtil.matchLuhn; either one
        // failing stops here with a toast.
        if (!AppUtil.isCsardNoVallid(cardNum) || !AppUtil.matchLuhn(cardNum)) {
            showToast("请输入正确的银行卡号");
            return;
        }
        // 银行预留手机号
        String cardPhone = mEtPhone.getText().toString();
        // Empty and badly formed phone numbers get separate messages; validation stops at the
        // first failure, so nothing is sent.
        if (TextUtils.isEmpty(cardPhone)) {
            showToast("请输入银行预留手机号");
            return;
        } else {
            if (!AppUtil.isMobileVallid(cardPhone)) {
                showToast("请输入正确的手机号");
                return;
            }
        }
        // 开户行
        String cardOpen = mEtOpenBank.getText().toString();

        // 姓名
        String name = mTvCardPerson.getText().toString();
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("access_token", AppUtil.getToken());
        mMap.put("cardName", name);
        mMap.put("cardNo", cardNum);
        mMap.put("cardBank", shortName);
        mMap.put("cardDeposit", cardOpen);
        mMap.put("cardBankTelephone", cardPhone);
        // defaultType is 1 or 0, mirroring the checkbox.
        mMap.put("cardDefault", defaultType);

        HttpHelperUser.getInstance(mContext).addBank(new ProgressSubscriber<ResultBean>(mContext, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean baseResult) {
                // With tag "add", goToActivity is given BalanceCrashActivity and "balance" before
                // this screen closes; with any other tag the screen just closes.
                if ("add".equals(type)) {
                    goToActivity(BalanceCrashActivity.class, "balance");
                }
                finish();
            }
        }), mMap);
    }

    // 选择银行弹框
    private OptionsPickerView bankOptions;

    private void startCustomOptionPicker() {
        bankOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against positions beyond the loaded banks, e.g. a confirm before the
                // response has filled mList. With three banks, options1 of 2 picks the third
                // entry's abbreviation and name.
                if (options1 >= mList.size()) {
                    return;
                }
                shortName = mList.get(options1).getAbbr();
                mTvBank.setText(mList.get(options1).getBankName());
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                TextView tv_point = v.findViewById(R.id.tv_point);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_point.setVisibility(View.GONE);
                tv_title.setText("选择银行类型");

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's current position to onOptionsSelect
                        // above before the dialog is dismissed; cancel only dismisses.
                        bankOptions.returnData();
                        bankOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        bankOptions.dismiss();
                    }
                });
            }
        }).isCenterLabel(false).isDialog(false).build();
        // 设置数据
        bankOptions.setNPicker(mBankList, null, null);
    }

    // 选择自定义银行回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1235 with RESULT_OK carries a serializable map under "bank". Its "name" and
        // "short" entries replace the displayed bank and shortName, the same pair the picker sets.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1235:
                    @SuppressWarnings("unchecked")
                    Map<String, Object> lsResult = (Map<String, Object>) data
                            .getSerializableExtra("bank");
                    mTvBank.setText(lsResult.get("name").toString());
                    shortName = lsResult.get("short").toString();
                    break;

                default:
                    break;
            }
        }
    }

}

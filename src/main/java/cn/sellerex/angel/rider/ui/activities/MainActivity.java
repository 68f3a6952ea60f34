/*
 * Drives the rider's home screen. Each resume reloads the dashboard figures, vehicle list and
 * profile over HTTP, starts a fresh chat socket thread and rebuilds the contact list from the
 * local greenDAO chat database. Chat frames from that thread reach mHandler, which walks a
 * handshake: type 10 stores the key and binds the token, type 20 asks for messages, and type 100
 * decrypts a batch for receiveMsg to store before the list is rebuilt. The real and angelStatus
 * values set by getHomeInfo decide what the real-name and start-work areas do when tapped. A bound
 * LocationService pushes locations to update(), which sets the title and the area_code sent when
 * work starts.
 */
package cn.sellerex.angel.rider.ui.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.croplibray.util.Log;
import cn.sellerex.angel.rider.greendao.ChatContactInfoDao;
import cn.sellerex.angel.rider.greendao.ChatMessageInfoDao;
import cn.sellerex.angel.rider.greendao.DaoMaster;
import cn.sellerex.angel.rider.greendao.DaoSession;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.manager.XActivityManager;
import cn.sellerex.angel.rider.service.LocationService;
import cn.sellerex.angel.rider.socket.ClientThread;
import cn.sellerex.angel.rider.socket.JWebSocketClient;
import cn.sellerex.angel.rider.socket.JWebSocketClientService;
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.car.AddMyCarInfoActivity;
import cn.sellerex.angel.rider.ui.activities.car.MineCarActivity;
import cn.sellerex.angel.rider.ui.activities.info.AngelInfoActivity;
import cn.sellerex.angel.rider.ui.activities.info.ChooseAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.news.NewsActivity;
import cn.sellerex.angel.rider.ui.activities.order.SearchOrderActivity;
import cn.sellerex.angel.rider.ui.bean.ChatContactInfo;
import cn.sellerex.angel.rider.ui.bean.ChatDataBean;
import cn.sellerex.angel.rider.ui.bean.ChatMessageInfo;
import cn.sellerex.angel.rider.ui.bean.ChatReadBean;
import cn.sellerex.angel.rider.ui.bean.ChatReceiveBean;
import cn.sellerex.angel.rider.ui.bean.ChatTokenBean;
import cn.sellerex.angel.rider.ui.bean.ContactNewsBean;
import cn.sellerex.angel.rider.ui.bean.HomeBean;
import cn.sellerex.angel.rider.ui.bean.NewsNumBean;
import cn.sellerex.angel.rider.ui.bean.PushBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.ui.bean.StartCarBean;
import cn.sellerex.angel.rider.ui.bean.UpdateVersionBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.util.AES128CBC;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.ChatUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.NotificationSetUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.view.StartCarPopupWindow;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;

import com.alibaba.fastjson.JSON;
import com.example.checkupdatelibrary.versionchecklib.dialog.UpdateDialog;
import com.tencent.map.geolocation.TencentLocation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements the popup's item callback so a picked vehicle arrives in click(), and Observer so
 * LocationService can push locations into update().
 */
public class MainActivity extends BaseActivity implements StartCarPopupWindow.ItemClickCallBack, Observer {
    /**
     * These fields are filled by MainActivity$$ViewBinder when ButterKnife.bind runs in onCreate,
     * and are cleared by its unbind.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_trust)
    TextView mTvTrust;
    @Bind(R.id.tv_today_order)
    TextView mTvTodayOrder;
    @Bind(R.id.tv_today_income)
    TextView mTvTodayIncome;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.iv_real_status)
    ImageView mIvRealStatus;
    @Bind(R.id.lay_real)
    LinearLayout mLayReal;
    @Bind(R.id.lay_switch)
    LinearLayout mLaySwitch;
    @Bind(R.id.iv_switch)
    ImageView mIvSwitch;
    @Bind(R.id.tv_switch)
    TextView mTvSwitch;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.iv_user)
    ImageView mIvUser;
    @Bind(R.id.tv_special_tool)
    TextView mTvSpecialTool;
    @Bind(R.id.iv_red_point)
    ImageView mIvRedPoint;

    /**
     * Set only between onServiceConnected and onServiceDisconnected of MyServiceConn, so null
     * means no location service is attached.
     */
    private LocationService mService;
    private MyServiceConn conn;
    public static MediaPlayer mediaPlayer;
    private UpdateDialog updateDialog;
    private String accessToken;
    private ChatUtil chatUtil;
    private List<StartCarBean.VehicleListBean> carList = new ArrayList<>();
    private StartCarPopupWindow carPopupWindow;
    /**
     * Work state from the last home-info response. 0 makes the switch open the vehicle popup, 1
     * makes it open SearchOrderActivity, and pushInfo acts on order pushes only while it is 1.
     */
    private int angelStatus;
    private ArrayList<ContactNewsBean> mContactList = new ArrayList<>();
    private CommonAdapter<ContactNewsBean> mAdapter;
    private TencentLocation tencentLocation;
    /**
     * Stays 0 until a location with a numeric city code has arrived. start() sends whatever value
     * it holds.
     */
    private int area_code;
    /**
     * Identity status from the last home-info response. 0 and 2 each lead to a dialog in isReal,
     * and any other value lets isReal return true.
     */
    private int real;
    /**
     * Prompt texts that callers set right before isReal, which uses them as title and message of
     * its dialog when real is 0.
     */
    private String realStr, realStr2;
    /**
     * Current user id, refreshed on each resume. It filters contacts by owner and is written as
     * receiver and owner of stored chat rows.
     */
    private long uid;
    /**
     * Holds the unread list of the contact processed last in getContact() or tapped last.
     */
    private List<ChatMessageInfo> contentList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    /**
     * The DAOs must be set here before the first onResume, because getContact and readNews query
     * them.
     */
    @Override
    protected void initViewsAndEvents() {

        //绑定启动定位服务
        conn = new MyServiceConn();
        // The connection result arrives later in MyServiceConn, so mService is still null right
        // after this call.
        bindService(new Intent(this, LocationService.class), conn, Context.BIND_AUTO_CREATE);

        mRecyclerView.setNestedScrollingEnabled(false);
        initAdapter();
        // 初始化 greenDao
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(this, "chat.db", null);
        DaoMaster mDao = new DaoMaster(mHelper.getWritableDb());
        DaoSession mDaoSession = mDao.newSession();
        contactInfoDao = mDaoSession.getChatContactInfoDao();
        messageInfoDao = mDaoSession.getChatMessageInfoDao();
        updateVersion();
        mediaPlayer = MediaPlayer.create(this, R.raw.angelcoming);

        if (Build.VERSION.SDK_INT >= 19) {
            NotificationSetUtil.OpenNotificationSetting(mContext, new NotificationSetUtil.OnNextLitener() {
                @Override
                public void onNext() {
                }
            });
        }

        // The socket service is started as well as bound, so it keeps running after this activity
        // unbinds in onDestroy.
        startJWebSClientService();
        bindService();
        doRegisterReceiver();
        if (Build.VERSION.SDK_INT >= 19) {
            NotificationSetUtil.OpenNotificationSetting(mContext, new NotificationSetUtil.OnNextLitener() {
                @Override
                public void onNext() {
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Token and user id are read again on every resume, so the requests and database queries
        // below use the account that is current at that moment.
        accessToken = AppUtil.getToken();
        uid = AppUtil.getUserId();
        getHomeInfo();
        getCarInfo();
        getInfo();
        // A new thread is created on each resume and paired with releaseLastSocket in onPause.
        // ChatUtil wraps this thread, so it must be rebuilt here before mHandler handles a type 10
        // frame.
        mClientThread = new ClientThread(mHandler);
        mClientThread.start();
        chatUtil = new ChatUtil(mClientThread);

        // Rebuilds the contact list from stored data before any new batch arrives through
        // receiveMsg.
        getContact();
        newsNum();
        // jWebSClientService is set only after serviceConnection connects, so an early resume
        // skips this check.
        if (jWebSClientService != null) {
            jWebSClientService.checkSocket();//发送校验音，看sockect是否连接着
        }
    }

    /**
     * Asks the server for the latest ANDROID version and compares its integer edition with the
     * installed version code. The dialog appears only when the server's number is strictly
     * greater; for example, 12 against 11 shows it, while 11 against 11 does nothing.
     */
    private void updateVersion() {
        Map<String, Object> updateParams = new HashMap<>();
        updateParams.put("platform", "ANDROID");
        HttpHelperUser.getInstance(mContext).updateVersion(new ProgressSubscriber<UpdateVersionBean>(mContext, false, new IOnNextListener<UpdateVersionBean>() {
            @Override
            public void onNext(UpdateVersionBean updateVersionBean) {
                if (updateVersionBean.getResult().equals("success") && updateVersionBean.getAppVersion() != null) {
                    int versionCode = updateVersionBean.getAppVersion().getVersionEdition();
                    int localVersionCode = AppUtil.getVersionCode(mContext);
                    if (versionCode > localVersionCode) {
                        updateDialogClick(updateVersionBean.getAppVersion().getVersionPath(), updateVersionBean.getAppVersion().getVersionCode());
                    }
                }
            }
        }), updateParams);
    }

    /**
     * The dialog is kept in a field because the storage-permission result later calls its
     * download(). The APK goes to an angelRider folder under external storage, and the version
     * string is only shown as its name.
     */
    private void updateDialogClick(String versionPath, String versionCode) {
        updateDialog = new UpdateDialog(mContext, ScreenUtil.defaultCenter().getWidth());
        updateDialog.setDownloadUrl(versionPath)
                .setAppName("传送天使")
                .setFileName("传送天使.apk")
                .setVersionName(versionCode)
                .setIconResId(R.mipmap.icon_launcher)
                .setShowProgress(true)
                .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/angelRider")
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of the result is examined. Any other permission, a denial or an
        // interrupted request (empty results) shows the failure toast instead of downloading.
        if (grantResults.length > 0 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            updateDialog.download();
        } else {
            Toast.makeText(this, "下载失败，没有相关权限", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The adapter is built over mContactList itself. getContact therefore refreshes the list by
     * changing that list and calling notifyDataSetChanged rather than replacing it.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.shape_divider_line_main));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter<ContactNewsBean>(mContext, R.layout.item_chat_contact_main, mContactList) {
            @Override
            protected void convert(final ViewHolder holder, ContactNewsBean contactNewsBean, final int position) {
                holder.setText(R.id.tv_chat_name, contactNewsBean.getNickName());
                holder.setText(R.id.tv_chat_time, contactNewsBean.getTime());
                GlideImageLoadUtil.loadRoundHeadImage(mContext, contactNewsBean.getHeadUrl(), holder.getView(R.id.iv_head));
                if (TextUtils.isEmpty(contactNewsBean.getNum())) {
                    holder.setVisible(R.id.tv_chat_num, false);
                } else {
                    holder.setVisible(R.id.tv_chat_num, true);
                    holder.setText(R.id.tv_chat_num, contactNewsBean.getNum());
                }
                holder.setOnClickListener(R.id.lay_chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // position is captured when the row is bound, and the contact is read from
                        // mContactList at tap time, so the row must still match the list when
                        // tapped.
                        if (mContactList.size() > 0) {
                            long id = mContactList.get(position).getUid();
                            // Marks the tapped contact's stored unread messages as read before the
                            // chat screen opens.
                            readNews(id);
                            bundle.putLong("rid", id);
                            bundle.putString("name", mContactList.get(position).getNickName());
                            bundle.putString("head", mContactList.get(position).getHeadKey());
                            goToActivity(ChatActivity.class, bundle);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Collects the unread rows sent by rid into contentList. For each one with a non-empty message
     * id, it re-queries the newest stored row with that id by Message_Id and marks it read. Rows
     * without a message id stay unread and keep counting in the badge.
     */
    private void readNews(long rid) {
        contentList = messageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Message_SUId.eq(rid), ChatMessageInfoDao.Properties.Message_Read.eq(false)).build().list();
        for (int i = 0; i < contentList.size(); i++) {
            String mid = contentList.get(i).getMessage_MId();
            if (!TextUtils.isEmpty(mid)) {
                ChatMessageInfo readBean = messageInfoDao.queryBuilder().limit(1).orderDesc(ChatMessageInfoDao.Properties.Message_Id).where(ChatMessageInfoDao.Properties.Message_MId.eq(mid)).build().unique();
                if (readBean != null) {
                    readBean.setMessage_Read(true);
                    messageInfoDao.update(readBean);
                }
            }
        }
    }

    /**
     * Shows the placeholder and hides the list. getContact calls this first and reverses it when
     * it finds unread messages.
     */
    public void showNoDataBackground() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    public void hideNoDataBackground() {
        mLlNoData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Lists this user's contacts, excluding the user, newest Contact_Id first. Each contact's last
     * message id is looked up, and contacts whose last message is not stored are left out. The
     * unread query stops at 100 rows: 37 unread shows "37", 99 shows "99", and 100 or more fills
     * the limit and shows "99+".
     */
    private void getContact() {
        mContactList.clear();
        List<ChatContactInfo> listContact = contactInfoDao.queryBuilder().orderDesc(ChatContactInfoDao.Properties.Contact_Id).where(ChatContactInfoDao.Properties.Contact_UId.notEq(uid), ChatContactInfoDao.Properties.Contact_Owner.eq(uid)).build().list();
        // The list shows while any contact has unread messages.
        showNoDataBackground();
        for (int i = 0; i < listContact.size(); i++) {
            ChatContactInfo chatContactBean = listContact.get(i);
            long rid = chatContactBean.getContact_UId();
            String mid = chatContactBean.getContact_LastMId();
            ChatMessageInfo msg = messageInfoDao.queryBuilder().limit(1).orderAsc(ChatMessageInfoDao.Properties.Message_Id).where(ChatMessageInfoDao.Properties.Message_MId.eq(mid)).build().unique();
            if (msg != null) {
                ContactNewsBean newsBean = new ContactNewsBean();
                newsBean.setContent(msg.getMessage_Text());
                newsBean.setTime(msg.getMessage_Time());
                newsBean.setNickName(chatContactBean.getContact_UNickName());
                newsBean.setHeadKey(chatContactBean.getContact_UAvatar());
                newsBean.setUid(chatContactBean.getContact_UId());

                contentList = messageInfoDao.queryBuilder().limit(100)
                        .orderDesc(ChatMessageInfoDao.Properties.Message_Id)
                        .where(ChatMessageInfoDao.Properties.Message_SUId.eq(rid), ChatMessageInfoDao.Properties.Message_Read.eq(false))
                        .build()
                        .list();
                if (contentList.size() > 0) {
                    if (contentList.size() < 100) {
                        newsBean.setNum(String.valueOf(contentList.size()));
                    } else {
                        newsBean.setNum("99+");
                    }
                    hideNoDataBackground();
                } else {
                    newsBean.setNum("");
                }
                mContactList.add(newsBean);
                // Converts the head key of the row just added and refreshes the adapter, so the
                // whole list is redrawn once per added contact.
                getImg(mContactList.size() - 1);
            }
        }
    }

    /**
     * Builds the avatar URL from the stored head key, which the row binder then loads.
     */
    private void getImg(int i) {
        mContactList.get(i).setHeadUrl(GlideImageLoadUtil.toImageUrl(mContactList.get(i).getHeadKey()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks every unread row addressed to the current user as read in one pass, regardless of
     * sender.
     */
    private void readChat() {
        List<ChatMessageInfo> noReadList = messageInfoDao.queryBuilder().orderDesc(ChatMessageInfoDao.Properties.Message_Id).where(ChatMessageInfoDao.Properties.Message_RUId.eq(uid), ChatMessageInfoDao.Properties.Message_Read.eq(false)).build().list();
        for (int i = 0; i < noReadList.size(); i++) {
            ChatMessageInfo readBean = noReadList.get(i);
            readBean.setMessage_Read(true);
            messageInfoDao.update(readBean);
        }
    }

    /**
     * Created on the main thread, so frames posted by ClientThread are handled there and can
     * update views. Only what 0 is parsed, and a frame whose error_code is not "0" is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String str = msg.obj.toString();
                    ChatReceiveBean chatBean = JSON.parseObject(str, ChatReceiveBean.class);
                    if ("0".equals(chatBean.getMsg().getError_code())) {
                        switch (chatBean.getType()) {
                            // Later steps depend on this one. The key stored here decrypts type
                            // 100 batches and encrypts read receipts, so a type 100 frame before
                            // any type 10 has no key to use.
                            case 10://握手信息，返回加密密钥
                                ChatDataBean dataBean = JSON.parseObject(str, ChatDataBean.class);
                                key = dataBean.getData().getKey();
                                ChatTokenBean tokenBean = new ChatTokenBean();
                                tokenBean.setAccess_token(AppUtil.getToken());
                                chatUtil.bindKey(JSON.toJSONString(tokenBean), key);
                                break;
                            case 20://绑定用户返回信息
                                chatUtil.getMsg();
                                break;
                            case 100://获取对话信息
                                String data = null;
                                try {
                                    // A batch that fails to decrypt or parse is only printed.
                                    // receiveMsg does not run, so nothing is stored or
                                    // acknowledged for it.
                                    data = AES128CBC.Decrypt(chatBean.getData(), key);
                                    receiveMsg(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                    break;
            }
            return false;
        }

    });
    /**
     * Handshake key from the last type 10 frame. It is null until then and replaced on each new
     * handshake.
     */
    String key;

    /**
     * Stores each received message as unread and points the sender's contact row at it as the last
     * message. Afterwards it sends one receipt listing every message id, encrypted with the
     * session key. That receipt does not change the local read flags, which change only when the
     * contact is tapped. The list is rebuilt even when the batch is empty.
     */
    private void receiveMsg(String str) {
        Log.e("news receiveMsg", "=======news receiveMsg=======>" + str);
        ChatDataBean.DataBean dataBean = JSON.parseObject(str, ChatDataBean.DataBean.class);
        ArrayList<ChatDataBean.DataBean.MessageBean> rList = dataBean.getMessage();
        ArrayList<String> readList = new ArrayList<>();
        if (rList != null && rList.size() > 0) {
            for (int i = 0; i < rList.size(); i++) {
                ChatDataBean.DataBean.MessageBean messageBean = rList.get(i);
                //首先保存聊天记录
                ChatMessageInfo chatData = new ChatMessageInfo();
                chatData.setMessage_SUId(messageBean.getUser().getId());
                chatData.setMessage_RUId(uid);
                chatData.setMessage_Read(false);
                chatData.setMessage_MId(messageBean.getMid());
                chatData.setMessage_Time(messageBean.getDate());
                chatData.setMessage_Text(messageBean.getText());
                messageInfoDao.insertOrReplace(chatData);
                //把新的消息id保存进数组里
                readList.add(messageBean.getMid());
                //更新联系人信息
                ChatContactInfo chatContactInfo = new ChatContactInfo();
                chatContactInfo.setContact_UNickName(messageBean.getUser().getNick_name());
                chatContactInfo.setContact_UAvatar(messageBean.getUser().getProfile_image());
                chatContactInfo.setContact_LastMId(messageBean.getMid());
                chatContactInfo.setContact_Owner(uid);
                chatContactInfo.setContact_UId(messageBean.getUser().getId());
                contactInfoDao.insertOrReplace(chatContactInfo);
            }
            ChatReadBean chatReadBean = new ChatReadBean();
            chatReadBean.setMid(readList);
            String dataKey = JSON.toJSONString(chatReadBean);
            chatUtil.readMsg(dataKey, key);
        }
        getContact();
    }

    /**
     * Shows the red dot when express and notice counts add up to more than zero; for example, 0
     * and 2 give 2, so the dot shows.
     */
    private void newsNum() {
        HttpHelperUser.getInstance(mContext).newsNum(new ProgressSubscriber<NewsNumBean>(mContext, false, new IOnNextListener<NewsNumBean>() {
            @Override
            public void onNext(NewsNumBean baseResult) {
                int express = baseResult.getExpress().getCount();
                int notice = baseResult.getNotice().getCount();
                if (express + notice > 0) {
                    mIvRedPoint.setVisibility(View.VISIBLE);
                } else {
                    mIvRedPoint.setVisibility(View.GONE);
                }
            }
        }), HttpRequestParams.toPost(accessToken));
    }

    /**
     * The popup is rebuilt on every focus change because mLaySwitch has a measured width only
     * after layout, and that width sizes the popup. showCar needs this to have run at least once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        carPopupWindow = new StartCarPopupWindow(mContext, mLaySwitch.getWidth());
        carPopupWindow.setCarOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When real is 0 or 2 the real-name area opens authentication or the review dialog. Other
     * values do nothing here, and getHomeInfo hides the area for them. The tool entry sets its own
     * prompt texts before isReal uses them.
     */
    @OnClick({R.id.tv_special_tool, R.id.tv_route, R.id.lay_real, R.id.lay_switch, R.id.iv_news, R.id.iv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_real:
                if (real == 0) {
                    goToActivity(ChooseAuthenticationActivity.class);
                } else if (real == 2) {
                    DialogMaker.showConfirmDialog(mContext, "您提交的实名认证信息正在审核中\n请耐心等待", null, R.drawable.icon_dialog_mark, null, "好的", new DialogMaker.DialogCallBack() {
                        @Override
                        public void onButtonClicked(Dialog dialog, int position, Object tag) {

                        }

                        @Override
                        public void onCancelDialog(Dialog dialog, Object tag) {

                        }
                    });
                }
                break;
            case R.id.iv_user:
                goToActivity(AngelInfoActivity.class);
                break;
            case R.id.iv_news:
                goToActivity(NewsActivity.class);
                break;
            case R.id.tv_special_tool:
                realStr = "您还未实名认证";
                realStr2 = "是否立即进行实名认证";
                if (isReal()) {
                    goToActivity(MineCarActivity.class);
                }
                break;
            case R.id.lay_switch:
                showCar();
                break;
        }
    }

    /**
     * Passes only when isReal succeeds and then branches on angelStatus. 0 shows the vehicle popup
     * and 1 opens order search, both only if a vehicle exists. Any other status does nothing.
     * carList stays empty until getCarInfo has answered, so an early tap shows the add-vehicle
     * dialog.
     */
    private void showCar() {
        realStr = "天使认证成功后才能开工接单，";
        realStr2 = "请您先进行天使认证";
        if (isReal()) {
            if (angelStatus == 0) {
                if (isVehicle()) {
                    carPopupWindow.setData(carList);
                    carPopupWindow.showAtBottom(mLaySwitch);
                }
            } else if (angelStatus == 1) {
                if (isVehicle()) {
                    goToActivity(SearchOrderActivity.class);
                }
            }
        }
    }

    /**
     * With an empty vehicle list it shows a dialog whose button at position 0 opens
     * AddMyCarInfoActivity with the extra "add".
     */
    private boolean isVehicle() {
        if (carList.size() > 0) {
            return true;
        } else {
            DialogMaker.showConfirmDialog(mContext, "请先去添加车辆", "你还未添加车辆，添加车辆后即可开工", R.drawable.icon_dialog_mark, "取消", "去添加", new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int position, Object tag) {
                    switch (position) {
                        case 0:
                            goToActivity(AddMyCarInfoActivity.class, "add");
                            break;
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object tag) {

                }
            });
            return false;
        }
    }

    /**
     * Returns true only when real is neither 0 nor 2. Each of those two values shows its own
     * dialog and returns false.
     */
    private boolean isReal() {
        if (real == 0) {
            DialogMaker.showConfirmDialog(mContext, realStr, realStr2, R.drawable.icon_dialog_mark, "取消", "去认证", new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int position, Object tag) {
                    switch (position) {
                        case 0:
                            goToActivity(ChooseAuthenticationActivity.class);
                            break;
                    }
                }

                @Override
                public void onCancelDialog(Dialog dialog, Object tag) {

                }
            });
            return false;
        } else if (real == 2) {
            DialogMaker.showConfirmDialog(mContext, "您提交的实名认证信息正在审核中\n请耐心等待", null, R.drawable.icon_dialog_mark, null, "好的", new DialogMaker.DialogCallBack() {
                @Override
                public void onButtonClicked(Dialog dialog, int position, Object tag) {

                }

                @Override
                public void onCancelDialog(Dialog dialog, Object tag) {

                }
            });
            return false;
        }
        return true;
    }

    /**
     * The list is cleared before filling, so a response without a vehicle list leaves it empty
     * rather than keeping old entries.
     */
    private void getCarInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        HttpHelperUser.getInstance(mContext).startCarList(new ProgressSubscriber<StartCarBean>(mContext, false, new IOnNextListener<StartCarBean>() {
            @Override
            public void onNext(StartCarBean startCarBean) {
                carList.clear();
                if (startCarBean.getVehicle_list() != null) {
                    carList.addAll(startCarBean.getVehicle_list());
                }
            }
        }), map);
    }

    /**
     * Status values other than 0 and 1 leave the switch label and icon as they were.
     */
    private void getHomeInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        HttpHelperUser.getInstance(mContext).homeInfo(new ProgressSubscriber<HomeBean>(mContext, false, new IOnNextListener<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                mTvTodayOrder.setText(homeBean.getHome_detail().getTotal_count());
                mTvTodayIncome.setText(homeBean.getHome_detail().getTotal_reward());
                mTvTrust.setText(homeBean.getHome_detail().getTrust_point());

                real = homeBean.getHome_detail().getIdentity_status();
                if (real == 0) {
                    mTvStatus.setText("实名认证");
                    mIvRealStatus.setVisibility(View.VISIBLE);
                    mLayReal.setVisibility(View.VISIBLE);
                } else if (real == 2) {
                    mTvStatus.setText("资料审核中");
                    mIvRealStatus.setVisibility(View.GONE);
                    mLayReal.setVisibility(View.VISIBLE);
                } else {
                    mLayReal.setVisibility(View.GONE);
                }
                angelStatus = homeBean.getHome_detail().getAngel_status();
                if (angelStatus == 1) {
                    mTvSwitch.setText("找运单");
                    mIvSwitch.setImageResource(R.drawable.icon_white_search);
                } else if (angelStatus == 0) {
                    mTvSwitch.setText("点击开工");
                    mIvSwitch.setImageResource(R.drawable.icon_white_switch);
                }
            }
        }), map);
    }

    /**
     * Caches the whole user info and its real-name flag in preferences for use outside this
     * screen.
     */
    private void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        HttpHelperUser.getInstance(this).userInfo(new ProgressSubscriber<UserInfoBean>(this, new IOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean infoBean) {
                PreferencesHelper.putObject("user_info", infoBean);
                PreferencesHelper.setInfo("real_name_auth", infoBean.getUser().getIsRealName());
            }
        }), map);
    }

    /**
     * position indexes carList, the same list showCar passed to the popup. The indexes match only
     * while getCarInfo has not refreshed the list since the popup opened.
     */
    @Override
    public void click(int position) {
        start(carList.get(position).getVehicle_id());
    }

    /**
     * area_code comes from the last location update, or 0 if none arrived yet. Order search opens
     * only after the server accepts the start.
     */
    private void start(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("vehicle_id", id);
        map.put("area_code", area_code);
        HttpHelperUser.getInstance(mContext).startCar(new ProgressSubscriber<ResultBean>(mContext, false, new IOnNextListener<ResultBean>() {
            @Override
            public void onNext(ResultBean resultBean) {
                goToActivity(SearchOrderActivity.class);
            }
        }), map);
    }

    /**
     * Closes the socket of this resume's thread, and the next onResume starts a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mClientThread.releaseLastSocket();
    }

    /**
     * setIntent is needed because pushInfo reads getIntent(), which would otherwise still hold the
     * launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pushInfo();
    }

    /**
     * Reads the push payload from the extraMap extra. Only one type field is examined, in the
     * order otype, ttype, rtype, mtype, taking the first non-zero. Only ttype 20, 50 and 150 lead
     * anywhere, and only while angelStatus from the last home response is 1; 20 also passes the
     * order number.
     */
    private void pushInfo() {
        String  extraMap = getIntent().getStringExtra("extraMap");
        if(!TextUtils.isEmpty(extraMap)){
            PushBean bean = JSON.parseObject(extraMap,PushBean.class);
            Log.e("pushInfo", "==================>" + bean.toString());
            if(bean.getOtype() != 0){
                switch (bean.getOtype()){
                    default:
                        break;
                }
            }else if(bean.getTtype() != 0){
                switch (bean.getTtype()){
                    case 20:
                        if(angelStatus == 1){
                            goToActivity(SearchOrderActivity.class,bean.getOrder_no());
                        }
                        break;
                    case 50:
                        if(angelStatus == 1){
                            goToActivity(SearchOrderActivity.class);
                        }
                        break;
                    case 150:
                        if(angelStatus == 1){
                            goToActivity(SearchOrderActivity.class);
                        }
                        break;
                }
            }else if(bean.getRtype() != 0){
                bean.getRtype();
            }else if(bean.getMtype() != 0){
                bean.getMtype();
            }
        }

    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // mService is set only while the location service is connected. The observer is removed
        // before unbinding. The socket service binding and the chat receiver are released too.
        if (mService != null) {
            mService.deleteObserver(this);
            unbindService(conn);
        }
        unbindService(serviceConnection);
        unregisterReceiver(chatMessageReceiver);
    }

    @Override
    public void update(Observable observable, Object o) {
        // The payload is the TencentLocation pushed by LocationService. An empty or non-numeric
        // city code keeps the previous area_code.
        tencentLocation = (TencentLocation) o;
        mTvTitle.setText(tencentLocation.getCity());
        try {
            area_code = Integer.parseInt(tencentLocation.getCityCode());
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Time of the last first back press, used to detect a second press within 2000 ms.
     */
    private long exitTime = 0;//退出时间

    /**
     * Every back press stops the location service, and two presses within 2000 ms exit. For
     * example, a press at 10000 ms shows the toast; a press at 11500 ms (1500 ms later) exits,
     * while one at 12500 ms shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            stopService(new Intent(mContext, LocationService.class));
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                XActivityManager.getInstance().appExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Once connected, registers this activity as an observer so the service calls update(), and
     * onDestroy removes it again.
     */
    public class MyServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.LocalBinder binder = (LocationService.LocalBinder) service;
            mService = binder.getService();

            // 添加观察者，把它的引用传递给LoactionService,从而让LocationService能够回调Activity的接口update
            mService.addObserver(MainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 断开服务，将服务引用置空
            mService = null;
        }
    }

    /**
     * Caches the binder, the service and its client when the socket service connects. These
     * references stay set after a disconnect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("MainActivity", "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MainActivity", "服务与活动成功断开");
        }
    };

    /**
     * 启动服务（websocket客户端服务）
     */
    private void startJWebSClientService() {
        // Started separately from binding, so the service's lifetime does not end with this
        // activity's binding.
        Intent intent = new Intent(mContext, JWebSocketClientService.class);
        startService(intent);

    }

    /**
     * 绑定服务
     */
    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not already running. onDestroy releases
        // this binding.
        Intent bindIntent = new Intent(mContext, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private ChatMessageInfoDao messageInfoDao;
    private ChatContactInfoDao contactInfoDao;
    private JWebSocketClient client;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    ClientThread mClientThread;

    private ChatMessageReceiver chatMessageReceiver;

    /**
     * 动态注册广播
     */
    private void doRegisterReceiver() {

        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // activity.
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("cn.sellerex.angel.delivery.socket");
        registerReceiver(chatMessageReceiver, filter);
    }

    /**
     * 用来接收从JWebSocketClientService发过来的广播
     */
    private class ChatMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}

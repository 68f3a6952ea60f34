/*
 * Runs a one-to-one chat screen between the signed-in user (uid) and a peer (rid) passed in the
 * launch extras. History comes from a local greenDAO database in pages of ten, and live traffic
 * goes through a ClientThread socket whose frames arrive on mHandler. A type-10 frame supplies the
 * session key that later chatUtil calls take, so sending, read receipts and block requests depend
 * on it. Outgoing messages appear at once as pending, are stored locally, and become delivered or
 * refused when the server answers with their mid. A toolbar popup toggles blocking of the peer and
 * opens reporting.
 */
package cn.sellerex.angel.rider.ui.activities.angel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellerex.angel.rider.R;
import cn.sellerex.angel.rider.base.BaseActivity;
import cn.sellerex.angel.rider.greendao.ChatContactInfoDao;
import cn.sellerex.angel.rider.greendao.ChatMessageInfoDao;
import cn.sellerex.angel.rider.greendao.DaoMaster;
import cn.sellerex.angel.rider.greendao.DaoSession;
import cn.sellerex.angel.rider.http.httphelper.HttpHelperUser;
import cn.sellerex.angel.rider.http.httphelper.HttpRequestParams;
import cn.sellerex.angel.rider.http.subscriber.IOnNextListener;
import cn.sellerex.angel.rider.http.subscriber.ProgressSubscriber;
import cn.sellerex.angel.rider.socket.ClientThread;
import cn.sellerex.angel.rider.ui.activities.info.ChooseAuthenticationActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.ui.bean.ChatBlackBean;
import cn.sellerex.angel.rider.ui.bean.ChatContactInfo;
import cn.sellerex.angel.rider.ui.bean.ChatDataBean;
import cn.sellerex.angel.rider.ui.bean.ChatMessageInfo;
import cn.sellerex.angel.rider.ui.bean.ChatMsgBean;
import cn.sellerex.angel.rider.ui.bean.ChatReadBean;
import cn.sellerex.angel.rider.ui.bean.ChatReceiveBean;
import cn.sellerex.angel.rider.ui.bean.ChatSendSuccess;
import cn.sellerex.angel.rider.ui.bean.ChatTokenBean;
import cn.sellerex.angel.rider.ui.bean.UserInfoBean;
import cn.sellerex.angel.rider.ui.fragments.EmotionMainFragment;
import cn.sellerex.angel.rider.util.AES128CBC;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.ChatUtil;
import cn.sellerex.angel.rider.util.EmotionUtils;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.util.SpanStringUtils;
import cn.sellerex.angel.rider.view.ChatMorePopupWindow;
import cn.sellerex.angel.rider.view.customdialog.DialogMaker;
import cn.sellerex.angel.rider.view.rvlist.IOnRefreshListener;
import cn.sellerex.angel.rider.view.rvlist.RefreshUtil;
import cn.sellerex.angel.rider.view.rvlist.view.JRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as the listener for the popup menu, for the emotion panel's send button and for the list's
 * pull-to-refresh, so actions from all three land in this class.
 */
public class ChatActivity extends BaseActivity implements ChatMorePopupWindow.OnMoreClickListener, EmotionMainFragment.OnSendClick, IOnRefreshListener {
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    private ChatMorePopupWindow chatMorePopupWindow;
    @Bind(R.id.fl_emotion_main)
    FrameLayout mFlEmotionLayout;
    @Bind(R.id.recyclerView)
    JRecyclerView mRecyclerView;
    @Bind(R.id.tv_mask)
    View mTvMask;

    /**
     * newsList backs mAdapter directly. Its size doubles as the history query offset, and adapter
     * positions index into it for both the send-timeout handler and resending.
     */
    private CommonAdapter<ChatDataBean.DataBean.MessageBean> mAdapter;
    private ArrayList<ChatDataBean.DataBean.MessageBean> newsList = new ArrayList<>();
    /**
     * uid is the signed-in user and rid is the peer. Both are stored as sender or receiver ids in
     * message rows, and convert compares each message's uid with uid to choose the sent or
     * received layout.
     */
    private long uid, rid;
    /**
     * key is the socket session key taken from a type-10 frame and stays null until that frame
     * arrives.
     */
    private String rHead, mineHead, key, name;
    /**
     * real mirrors the user's real-name flag and decides how received messages render. action is
     * the block request to send next; it is flipped only after a type-60 confirmation, so it names
     * the opposite of the stored block state.
     */
    private int real, action = 1;//  0 取消屏蔽  1  屏蔽
    private EmotionMainFragment emotionMainFragment;
    private RefreshUtil refreshUtil;
    private ChatMessageInfoDao messageInfoDao;//历史消息
    private ChatContactInfoDao contactInfoDao;//好友列表
    ClientThread mClientThread;
    private ChatUtil chatUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbarRightImg.setImageResource(R.drawable.icon_black_menu2);
        mToolbarRightImg.setVisibility(View.VISIBLE);
        // The popup is given mTvMask as its mask view and reports menu picks back through toInfo,
        // toRefuse and toReport.
        chatMorePopupWindow = new ChatMorePopupWindow(mContext);
        chatMorePopupWindow.setMaskView(mTvMask);
        chatMorePopupWindow.setOnMoreClickListener(this);

        initEmotionMainFragment();

        // Both DAOs come from one session on chat.db; the queries below pick out this
        // conversation's rows by sender and receiver ids.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "chat.db", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        messageInfoDao = daoSession.getChatMessageInfoDao();
        contactInfoDao = daoSession.getChatContactInfoDao();

        // initAdapter has to run before setHeadImage, because setHeadImage calls
        // mAdapter.notifyDataSetChanged and would hit a null adapter.
        initAdapter();

        Intent mIntent = getIntent();
        Bundle bundle = mIntent.getExtras();
        // Bundle.getLong returns 0 when the extra is absent, so a missing rid becomes 0.
        rid = bundle.getLong("rid");
        rHead = bundle.getString("head");
        name = bundle.getString("name");

        setHeadImage(1, rHead);
        setmTitle(name);

        // getContact reads rid and writes into chatMorePopupWindow, so it has to follow both of
        // them.
        getContact();

        uid = AppUtil.getUserId();

        // A zero user id means no one is signed in. This branch unbinds the push account, wipes
        // the preferences and opens the login screen.
        if (uid == 0) {
            PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s, String s1) {

                }
            });

            // The first-run flags and the saved phone number are read before clearData wipes them,
            // then written back so they survive the wipe.
            boolean isTrans = AppUtil.isTransFirst();
            boolean isAngel = AppUtil.isAngelFirst();

            String account = PreferencesHelper.getStringData("mine_phone");
            PreferencesHelper.clearData();
            if (!TextUtils.isEmpty(account)) {
                PreferencesHelper.setInfo("mine_phone", account);
            }
            PreferencesHelper.setInfo("first", false);
            PreferencesHelper.setInfo("trans_first", isTrans);
            PreferencesHelper.setInfo("angel_first", isAngel);
            //初始化分辨率
            ScreenUtil.defaultCenter().init(mContext);
            goToActivity(LoginActivity.class);
        }
    }

    /**
     * Sets the popup label and action from the stored contact row. A Contact_Black of 1 means
     * blocked, so the menu offers unblocking (action 0); any other value, or no row at all, offers
     * blocking (action 1).
     */
    private void getContact() {
        ChatContactInfo contactInfo = contactInfoDao.queryBuilder().limit(1).where(ChatContactInfoDao
                .Properties
                .Contact_UId
                .eq(rid)).build().unique();
        if (contactInfo != null) {
            int blackStatus = contactInfo.getContact_Black();
            if (blackStatus == 1) {
                chatMorePopupWindow.setBlack("取消拒收");
                action = 0;
            } else {
                chatMorePopupWindow.setBlack("拒收");
                action = 1;
            }
        } else {
            chatMorePopupWindow.setBlack("拒收");
            action = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getInfo refreshes the profile over the network. The cached bean read just below gives
        // real a value straight away, and getInfo's reply overwrites it when it arrives.
        getInfo();

        UserInfoBean userInfoBean = AppUtil.getUserBean();
        real = userInfoBean.getUser().getIsRealName();
    }

    public void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", false);
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(mRecyclerView);
        // The fragment's send button is routed to onSendClick, and the fragment is then placed
        // into fl_emotion_main.
        emotionMainFragment.setOnSendClickListener(this);
        //替换fragment
        //创建修改实例
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_emotion_main, emotionMainFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {
        // History is loaded from the database before the socket thread starts.
        getHistoryNews();
        mRecyclerView.scrollToBottom(mAdapter);
        mClientThread = new ClientThread(mHandler);
        mClientThread.start();
        // mHandler runs on this main thread, so no frame from ClientThread can be handled before
        // initData returns and chatUtil exists.
        chatUtil = new ChatUtil(mClientThread);
    }

    @Override
    public void onRefresh() {
        // Each pull loads the next ten older rows. The indicator is cleared after a fixed 1000 ms,
        // while the database load itself runs synchronously.
        getHistoryNews();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mRecyclerView.setRefreshCompleted();
            }
        }, 1000);
    }

    @Override
    public void onLoad() {
    }

    /**
     * Loads one history page between uid and rid in either direction, the 10 rows past those
     * already listed, newest first, then marks the peer's unread messages as read.
     */
    private void getHistoryNews() {
        QueryBuilder<ChatMessageInfo> qb = messageInfoDao.queryBuilder();
        // The offset equals the number of entries already in newsList, so with 10 shown the next
        // call reads rows 11 to 20 in descending Message_Id order. Entries appended live by
        // sending or receiving also raise the offset.
        List<ChatMessageInfo> listMsg = messageInfoDao.queryBuilder()
                .limit(10).offset(newsList.size())
                .orderDesc(ChatMessageInfoDao.Properties.Message_Id)
                .where(qb.or(qb.and(ChatMessageInfoDao.Properties.Message_SUId.eq(uid), ChatMessageInfoDao
                                .Properties
                                .Message_RUId
                                .eq(rid)),
                        qb.and(ChatMessageInfoDao.Properties.Message_SUId.eq(rid), ChatMessageInfoDao.Properties
                                .Message_RUId
                                .eq(uid)))).build().list();

        if (listMsg != null && listMsg.size() > 0) {
            // Rows arrive newest first and each is inserted at index 0, so the page ends up
            // oldest-first above the existing entries. For example, ids 30, 29, ... 21 come out as
            // 21 ... 30 at the top of the list.
            for (int i = 0; i < listMsg.size(); i++) {
                ChatMessageInfo chatData = listMsg.get(i);
                ChatDataBean.DataBean.MessageBean message = new ChatDataBean.DataBean.MessageBean();
                message.setDate(chatData.getMessage_Time());
                message.setMid(chatData.getMessage_MId());
                message.setText(chatData.getMessage_Text());
                // The sender id becomes the bean's uid, which convert compares with uid to choose
                // between the sent and received layouts.
                message.setUid(chatData.getMessage_SUId());
                message.setStatus(chatData.getMessage_Status());
                newsList.add(0, message);
            }
            mAdapter.notifyDataSetChanged();
        }

        // Marks as read every unread row from the peer to this user, not only the rows in the page
        // just loaded.
        List<ChatMessageInfo> noReadList = messageInfoDao.queryBuilder()
                .orderDesc(ChatMessageInfoDao.Properties.Message_Id)
                .where(ChatMessageInfoDao.Properties.Message_SUId.eq(rid), ChatMessageInfoDao.Properties
                                .Message_RUId
                                .eq(uid),
                        ChatMessageInfoDao.Properties.Message_Read.eq(false)).build().list();

        for (int i = 0; i < noReadList.size(); i++) {
            ChatMessageInfo readBean = noReadList.get(i);
            readBean.setMessage_Read(true);
            messageInfoDao.update(readBean);
        }
    }

    private void getInfo() {
        HttpHelperUser.getInstance(mContext).personBasicInfo(
                new ProgressSubscriber<>(ChatActivity.this, false, new IOnNextListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBeanBaseResult) {
                        PreferencesHelper.putObject("user_info", userInfoBeanBaseResult);
                        real = userInfoBeanBaseResult.getUser().getIsRealName();
                        setHeadImage(0, userInfoBeanBaseResult.getUser().getHeadPortrait());
                    }
                }), HttpRequestParams.personBasicInfoParam(AppUtil.getToken()));
    }

    /**
     * A type of 0 stores the user's own avatar URL and any other value stores the peer's; the
     * adapter is then refreshed so visible rows reload the image.
     */
    private void setHeadImage(int type, String headImage) {
        if (type == 0) {
            mineHead = GlideImageLoadUtil.toImageUrl(headImage);
        } else {
            rHead = GlideImageLoadUtil.toImageUrl(headImage);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Depends on initData having created mClientThread.
        mClientThread.releaseLastSocket();
        if (mHandler != null) {
            mHandler = null;
        }
        if (handler != null) {
            handler = null;
        }
    }

    /**
     * Send-timeout handler, where msg.what carries the adapter position posted from convert. If
     * that entry is still pending (status 0) when the 10-second delay ends, it becomes 4, which
     * shows the red mark without any refusal text. A repeat timer for the same row finds status 4
     * and changes nothing, and entries already at 1, 2 or 3 are left alone.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int position = msg.what;
            if (newsList.get(position).getStatus() == 0) {
                newsList.get(position).setStatus(4);
                mAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    private void initAdapter() {
        // Pull-to-refresh loads older history, and load-more at the bottom is switched off.
        refreshUtil = new RefreshUtil(mContext, mRecyclerView);
        refreshUtil.enableLoad(false);
        refreshUtil.setOnRefreshListener(this);
        // Every row inflates chat_from_msg, which holds both a send layout and a receive layout.
        // convert shows one and hides the other, choosing by the message's sender id.
        mAdapter = new CommonAdapter<ChatDataBean.DataBean.MessageBean>(mContext, R.layout.chat_from_msg, newsList) {
            @Override
            protected void convert(ViewHolder holder, final ChatDataBean.DataBean.MessageBean messageBean, final int position) {
                holder.setText(R.id.tv_time, messageBean.getDate());
                if (messageBean.getUid() == uid) {
                    TextView mTvContent = holder.getView(R.id.chat_send_content);
                    mTvContent.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, mContext, mTvContent, messageBean.getText()));
                    holder.setVisible(R.id.lay_send, true);
                    holder.setVisible(R.id.lay_receive, false);
                    GlideImageLoadUtil.loadRoundHeadImage(mContext, mineHead, holder.getView(R.id.chat_send_head));

                    ImageView ivMark = holder.getView(R.id.iv_send_mark);

                    // Status 0 is pending: a 10-second timeout is posted and an animated loading
                    // icon is shown. Status 1 is delivered and shows no mark. Statuses 2 and 3
                    // come from refuseBack and show text saying the peer refused the message or
                    // that the user has refused the peer. Status 4 shows only the red mark.
                    if (messageBean.getStatus() == 0) {
                        handler.sendEmptyMessageDelayed(position, 1000 * 10);
                        Glide.with(mContext).load(R.drawable.icon_chat_load).into(new GlideDrawableImageViewTarget
                                (ivMark));
                        ivMark.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.tv_refuse_status, false);
                    } else if (messageBean.getStatus() == 1) {
                        ivMark.setVisibility(View.GONE);
                        holder.setVisible(R.id.tv_refuse_status, false);
                    } else if (messageBean.getStatus() == 2) {
                        ivMark.setVisibility(View.VISIBLE);
                        ivMark.setImageResource(R.drawable.icon_red_circle_mark);
                        holder.setVisible(R.id.tv_refuse_status, true);
                        holder.setText(R.id.tv_refuse_status, "你的消息己被对方拒收");
                    } else if (messageBean.getStatus() == 3) {
                        ivMark.setVisibility(View.VISIBLE);
                        ivMark.setImageResource(R.drawable.icon_red_circle_mark);
                        holder.setVisible(R.id.tv_refuse_status, true);
                        holder.setText(R.id.tv_refuse_status, "你己拒收对方信息，不能发信息给对方");
                    } else if (messageBean.getStatus() == 4) {
                        ivMark.setVisibility(View.VISIBLE);
                        ivMark.setImageResource(R.drawable.icon_red_circle_mark);
                        holder.setVisible(R.id.tv_refuse_status, false);
                    }

                    // Pending and refused messages can be tapped to resend, while status 1 and 4
                    // rows get no resend action. The listener is cleared in the else branch
                    // because recycled holders would otherwise keep an old one.
                    if (messageBean.getStatus() == 0 || messageBean.getStatus() == 2 || messageBean
                            .getStatus() == 3) {
                        holder.setOnClickListener(R.id.chat_send_content, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogMaker.showAgainSendDialog(mContext, new DialogMaker.DialogCallBack() {
                                    @Override
                                    public void onButtonClicked(Dialog dialog, int tagPosition, Object tag) {
                                        // Resends only when the dialog reports button 0; the
                                        // captured position is the row's position at bind time.
                                        if (tagPosition == 0) {
                                            sendAgainMsg(position);
                                        }
                                    }

                                    @Override
                                    public void onCancelDialog(Dialog dialog, Object tag) {

                                    }
                                });
                            }
                        });
                    } else {
                        holder.setOnClickListener(R.id.chat_send_content, null);
                    }
                } else {
                    holder.setVisible(R.id.lay_send, false);
                    holder.setVisible(R.id.lay_receive, true);
                    // When real is 0, the message text is replaced by a real-name prompt with a
                    // link to the authentication screen. When real is 1, the message and the
                    // peer's avatar are shown. Any other value shows the prompt without the link,
                    // so message text only renders when real is 1.
                    if (real == 0) {
                        holder.setVisible(R.id.tv_real, true);
                        holder.setText(R.id.chat_receive_content, getResources().getString(R.string
                                .need_real_name));
                        holder.setImageResource(R.id.chat_receive_head, R.drawable.icon_red_circle_mark);
                        holder.setOnClickListener(R.id.tv_real, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToActivity(ChooseAuthenticationActivity.class);
                            }
                        });
                    } else if (real == 1) {
                        holder.setVisible(R.id.tv_real, false);
                        TextView mTvContent = holder.getView(R.id.chat_receive_content);
                        mTvContent.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, mContext, mTvContent, messageBean.getText()));
                        GlideImageLoadUtil.loadRoundHeadImage(mContext, rHead, holder.getView(R.id
                                .chat_receive_head));

                        holder.setVisible(R.id.lay_send, false);
                        holder.setVisible(R.id.lay_receive, true);
                        holder.setOnClickListener(R.id.chat_receive_head, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("search", "search");
                                data.put("orderId", rid);
                            }
                        });
                    } else {
                        holder.setVisible(R.id.tv_real, false);
                        holder.setText(R.id.chat_receive_content, getResources().getString(R.string
                                .need_real_name));
                        holder.setImageResource(R.id.chat_receive_head, R.drawable.icon_red_circle_mark);
                    }
                }
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The return value is ignored here; the call is made only for its effect on the
                // emotion panel.
                emotionMainFragment.isInterceptBackPress();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the toolbar click through the generated ViewBinder after the
        // base class's onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_img:
                // The menu opened here reports its picks through toInfo, toRefuse and toReport.
                chatMorePopupWindow.showAtBottom(view);
                break;
        }
    }

    /**
     * Matches the server's mid against list entries and the stored row, and only the first list
     * match changes. A mid that is not in newsList, such as one from a page not yet loaded, still
     * updates the database.
     */
    private void sendSuccess(String mid) {
        for (int i = 0; i < newsList.size(); i++) {
            String back = newsList.get(i).getMid();
            if (mid.equals(back)) {
                newsList.get(i).setStatus(1);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        ChatMessageInfo message = messageInfoDao.queryBuilder().limit(1).orderDesc(ChatMessageInfoDao
                .Properties
                .Message_Id).where
                (ChatMessageInfoDao.Properties.Message_MId.eq(mid)).build().unique();
        if (message != null) {
            message.setMessage_Status(1);
            messageInfoDao.update(message);
        }
    }

    /**
     * Uses the same matching as sendSuccess but writes the refusal status, 2 or 3, which mHandler
     * chooses from the frame's error code.
     */
    private void refuseBack(int type, String mid) {
        for (int i = 0; i < newsList.size(); i++) {
            String back = newsList.get(i).getMid();
            if (mid.equals(back)) {
                newsList.get(i).setStatus(type);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
        ChatMessageInfo message = messageInfoDao.queryBuilder().limit(1).orderDesc(ChatMessageInfoDao
                .Properties
                .Message_Id).where
                (ChatMessageInfoDao.Properties.Message_MId.eq(mid)).build().unique();
        if (message != null) {
            message.setMessage_Status(type);
            messageInfoDao.update(message);
        }
    }

    private void sendMsg(String msg) {
        // Empty text only gets a toast. Otherwise the message goes to the socket, then into the
        // list, then into the database.
        if (TextUtils.isEmpty(msg)) {
            showToast("请输入消息内容");
        } else {
            ChatMsgBean msgBean = new ChatMsgBean();
            // mid is the current epoch time in milliseconds as text. Server replies carry it back,
            // and sendSuccess and refuseBack look entries up by it.
            String mid = String.valueOf(System.currentTimeMillis());
            msgBean.setText(msg);
            msgBean.setMid(mid);
            msgBean.setUser_id(rid);
            msgBean.setCategory(1);

            String data = JSON.toJSONString(msgBean);
            // Sends using the session key, which is still null until the type-10 frame has
            // arrived.
            chatUtil.sendMsg(data, key);
            //设置日期格式
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String date = sDateFormat.format(new java.util.Date());
            ChatDataBean.DataBean.MessageBean sendBean = new ChatDataBean.DataBean.MessageBean();
            sendBean.setText(msg);
            sendBean.setUid(uid);
            sendBean.setDate(date);
            sendBean.setMid(mid);
            // The list copy starts as pending (0) while the stored row is written as 4. A message
            // whose confirmation never arrives therefore reloads from history with the red mark,
            // and sendSuccess or refuseBack overwrite the stored status.
            sendBean.setStatus(0);
            newsList.add(sendBean);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToBottom(mAdapter);

            ChatMessageInfo chatData = new ChatMessageInfo();
            chatData.setMessage_SUId(uid);
            chatData.setMessage_RUId(rid);
            chatData.setMessage_MId(mid);
            chatData.setMessage_Time(date);
            chatData.setMessage_Text(msg);
            chatData.setMessage_Status(4);

            messageInfoDao.insertOrReplace(chatData);

            // Creates the peer's contact row with block flag 0 on the first send; otherwise it
            // only moves the row's last-message id forward.
            ChatContactInfo contactInfo = contactInfoDao.queryBuilder().limit(1).where(ChatContactInfoDao
                    .Properties
                    .Contact_UId
                    .eq
                            (rid)).build().unique();
            if (contactInfo == null) {
                ChatContactInfo chatContactInfo = new ChatContactInfo();
                chatContactInfo.setContact_UNickName(name);
                chatContactInfo.setContact_UAvatar(rHead);
                chatContactInfo.setContact_UId(rid);
                chatContactInfo.setContact_Owner(uid);
                chatContactInfo.setContact_LastMId(mid);
                chatContactInfo.setContact_Black(0);

                contactInfoDao.insertOrReplace(chatContactInfo);
            } else {
                contactInfo.setContact_LastMId(mid);
                contactInfoDao.update(contactInfo);
            }
        }
    }

    /**
     * Resending builds a fresh mid, so the old entry is removed and the new one is appended at the
     * end of the list, scrolled into view.
     */
    private void sendAgainMsg(int position) {
        ChatDataBean.DataBean.MessageBean messageBean = newsList.get(position);
        String msg = messageBean.getText();
        ChatMsgBean msgBean = new ChatMsgBean();
        String mid = String.valueOf(System.currentTimeMillis());
        msgBean.setText(msg);
        msgBean.setMid(mid);
        msgBean.setUser_id(rid);
        msgBean.setCategory(1);

        String data = JSON.toJSONString(msgBean);
        chatUtil.sendMsg(data, key);
        //设置日期格式
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = sDateFormat.format(new java.util.Date());
        ChatDataBean.DataBean.MessageBean sendBean = new ChatDataBean.DataBean.MessageBean();
        sendBean.setText(msg);
        sendBean.setUid(uid);
        sendBean.setDate(date);
        sendBean.setMid(mid);
        sendBean.setStatus(0);
        newsList.remove(position);
        newsList.add(sendBean);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToBottom(mAdapter);

        ChatMessageInfo chatData = new ChatMessageInfo();
        chatData.setMessage_SUId(uid);
        chatData.setMessage_RUId(rid);
        chatData.setMessage_MId(mid);
        chatData.setMessage_Time(date);
        chatData.setMessage_Text(msg);
        chatData.setMessage_Status(4);

        // The old row is deleted by its previous mid before the new one is inserted, so history
        // does not hold both copies.
        messageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.Message_MId.eq(messageBean.getMid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        messageInfoDao.insertOrReplace(chatData);
    }

    /**
     * data is the decrypted JSON of a type-100 frame. Each message is stored for this user. It is
     * marked read and shown only when the sender is the current peer.
     */
    private void receiveMsg(String data) {
        Log.e("data", "data----chat----" + data);
        ChatDataBean.DataBean dataBean = JSON.parseObject(data, ChatDataBean.DataBean.class);
        ArrayList<ChatDataBean.DataBean.MessageBean> rList = dataBean.getMessage();
        ArrayList<String> readList = new ArrayList<>();
        if (rList != null && rList.size() > 0) {
            for (int i = 0; i < rList.size(); i++) {
                ChatDataBean.DataBean.MessageBean messageBean = rList.get(i);
                ChatMessageInfo chatData = new ChatMessageInfo();
                chatData.setMessage_SUId(messageBean.getUser().getId());
                chatData.setMessage_RUId(uid);

                // Only the current peer's messages join the visible list and are stored as read;
                // messages from other senders are stored unread.
                if (messageBean.getUser().getId() == rid) {
                    chatData.setMessage_Read(true);
                    newsList.add(messageBean);
                } else {
                    chatData.setMessage_Read(false);
                }

                chatData.setMessage_MId(messageBean.getMid());
                chatData.setMessage_Time(messageBean.getDate());
                chatData.setMessage_Text(messageBean.getText());

                messageInfoDao.insertOrReplace(chatData);

                // Every received mid, including those from other senders, goes into the read
                // receipt sent below.
                readList.add(messageBean.getMid());

                // Each message writes a contact row for its sender with block flag 0 and its mid
                // as the last message, through insertOrReplace.
                ChatContactInfo chatContactInfo = new ChatContactInfo();
                chatContactInfo.setContact_UNickName(messageBean.getUser().getNick_name());
                chatContactInfo.setContact_UAvatar(messageBean.getUser().getProfile_image());
                chatContactInfo.setContact_UId(messageBean.getUser().getId());
                chatContactInfo.setContact_Owner(uid);
                chatContactInfo.setContact_Black(0);
                chatContactInfo.setContact_LastMId(messageBean.getMid());

                contactInfoDao.insertOrReplace(chatContactInfo);
            }

            ChatReadBean chatReadBean = new ChatReadBean();
            chatReadBean.setMid(readList);
            String dataKey = JSON.toJSONString(chatReadBean);
            chatUtil.readMsg(dataKey, key);
            mAdapter.notifyDataSetChanged();
            // Auto-scrolls only when the list cannot scroll any further down.
            if (!mRecyclerView.canScrollVertically(1)) {
                mRecyclerView.scrollToBottom(mAdapter);
            }
        }
    }

    private void black() {
        // Skips the request when no session key has arrived yet. action is sent as it stands and
        // is flipped only when the type-60 reply comes back.
        if (!TextUtils.isEmpty(key)) {
            ChatBlackBean blackBean = new ChatBlackBean();
            blackBean.setUser_id(rid);
            blackBean.setAction(action);

            String dataKey = JSON.toJSONString(blackBean);
            chatUtil.black(dataKey, key);
        }
    }

    @Override
    public void toInfo() {
        Map<String, Object> data = new HashMap<>();
        data.put("search", "search");
        data.put("userId", rid);
        chatMorePopupWindow.dismiss();
    }

    @Override
    public void toRefuse() {
        black();
        chatMorePopupWindow.dismiss();
    }

    @Override
    public void toReport() {
        // Opens the report screen with the peer id passed as a string.
        goToActivity(ReportUserActivity.class, String.valueOf(rid));
        chatMorePopupWindow.dismiss();
    }

    @Override
    public void onSendClick(String content) {
        sendMsg(content);
    }

    @Override
    public void onBackPressed() {
        // The emotion panel gets first claim on Back, and the activity closes only when the
        // fragment does not consume it.
        if (!emotionMainFragment.isInterceptBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Socket callback on the main thread. A what of 0 carries a JSON frame text in obj, and a what
     * of 1 only logs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // message received from the socket
                case 0:
                    String content = msg.obj.toString();
                    Log.e("content", "=====content=======>" + content.length());
                    ChatReceiveBean chatBean = JSON.parseObject(content, ChatReceiveBean.class);
                    // An error_code of "0" is dispatched by frame type. Two other codes carry the
                    // mid of a refused send and map to statuses 2 and 3, and any other code only
                    // shows a failure toast.
                    if ("0".equals(chatBean.getMsg().getError_code())) {
                        switch (chatBean.getType()) {
                            // session key received, bind it with the access token
                            case 10:
                                ChatDataBean dataBean = JSON.parseObject(content, ChatDataBean.class);
                                // Stores the session key used by every later chatUtil call, then
                                // sends the access token together with it.
                                key = dataBean.getData().getKey();
                                ChatTokenBean msgBean = new ChatTokenBean();
                                msgBean.setAccess_token(AppUtil.getToken());
                                String token = JSON.toJSONString(msgBean);
                                chatUtil.bindKey(token, key);
                                break;
                            // key bound, fetch messages
                            case 20:
                                chatUtil.getMsg();
                                break;
                            // own message delivered
                            case 40:
                                Log.e("SEND_MSG", "=====SEND_MSG=======>");
                                ChatSendSuccess success = JSON.parseObject(content, ChatSendSuccess.class);
                                String mid = success.getData().getMid();
                                sendSuccess(mid);
                                break;
                            // block / unblock confirmed
                            case 60:
                                showToast("操作成功");
                                // Writes the stored block flag from the action that was sent, then
                                // flips action and the menu label so the next tap does the
                                // reverse. If no contact row exists, only the label and action
                                // change.
                                ChatContactInfo contactInfo = contactInfoDao.queryBuilder().limit(1).where
                                        (ChatContactInfoDao.Properties.Contact_UId.eq(rid)).build().unique();
                                if (contactInfo != null) {
                                    if (action == 0) {
                                        contactInfo.setContact_Black(0);
                                    } else {
                                        contactInfo.setContact_Black(1);
                                    }

                                    contactInfoDao.update(contactInfo);
                                }

                                if (action == 0) {
                                    chatMorePopupWindow.setBlack("拒收");
                                    action = 1;
                                } else {
                                    chatMorePopupWindow.setBlack("取消拒收");
                                    action = 0;
                                }
                                break;
                            // encrypted incoming messages
                            case 100:
                                try {
                                    // Decryption needs the key from the type-10 frame; any
                                    // exception is printed and the frame is dropped.
                                    String data = AES128CBC.Decrypt(chatBean.getData(), key);
                                    receiveMsg(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    } else if ("20182804".equals(chatBean.getMsg().getError_code())) {
                        ChatSendSuccess success = JSON.parseObject(content, ChatSendSuccess.class);
                        String mid = success.getData().getMid();
                        refuseBack(2, mid);
                    } else if ("20182806".equals(chatBean.getMsg().getError_code())) {
                        ChatSendSuccess success = JSON.parseObject(content, ChatSendSuccess.class);
                        String mid = success.getData().getMid();
                        refuseBack(3, mid);
                    } else {
                        showToast("操作失败");
                    }
                    break;
                // connection error
                case 1:
                    Log.e("出现异常关闭资源", "=====出现异常,链接已断开=======>");
                    break;
            }
            return false;
        }
    });
}

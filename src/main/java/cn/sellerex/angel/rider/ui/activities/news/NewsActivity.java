/*
 * Shows the rider's message centre: two summary rows for notices and express messages filled from
 * a server count request, and a chat contact list built from a local greenDAO database. Each
 * resume starts a socket ClientThread whose replies arrive in mHandler. A type-10 reply supplies
 * the session key, type 20 triggers fetching messages, and type 100 carries an encrypted batch
 * that receiveMsg stores, acknowledges and redraws through getContact. Clicking a summary row or
 * the toolbar menu calls readNews, whose success clears badges and refreshes the list and counts.
 */
package cn.sellerex.angel.rider.ui.activities.news;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import cn.sellerex.angel.rider.ui.activities.angel.ChatActivity;
import cn.sellerex.angel.rider.ui.activities.register.LoginActivity;
import cn.sellerex.angel.rider.ui.bean.ChatContactInfo;
import cn.sellerex.angel.rider.ui.bean.ChatDataBean;
import cn.sellerex.angel.rider.ui.bean.ChatMessageInfo;
import cn.sellerex.angel.rider.ui.bean.ChatReadBean;
import cn.sellerex.angel.rider.ui.bean.ChatReceiveBean;
import cn.sellerex.angel.rider.ui.bean.ChatTokenBean;
import cn.sellerex.angel.rider.ui.bean.ContactNewsBean;
import cn.sellerex.angel.rider.ui.bean.MessageBean;
import cn.sellerex.angel.rider.ui.bean.NewsNumBean;
import cn.sellerex.angel.rider.ui.bean.ResultBean;
import cn.sellerex.angel.rider.util.AES128CBC;
import cn.sellerex.angel.rider.util.AppUtil;
import cn.sellerex.angel.rider.util.ChatUtil;
import cn.sellerex.angel.rider.util.GlideImageLoadUtil;
import cn.sellerex.angel.rider.util.PreferencesHelper;
import cn.sellerex.angel.rider.util.ScreenUtil;
import cn.sellerex.angel.rider.util.StrUtil;
import cn.sellerex.angel.rider.view.rvlist.RecycleViewDivider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页面
 */
public class NewsActivity extends BaseActivity {

    @Bind(R.id.toolbar_right_menu)
    TextView mToolbarRightMenu;
    @Bind(R.id.tv_express_num)
    TextView mTvExpressNum;
    @Bind(R.id.tv_express_state)
    TextView mTvExpressState;
    @Bind(R.id.tv_notice_num)
    TextView mTvNoticeNum;
    @Bind(R.id.tv_notice_state)
    TextView mTvNoticeState;
    @Bind(R.id.tv_express_time)
    TextView mTvExpressTime;
    @Bind(R.id.tv_notice_time)
    TextView mTvNoticeTime;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read once in initViewsAndEvents and sent with every count and read-all request; the socket
     * bind reads the token afresh instead.
     */
    private String accessToken;
    /**
     * Unread messages of the last contact processed by getContact, capped at 100 rows; readNews()
     * walks this list.
     */
    private List<ChatMessageInfo> contentList;
    private ChatContactInfoDao contactInfoDao;
    private ChatMessageInfoDao messageInfoDao;
    private long uid;
    /**
     * The same list instance is handed to the adapter, so getContact clears and refills it in
     * place and then only has to notify.
     */
    private ArrayList<ContactNewsBean> mContactList = new ArrayList<>();
    private CommonAdapter<ContactNewsBean> mAdapter;
    /**
     * Session key from the type-10 socket reply; decrypting type-100 data and sending the read
     * acknowledgement both use it, so they depend on that reply having arrived first.
     */
    String key;
    /**
     * Recreated in every onResume and released in onPause and onDestroy.
     */
    ClientThread mClientThread;
    private ChatUtil chatUtil;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acctivity_news;
    }

    @Override
    protected void initViewsAndEvents() {
        setmTitle(getResources().getString(R.string.news));
        accessToken = AppUtil.getToken();
        mToolbarRightMenu.setVisibility(View.VISIBLE);
        mToolbarRightMenu.setText("全部已读");
        mToolbarRightMenu.setTextSize(15);
        mRecyclerView.setNestedScrollingEnabled(false);
        initAdapter();
        // Opens the writable chat.db and takes both DAOs from one session; getContact, receiveMsg
        // and the row click handlers all need them set before they run.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(NewsActivity.this, "chat.db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        contactInfoDao = daoSession.getChatContactInfoDao();
        messageInfoDao = daoSession.getChatMessageInfoDao();
        uid = AppUtil.getUserId();
        // A user id of 0 is treated as not logged in: the push account is unbound, preferences are
        // wiped and the user is sent to LoginActivity.
        if (uid == 0) {
            PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                }
            });
            // These flags and the saved phone are read before clearData wipes everything, then
            // written back, so they survive the logout; "first" is forced to false.
            boolean isTrans = AppUtil.isTransFirst();
            boolean isAngel = AppUtil.isAngelFirst();
            String account = PreferencesHelper.getStringData("mine_phone");
            PreferencesHelper.clearData();
            if (!TextUtils.isEmpty(account)) PreferencesHelper.setInfo("mine_phone", account);
            PreferencesHelper.setInfo("first", false);
            PreferencesHelper.setInfo("trans_first", isTrans);
            PreferencesHelper.setInfo("angel_first", isAngel);
            ScreenUtil.defaultCenter().init(mContext);
            goToActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ClientThread posts its replies to mHandler, and ChatUtil sends through that same thread,
        // so chatUtil is rebuilt around each new thread.
        mClientThread = new ClientThread(mHandler);
        mClientThread.start();
        chatUtil = new ChatUtil(mClientThread);
        // Both refreshes run on every resume, so returning to the screen redraws the list from the
        // database and re-requests the counts.
        getContact();
        newsNum();
    }

    /**
     * Created on the activity's thread, so socket replies posted by ClientThread are handled there
     * and may update views. Only what 0 is handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String content = msg.obj.toString();
                    ChatReceiveBean chatBean = JSON.parseObject(content, ChatReceiveBean.class);
                    // Any error_code other than "0" shows a failure toast and the reply type is
                    // ignored.
                    if ("0".equals(chatBean.getMsg().getError_code())) {
                        switch (chatBean.getType()) {
                            case 10:
                                // the server sent the session key; bind it with the access token
                                ChatDataBean dataBean = JSON.parseObject(content, ChatDataBean.class);
                                key = dataBean.getData().getKey();
                                ChatTokenBean msgBean = new ChatTokenBean();
                                msgBean.setAccess_token(AppUtil.getToken());
                                String token = JSON.toJSONString(msgBean);
                                // The key is stored in the field before binding because later
                                // type-100 payloads are decrypted with it.
                                chatUtil.bindKey(token, key);
                                break;
                            case 20:
                                chatUtil.getMsg();
                                break;
                            case 100:
                                try {
                                    // Any exception from decryption or from receiveMsg is printed
                                    // and swallowed; a batch that fails to decrypt is neither
                                    // stored nor acknowledged.
                                    String data = AES128CBC.Decrypt(chatBean.getData(), key);
                                    receiveMsg(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    } else {
                        showToast("请求失败");
                    }

                    break;
            }
            return false;
        }
    });

    /**
     * Rebuilds mContactList from the database. It takes contacts owned by uid, excluding uid
     * itself, newest Contact_Id first. For each contact, the message whose MId equals the
     * contact's last MId gives the preview text and time, and a contact whose last message is not
     * found is skipped. The badge comes from up to 100 unread messages sent by that contact: 0
     * rows give an empty badge, 37 give "37", and the full 100 give "99+".
     */
    private void getContact() {
        mContactList.clear();
        List<ChatContactInfo> listContact = contactInfoDao.queryBuilder().orderDesc(ChatContactInfoDao.Properties.Contact_Id)
                .where(ChatContactInfoDao.Properties.Contact_UId.notEq(uid),
                        ChatContactInfoDao.Properties.Contact_Owner.eq(uid))
                .build().list();
        for (int i = 0; i < listContact.size(); i++) {
            ChatContactInfo chatContactBean = listContact.get(i);
            // rid is the contact's user id, used below to count unread messages sent by that
            // contact.
            long rid = chatContactBean.getContact_UId();
            String mid = chatContactBean.getContact_LastMId();
            // limit(1) keeps unique() to at most one row even if the same MId was stored more than
            // once.
            ChatMessageInfo msg = messageInfoDao.queryBuilder().limit(1).orderAsc(ChatMessageInfoDao.Properties.Message_Id)
                    .where(ChatMessageInfoDao.Properties.Message_MId.eq(mid))
                    .build().unique();
            if (msg != null) {
                ContactNewsBean newsBean = new ContactNewsBean();
                newsBean.setContent(msg.getMessage_Text());
                newsBean.setTime(msg.getMessage_Time());
                newsBean.setNickName(chatContactBean.getContact_UNickName());
                newsBean.setHeadKey(chatContactBean.getContact_UAvatar());
                newsBean.setUid(chatContactBean.getContact_UId());
                // Each pass overwrites contentList, so after the loop it holds the unread rows of
                // the last contact that had a stored last message.
                contentList = messageInfoDao.queryBuilder().limit(100).orderDesc(ChatMessageInfoDao.Properties.Message_Id)
                        .where(ChatMessageInfoDao.Properties.Message_SUId.eq(rid),
                                ChatMessageInfoDao.Properties.Message_Read.eq(false))
                        .build().list();
                if (contentList.size() > 0) {
                    if (contentList.size() < 100) {
                        newsBean.setNum(String.valueOf(contentList.size()));
                    } else {
                        newsBean.setNum("99+");
                    }
                } else {
                    newsBean.setNum("");
                }
                mContactList.add(newsBean);
                // getImg resolves the head key to a URL and notifies the adapter, once per added
                // row.
                getImg(mContactList.size() - 1);
            }
        }
    }

    /**
     * Expects a valid index into mContactList. The head key is kept alongside the URL because the
     * chat screen is opened with the key.
     */
    private void getImg(int i) {
        mContactList.get(i).setHeadUrl(GlideImageLoadUtil.toImageUrl(mContactList.get(i).getHeadKey()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        newsNum();
    }

    /**
     * Fills both summary rows from one server reply. For each kind, a count above 0 shows the
     * badge, the date and the HTML content. Above 99 the badge reads "99+" on the red shape, so
     * 120 gives "99+" while 5 gives "5" on the point shape. A count of 0 or less hides the badge
     * and date and shows the empty-state string.
     */
    private void newsNum() {
        HttpHelperUser.getInstance(mContext).newsNum(new ProgressSubscriber<>(mContext, false, new IOnNextListener<NewsNumBean>() {
            @Override
            public void onNext(NewsNumBean baseResult) {
                int express = baseResult.getExpress().getCount();
                baseResult.getOrder().getCount();
                int notice = baseResult.getNotice().getCount();
                if (notice > 0) {
                    mTvNoticeNum.setVisibility(View.VISIBLE);
                    mTvNoticeTime.setVisibility(View.VISIBLE);
                    mTvNoticeTime.setText(StrUtil.getYearMouth(baseResult.getNotice().getDate()));
                    mTvNoticeState.setText(Html.fromHtml(baseResult.getNotice().getContentAndroid()));
                    if (notice > 99) {
                        mTvNoticeNum.setBackgroundResource(R.drawable.left_menu_shape_red);
                        mTvNoticeNum.setText("99+");
                    } else {
                        mTvNoticeNum.setBackgroundResource(R.drawable.shape_news_point);
                        mTvNoticeNum.setText(String.valueOf(notice));
                    }
                } else {
                    mTvNoticeState.setText(getResources().getString(R.string.no_notice_news));
                    mTvNoticeNum.setVisibility(View.GONE);
                    mTvNoticeTime.setVisibility(View.GONE);
                }
                if (express > 0) {
                    mTvExpressNum.setVisibility(View.VISIBLE);
                    mTvExpressTime.setVisibility(View.VISIBLE);
                    mTvExpressTime.setText(StrUtil.getYearMouth(baseResult.getExpress().getDate()));
                    mTvExpressState.setText(Html.fromHtml(baseResult.getExpress().getContentAndroid()));
                    if (express > 99) {
                        mTvExpressNum.setText("99+");
                        mTvExpressNum.setBackgroundResource(R.drawable.left_menu_shape_red);
                    } else {
                        mTvExpressNum.setBackgroundResource(R.drawable.shape_news_point);
                        mTvExpressNum.setText(String.valueOf(express));
                    }
                } else {
                    mTvExpressState.setText(getResources().getString(R.string.no_express_news));
                    mTvExpressNum.setVisibility(View.GONE);
                    mTvExpressTime.setVisibility(View.GONE);
                }
            }
        }), HttpRequestParams.toPost(accessToken));
    }

    @SuppressWarnings("deprecation")
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, R.drawable.shape_divider_line));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CommonAdapter<ContactNewsBean>(mContext, R.layout.item_chat_contact, mContactList) {
            @Override
            protected void convert(ViewHolder holder, final ContactNewsBean contactNewsBean, final int position) {
                holder.setText(R.id.tv_chat_content, contactNewsBean.getContent());
                holder.setText(R.id.tv_chat_name, contactNewsBean.getNickName());
                holder.setText(R.id.tv_chat_time, contactNewsBean.getTime());
                GlideImageLoadUtil.loadRoundHeadImage(mContext, contactNewsBean.getHeadUrl(), holder.getView(R.id.iv_head));
                // An empty num, which getContact sets when a contact has no unread messages, hides
                // the badge.
                if (TextUtils.isEmpty(contactNewsBean.getNum())) {
                    holder.setVisible(R.id.tv_chat_num, false);
                } else {
                    holder.setVisible(R.id.tv_chat_num, true);
                    holder.setText(R.id.tv_chat_num, contactNewsBean.getNum());
                }
                // Uses the position captured when the row was bound. It removes the first stored
                // contact with that uid from the database (limit 1, owner not checked) and the row
                // from the list; the contact's messages stay in the database.
                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        long id = mContactList.get(position).getUid();
                        ChatContactInfo chatContactInfo = contactInfoDao.queryBuilder().limit(1)
                                .where(ChatContactInfoDao.Properties.Contact_UId.eq(id)).build().unique();
                        contactInfoDao.delete(chatContactInfo);
                        mContactList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.lay_chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ChatActivity with the contact's id as "rid", its nickname, and its
                        // raw head key rather than the resolved URL; nothing happens when the list
                        // is empty.
                        Bundle bundle = new Bundle();
                        if (mContactList.size() > 0) {
                            long id = mContactList.get(position).getUid();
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
     * Marks each message in contentList read locally, looking each one up again by MId; entries
     * with an empty MId are skipped. It relies on getContact having filled contentList.
     */
    private void readNews() {
        for (int i = 0; i < contentList.size(); i++) {
            String mid = contentList.get(i).getMessage_MId();
            if (!TextUtils.isEmpty(mid)) {
                ChatMessageInfo message = messageInfoDao.queryBuilder().limit(1).orderDesc(ChatMessageInfoDao.Properties.Message_Id)
                        .where(ChatMessageInfoDao.Properties.Message_MId.eq(mid))
                        .build().unique();
                if (message != null) {
                    message.setMessage_Read(true);
                    messageInfoDao.update(message);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through
        // NewsActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    /**
     * Each summary row opens NewsListActivity with its type as a string and marks that type read
     * on the server. The toolbar menu marks every type read (type 0) and then flags all local chat
     * messages addressed to uid as read.
     */
    @OnClick({R.id.lay_notice, R.id.lay_express, R.id.toolbar_right_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_notice:
                goToActivity(NewsListActivity.class, "10");
                readNews(10);
                break;
            case R.id.lay_express:
                goToActivity(NewsListActivity.class, "20");
                readNews(20);
                break;
            case R.id.toolbar_right_menu:
                readNews(0);
                readChat();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen drops the socket; onResume builds a new thread and connection on
        // return.
        mClientThread.releaseLastSocket();
    }

    @Override
    synchronized protected void onDestroy() {
        super.onDestroy();
        mClientThread.releaseLastSocket();
    }

    /**
     * Type 0 leaves "type" out of the request, so the toolbar's readNews(0) sends only the access
     * token. On success the stored "message_num" is reset to "0" and broadcast, and the matching
     * rows switch to their empty state at once. getContact and newsNum then reload from the
     * database and server, so the list and counts agree.
     */
    private void readNews(final int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        if (type != 0) map.put("type", type);
        HttpHelperUser.getInstance(mContext).readAllNews(new ProgressSubscriber<>(mContext,
                new IOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean baseResult) {
                        MessageBean pushBean = new MessageBean();
                        pushBean.setMsgNum(String.valueOf("0"));
                        PreferencesHelper.setInfo("message_num", JSONObject.toJSONString(pushBean));
                        // Listeners receive the same zeroed MessageBean JSON that was just saved
                        // under "message_num".
                        AppUtil.sendMessageBroast(mContext, "aaaaa", JSONObject.toJSONString(pushBean));
                        if (type == 10) {
                            mTvNoticeState.setText(getResources().getString(R.string.no_notice_news));
                            mTvNoticeNum.setVisibility(View.GONE);
                            mTvNoticeTime.setVisibility(View.GONE);
                        } else if (type == 20) {
                            mTvExpressState.setText(getResources().getString(R.string.no_express_news));
                            mTvExpressNum.setVisibility(View.GONE);
                            mTvExpressTime.setVisibility(View.GONE);
                        } else {
                            mTvNoticeState.setText(getResources().getString(R.string.no_notice_news));
                            mTvNoticeNum.setVisibility(View.GONE);
                            mTvNoticeTime.setVisibility(View.GONE);
                            mTvExpressState.setText(getResources().getString(R.string.no_express_news));
                            mTvExpressNum.setVisibility(View.GONE);
                            mTvExpressTime.setVisibility(View.GONE);
                        }
                        getContact();
                        newsNum();
                    }
                }), map);
    }

    /**
     * Works only on the local database: every unread message addressed to uid is flagged read and
     * updated one by one, and nothing is sent to the server. The flags are picked up the next time
     * getContact counts unread rows.
     */
    private void readChat() {
        List<ChatMessageInfo> noReadList = messageInfoDao.queryBuilder().orderDesc(ChatMessageInfoDao.Properties.Message_Id)
                .where(ChatMessageInfoDao.Properties.Message_RUId.eq(uid),
                        ChatMessageInfoDao.Properties.Message_Read.eq(false))
                .build().list();
        for (int i = 0; i < noReadList.size(); i++) {
            ChatMessageInfo readBean = noReadList.get(i);
            readBean.setMessage_Read(true);
            messageInfoDao.update(readBean);
        }
    }

    /**
     * Stores each received message as unread and upserts its sender as a contact whose last MId is
     * that message, so a later message from the same sender in one batch replaces the earlier
     * preview. All MIds in the batch are collected and passed back through chatUtil.readMsg with
     * the session key. An empty or missing list sends nothing, but getContact still redraws.
     */
    private void receiveMsg(String data) {
        Log.e("news receiveMsg", "=======news receiveMsg=======>" + data);
        ChatDataBean.DataBean dataBean = JSON.parseObject(data, ChatDataBean.DataBean.class);
        ArrayList<ChatDataBean.DataBean.MessageBean> rList = dataBean.getMessage();
        ArrayList<String> readList = new ArrayList<>();
        if (rList != null && rList.size() > 0) {
            for (int i = 0; i < rList.size(); i++) {
                ChatDataBean.DataBean.MessageBean messageBean = rList.get(i);
                ChatMessageInfo chatData = new ChatMessageInfo();
                chatData.setMessage_SUId(messageBean.getUser().getId());
                chatData.setMessage_RUId(uid);
                chatData.setMessage_Read(false);
                chatData.setMessage_MId(messageBean.getMid());
                chatData.setMessage_Time(messageBean.getDate());
                chatData.setMessage_Text(messageBean.getText());
                messageInfoDao.insertOrReplace(chatData);
                readList.add(messageBean.getMid());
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

}

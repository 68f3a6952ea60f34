/*
 * Holds one ChatContactInfoDao and one ChatMessageInfoDao for a single database and registers each
 * under its entity class, so the generic entity methods inherited from AbstractDaoSession route
 * ChatContactInfo and ChatMessageInfo objects to the matching DAO. The constructor copies each
 * DAO's shared configuration and gives the copy an identity scope of the requested type, which
 * clear() later empties.
 */
package cn.sellerex.angel.rider.greendao;

import cn.sellerex.angel.rider.ui.bean.ChatContactInfo;
import cn.sellerex.angel.rider.ui.bean.ChatMessageInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatContactInfoDaoConfig;
    private final DaoConfig chatMessageInfoDaoConfig;

    private final ChatContactInfoDao chatContactInfoDao;
    private final ChatMessageInfoDao chatMessageInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map needs an entry for both DAO classes, or get returns null and the clone call
        // throws; cloning keeps this session's entity cache apart from the shared template
        // configuration.
        chatContactInfoDaoConfig = daoConfigMap.get(ChatContactInfoDao.class).clone();
        chatContactInfoDaoConfig.initIdentityScope(type);

        chatMessageInfoDaoConfig = daoConfigMap.get(ChatMessageInfoDao.class).clone();
        chatMessageInfoDaoConfig.initIdentityScope(type);

        chatContactInfoDao = new ChatContactInfoDao(chatContactInfoDaoConfig, this);
        chatMessageInfoDao = new ChatMessageInfoDao(chatMessageInfoDaoConfig, this);

        // Registration links each entity class to its DAO; without it the session could not find a
        // DAO for that class.
        registerDao(ChatContactInfo.class, chatContactInfoDao);
        registerDao(ChatMessageInfo.class, chatMessageInfoDao);
    }
    
    /**
     * Emptying both identity scopes makes later loads read rows from the database instead of
     * returning objects already cached in memory.
     */
    public void clear() {
        chatContactInfoDaoConfig.clearIdentityScope();
        chatMessageInfoDaoConfig.clearIdentityScope();
    }

    public ChatContactInfoDao getChatContactInfoDao() {
        return chatContactInfoDao;
    }

    public ChatMessageInfoDao getChatMessageInfoDao() {
        return chatMessageInfoDao;
    }

}

/*
 * Ties the greenDAO schema together. The constructor registers the contact and message DAO classes
 * against one database, newSession hands their configs to a DaoSession, and DevOpenHelper creates
 * both tables the first time the database is opened.
 */
package cn.sellerex.angel.rider.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The master and DevOpenHelper both read this value, so the two always agree on the schema
     * version.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatContactInfoDao.class);
        registerDaoClass(ChatMessageInfoDao.class);
    }

    public DaoSession newSession() {
        // With session scope, entities loaded through one session are cached by key and come back
        // as the same objects.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first opened.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false omits IF NOT EXISTS, which suits this method because it runs only when the
            // database file is new.
            ChatContactInfoDao.createTable(db, false);
            ChatMessageInfoDao.createTable(db, false);
        }
    }
}

/*
 * Maps ChatContactInfo objects to rows of the CHAT_CONTACT_INFO SQLite table for greenDAO, keyed
 * by the nullable Long column _id. The Properties list, the column order in createTable, the bind
 * positions in bindValues and the cursor offsets in readEntity all share one numbering: property n
 * is column n, is bound at position n+1 and is read at offset+n. AbstractDao drives these methods:
 * it calls bindValues before running insert or update statements, updateKeyAfterInsert once an
 * insert yields a row id, and readKey or readEntity when turning query rows back into objects.
 * Adding or reordering a column means changing all four places together.
 */
package cn.sellerex.angel.rider.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.sellerex.angel.rider.ui.bean.ChatContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatContactInfoDao extends AbstractDao<ChatContactInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_CONTACT_INFO";

    /**
     * Properties of entity ChatContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the primary key (the true flag); its column is _id, which SQLite treats as
         * the row id.
         */
        public final static Property Contact_Id = new Property(0, Long.class, "Contact_Id", true, "_id");
        /**
         * Backed by a UNIQUE column, so a second row with the same Contact_UId value is rejected
         * by SQLite.
         */
        public final static Property Contact_UId = new Property(1, Long.class, "Contact_UId", false, "CONTACT__UID");
        public final static Property Contact_Owner = new Property(2, Long.class, "Contact_Owner", false, "CONTACT__OWNER");
        public final static Property Contact_UNickName = new Property(3, String.class, "Contact_UNickName", false, "CONTACT__UNICK_NAME");
        public final static Property Contact_UName = new Property(4, String.class, "Contact_UName", false, "CONTACT__UNAME");
        /**
         * A Java boolean kept in an INTEGER column as 1 or 0; see bindValues and readEntity for
         * the conversion.
         */
        public final static Property Contact_Type = new Property(5, boolean.class, "Contact_Type", false, "CONTACT__TYPE");
        public final static Property Contact_UAvatar = new Property(6, String.class, "Contact_UAvatar", false, "CONTACT__UAVATAR");
        public final static Property Contact_LastMId = new Property(7, String.class, "Contact_LastMId", false, "CONTACT__LAST_MID");
        public final static Property Contact_Black = new Property(8, int.class, "Contact_Black", false, "CONTACT__BLACK");
    }


    public ChatContactInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the words apart: with true the statement starts CREATE TABLE IF
        // NOT EXISTS "CHAT_CONTACT_INFO" (, with false CREATE TABLE "CHAT_CONTACT_INFO" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows; the NOT NULL columns hold
        // the primitive fields, which bindValues binds every time.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_CONTACT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Contact_Id
                "\"CONTACT__UID\" INTEGER UNIQUE ," + // 1: Contact_UId
                "\"CONTACT__OWNER\" INTEGER," + // 2: Contact_Owner
                "\"CONTACT__UNICK_NAME\" TEXT," + // 3: Contact_UNickName
                "\"CONTACT__UNAME\" TEXT," + // 4: Contact_UName
                "\"CONTACT__TYPE\" INTEGER NOT NULL ," + // 5: Contact_Type
                "\"CONTACT__UAVATAR\" TEXT," + // 6: Contact_UAvatar
                "\"CONTACT__LAST_MID\" TEXT," + // 7: Contact_LastMId
                "\"CONTACT__BLACK\" INTEGER NOT NULL );"); // 8: Contact_Black
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_CONTACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatContactInfo entity) {
        // Statements are reused across entities, so clearing first makes every field skipped below
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long Contact_Id = entity.getContact_Id();
        if (Contact_Id != null) {
            // A null id leaves position 1 NULL, so on insert SQLite picks the next row id itself.
            stmt.bindLong(1, Contact_Id);
        }
 
        Long Contact_UId = entity.getContact_UId();
        if (Contact_UId != null) {
            stmt.bindLong(2, Contact_UId);
        }
 
        Long Contact_Owner = entity.getContact_Owner();
        if (Contact_Owner != null) {
            stmt.bindLong(3, Contact_Owner);
        }
 
        String Contact_UNickName = entity.getContact_UNickName();
        if (Contact_UNickName != null) {
            stmt.bindString(4, Contact_UNickName);
        }
 
        String Contact_UName = entity.getContact_UName();
        if (Contact_UName != null) {
            stmt.bindString(5, Contact_UName);
        }
        // Primitive boolean, so it is always bound: true becomes 1 and false becomes 0, matching
        // the NOT NULL column.
        stmt.bindLong(6, entity.getContact_Type() ? 1L: 0L);
 
        String Contact_UAvatar = entity.getContact_UAvatar();
        if (Contact_UAvatar != null) {
            stmt.bindString(7, Contact_UAvatar);
        }
 
        String Contact_LastMId = entity.getContact_LastMId();
        if (Contact_LastMId != null) {
            stmt.bindString(8, Contact_LastMId);
        }
        // Primitive int, always bound, so the NOT NULL column never receives NULL.
        stmt.bindLong(9, entity.getContact_Black());
    }

    /**
     * Same bindings for the Android SQLiteStatement type; both overloads must keep identical
     * positions or rows would be written differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatContactInfo entity) {
        stmt.clearBindings();
 
        Long Contact_Id = entity.getContact_Id();
        if (Contact_Id != null) {
            stmt.bindLong(1, Contact_Id);
        }
 
        Long Contact_UId = entity.getContact_UId();
        if (Contact_UId != null) {
            stmt.bindLong(2, Contact_UId);
        }
 
        Long Contact_Owner = entity.getContact_Owner();
        if (Contact_Owner != null) {
            stmt.bindLong(3, Contact_Owner);
        }
 
        String Contact_UNickName = entity.getContact_UNickName();
        if (Contact_UNickName != null) {
            stmt.bindString(4, Contact_UNickName);
        }
 
        String Contact_UName = entity.getContact_UName();
        if (Contact_UName != null) {
            stmt.bindString(5, Contact_UName);
        }
        stmt.bindLong(6, entity.getContact_Type() ? 1L: 0L);
 
        String Contact_UAvatar = entity.getContact_UAvatar();
        if (Contact_UAvatar != null) {
            stmt.bindString(7, Contact_UAvatar);
        }
 
        String Contact_LastMId = entity.getContact_LastMId();
        if (Contact_LastMId != null) {
            stmt.bindString(8, Contact_LastMId);
        }
        stmt.bindLong(9, entity.getContact_Black());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row, offset+0; a NULL there yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatContactInfo readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor parameter order, which here equals column order; nullable
        // columns are checked with isNull so NULL becomes null instead of 0 or an empty value.
        ChatContactInfo entity = new ChatContactInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Contact_Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Contact_UId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Contact_Owner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Contact_UNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Contact_UName
            cursor.getShort(offset + 5) != 0, // Contact_Type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Contact_UAvatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Contact_LastMId
            cursor.getInt(offset + 8) // Contact_Black
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatContactInfo entity, int offset) {
        // Refreshes an existing object in place with the same offsets as the constructing
        // overload, so both must change together.
        entity.setContact_Id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContact_UId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContact_Owner(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setContact_UNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContact_UName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads as true; 1 gives true and 0 gives false.
        entity.setContact_Type(cursor.getShort(offset + 5) != 0);
        entity.setContact_UAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContact_LastMId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContact_Black(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatContactInfo entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so an entity inserted with a
        // null id and stored as row 7 now reports id 7.
        entity.setContact_Id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatContactInfo entity) {
        // Accepts null and answers null rather than throwing.
        if(entity != null) {
            return entity.getContact_Id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatContactInfo entity) {
        // Expects a non-null entity, since it calls the getter directly; a null id means the
        // entity has not been stored yet.
        return entity.getContact_Id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh operations be used on these entities.
        return true;
    }
    
}

/*
 * Maps ChatMessageInfo objects to rows of the CHAT_MESSAGE_INFO SQLite table for greenDAO, using
 * the nullable Long column _id as key. One numbering ties the class together: property n in
 * Properties is column n in createTable, bind position n+1 in both bindValues overloads and cursor
 * offset offset+n in readEntity. AbstractDao calls bindValues before executing insert or update
 * statements, writes the generated row id back through updateKeyAfterInsert, and builds or
 * refreshes objects from query rows with readKey and readEntity. Any column change must be made in
 * all these places at once.
 */
package cn.sellerex.angel.rider.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.sellerex.angel.rider.ui.bean.ChatMessageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatMessageInfoDao extends AbstractDao<ChatMessageInfo, Long> {

    /**
     * Must equal the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_INFO";

    /**
     * Properties of entity ChatMessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property, index 0, stored in the row id column _id.
         */
        public final static Property Message_Id = new Property(0, Long.class, "Message_Id", true, "_id");
        public final static Property Message_SUId = new Property(1, Long.class, "Message_SUId", false, "MESSAGE__SUID");
        public final static Property Message_RUId = new Property(2, Long.class, "Message_RUId", false, "MESSAGE__RUID");
        public final static Property Message_Text = new Property(3, String.class, "Message_Text", false, "MESSAGE__TEXT");
        /**
         * The time is kept as TEXT, so SQL ordering on this column compares strings, not numbers.
         */
        public final static Property Message_Time = new Property(4, String.class, "Message_Time", false, "MESSAGE__TIME");
        /**
         * A boolean stored as INTEGER 1 or 0.
         */
        public final static Property Message_Read = new Property(5, boolean.class, "Message_Read", false, "MESSAGE__READ");
        public final static Property Message_MId = new Property(6, String.class, "Message_MId", false, "MESSAGE__MID");
        public final static Property Message_Status = new Property(7, int.class, "Message_Status", false, "MESSAGE__STATUS");
        /**
         * Status and type are primitive ints and map to NOT NULL columns.
         */
        public final static Property Message_Type = new Property(8, int.class, "Message_Type", false, "MESSAGE__TYPE");
    }


    public ChatMessageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the clause from the table name; false leaves plain CREATE
        // TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the contact table, no column here is UNIQUE, so two rows may share the same
        // Message_MId.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Message_Id
                "\"MESSAGE__SUID\" INTEGER," + // 1: Message_SUId
                "\"MESSAGE__RUID\" INTEGER," + // 2: Message_RUId
                "\"MESSAGE__TEXT\" TEXT," + // 3: Message_Text
                "\"MESSAGE__TIME\" TEXT," + // 4: Message_Time
                "\"MESSAGE__READ\" INTEGER NOT NULL ," + // 5: Message_Read
                "\"MESSAGE__MID\" TEXT," + // 6: Message_MId
                "\"MESSAGE__STATUS\" INTEGER NOT NULL ," + // 7: Message_Status
                "\"MESSAGE__TYPE\" INTEGER NOT NULL );"); // 8: Message_Type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageInfo entity) {
        // Clearing old bindings makes each null field skipped below go in as NULL rather than a
        // value left from an earlier entity.
        stmt.clearBindings();
 
        Long Message_Id = entity.getMessage_Id();
        if (Message_Id != null) {
            // When the id is null nothing is bound here, so an insert lets SQLite assign a new row
            // id.
            stmt.bindLong(1, Message_Id);
        }
 
        Long Message_SUId = entity.getMessage_SUId();
        if (Message_SUId != null) {
            stmt.bindLong(2, Message_SUId);
        }
 
        Long Message_RUId = entity.getMessage_RUId();
        if (Message_RUId != null) {
            stmt.bindLong(3, Message_RUId);
        }
 
        String Message_Text = entity.getMessage_Text();
        if (Message_Text != null) {
            stmt.bindString(4, Message_Text);
        }
 
        String Message_Time = entity.getMessage_Time();
        if (Message_Time != null) {
            stmt.bindString(5, Message_Time);
        }
        // Always bound: true becomes 1, false 0.
        stmt.bindLong(6, entity.getMessage_Read() ? 1L: 0L);
 
        String Message_MId = entity.getMessage_MId();
        if (Message_MId != null) {
            stmt.bindString(7, Message_MId);
        }
        // Status and type are primitives and always bound, satisfying their NOT NULL columns.
        stmt.bindLong(8, entity.getMessage_Status());
        stmt.bindLong(9, entity.getMessage_Type());
    }

    /**
     * Same bindings for the Android SQLiteStatement type; positions must stay identical to the
     * other overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageInfo entity) {
        stmt.clearBindings();
 
        Long Message_Id = entity.getMessage_Id();
        if (Message_Id != null) {
            stmt.bindLong(1, Message_Id);
        }
 
        Long Message_SUId = entity.getMessage_SUId();
        if (Message_SUId != null) {
            stmt.bindLong(2, Message_SUId);
        }
 
        Long Message_RUId = entity.getMessage_RUId();
        if (Message_RUId != null) {
            stmt.bindLong(3, Message_RUId);
        }
 
        String Message_Text = entity.getMessage_Text();
        if (Message_Text != null) {
            stmt.bindString(4, Message_Text);
        }
 
        String Message_Time = entity.getMessage_Time();
        if (Message_Time != null) {
            stmt.bindString(5, Message_Time);
        }
        stmt.bindLong(6, entity.getMessage_Read() ? 1L: 0L);
 
        String Message_MId = entity.getMessage_MId();
        if (Message_MId != null) {
            stmt.bindString(7, Message_MId);
        }
        stmt.bindLong(8, entity.getMessage_Status());
        stmt.bindLong(9, entity.getMessage_Type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0, mapping NULL to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatMessageInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, equal to column order; nullable
        // columns go through isNull so NULL stays null.
        ChatMessageInfo entity = new ChatMessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Message_Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Message_SUId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // Message_RUId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Message_Text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Message_Time
            cursor.getShort(offset + 5) != 0, // Message_Read
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Message_MId
            cursor.getInt(offset + 7), // Message_Status
            cursor.getInt(offset + 8) // Message_Type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatMessageInfo entity, int offset) {
        // In-place variant of readEntity; its offsets must match the constructing overload.
        entity.setMessage_Id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage_SUId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMessage_RUId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMessage_Text(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage_Time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Nonzero means read, so a stored 1 yields true.
        entity.setMessage_Read(cursor.getShort(offset + 5) != 0);
        entity.setMessage_MId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessage_Status(cursor.getInt(offset + 7));
        entity.setMessage_Type(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessageInfo entity, long rowId) {
        // Stores the row id SQLite produced, so an entity inserted without an id afterwards
        // carries it, for example id 12 for row 12.
        entity.setMessage_Id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatMessageInfo entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getMessage_Id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatMessageInfo entity) {
        // The entity must not be null; a null id means it has not been inserted yet.
        return entity.getMessage_Id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True allows greenDAO update and refresh calls on these entities.
        return true;
    }
    
}

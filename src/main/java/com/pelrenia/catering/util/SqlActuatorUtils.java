package com.pelrenia.catering.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelrenia.catering.room.DbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs plain SQL on the app's database (DbManager.db), for the tables no entity maps. Values are
 * always bound as arguments. Rows come back as maps from column name to value: Long, Double,
 * String, byte[] or null.
 */
public class SqlActuatorUtils {

    private static final SqlActuatorUtils instance = new SqlActuatorUtils();

    public static SqlActuatorUtils getInstance() {
        return instance;
    }

    private SupportSQLiteDatabase db() {
        return DbManager.INSTANCE.getDb().getOpenHelper().getWritableDatabase();
    }

    /**
     * The first row, or an empty map when there is none. Also runs statements that return no rows,
     * such as UPDATE.
     */
    public Map<String, Object> queryBysql(String sql, Object[] args) {
        List<Map<String, Object>> rows = queryListBysql(sql, args);
        return rows.isEmpty() ? new HashMap<>() : rows.get(0);
    }

    /**
     * Every row, each in its own map that the caller may change. args may be null.
     */
    public List<Map<String, Object>> queryListBysql(String sql, Object[] args) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Stepping the cursor is what executes the statement, also when it is not a SELECT.
        try (Cursor cursor = db().query(sql, args == null ? new Object[0] : args)) {
            while (cursor.moveToNext()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), value(cursor, i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public void insert(String table, Map<String, Object> row) {
        patchInsert(table, Collections.singletonList(row));
    }

    /**
     * Inserts the rows in one transaction. A row's keys are matched to the table's columns without
     * regard to case; keys that name no column are left out.
     */
    public void patchInsert(String table, List<Map<String, Object>> rows) {
        SupportSQLiteDatabase db = db();
        Map<String, String> columns = new HashMap<>();
        try (Cursor cursor = db.query("SELECT name FROM pragma_table_info(?)", new Object[]{table})) {
            while (cursor.moveToNext()) {
                columns.put(cursor.getString(0).toLowerCase(), cursor.getString(0));
            }
        }
        db.beginTransaction();
        try {
            for (Map<String, Object> row : rows) {
                List<String> names = new ArrayList<>();
                List<Object> values = new ArrayList<>();
                for (Map.Entry<String, Object> entry : row.entrySet()) {
                    String column = columns.get(entry.getKey().toLowerCase());
                    if (column != null) {
                        names.add("`" + column + "`");
                        values.add(entry.getValue());
                    }
                }
                String marks = String.join(",", Collections.nCopies(names.size(), "?"));
                db.execSQL("INSERT INTO `" + table + "` (" + String.join(",", names) + ") VALUES (" + marks + ")",
                        values.toArray());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static Object value(Cursor cursor, int i) {
        switch (cursor.getType(i)) {
            case Cursor.FIELD_TYPE_NULL:
                return null;
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(i);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(i);
            default:
                return cursor.getString(i);
        }
    }
}

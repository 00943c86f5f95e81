package com.garnorio.lionplus.data.local.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps model objects to table rows and back (what Room generates per entity). A model's public
 * instance fields are its columns, under the same names; "locked" is never stored, the category
 * queries compute it.
 */
public final class EntityRows {

    private EntityRows() {
    }

    /** The stored fields of a model class, in declaration order. */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || field.getName().equals("locked")) continue;
            fields.add(field);
        }
        return fields;
    }

    /** CREATE TABLE with one column per stored field; names are quoted ("cast" and "desc" are SQL words). */
    public static String createTable(String table, Class<?> type, String primaryKey) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
        for (Field field : columns(type)) {
            Class<?> t = field.getType();
            boolean number = t == int.class || t == long.class || t == boolean.class || t == Integer.class || t == Long.class || t == Boolean.class;
            sql.append('"').append(field.getName()).append("\" ").append(number ? "INTEGER" : "TEXT").append(", ");
        }
        if (primaryKey == null) {
            // No natural key: drop the trailing ", ".
            sql.setLength(sql.length() - 2);
        } else {
            sql.append("PRIMARY KEY (").append(primaryKey).append(')');
        }
        return sql.append(')').toString();
    }

    /** INSERT OR REPLACE of one object; every value is a bound parameter. */
    public static void insert(SQLiteDatabase db, String table, Object item) {
        List<Field> fields = columns(item.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] values = new Object[fields.size()];
        try {
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                names.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append('"');
                marks.append(i == 0 ? "?" : ", ?");
                Object value = field.get(item);
                // SQLite has no boolean: store 1/0.
                if (value instanceof Boolean) value = ((Boolean) value) ? 1 : 0;
                values[i] = value;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        db.execSQL("INSERT OR REPLACE INTO " + table + " (" + names + ") VALUES (" + marks + ")", values);
    }

    /** Inserts each element of a list. */
    public static void insertAll(SQLiteDatabase db, String table, List<?> items) {
        for (Object item : items) {
            insert(db, table, item);
        }
    }

    /** Runs a query and builds one object per row, filling the fields named like the columns. */
    public static <T> List<T> list(SQLiteDatabase db, Class<T> type, String sql, String... args) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(read(cursor, type));
            }
        }
        return result;
    }

    /** The first row as an object, or null when there is none. */
    public static <T> T first(SQLiteDatabase db, Class<T> type, String sql, String... args) {
        List<T> rows = list(db, type, sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A COUNT(*) query's value, boxed as Integer (isQueueEmpty unboxes an Integer). */
    public static Integer count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The first column of the first row as a Long, or null when there is no row. */
    public static Long firstLong(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }

    /** An EXISTS(...) query's value. */
    public static Boolean exists(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    static <T> T read(Cursor cursor, Class<T> type) {
        try {
            T item = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field;
                try {
                    field = type.getField(cursor.getColumnName(i));
                } catch (NoSuchFieldException e) {
                    continue;
                }
                Class<?> t = field.getType();
                boolean isNull = cursor.isNull(i);
                if (t == String.class) field.set(item, isNull ? null : cursor.getString(i));
                else if (t == int.class) field.setInt(item, cursor.getInt(i));
                else if (t == long.class) field.setLong(item, cursor.getLong(i));
                else if (t == boolean.class) field.setBoolean(item, cursor.getInt(i) != 0);
                else if (t == Boolean.class) field.set(item, isNull ? null : Boolean.valueOf(cursor.getInt(i) != 0));
                else if (t == Integer.class) field.set(item, isNull ? null : Integer.valueOf(cursor.getInt(i)));
                else if (t == Long.class) field.set(item, isNull ? null : Long.valueOf(cursor.getLong(i)));
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

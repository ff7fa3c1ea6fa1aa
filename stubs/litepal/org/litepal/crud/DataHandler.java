// Part of the LitePal stand-in (org.litepal, not served): maps model classes to SQLite tables.
// One table per model class, named after the class; one column per simple field (String, int,
// long, boolean, double, float and their boxes; lists and other types are left out) plus an auto
// id. Where fragments and orders are used as given, their ? values bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataHandler {

    private static final String ID = "id";

    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fields = new HashMap<>();

    private DataHandler() {
    }

    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Opens the app's database file, makes missing tables and, on a new version, missing columns. */
    public static synchronized void open(String name, int version, List<String> classNames) {
        if (db != null && db.isOpen()) {
            db.close();
        }
        tables.clear();
        db = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
        boolean upgrade = db.getVersion() != version;
        for (String className : classNames) {
            try {
                makeTable(Class.forName(className), upgrade);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
        db.setVersion(version);
    }

    private static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (!tables.contains(modelClass)) {
            makeTable(modelClass, false);
        }
        return db;
    }

    private static void makeTable(Class<?> modelClass, boolean addColumns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(table(modelClass)).append("\" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(modelClass)) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(")").toString());
        if (addColumns) {
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table(modelClass) + "\")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field f : fields(modelClass)) {
                if (!have.contains(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + table(modelClass) + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        tables.add(modelClass);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> list = fields.get(modelClass);
        if (list == null) {
            list = new ArrayList<>();
            List<Class<?>> simple = Arrays.asList(String.class, int.class, Integer.class, long.class, Long.class,
                    boolean.class, Boolean.class, double.class, Double.class, float.class, Float.class);
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && simple.contains(f.getType())
                            && !f.getName().equalsIgnoreCase(ID)) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            fields.put(modelClass, list);
        }
        return list;
    }

    private static ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static boolean save(LitePalSupport model) {
        SQLiteDatabase d = db(model.getClass());
        ContentValues values = values(model);
        if (model.litepalRowId > 0 && d.update("\"" + table(model.getClass()) + "\"", values, ID + " = ?",
                new String[]{String.valueOf(model.litepalRowId)}) > 0) {
            return true;
        }
        long id = d.insert("\"" + table(model.getClass()) + "\"", null, values);
        if (id == -1) {
            return false;
        }
        model.litepalRowId = id;
        return true;
    }

    public static void saveAll(Collection<? extends LitePalSupport> models) {
        for (LitePalSupport model : models) {
            save(model);
        }
    }

    static int deleteRow(LitePalSupport model) {
        return db(model.getClass()).delete("\"" + table(model.getClass()) + "\"", ID + " = ?",
                new String[]{String.valueOf(model.litepalRowId)});
    }

    public static int delete(Class<?> modelClass, String[] whereAndArgs) {
        return db(modelClass).delete("\"" + table(modelClass) + "\"", where(whereAndArgs), args(whereAndArgs));
    }

    public static int update(Class<?> modelClass, ContentValues values, String[] whereAndArgs) {
        return db(modelClass).update("\"" + table(modelClass) + "\"", values, where(whereAndArgs), args(whereAndArgs));
    }

    public static <T> List<T> query(Class<T> modelClass, String[] whereAndArgs, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor c = db(modelClass).query("\"" + table(modelClass) + "\"", null, where(whereAndArgs),
                args(whereAndArgs), null, null, orderBy, limit)) {
            Map<String, Integer> index = new HashMap<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                index.put(c.getColumnName(i).toLowerCase(), i);
            }
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).litepalRowId = c.getLong(index.get(ID));
                for (Field f : fields(modelClass)) {
                    Integer i = index.get(f.getName().toLowerCase());
                    if (i != null && !c.isNull(i)) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) {
            return c.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return c.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return c.getLong(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return c.getInt(i) != 0;
        } else if (type == double.class || type == Double.class) {
            return c.getDouble(i);
        }
        return c.getFloat(i);
    }

    private static String where(String[] whereAndArgs) {
        return whereAndArgs == null || whereAndArgs.length == 0 ? null : whereAndArgs[0];
    }

    private static String[] args(String[] whereAndArgs) {
        return whereAndArgs == null || whereAndArgs.length < 2 ? null
                : Arrays.copyOfRange(whereAndArgs, 1, whereAndArgs.length);
    }
}

package com.symetor.framework.sqladdress.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
import com.symetor.framework.database.liteormsource.db.assit.SQLiteHelper;
import com.symetor.framework.database.liteormsource.db.assit.WhereBuilder;
import com.symetor.framework.sqladdress.tableBean.FUNC_CONFDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_COMMONDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_DEPLOY;
import com.symetor.framework.sqladdress.tableBean.PAGE_USERDEPLOY;
import com.symetor.framework.sqladdress.tableBean.PT_DOMAINATTR;
import com.symetor.framework.sqladdress.tableBean.PT_ERRCODE;
import com.symetor.framework.sqladdress.tableBean.PT_NAVIGATION;
import com.symetor.framework.sqladdress.tableBean.PT_TIP;
import com.symetor.framework.sqladdress.tableBean.PT_TXATTR;
import com.symetor.framework.sqladdress.tableBean.PT_TXCHECK;
import com.symetor.framework.sqladdress.tableBean.PT_URLATTR;
import com.symetor.framework.sqladdress.utils.SqlEmergencyUtils;
import com.symetor.framework.util.CcbContextUtils;

import java.util.List;

/**
 * Same shape as CcbSqlEmergencyManager, with three differences. It opens DB_NAME through the
 * application context. It registers an upgrade listener that drops all eleven config tables. A
 * failure while opening is caught instead of thrown.
 */
public class CcbSqlEmergencyManager2 {
    private final String TAG = "CcbSqlEmergencyManager2";

    public static final int dbVersion = 1;
    private final String FUN_SHARE_FILE = "CcbEmergency";
    /**
     * Public so other code can name the database file this manager opens.
     */
    public static final String DB_NAME = "ccb_native_emergency.db";


    private final String INIT_FLAG = "InitFlag";
    // 单例
    private static CcbSqlEmergencyManager2 instance = null;
    // 数据库操作类
    private CcbLiteOrmDBUtils ccbLiteOrmDBUtils = null;
    private Class[] tablesClass = new Class[]{PAGE_COMMONDEPLOY.class,
            PAGE_USERDEPLOY.class,
            PT_DOMAINATTR.class,
            PT_TXATTR.class,
            PT_TXCHECK.class,
            PT_URLATTR.class,
            FUNC_CONFDEPLOY.class,
            PAGE_DEPLOY.class,
            PT_ERRCODE.class,
            PT_NAVIGATION.class,
            PT_TIP.class};

    /**
     * Copies all rows of the table named after clazz from db into this manager's database.
     * PT_NAVIGATION, PT_ERRCODE and PT_TIP are emptied first and so end up replaced. The other
     * tables are appended to. An empty or null source leaves those three tables empty.
     */
    private void initTable(CcbSQLiteDatabase db, Class clazz){
        List beanList = SqlEmergencyUtils.query(db, clazz.getSimpleName(), clazz);
        if (clazz.getSimpleName().equals("PT_NAVIGATION") ||
                clazz.getSimpleName().equals("PT_ERRCODE") ||
                clazz.getSimpleName().equals("PT_TIP")){
            ccbLiteOrmDBUtils.deleteAll(clazz);
        }

        if (beanList != null && beanList.size() > 0){
            ccbLiteOrmDBUtils.insertAll(beanList);
        }
    }

    //单例，构造过程中创建数据库操作类，版本升级时删除旧表
    private CcbSqlEmergencyManager2() {
        // If create throws, the exception is only printed and ccbLiteOrmDBUtils stays null.
        // getInstance returns this manager without storing it, so the next call opens again. Every
        // delegating method on it then throws NullPointerException, and closeDb does nothing.
        try {
            ccbLiteOrmDBUtils = CcbLiteOrmDBUtils.create(CcbContextUtils.getCcbContext().getApplicationContext(), DB_NAME, dbVersion,
                    new SQLiteHelper.OnUpdateListener() {
                        @Override
                        public void onUpdate(SQLiteDatabase SqLiteDatabase, int oldVersion, int newVersion) {
                            // Runs only when the stored version is lower than dbVersion. Example:
                            // a database at version 1 opened after dbVersion is raised to 2 drops
                            // all eleven tables with their rows. An equal or lower version drops
                            // nothing.
                            if (newVersion > oldVersion) {
                                // Drops remove schema as well as data. The CREATE statements use
                                // IF NOT EXISTS, so a column change in an existing table only
                                // takes effect after the table is dropped here.
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PT_TXATTR_TABLE_NAME);
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PT_TXCHECK_TABLE_NAME);
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PT_URLATTR_TABLE_NAME);
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PAGE_COMMONDEPLOY_TABLE_NAME);
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PAGE_USERDEPLOY_TABLE_NAME);
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PT_DOMAINATTR_TABLE_NAME);
                                // These four names are written literally because
                                // CcbSqlTableConstants has no constants for them. They must match
                                // the bean class names in tablesClass.
                                SqLiteDatabase.execSQL("drop table FUNC_CONFDEPLOY");
                                SqLiteDatabase.execSQL("drop table " + CcbSqlTableConstants.PAGE_DEPLOY_TABLE_NAME);
                                SqLiteDatabase.execSQL("drop table PT_ERRCODE");
                                SqLiteDatabase.execSQL("drop table PT_NAVIGATION");
                                SqLiteDatabase.execSQL("drop table PT_TIP");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取操作类单例对象
     *
     * @return CcbSqlEmergencyManager2
     */
    public static synchronized CcbSqlEmergencyManager2 getInstance() {
        // The outer method is synchronized on the class, so concurrent first calls still build a
        // single instance.
        if (instance == null) {
            synchronized (CcbSqlEmergencyManager2.class) {
                CcbSqlEmergencyManager2 manager = new CcbSqlEmergencyManager2();
                if (manager.ccbLiteOrmDBUtils == null) {
                    return manager;
                }
                instance = manager;
            }
        }

        return instance;
    }

    /**
     * 获取数据库操作类，对数据库进行操作CRUD
     *
     * @return CcbLiteOrmDBUtils
     */
    public CcbLiteOrmDBUtils getOrmDBUtils() {
        // Shares the class monitor with getInstance and closeDb.
        synchronized (CcbSqlEmergencyManager2.class) {
            return ccbLiteOrmDBUtils;
        }
    }


    /**
     * 从指定文件中获取SQL数据初始化标识
     * @return
     */
    private boolean getInitFlag(){
        // Same "CcbEmergency" file and "InitFlag" key as CcbSqlEmergencyManager, so both managers
        // read and write one shared flag. It defaults to false.
        MbsSharedPreferences preferences = new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        return preferences.getBoolean(INIT_FLAG, false);
    }

    /**
     * 设置指定文件中SQL数据初始化标识
     * @param initFlag
     */
    private void setInitFlag(boolean initFlag){
        MbsSharedPreferences preferences = new MbsSharedPreferences(CcbContextUtils.getCcbContext().getApplicationContext(), FUN_SHARE_FILE, Context.MODE_PRIVATE);
        MbsEditor edit = preferences.edit();
        edit.putBoolean(INIT_FLAG, initFlag);
        edit.commit();
    }

    /**
     * The reference and the singleton survive the close, so later calls reach the closed helper.
     */
    public void closeDb() {
        synchronized (CcbSqlEmergencyManager2.class) {
            if (ccbLiteOrmDBUtils != null) {
                ccbLiteOrmDBUtils.close();
            }
        }
    }

    /**
     * 获取条件查询集合
     *
     * @param clazz
     * @param whereBuilder
     * @param <T>
     * @return
     */
    public <T> List<T> getQueryByWhere(Class<T> clazz, WhereBuilder whereBuilder) {
        return ccbLiteOrmDBUtils.getQueryByWhere(clazz, whereBuilder);
    }

    /**
     * 获取条件查询集合
     *
     * @param clazz       对象
     * @param columnValue 查询字段名
     * @param key         查询值
     * @param <T>         范型
     * @return 类型集合
     */
    public <T> List<T> getQueryByWhere(Class<T> clazz, String columnValue, String key) {
        return ccbLiteOrmDBUtils.getQueryByWhere(clazz, columnValue, key);
    }

    /**
     * 获取条件查询排序集合
     *
     * @param clazz       对象
     * @param columnValue 查询字段名
     * @param key         查询值
     * @param order       排序字段名
     * @param <T>         范型
     * @return 类型集合
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> clazz, String columnValue, String key, String order) {
        return ccbLiteOrmDBUtils.getQueryOrderByWhere(clazz, columnValue, key, order);

    }

    /**
     * 获取可选条件查询排序集合
     * @param clazz 对象
     * @param whereBuilder 可选条件
     * @param orderBy 排序字段名
     * @param <T> 范型
     * @return
     */
    public <T> List<T> getQueryOrderByWhere(Class<T> clazz, WhereBuilder whereBuilder, String orderBy) {
        return ccbLiteOrmDBUtils.getQueryOrderByWhere(clazz, whereBuilder, orderBy);
    }

    /**
     * 获取多个字段联合查询集合
     *
     * @param columnValue 查询字段名
     * @param key         查询值
     * @return 类型集合
     */
    public <T> List<T> getQueryByWhereAnd(Class<T> clazz, String[] columnValue, String[] key) {
        return ccbLiteOrmDBUtils.getQueryByWhereAnd(clazz, columnValue, key);
    }

    /**
     * 查询所有集合
     *
     * @param clazz 查询对象
     * @return 集合返回值
     */
    public <T> List<T> getQueryAll(Class<T> clazz) {
        return ccbLiteOrmDBUtils.getQueryAll(clazz);
    }

    /**
     * 获取模糊条件查询集合
     *
     * @param clazz       对象
     * @param columnValue 查询字段名
     * @param key         查询值
     * @param <T>         范型
     * @return 类型集合
     */
    public <T> List<T> getQueryByLike(Class<T> clazz, String columnValue, String key) {
        return ccbLiteOrmDBUtils.getQueryByLike(clazz, columnValue, key);
    }

    public <T> List<T> getQueryByWhereOr(Class<T> clazz, String[] columnValue, String[] key) {
        return ccbLiteOrmDBUtils.getQueryByWhereOr(clazz, columnValue, key);
    }

    /**
     * 获取多个字段模糊查询联合查询集合
     *
     * @param clazz
     * @param whereBuilder
     * @param <T>
     * @return
     */
    public <T> List<T> getQueryByLike(Class<T> clazz, WhereBuilder whereBuilder) {
        return ccbLiteOrmDBUtils.getQueryByLike(clazz, whereBuilder);
    }

    /**
     * 插入当前对象
     *
     * @param object 插入的对象
     * @param <T>    范型
     */
    public <T> void insert(T object) {
        ccbLiteOrmDBUtils.insert(object);
    }


    /**
     * 集合批量插入数据库
     *
     * @param collection
     * @param <T>
     */
    public <T> void insertAll(List<T> collection) {
        ccbLiteOrmDBUtils.insertAll(collection);
    }

    /**
     * 条件筛选删除单个对象
     *
     * @param clazz 删除的对象
     * @param key   筛选的字段
     * @param value 字段的值
     * @param <T>   范型
     */
    public <T> void deleteWhere(Class<T> clazz, String key, String value) {
        ccbLiteOrmDBUtils.deleteWhere(clazz, key, value);
    }


    /**
     * 条件筛选单个对象
     *
     * @param clazz 删除的对象
     * @param key   筛选的字段
     * @param value 字段的值
     * @param <T>   范型
     */
    public <T> void deleteWhereAnd(Class<T> clazz, String[] key, String[] value) {
        ccbLiteOrmDBUtils.deleteWhereAnd(clazz, key, value);
    }

    /**
     * 删除相同类型
     *
     * @param beanList
     * @param <T>
     */

    public <T> void deleteAll(Class<T> beanList) {
        ccbLiteOrmDBUtils.deleteAll(beanList);
    }

    /**
     * 更新当前对象
     *
     * @param object 插入的对象
     * @param <T>    范型
     */
    public <T> void update(T object) {
        ccbLiteOrmDBUtils.update(object);

    }

    /**
     * 更新对象集合
     *
     * @param list 集合
     * @param <T>  范型
     */
    public <T> void updateALL(List<T> list) {
        ccbLiteOrmDBUtils.updateALL(list);
    }
}

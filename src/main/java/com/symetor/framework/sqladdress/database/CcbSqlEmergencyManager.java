package com.symetor.framework.sqladdress.database;

import android.content.Context;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.common.sqlite.CcbSQLiteDatabase;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.database.CcbLiteOrmDBUtils;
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
import com.symetor.framework.util.CcbLogger;

import java.util.List;

/**
 * Singleton wrapper around one CcbLiteOrmDBUtils opened on "emergency.db". Every query and write
 * method below passes straight through to that helper.
 */
public class CcbSqlEmergencyManager {
    private final String TAG = "CcbSqlEmergencyManager";

    /**
     * Version handed to the ORM helper when the database is opened. No upgrade listener is given
     * here, so raising it runs no table drops in this class.
     */
    public static final int dbVersion = 1;
    private final String FUN_SHARE_FILE = "CcbEmergency";
    private static final String DB_NAME = "ccb_native_emergency.db";


    private final String INIT_FLAG = "InitFlag";
    // 单例
    private static CcbSqlEmergencyManager instance = null;
    // 数据库操作类
    private CcbLiteOrmDBUtils ccbLiteOrmDBUtils = null;
    /**
     * Bean classes whose simple names double as table names. initTable reads the source table by
     * clazz.getSimpleName(), so renaming a bean class changes which table is copied.
     */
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
     * Copies every row of the table named after clazz from db into the ORM database.
     * PT_NAVIGATION, PT_ERRCODE and PT_TIP are cleared first, so their contents are replaced. Rows
     * for the other tables are appended to what is already there. The source is read before the
     * clear, so a failing read happens before anything is deleted.
     */
    private void initTable(CcbSQLiteDatabase db, Class clazz){
        List beanList = SqlEmergencyUtils.query(db, clazz.getSimpleName(), clazz);
        if (clazz.getSimpleName().equals("PT_NAVIGATION") ||
                clazz.getSimpleName().equals("PT_ERRCODE") ||
                clazz.getSimpleName().equals("PT_TIP")){
            ccbLiteOrmDBUtils.deleteAll(clazz);
        }

        // A null or empty source inserts nothing. For the three cleared tables that leaves them
        // empty.
        if (beanList != null && beanList.size() > 0){
            ccbLiteOrmDBUtils.insertAll(beanList);
        }
    }

    //单例，构造过程中创建数据库操作类
    private CcbSqlEmergencyManager() {
        CcbLogger.debug(CcbSqlTableConstants.EMERGENCY_SQL_TAG, "=======CcbSqlEmergencyManager 初始化");

        // Opens "emergency.db", not DB_NAME, using CcbApplication.getInstance() as the context.
        // The application object must exist before the first getInstance call.
        if (ccbLiteOrmDBUtils == null) {
            ccbLiteOrmDBUtils = CcbLiteOrmDBUtils.create(CcbApplication.getInstance(), "emergency.db", dbVersion, null);
        }
    }

    /**
     * 获取操作类单例对象
     *
     * @return CcbSqlEmergencyManager
     */
    public static synchronized CcbSqlEmergencyManager getInstance() {
        // The method itself is synchronized on the class, so only one manager, and one open
        // helper, is ever created here.
        if (instance == null) {
            synchronized (CcbSqlEmergencyManager.class) {
                instance = new CcbSqlEmergencyManager();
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
        // Takes the same class monitor as getInstance and closeDb, so a caller never sees the
        // field while another thread is inside those.
        synchronized (CcbSqlEmergencyManager.class) {
            return ccbLiteOrmDBUtils;
        }
    }


    /**
     * 从指定文件中获取SQL数据初始化标识
     * @return
     */
    private boolean getInitFlag(){
        // Stored in the "CcbEmergency" preferences file under "InitFlag". Reads false when it has
        // never been written.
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
     * Closes the helper but keeps both the field and the singleton. Later getInstance calls return
     * this same manager holding the closed helper.
     */
    public void closeDb() {
        synchronized (CcbSqlEmergencyManager.class) {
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
        // Unlike getOrmDBUtils and closeDb, the delegating methods take no lock.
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

    @Override
    public String toString() {
        return ccbLiteOrmDBUtils.toString();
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

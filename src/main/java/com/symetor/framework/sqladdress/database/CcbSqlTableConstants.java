/*
 * Holds string constants for the emergency SQL tables: table names, a log tag and CREATE TABLE
 * statements. CcbSqlEmergencyManager2 splices the table names into the drop statements its upgrade
 * listener runs when the new version is higher than the old one. The tag is passed to
 * CcbLogger.debug in the CcbSqlEmergencyManager constructor. Each CREATE statement uses IF NOT
 * EXISTS, so running it against an existing table leaves that table and its rows as they are, and
 * each gives its table an autoincrement _id primary key.
 */
package com.symetor.framework.sqladdress.database;

/**
 * Only static final fields, so nothing here needs an instance.
 */
public class CcbSqlTableConstants {
    /**
     * 所有sql表文件名称
     */
    public static final String PAGE_COMMONDEPLOY_TABLE_NAME = "PAGE_COMMONDEPLOY";
    /**
     * These names go into drop table statements without IF EXISTS, so a name that matches no
     * existing table makes that statement raise an SQLite error.
     */
    public static final String PT_DOMAINATTR_TABLE_NAME = "PT_DOMAINATTR";
    public static final String PAGE_USERDEPLOY_TABLE_NAME = "PAGE_USERDEPLOY";
    public static final String PT_TXATTR_TABLE_NAME = "PT_TXATTR";
    public static final String PT_TXCHECK_TABLE_NAME = "PT_TXCHECK";
    public static final String PT_URLATTR_TABLE_NAME = "PT_URLATTR";
    public static final String PAGE_DEPLOY_TABLE_NAME = "PAGE_DEPLOY";




    /**
     * Log tag shared with CcbSqlEmergencyManager, equal to that class's own TAG value, so both log
     * lines can be filtered together.
     */
    public static final String EMERGENCY_SQL_TAG = "CcbSqlEmergencyManager";
    /**
     * 创建 PT_TXATTR表SQL语句
     */
    public static final String PT_TXATTR_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PT_TXATTR" + " (" +
            "_id integer primary key autoincrement NOT NULL , MBTXID text NOT NULL, " +
            "MBTXDESC text NOT NULL, " +
            "URLID text NOT NULL, " +
            "TXCODE text NOT NULL , " +
            "FROMCOMPONENT text NOT NULL, " +
            "HTTPMETHOD text NOT NULL, " +
            "ENCRYPT text NOT NULL, " +
            "NEEDLOGIN  text NOT NULL," +
            "COOKIE  text NOT NULL," +
            "NEEDSAVEHEAD  text NOT NULL," +
            "REMARK1  text," +
            "REMARK2  text," +
            "REMARK3  text" +
            ");";

    /**
     * All four data columns are NOT NULL, so an insert missing CLASSNAME, CLASSID, FUNCID or
     * MBTXID fails with a constraint error.
     */
    public static final String PT_TXCHECK_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PT_TXCHECK" + " (" +
            "_id integer primary key autoincrement NOT NULL , CLASSNAME text NOT NULL, " +
            "CLASSID text NOT NULL, " +
            "FUNCID text NOT NULL, " +
            "MBTXID text NOT NULL ," +
            "REMARK1  text," +
            "REMARK2  text," +
            "REMARK3  text" +
            ");";

    /**
     * Unlike PT_TXATTR, no column besides _id is NOT NULL, so a row may leave any field null.
     */
    public static final String PT_URLATTR_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PT_URLATTR" + " (" +
            "_id integer primary key autoincrement NOT NULL , URLID text , " +
            "MBTXDESC text , " +
            "MBURLDESC text , " +
            "DOMAINID text  , " +
            "URI text , " +
            "NCHANNELS text , " +
            "URLTYPE text ," +
            "REMARK1  text," +
            "REMARK2  text," +
            "REMARK3  text" +
            ");";


    /**
     * DOMAINID has no UNIQUE or NOT NULL constraint, so duplicate and null domain ids are both
     * accepted.
     */
    public static final String PT_DOMAINATTR_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PT_DOMAINATTR" + " (" +
            "_id integer primary key autoincrement NOT NULL , DOMAINID text , " +
            "MDDOMAINDESC text , " +
            "DOMAIN text , " +
            "REMARK1  text," +
            "REMARK2  text," +
            "REMARK3  text" +
            ");";


    /**
     * UPD_TIMESTAMP is stored as text, so ordering on it compares strings character by character,
     * not times.
     */
    public static final String PAGE_USERDEPLOY_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PAGE_USERDEPLOY" + " (" +
            "_id integer primary key autoincrement NOT NULL , PAGE_ID text , " +
            "PAGE_TYPE text , " +
            "PAGE_CFG text , " +
            "UPD_TIMESTAMP text" +
            ");";


    /**
     * Starts with the same columns as PAGE_USERDEPLOY, then adds name, status, keyword and icon;
     * PAGE_STATUS is text, so any value is accepted.
     */
    public static final String PAGE_COMMONDEPLOY_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PAGE_COMMONDEPLOY" + " (" +
            "_id integer primary key autoincrement NOT NULL , PAGE_ID text , " +
            "PAGE_TYPE text , " +
            "PAGE_CFG text , " +
            "PAGE_NAME text ," +
            "PAGE_STATUS text," +
            "PAGE_KEYWORD text , " +
            "PAGE_ICON text ," +
            "UPD_TIMESTAMP text" +
            ");";


    /**
     * 创建 FUNC_CONFDEPLOY 表SQL语句
     */
    public static final String FUNC_CONFDEPLOY_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "FUNC_CONFDEPLOY" + " (" +
            "_id integer primary key autoincrement NOT NULL , FUNC_ID text , " +
            "FUNC_NAME text , " +
            "FUNC_DISP_NAME text , " +
            "CLASS_NAME text ," +
            "FUNC_FLAG text," +
            "FUNC_STATUS text , " +
            "FUNC_KEYWORD text ," +
            "FUNC_ICON text," +
            "UPD_TIMESTAMP text" +
            ");";

    /**
     * 创建 PAGE_DEPLOY SQL语句
     */
    public static final String PAGE_DEPLOY_CREATE_SQL = "Create TABLE IF NOT EXISTS " + "PAGE_DEPLOY" + " (" +
            "_id integer primary key autoincrement NOT NULL , PAGE_ID text , " +
            "CLASS_NAME text , " +
            "STATE text , " +
            "UPD_TIMESTAMP text " +
            ");";
}

/*
 * Declares the Room database over 32 entity classes, hands out one DAO per entity and keeps the
 * CREATE statements for tables Room does not map. Of the DAO getters, 29 are abstract and are
 * written by Room in its generated subclass. The other 3 are concrete and build their *_Impl
 * lazily, caching it in a field on this instance. TableDownModel refills the base-data tables
 * through these getters. The sale and pay-flow getters serve records the app writes itself.
 * Changing any entity's fields changes Room's schema hash, so version must be raised with it, or
 * opening an existing database fails.
 */
package com.pelrenia.catering.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pelrenia.catering.room.dao.CombSetDao;
import com.pelrenia.catering.room.dao.MPMasterDao;
import com.pelrenia.catering.room.dao.MPMasterDao_Impl;
import com.pelrenia.catering.room.dao.MPProAndTypeDao;
import com.pelrenia.catering.room.dao.MPRuleDao;
import com.pelrenia.catering.room.dao.MustMasterDao;
import com.pelrenia.catering.room.dao.MustMasterDao_Impl;
import com.pelrenia.catering.room.dao.MustProductDao;
import com.pelrenia.catering.room.dao.PayFlowDao;
import com.pelrenia.catering.room.dao.PayWayDao;
import com.pelrenia.catering.room.dao.PaywayStoreDao;
import com.pelrenia.catering.room.dao.ProductCookDao;
import com.pelrenia.catering.room.dao.ProductDao;
import com.pelrenia.catering.room.dao.ProductDao_Impl;
import com.pelrenia.catering.room.dao.ProductDateDao;
import com.pelrenia.catering.room.dao.ProductSpecDao;
import com.pelrenia.catering.room.dao.ProductStoreDao;
import com.pelrenia.catering.room.dao.ProductTypeDao;
import com.pelrenia.catering.room.dao.ProductUnitDao;
import com.pelrenia.catering.room.dao.ReasonInfoDao;
import com.pelrenia.catering.room.dao.ReserveMasterDao;
import com.pelrenia.catering.room.dao.SaleCookDao;
import com.pelrenia.catering.room.dao.SaleDetailDao;
import com.pelrenia.catering.room.dao.SaleJkdDao;
import com.pelrenia.catering.room.dao.SaleJkdDetailDao;
import com.pelrenia.catering.room.dao.SaleMasterDao;
import com.pelrenia.catering.room.dao.SalePaywayDao;
import com.pelrenia.catering.room.dao.SpecInfoDao;
import com.pelrenia.catering.room.dao.SysAuthDao;
import com.pelrenia.catering.room.dao.SysStoreDao;
import com.pelrenia.catering.room.dao.SysUserDao;
import com.pelrenia.catering.room.dao.TableTypeDao;
import com.pelrenia.catering.room.dao.VipFlowDao;
import com.pelrenia.catering.room.dao.VipMoneyDetailDao;
import com.pelrenia.catering.room.dao.YpeHandoverPrnDao;
import com.pelrenia.catering.room.entity.MPMaster;
import com.pelrenia.catering.room.entity.MPProductOrType;
import com.pelrenia.catering.room.entity.MPRule;
import com.pelrenia.catering.room.entity.MustMaster;
import com.pelrenia.catering.room.entity.MustProduct;
import com.pelrenia.catering.room.entity.PayFlow;
import com.pelrenia.catering.room.entity.PayWayInfo;
import com.pelrenia.catering.room.entity.PaywayStore;
import com.pelrenia.catering.room.entity.ProductBean;
import com.pelrenia.catering.room.entity.ProductCombSet;
import com.pelrenia.catering.room.entity.ProductCook;
import com.pelrenia.catering.room.entity.ProductDate;
import com.pelrenia.catering.room.entity.ProductSpec;
import com.pelrenia.catering.room.entity.ProductStore;
import com.pelrenia.catering.room.entity.ProductType;
import com.pelrenia.catering.room.entity.ProductUnit;
import com.pelrenia.catering.room.entity.ReasonInfo;
import com.pelrenia.catering.room.entity.ReserveMaster;
import com.pelrenia.catering.room.entity.SaleCook;
import com.pelrenia.catering.room.entity.SaleDetail;
import com.pelrenia.catering.room.entity.SaleJkd;
import com.pelrenia.catering.room.entity.SaleJkdDetail;
import com.pelrenia.catering.room.entity.SaleMaster;
import com.pelrenia.catering.room.entity.SalePayway;
import com.pelrenia.catering.room.entity.SpecInfo;
import com.pelrenia.catering.room.entity.SysAuth;
import com.pelrenia.catering.room.entity.SysStore;
import com.pelrenia.catering.room.entity.SysUser;
import com.pelrenia.catering.room.entity.TableType;
import com.pelrenia.catering.room.entity.VipFlow;
import com.pelrenia.catering.room.entity.VipMoneyDetail;
import com.pelrenia.catering.room.entity.YpeHandoverPrn;

/**
 * The app's one database (by_ycy_pad_room.db, built by DbManager). Room generates the DAOs reached
 * through the abstract getters. ProductDao, MPMasterDao and MustMasterDao have hand-kept *_Impl
 * classes, which the concrete getters return and Room leaves alone.
 */
@Database(entities = {
        MPMaster.class,
        MPProductOrType.class,
        MPRule.class,
        MustMaster.class,
        MustProduct.class,
        PayFlow.class,
        PayWayInfo.class,
        PaywayStore.class,
        ProductBean.class,
        ProductCombSet.class,
        ProductCook.class,
        ProductDate.class,
        ProductSpec.class,
        ProductStore.class,
        ProductType.class,
        ProductUnit.class,
        ReasonInfo.class,
        ReserveMaster.class,
        SaleCook.class,
        SaleDetail.class,
        SaleJkd.class,
        SaleJkdDetail.class,
        SaleMaster.class,
        SalePayway.class,
        SpecInfo.class,
        SysAuth.class,
        SysStore.class,
        SysUser.class,
        TableType.class,
        VipFlow.class,
        VipMoneyDetail.class,
        YpeHandoverPrn.class
}, version = 1, exportSchema = false)
public abstract class YCYRoomDB extends RoomDatabase {

    /**
     * Tables that no entity maps: the sale flow, the promotion and must-order look-ups and the
     * product date and price tables are read and written with plain SQL (the *_Impl queries,
     * MpService, SqlActuatorUtils). DbManager creates them with the database.
     */
    static final String[] RAW_TABLES = {
        "CREATE TABLE IF NOT EXISTS t_bi_product_date (spid INTEGER, productid TEXT, datetype INTEGER, begindate TEXT, enddate TEXT, cycletype INTEGER, saleweek TEXT, salemonth TEXT, saletime TEXT, timetype INTEGER, status INTEGER)",
        "CREATE TABLE IF NOT EXISTS t_bi_product_store (spid INTEGER, productid TEXT, sellprice REAL, inprice REAL, mprice1 REAL, mprice2 REAL, mprice3 REAL, status INTEGER)",
        "CREATE TABLE IF NOT EXISTS t_mp_pt_time (id INTEGER PRIMARY KEY, spid INTEGER, sid INTEGER, billid TEXT)",
        "CREATE TABLE IF NOT EXISTS t_mp_store (spid INTEGER, sid INTEGER, sbillid TEXT, billflag TEXT)",
        "CREATE TABLE IF NOT EXISTS t_mp_pt_nodate (spid INTEGER, sid INTEGER, billid TEXT, startdate TEXT, enddate TEXT)",
        "CREATE TABLE IF NOT EXISTS t_must_tablearea (id INTEGER PRIMARY KEY, spid INTEGER, sid INTEGER, billid TEXT, areaid TEXT)",
        "CREATE TABLE IF NOT EXISTS t_sale_master (spid INTEGER, sid INTEGER, saleid TEXT, billno TEXT, billdate TEXT, cashid TEXT, machno TEXT, billtype INTEGER, billflag INTEGER, returnbillno TEXT, opertype INTEGER, vipid TEXT, vipno TEXT, mallbillid TEXT, serverid TEXT, servername TEXT, memo TEXT, amt REAL, retailamt REAL, payment REAL, paywayname TEXT)",
        "CREATE TABLE IF NOT EXISTS t_sale_detail (spid INTEGER, sid INTEGER, saleid TEXT, billno TEXT, productid TEXT, productname TEXT, typeid TEXT, typename TEXT, qty REAL, subqty REAL, sellprice REAL, rramt REAL, salemoney REAL, saleductamt REAL, presentflag INTEGER, cxmbillid TEXT, jcmbillid TEXT, operid TEXT, opername TEXT, salesid TEXT, salesname TEXT, createtime TEXT)",
        "CREATE TABLE IF NOT EXISTS t_sale_cook (spid INTEGER, sid INTEGER, code TEXT, name TEXT)",
        "CREATE TABLE IF NOT EXISTS t_sale_payway (spid INTEGER, sid INTEGER, saleid TEXT, payid TEXT, payname TEXT, payamt REAL)",
        "CREATE TABLE IF NOT EXISTS t_favourable_flow (spid INTEGER, sid INTEGER, billno TEXT, billamt REAL, realamt REAL, useflag INTEGER, usespid INTEGER, usesid INTEGER, usetime TEXT)",
        "CREATE TABLE IF NOT EXISTS t_user_commission_flow (spid INTEGER, sid INTEGER, saleid TEXT, salename TEXT, billno TEXT, opertype INTEGER, chargetype INTEGER, salemoney REAL, saleductamt REAL, operid TEXT, opername TEXT, createtime TEXT)",
        "CREATE TABLE IF NOT EXISTS t_mp_pt_stat (spid INTEGER, sid INTEGER, saleid TEXT, mbillid TEXT, wdate TEXT, payment REAL, discountamt REAL, billamt REAL, number INTEGER, operid TEXT, opername TEXT, createtime TEXT)",
        "CREATE TABLE IF NOT EXISTS t_sale_jkd (spid INTEGER, sid INTEGER, flowid TEXT, upflag INTEGER)",
        "CREATE TABLE IF NOT EXISTS t_sale_jkd_detail (spid INTEGER, sid INTEGER, flowid TEXT, payname TEXT, billnum REAL, billprice REAL)"
    };

    // Null until getProductDao first runs, then the same ProductDao_Impl for the life of this
    // database object.
    private ProductDao productDao;
    // Filled by getMPMasterDao on first use. The download's t_mp_pt_master entry goes through it.
    private MPMasterDao mpMasterDao;
    // Filled by getMustMasterDao on first use. The download's t_must_master entry goes through it.
    private MustMasterDao mustMasterDao;

    // Room writes the body of each abstract getter in its generated subclass, which creates the
    // DAO on the first call and returns the same one afterwards. The download refills
    // product_comb_set through this one.
    public abstract CombSetDao getCombSetDao();
    // Refilled from t_mp_pt_product_or_type, which is the 30th table in the download order.
    public abstract MPProAndTypeDao getMPProAndTypeDao();
    // Refilled from t_mp_pt_rule, the last table downloaded; its save is what brings the count to
    // 31.
    public abstract MPRuleDao getMPRuleDao();
    // Refilled from t_must_product, between the raw t_must_tablearea and the promotion tables.
    public abstract MustProductDao getMustProductDao();
    // The pay-flow records are not in the download list, so a 同步数据 leaves their rows as they were.
    public abstract PayFlowDao getPayFlowDao();
    // pay_way uses addBatchPayWay rather than addBatch in the download.
    public abstract PayWayDao getPayWayDao();
    // Refilled from payway_store straight after pay_way.
    public abstract PaywayStoreDao getPaywayStoreDao();
    // Refilled from product_cook, with the other product detail tables.
    public abstract ProductCookDao getProductCookDao();
    // One of four DAOs the download fills through vararg add with an array, not addBatch; the
    // others are the unit, reservation and vip flow DAOs.
    public abstract ProductDateDao getProductDateDao();
    // Refilled from product_spec; specification_info goes through the separate SpecInfoDao.
    public abstract ProductSpecDao getProductSpecDao();
    // Refilled from product_store. The raw t_bi_product_store, which holds store prices, is a
    // different table written with plain SQL.
    public abstract ProductStoreDao getProductStoreDao();
    // Refilled through addBatchType from product_type, the 4th table, before the products
    // themselves.
    public abstract ProductTypeDao getProductTypeDao();
    // Filled through vararg add from product_unit in the download.
    public abstract ProductUnitDao getProductUnitDao();
    // Refilled from reason_info.
    public abstract ReasonInfoDao getReasonInfoDao();
    // Filled through vararg add from reserve_master, so the downloaded reservations replace the
    // local ones.
    public abstract ReserveMasterDao getReserveMasterDao();
    // This getter and the Sale* getters below serve the app's own sale records; the download list
    // has no entry for them, so a sync keeps their rows.
    public abstract SaleCookDao getSaleCookDao();
    public abstract SaleDetailDao getSaleDetailDao();
    public abstract SaleJkdDao getSaleJkdDao();
    public abstract SaleJkdDetailDao getSaleJkdDetailDao();
    // The sale master rows survive a sync, as do their details, pay ways and handover sheets.
    public abstract SaleMasterDao getSaleMasterDao();
    public abstract SalePaywayDao getSalePaywayDao();
    // Refilled from specification_info.
    public abstract SpecInfoDao getSpecInfoDao();
    // Refilled from sys_auth, the third table downloaded.
    public abstract SysAuthDao getSysAuthDao();
    // Refilled from sys_store, the first table downloaded, so progress 1/31 means this table is
    // saved.
    public abstract SysStoreDao getSysStoreDao();
    // Refilled from sys_user, the second table downloaded.
    public abstract SysUserDao getSysUserDao();
    // Refilled from table_type.
    public abstract TableTypeDao getTableTypeDao();
    // Filled through vararg add from vip_flow, so the downloaded flow replaces the local one.
    public abstract VipFlowDao getVipFlowDao();
    // Refilled from vip_money_detail through addBatch.
    public abstract VipMoneyDetailDao getVipMoneyDetailDao();
    // Refilled from type_handover_prn, although the handover sheets themselves are not downloaded.
    public abstract YpeHandoverPrnDao getYpeHandoverPrnDao();

    // synchronized on the database object, so two threads asking at once, such as the IO download
    // and a screen on the main thread, get the same ProductDao_Impl.
    public synchronized ProductDao getProductDao() {
        // Room does not generate this getter because it is not abstract, so this line is the only
        // place where this database's ProductDao is created; the download's t_bi_product entry
        // uses its deleteAll and addBatchType.
        if (productDao == null) productDao = new ProductDao_Impl(this);
        return productDao;
    }

    // Same locked, lazy creation as getProductDao; TableDownModel's mpMasterDao resolves to this
    // getter.
    public synchronized MPMasterDao getMPMasterDao() {
        if (mpMasterDao == null) mpMasterDao = new MPMasterDao_Impl(this);
        return mpMasterDao;
    }

    // Same locked, lazy creation; TableDownModel's mustMasterDao resolves here and clears and
    // refills t_must_master through this impl.
    public synchronized MustMasterDao getMustMasterDao() {
        if (mustMasterDao == null) mustMasterDao = new MustMasterDao_Impl(this);
        return mustMasterDao;
    }
}

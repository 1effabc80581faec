/*
 * Exercises the app's Room database through the shared DbManager instance. One test lists the
 * tables SQLite holds, and one writes rows through several DAOs and reads them back through their
 * filtered queries. A third checks the local mobile login against a stored user. Each test empties
 * the tables first, since the database outlives a single test. The DAO tests run inside
 * runBlocking on the IO dispatcher, so every write has finished before its assertion.
 */
package com.pelrenia.catering.room

import com.pelrenia.catering.room.db.UserHelper
import com.pelrenia.catering.room.entity.MPMaster
import com.pelrenia.catering.room.entity.MustMaster
import com.pelrenia.catering.room.entity.PayFlow
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.SysUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YCYRoomDBTest {
    /**
     * A getter rather than a stored value, so each use reads DbManager.db afresh.
     */
    private val db get() = DbManager.db
    /**
     * Passes the varargs as execSQL's bind array, filling the ? placeholders in order; it is used
     * for the tables the test fills with plain SQL.
     */
    private fun exec(sql: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(sql, args)

    /** DbManager keeps one database for the whole test run: start each test on empty tables. */
    @Before
    fun emptyTables() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    @Test
    fun theDatabaseOpensWithEveryTable() {
        val tables = mutableSetOf<String>()
        // sqlite_master holds one row per schema object; the type filter keeps only the tables.
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use {
            while (it.moveToNext()) tables.add(it.getString(0))
        }
        val expected = ("t_bi_product t_mp_pt_master t_must_master t_mp_pt_product_or_type t_mp_pt_rule t_must_product " +
            "product_comb_set pay_flow pay_way payway_store product_cook product_date product_spec product_store " +
            "product_type product_unit reason_info reserve_master sale_cook sale_detail sale_jkd sale_jkd_detail " +
            "sale_master sale_payway specification_info sys_auth sys_store sys_user table_type vip_flow " +
            "vip_money_detail type_handover_prn t_bi_product_date t_bi_product_store t_mp_pt_time t_mp_store " +
            "t_mp_pt_nodate t_must_tablearea t_sale_master t_sale_detail t_sale_cook t_sale_payway t_favourable_flow " +
            "t_user_commission_flow t_mp_pt_stat t_sale_jkd t_sale_jkd_detail").split(" ")
        // Subtracting the found names leaves only the expected tables that are missing. Extra
        // tables therefore do not fail the test, and a failure lists exactly the absent ones.
        assertEquals(emptyList<String>(), expected - tables)
    }

    @Test
    fun rowsWrittenThroughTheDaosAreReadBack() = runBlocking(Dispatchers.IO) {
        // Room-generated DAO: the pay flow of a sale, and the flows of a day through uptime.
        db.payFlowDao.addPayFlow(PayFlow().apply { saleId = "S1"; spid = 1; sid = 2; createTimeStr = "2024-05-01 12:00:00" })
        db.payFlowDao.addPayFlow(PayFlow().apply { saleId = "S2"; spid = 1; sid = 2; createTimeStr = "2024-05-02 12:00:00" })
        assertEquals("S1", db.payFlowDao.getPayFlowBySaleId("S1")?.saleId)
        // Only S2 comes back for the second day; the two flows differ only in their time, so this
        // shows the query filters by day.
        assertEquals(listOf("S2"), db.payFlowDao.queryAllPayFlow(1, 2, "2024-05-02")!!.map { it.saleId })

        // ProductDao_Impl: one menu page of a category.
        db.productDao.addType(ProductBean(id = 1, spid = 1, productid = "P1", name = "米饭", typeid = "0101", padshowflag = 1, status = 1))
        db.productDao.addType(ProductBean(id = 2, spid = 1, productid = "P2", name = "可乐", typeid = "0201", padshowflag = 1, status = 1))
        // Dated products (saledateflag 2) keep the shop and flag filters and their week cycle: on the
        // third day of the week, not another shop's dish, not one sold on weekends only.
        exec("DELETE FROM t_bi_product_date")
        // Each triple is the id, the shop and the week pattern: P3 belongs to shop 2, P4's pattern
        // is set only in its last two places, and P5's only in its third.
        for ((id, spid, week) in listOf(Triple(3, 2, "1111111"), Triple(4, 1, "0000011"), Triple(5, 1, "0010000"))) {
            db.productDao.addType(ProductBean(id = id, spid = spid, productid = "P$id", name = "面$id", typeid = "0101", padshowflag = 1,
                status = 1, saledateflag = 2))
            exec("INSERT INTO t_bi_product_date (spid, productid, begindate, enddate, cycletype, saleweek) VALUES (?, ?, ?, ?, ?, ?)",
                spid, "P$id", "2024-04-01", "2024-06-30", 2, week)
        }
        val page = db.productDao.queryPageProduct(1, "01", "2024-05-01", 3, "5", 20, 0)
        // P1 is under category 01 with no date rule, so it comes back. P2 is in category 0201, and
        // P3 is shop 2's. P4's pattern has 0 in the third place, while P5's has 1. That leaves P1
        // and P5.
        assertEquals(listOf("P1", "P5"), page.map { it.productid }.sorted())
        // A name search stays in the shop too.
        db.productDao.addType(ProductBean(id = 6, spid = 2, productid = "P6", name = "米粉", typeid = "0101", padshowflag = 1, status = 1))
        // Both P1 and P6 contain the searched character, but P6 belongs to shop 2, so only P1
        // remains.
        assertEquals(listOf("P1"), db.productDao.queryByName("米", 1, "2024-05-01", 3, "5", 20, 0).map { it.productid })

        // MPMasterDao_Impl: the promotions sold in this store today: one without dates, one whose dates hold
        // today; not a stopped one.
        db.getMPMasterDao().add(MPMaster(1, 1, 2, 1, 0, "B1", "MP001", "满减", null, null, null, null, null, null, 1, "1",
            0, 0, 0, 0, 0, 1, 0, 0, 0.0, 0.0, null, null, null, 0L, 0L, null))
        db.getMPMasterDao().add(MPMaster(2, 1, 2, 1, 1, "B2", "MP002", "五月九折", null, null, null, null, "2024-05-01", "2024-05-31",
            1, "1", 0, 0, 0, 0, 0, 1, 0, 0, 0.0, 0.0, null, null, null, 0L, 0L, null))
        db.getMPMasterDao().add(MPMaster(3, 1, 2, 1, 0, "B3", "MP003", "停用", null, null, null, null, null, null, 1, "1",
            0, 0, 0, 0, 1, 1, 0, 0, 0.0, 0.0, null, null, null, 0L, 0L, null))
        for (bill in listOf("B1", "B2", "B3")) {
            // All three bills are linked to store 2, so B3 is left out because it is the stopped
            // one, not for want of a store link.
            exec("INSERT INTO t_mp_store (spid, sid, sbillid, billflag) VALUES (?, ?, ?, ?)", 1, 2, bill, "MPPT")
        }
        // B2's date range begins on the queried day, so a range counts as holding on its own first
        // day.
        assertEquals(listOf("B1", "B2"), db.getMPMasterDao().queryMP123(1, 2, 3, "2024-05-01").map { it.billid }.sortedBy { it })

        // MustMasterDao_Impl: the must-order rules of an area, with their own ids: one without dates, one whose
        // dates hold today; not a stopped one.
        db.getMustMasterDao().add(MustMaster(1, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1,
            null, "M1", null, null, null, null, null, null, "必点", null, null, null, null, "A1"))
        db.getMustMasterDao().add(MustMaster(2, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1,
            "2024-05-01 00:00:00", "M2", null, null, null, null, "2099-12-31", null, "必点", null, null, null, null, "A1"))
        db.getMustMasterDao().add(MustMaster(3, 1, 2, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 1,
            null, "M3", null, null, null, null, null, null, "停用", null, null, null, null, "A1"))
        for (n in 1..3) {
            // The area rows use ids 11 to 13, distinct from the masters' ids 1 to 3. The id pairs
            // asserted below therefore show that the masters' own ids are returned.
            exec("INSERT INTO t_must_tablearea (id, spid, sid, billid, areaid) VALUES (?, ?, ?, ?, ?)", 10 + n, 1, 2, "M$n", "A1")
        }
        assertEquals(listOf(1 to "M1", 2 to "M2"),
            db.getMustMasterDao().queryAreaZC(1, 2, "A1").map { it.id to it.billid }.sortedBy { it.first })
    }

    @Test
    fun localLoginAcceptsAStoredUserAndRefusesAWrongPassword() = runBlocking(Dispatchers.IO) {
        db.sysUserDao.add(SysUser().apply { id = 1; mobileno = "13800000000"; pwd = "123456"; spid = 1; sid = 2; name = "张三" })
        val ok = UserHelper.mobileLogin("13800000000", "123456")
        assertEquals(0, ok.retcode)
        assertEquals("张三", ok.data?.user?.name)
        // Same number with a wrong password: any non-zero retcode counts as a refusal.
        assertNotEquals(0, UserHelper.mobileLogin("13800000000", "654321").retcode)
    }
}

/*
 * Opens, edits, clears and cancels tables through TableDao and OrderModel, then reads each table
 * back with TableJobs.table to check its status and sale. Every test starts with the back end
 * running and employee 1001 logged in (loggedIn). The helper done turns TableDao's
 * SuccessOrFailureBack callbacks into a Boolean the test can assert.
 */
package com.pelrenia.catering.ui.table

import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.interf.SuccessOrFailureBack
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dao.TableDao
import com.pelrenia.catering.ui.table.viewmodel.request.RqTableViewModel
import com.pelrenia.catering.util.OnResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 9, 10, 11 and 22: open a table, edit it, clear it, cancel it, through TableDao and OrderModel. */
@RunWith(RobolectricTestRunner::class)
class TableOperationsTest {

    /**
     * Each test starts its own back end and logs in afresh.
     */
    @Before
    fun loggedIn() {
        StandInBackEnd.start()
        TableJobs.login("1001")
    }

    /** Runs a TableDao write; true on success(), false on failure(). */
    private fun done(write: (SuccessOrFailureBack) -> Unit): Boolean {
        // Stays null until one of the callbacks runs. await returns it once it is set, so done
        // waits for the write to finish.
        var result: Boolean? = null
        write(object : SuccessOrFailureBack {
            override fun success() {
                result = true
            }

            override fun failure(msg: String?, t: Throwable?) {
                result = false
            }
        })
        return await { result }
    }

    @Test
    fun openingAFreeTableStartsItsSaleAndCannotBeRepeated() {
        // Opened for 3 persons. The !! fails the test if the table was not free.
        val opened = TableJobs.open(TableJobs.table("T1002"), "3")!!
        assertEquals(1, opened.tablestatus)
        // The new sale carries the bill number "temp".
        assertEquals("temp", opened.billno)

        // The grid's status chip 1 (待下单) now shows the table with its sale.
        val model = RqTableViewModel()
        // Page 1 of 18 with "1" as the status filter, TableInfoActivity's 待下单 chip, so only T1002
        // should match.
        model.getTableList(1, 1, 18, "", "", "1", "1", "0", "", "1")
        val shown = await { model.tableList.value }.single()
        assertEquals("T1002", shown.tableid)
        // The grid's entry carries the same sale and person count that open returned.
        assertEquals(opened.saleid, shown.tmp.saleid)
        assertEquals(3, shown.tmp.personnum)

        // A second open of the same table yields null.
        assertNull(TableJobs.open(TableJobs.table("T1002"), "3"))
    }

    @Test
    fun editingAnOpenTableChangesItsSale() {
        // The edit below needs an open table with a sale.
        TableJobs.open(TableJobs.table("T1001"), "2")!!
        val table = TableJobs.table("T1001")
        // Set by onResult. onFailure leaves it null, so a failed edit makes await wait instead of
        // passing.
        var answer: RootResponse<Any>? = null
        // As TableOpenBottomV2Dialog saves its edit mode.
        OrderModel.updateMasterTmp(table, table.tableid, table.tmp.saleid, "靠窗", "5", table.tmp.tablecode,
            table.tmp.unitableid, "u8101001", "张明", "", "", "", "", object : OnResultListener<RootResponse<Any>> {
                override fun onResult(t: RootResponse<Any>?) {
                    answer = t
                }

                override fun onFailure(code: Int, text: String) {}
            })
        // retcode 0 marks the edit as accepted.
        assertEquals(0, await { answer }.retcode)
        val tmp = TableJobs.table("T1001").tmp
        // The person count is sent as "5" and read back as the number 5.
        assertEquals(5, tmp.personnum)
        assertEquals("张明", tmp.servername)
        assertEquals("靠窗", tmp.remark)
    }

    @Test
    fun clearingATableFreesIt() {
        TableJobs.open(TableJobs.table("T1003"), "4")!!
        val table = TableJobs.table("T1003")
        // Clearing T1003 after opening it succeeds through the success() callback.
        assertEquals(true, done { TableDao.clearTable(table, table.tableid, table.code, it) })
        // tablestatus on the table itself is the string "0", unlike the numeric status in tmp.
        assertEquals("0", TableJobs.table("T1003").tablestatus)
        // A cleared table keeps no sale record.
        assertNull(TableJobs.table("T1003").tmp)
    }

    @Test
    fun onlyAnOpenedTableCanBeCancelled() {
        val free: TableInfoBean = TableJobs.table("T1004")
        // Cancelling a table that was never opened reports failure().
        assertEquals(false, done { TableDao.cancelTable(free, free.tableid, it) })
        TableJobs.open(free, "2")!!
        assertEquals(true, done { TableDao.cancelTable(free, free.tableid, it) })
        // Cancelling drops the table's sale record, as clearing does.
        assertNull(TableJobs.table("T1004").tmp)
    }
}

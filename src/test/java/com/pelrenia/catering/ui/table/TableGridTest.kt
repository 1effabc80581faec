package com.pelrenia.catering.ui.table

import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.ui.table.viewmodel.request.RqTableViewModel
import com.pelrenia.catering.util.ReserveUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: the table overview loads the store's areas, its tables a page at a time, and reservations. */
@RunWith(RobolectricTestRunner::class)
class TableGridTest {

    @Test
    fun theGridLoadsAreasTablesByPageAndReservedTables() {
        StandInBackEnd.start()
        TableJobs.login("1001")
        val model = RqTableViewModel()

        model.getAreaList("")
        assertEquals(listOf("大厅" to 4, "包间" to 2), await { model.areaList.value }.map { it.name to it.tabletotal })

        // The second page of four, with the filters TableInfoActivity sends.
        model.getTableList(1, 2, 4, "", "", "", "1", "0", "", "1")
        val page = await { model.tableList.value }
        assertEquals(listOf("T2001", "T2002"), page.map { it.tableid })
        assertEquals(300.0, page[0].lowamt, 0.0)

        model.reservelist()
        assertEquals(listOf("T2001", "T1003"), ReserveUtils.getlist(await { model.reservelist.value }))
    }
}

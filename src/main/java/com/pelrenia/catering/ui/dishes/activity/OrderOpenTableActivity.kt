/*
 * Pages through tables 18 at a time under the area picked in the top list, and lets the user take
 * one. onCreate wires both lists, pull-to-refresh and the scroll listener, observes
 * RqTableViewModel's areaList and tableList, then asks for the areas and the first page. Each
 * reload path sets page (and, for an area tap, areaid) before calling getData. This order matters
 * because the tableList observer reads page to choose between replacing the rows, appending them
 * or ending paging. A tapped table goes through choose before anything is returned.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.databinding.ActivityOpenTableBinding
import com.pelrenia.catering.interf.CommonCallBack
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TableOpenBottomV2Dialog
import com.pelrenia.catering.ui.table.viewmodel.request.RqTableViewModel
import com.pelrenia.catering.util.onClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster

/**
 * 选择台桌开台: an order placed with no table picks one here. A free table is opened with the
 * open-table dialog first; the chosen table goes back to the caller as result 10010, extra "table".
 */
class OrderOpenTableActivity : BaseActivity() {

    private val binding: ActivityOpenTableBinding by ActivityViewBinding(ActivityOpenTableBinding::class.java, this)
    private val model by viewModels<RqTableViewModel>()
    private var page = 1
    private val pageSize = 18
    /**
     * An empty areaid asks for every area; the synthetic "-1" entry built in the areaList observer
     * maps back to it.
     */
    private var areaid = ""

    companion object {
        @JvmStatic
        fun startActivity(activity: BaseActivity) {
            // The request code equals the result code set in back. Leaving through ivBack or the
            // back key sets no result, so the caller sees RESULT_CANCELED.
            activity.startActivityForResult(Intent(activity, OrderOpenTableActivity::class.java), 10010)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.onClick { finish() }
        binding.TableInfoRecycleView.initView(this, ArrayList(), ArrayList(), object : SureCancelCallBack<TableInfoBean> {
            override fun sure(result: TableInfoBean?) {
                result?.let { choose(it) }
            }

            override fun cancel() {}
        })
        binding.AreaRecycleView.initView(this, ArrayList(), object : CommonCallBack<AreaBean> {
            override fun sure(result: Array<AreaBean>) {
                // Only the first element is read, so an empty array would throw here. A null
                // areaid falls back to all areas.
                areaid = if (result[0].areaid == "-1") "" else result[0].areaid ?: ""
                page = 1
                getData()
            }

            override fun cancel() {}
        })
        model.areaList.observe(this) { all ->
            val areas = mutableListOf(AreaBean().apply {
                areaid = "-1"
                name = "全部"
                isSelect = this@OrderOpenTableActivity.areaid == ""
            })
            all.forEach { it.isSelect = it.areaid == areaid }
            areas.addAll(all)
            binding.AreaRecycleView.setData(areas)
        }
        model.tableList.observe(this) { all ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (page == 1) {
                binding.TableInfoRecycleView.setData(all, null)
            } else if (all.isNotEmpty()) {
                binding.TableInfoRecycleView.insertData(all, null)
            } else {
                // This branch leaves page one past the data. Example: with 36 rows on page 2, a
                // scroll asks for page 3 and an empty reply keeps page at 3; since 36 ≠ 3 × 18, no
                // later scroll asks again.
                Toaster.show("没有更多数据了")
            }
            // Elvis binds tighter than ==, so this reads (itemCount ?: 0) == 0, and a missing
            // adapter counts as empty.
            val empty = binding.TableInfoRecycleView.adapter?.itemCount ?: 0 == 0
            binding.includeEmpty.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        binding.TableInfoRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as GridLayoutManager? ?: return
                // A full last page means another page may follow.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
                    && manager.itemCount == page * pageSize
                ) {
                    // Example: if page 1 returned 18 rows, then 18 = 1 × 18 and page 2 is fetched.
                    // Had it returned 17 rows, scrolling would stop asking.
                    page++
                    getData()
                }
            }
        })
        model.getAreaList("")
        getData()
    }

    private fun getData() {
        model.getTableList(1, page, pageSize, "", areaid, "", "1", "0", "", "1")
    }

    /**
     * A free table (no tmp or status 0) is opened first; a table opened but not yet ordered
     * (status 1) is taken as it is. Other tables already hold an order.
     */
    private fun choose(table: TableInfoBean) {
        val tmp = table.tmp
        // A locked table is refused before its status is looked at, so a locked table that is free
        // is never opened.
        if (tmp != null && tmp.lockflag == 1) {
            Toaster.show("该台锁住了，请前往前台解锁")
            return
        }
        when (if (tmp != null) "" + tmp.tablestatus else "0") {
            "0" -> TableOpenBottomV2Dialog(this, table, object : SureCancelCallBack<TableInfoBean> {
                override fun sure(result: TableInfoBean?) {
                    result?.let { back(it) }
                }

                override fun cancel() {}
            }).show()
            "1" -> back(table)
            else -> Toaster.show("请选择空闲台桌开台")
        }
    }

    private fun back(table: TableInfoBean) {
        setResult(10010, Intent().putExtra("table", table))
        finish()
    }
}

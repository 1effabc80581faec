/*
 * Lets the user search members by the text they type, list the matches and pick one for the
 * caller. The caller starts it through startActivity, passing a table and a flag as extras, which
 * initView reads before wiring up the views. Each edit or tap on search calls getData, which fills
 * MemberListView from the remote member list. Tapping a member either attaches it to the table's
 * temporary order through upMember, or, when the flag is set, just hands its fields back through
 * returnParm.
 */
package com.pelrenia.catering.ui.settle.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.MemberSearchBinding
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.bean.dataOrNull
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.onClick
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class SearchMemberActivity : BaseActivity() {

    val binding by ActivityViewBinding(MemberSearchBinding::class.java, this)
    private val productModel by viewModels<ProductModel>()
    /**
     * Read from the start extras; upMember writes member fields into its tmp object in place.
     */
    private var tableInfo:TableInfoBean?=null
    /**
     * True means only return the picked member; false means attach it to tableInfo first.
     */
    private var flag: Boolean = false
    private var member: MemberDetailsBean.ListBean? = null
    /**
     * Holds the request started by the latest edit, so the next edit can cancel it.
     */
    private var searchJob: Job? = null


    /**
     * The getters expose the private keys and code, so callers can read the extras and the result.
     */
    companion object {
        private const val Result_date: String = "Result_Date"
        private const val TableInfo: String = "tableInfo"
        private const val Flag: String = "flag"
        fun getResult_date(): String {
            return Result_date
        }
        fun getTableInfo(): String {
            return TableInfo
        }

        fun getFlag(): String {
            return Flag
        }

        fun getResultCode(): Int {
            return ResultCode
        }

        private const val ResultCode:Int = 100

        fun startActivity(context: BaseActivity,tableInfo: TableInfoBean?, flag:Boolean=false) {
            val intent = Intent(context, SearchMemberActivity::class.java)
            intent.putExtra(TableInfo, tableInfo)
            intent.putExtra(Flag, flag)
            // ResultCode is used as the request code here, and returnParm also uses it as the
            // result code.
            context.startActivityForResult(intent, ResultCode)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        val startIntent = intent
        if (startIntent != null) {
            // A missing extra leaves tableInfo null; any other extra type would throw on this
            // cast.
            startIntent.getSerializableExtra(TableInfo)?.let {
                tableInfo = it as TableInfoBean
            }
            flag = startIntent.getBooleanExtra(Flag,false)
        }
        binding.imgDel.onClick {
            binding.etSearch.setText("")
        }
        binding.tvSearch.onClick {
            getData()
        }
        binding.ivBack.onClick {
            finish()
        }
        binding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit cancels the request still running for the previous text before starting a
            // new one. The search button starts requests without cancelling.
            override fun afterTextChanged(s: Editable) {
                searchJob?.cancel()
                searchJob = getData()
            }

        })
        binding.MemberListView.onClickItem = {
            member = it
            if (!flag){
                upMember(tableInfo, it)
            }else{
                returnParm()
                this@SearchMemberActivity.finish()
            }
        }
    }

    /**
     * Puts four member fields into the result; with no member picked they are null. The result
     * code is 100, not RESULT_OK.
     */
    fun returnParm() {
        val mainIntent = Intent()
        val bundle = Bundle()
        bundle.putString("vipid",member?.vipid)
        bundle.putString("vipname",member?.vipname)
        bundle.putString("vipno",member?.vipno)
        bundle.putString("vipmobile",member?.mobile)
        mainIntent.putExtras(bundle)
        setResult(ResultCode, mainIntent)
    }

    /**
     * Sends the current text even when it is empty. If dataOrNull or list gives null, the list
     * shown before stays as it was.
     */
    fun getData(): Job = SettleHttpUtil.launch(this) {
        val data = SettleHttpUtil.api.getVipList(
            "1",
            binding.etSearch.text.toString(),
            "0"
        )
        val result: MemberDetailsBean? = data.dataOrNull()
        result?.let {
            it.list?.let {
                binding.MemberListView.setData(it)
            }
        }
    }

    /**
     * Does nothing unless tableInfo and its tmp are both non-null, so the screen stays open
     * otherwise. Null member fields become empty strings, so a null m clears all four vip fields.
     */
    private fun upMember(tableInfo: TableInfoBean? = null,m: MemberDetailsBean.ListBean?) {
        if (tableInfo != null && tableInfo.tmp != null) {
            tableInfo.tmp?.apply {
                this.vipid = m?.vipid ?: ""
                this.vipname = m?.vipname ?: ""
                this.vipno = m?.vipno ?: ""
                this.vipmobile = m?.mobile ?: ""
                // In store mode 2 the member is saved to the table's order before returning
                if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2) {
                    showLoding()
                    // The vip fields passed here are the values just assigned above, and personnum
                    // is sent as text.
                    OrderModel.updateMasterTmp(tableInfo,
                        tableInfo.tableid,
                        this.saleid,
                        this.remark,
                        this.personnum.toString(),
                        this.tablecode,
                        this.unitableid,
                        this.serverid,
                        this.servername,
                        this.vipid,
                        this.vipno,
                        this.vipname,
                        this.vipmobile,
                        object : OnResultListener<RootResponse<Any>> {
                            // setResult inside returnParm must run before finish so the caller
                            // receives the member.
                            override fun onResult(t: RootResponse<Any>?) {
                                hideLoding()
                                EventBus.getDefault().post(MemberLoginEvent(m))
                                returnParm()
                                finish()
                            }

                            // Closes without setting a result or posting the event, though tmp
                            // already holds the new member fields.
                            override fun onFailure(i: Int, text: String) {
                                Toaster.show("失败$text")
                                hideLoding()
                                finish()
                            }
                        })
                } else {
                    EventBus.getDefault().post(MemberLoginEvent(m))
                    returnParm()
                    finish()
                }
            }
        }

    }


}

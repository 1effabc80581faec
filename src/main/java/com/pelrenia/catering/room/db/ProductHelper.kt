/*
 * Loads dishes, spec and cooking options, set-meal groups and must-order rules from the local Room
 * database on the IO dispatcher. Every dish list passes through initdata, which filters it in
 * place by sale weekday and sale time window and then attaches the cheapest promotion to each
 * remaining dish. Promotion data comes from three tables joined in memory: masters active today
 * are matched to product or category rows by billid, then to rules by ruleid. splitdata is only a
 * helper for initdata's time filter and removes entries from the caller's list.
 */
package com.pelrenia.catering.room.db

import android.text.TextUtils
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.bean.ProlistBean
import com.pelrenia.catering.room.entity.MPProductOrType
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.TimeUtils
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object ProductHelper {

    // 查询 商品选中多规格 商品读取完毕
    suspend fun getSpecAndCookInfo(
        spid:Int= SpUtils.getSPID,
        sid:Int= SpUtils.getSID,
        productId: String): SpecProductBean = withContext(Dispatchers.IO) {

        // 构建 是否多规格 多做法 的数据
        val specProductBean = SpecProductBean()

        XLog.e("离线模式 查询多规格多做法 商品id = $productId  spid = $spid sid = $sid")

        // 同时查询 多规格 多做法 的数据
        val specProductInfoDef =
            async { DbManager.db.getProductSpecDao().querySpecInfo(spid, sid, productId) }
        // Both queries run concurrently inside the IO context and are awaited before either result
        // is used.
        val cookInfoSdef = async { DbManager.db.getProductCookDao().queryCookInfo(spid, sid, productId) }

        val specProductInfo =  specProductInfoDef.await()
        val cookInfo =  cookInfoSdef.await()
        // 分店没有多规格数据时再查总店
        if (specProductInfo.size > 0 ) {
            specProductBean.specdata = specProductInfo
            XLog.e("离线模式 查询多规格分店 数据 = " + specProductInfo.size)
        }else{
            // Branch-level specs take priority; only when the branch has none is the spid-only
            // query tried, and if that is also empty specdata is left unset.
            val specProductInfoSpid =
                async { DbManager.db.getProductSpecDao().querySpecInfoSpid(spid, productId) }.await()
            if (specProductInfoSpid.size > 0) {
                specProductBean.specdata = specProductInfoSpid
                XLog.e("离线模式 查询多规格总店 数据 = " + specProductInfoSpid.size)
            }
        }

        // 按做法分组整理多做法数据
        val cookdata: MutableList<SpecProductBean.CookdataBean> = mutableListOf()
        if (cookInfo.size > 0) {
            XLog.e("离线模式 查询多做法 数据 = " + cookInfo.size)
            // groupBy keeps groups in first-appearance order, so the cooking groups follow the
            // order the DAO returned the rows.
            val cookMap = cookInfo.groupBy {
                it.groupid
            }
            //取出所有的做法
            val values = cookMap.values.toList()
            for (productList in values) {
                if (productList.isNotEmpty()) {
                    val cookdataBean = SpecProductBean.CookdataBean()
                    // The group name is taken from the first row, as every row in a group shares
                    // its groupid.
                    cookdataBean.groupname = productList[0].groupname
                    cookdataBean.cooklist = productList
                    cookdata.add(cookdataBean)
                }
            }
            specProductBean.cookdata = cookdata
        } else {
            XLog.e("离线模式 查询多做法 没有数据")
        }

        specProductBean

    }




    // 查询 套餐 套餐商品明细
    suspend fun getCombInfo(bean: ProductBean): SetMealBean= withContext(Dispatchers.IO) {
        // One query loads the groups, then one query per group loads its items and one query per
        // item loads the matching dish, so the query count grows with the number of items.
        val pDao = DbManager.db.getCombSetDao()

        val groupList = pDao.queryAllGroup(productid = bean.productid)
        groupList.size


        val mealBean = SetMealBean()

        val proList: MutableList<ProlistBean> = mutableListOf()

        for (groupSet in groupList) {
            // 1 第一层遍历，套餐列表信息
            XLog.e("groupid = " + groupSet.groupid + "  groupname = " + groupSet.groupname + " repeatflag =" + groupSet.repeatflag+ "  selectqty = " + groupSet.selectqty)
            val bean = ProlistBean()
            bean.groupid = groupSet.groupid
            bean.groupname = groupSet.groupname
            bean.repeatflag = groupSet.repeatflag
            bean.selectqty = groupSet.selectqty

            // 1 第一层遍历，套餐列表信息 下面的子级别数据
            val pAllInfo = pDao.queryAllInfo(groupid = groupSet.groupid)
            val proc: MutableList<ProductCombSet> = mutableListOf()

            for (i in pAllInfo) {

                // Cook and spec flags come from the dish table so the caller knows whether a
                // set-meal item needs further choices.
                val allinfo = DbManager.db.getProductDao().queryByProductId(productid = i.productid)

                if (allinfo!= null) {
                    i.cookflag = allinfo.cookflag
                    i.specflag = allinfo.specflag
                    XLog.e("")
                    XLog.e("套餐组名 = " + i.groupname + " 商品名称 = " + i.productname + "  i.specflag = " + i.specflag + "  i.cookflag = " + i.cookflag  )
                }
                // Items with no matching dish row are still added, keeping whatever flags the
                // set-meal row already had.
                proc.add(i)
            }
            bean.list = proc
            proList.add(bean)

        }
        mealBean.prolist = proList
        mealBean
    }

    // 搜索商品读取完毕
    suspend fun getSearch(b: String): MutableList<ProductBean> = withContext(Dispatchers.IO) {
        // 走本地
        val productList =
            DbManager.db.getProductDao().queryByName(b)
        XLog.e("搜索出来的商品长度 = " + productList.size)

        // initdata changes productList in place, so hidden dishes are already removed and
        // promotion fields already set on the list returned here.
        initdata(productList)

        productList
    }

    // 查询 指定条件菜品读取完毕
    suspend fun getProduct(
        typeName: String = "",
        typeId: String,
        limit: Int,
        offset: Int
    ): MutableList<ProductBean> = withContext(Dispatchers.IO) {


        // The recommended category ignores typeId, limit and offset and returns the whole
        // recommend query.
        val productList: MutableList<ProductBean> =
            if (typeName == "推荐菜")
            {
                XLog.e("当前是周几" + TimeUtils.getWeekByTimeStampV3(System.currentTimeMillis()))
                XLog.e("当前是几月" + TimeUtils.getCurrentMM())
                DbManager.db.getProductDao().queryrecommend()
            }
            else
            {
                DbManager.db.getProductDao().queryPageProduct(typeId = typeId, limit = limit, offset = offset)
            }

        XLog.e("list size = " + productList)

        initdata(productList)

        productList
    }


    /**
     * The list is changed in place and also returned; removed dishes are gone from the caller's
     * list.
     */
    fun initdata(list:MutableList<ProductBean>):MutableList<ProductBean> {
        // 第一步 过滤（时间段）
        val weeknum: Int = TimeUtils.getWeekByTimeStampV3(System.currentTimeMillis())
        // Iterating from the end means a removeAt(i) here or in splitdata only shifts entries
        // already visited.
        for (i in list.size - 1 downTo 0) {
            val p = list[i]
            XLog.e("商品名称 = " + p.name + "  商品售卖时间段 = " + p.saletime + "  时间段类型" + p.timetype +  "  日期类型" + p.cycletype + "  日期类型" + p.saleweek)
            if (p.combflag == 1) {

                // 星期过滤
                var weekflag = false
                // Weekday filtering applies only to set meals with cycletype 2; other dishes reach
                // the time filter only when timetype is 2.
                if (p.cycletype == 2 && !TextUtils.isEmpty(p.saleweek)){
                    // saleweek is read as one character per weekday, indexed by weeknum starting
                    // at 1; for example weeknum 3 with saleweek "1101111" reads "0" and the set
                    // meal is removed. A saleweek shorter than weeknum would throw here.
                    weekflag = p.saleweek?.substring(weeknum - 1, weeknum) == "0"

                    }

                if (weekflag) {
                    list.removeAt(i)
                } else {


                    // Set meals that pass the weekday check are time-filtered whenever saletime is
                    // non-empty, regardless of timetype.
                    if (!TextUtils.isEmpty(p.saletime)) {

                        // 时间段过滤
                        splitdata(list, p.saletime, i)
                    }
                }
            }
            else {
                if (p.timetype == 2) {
                    // 时间段过滤
                    if (!TextUtils.isEmpty(p.saletime)) {
                        splitdata(list, p.saletime, i)
                    }
                }
            }
        }

        // 当天生效的促销活动
        val today: String = TimeUtils.getCurrentDay()
        XLog.e("当天日期 = $today 当天星期几 = $weeknum")


        // Only promotion masters valid for this spid, sid, weekday and date are loaded; queryAll2
        // below is not narrowed, and rows are kept only if their billid matches one of these
        // masters.
        val mpMasterBasicList =
            DbManager.db.getMPMasterDao().queryMP123(SpUtils.getSPID, SpUtils.getSID, weeknum, today)

        XLog.e("基础促销活动信息 = " + mpMasterBasicList.size)

        val mpGoodAttrList =
            DbManager.db.getMPProAndTypeDao().queryAll2()
        XLog.e("基础促销活动信息商品或者分类信息 = " + mpGoodAttrList.size)


        val mpTempList: MutableList<MPProductOrType> = arrayListOf()

        // Matching rows are the DAO's own objects, tagged with the master's billType and shared by
        // every dish processed below.
        if (mpMasterBasicList.size > 0 && mpGoodAttrList.size > 0) {

            for (master in mpMasterBasicList) {
                for (gattr in mpGoodAttrList) {
                    if (master.billid == gattr.billid) {
                        gattr.billType = master.billtype
                        XLog.e("1discount= " + gattr.discount + "   billid = " + gattr.billid + " ruleid = " + gattr.ruleid)
                        mpTempList.add(gattr)
                    }
                }
            }
        }

        val mpRuleList =
            DbManager.db.getMPRuleDao().queryAll()

        // The applied discount is the rule's when the row has none (zero or less), otherwise the
        // smaller of the two; for example a row discount of 0 with rule 8.5 gives 8.5, and a row
        // discount of 9 with rule 8.5 gives 8.5.
        if (mpRuleList.size > 0 && mpTempList.size > 0) {
            for (gattr in mpTempList) {
                for (mmRule in mpRuleList) {
                    if (gattr.ruleid == mmRule.ruleid) {
                        // A row matched by several rules keeps taking the minimum, so order of
                        // rules does not change the result.
                        if (gattr.discount <= 0) {
                            gattr.discount = mmRule.discount
                        } else {
                            gattr.discount =
                                Math.min(gattr.discount, mmRule.discount)
                        }
                        XLog.e("2discount= " + gattr.discount)
                    }

                }

            }
        }
        XLog.e("活动size = " + mpTempList.size + "商品 size = " + list.size)

        // First pass collects, for each dish, every promotion it qualifies for, with a candidate
        // price in tempPrice; second pass picks the lowest.
        if (mpTempList.size > 0 && list.size > 0) {


            //判断商品在哪些促销活动中
            for (p in list) {
                val templist: MutableList<MPProductOrType> = arrayListOf()
                for (i in mpTempList) {

                    XLog.e("查询的商品 分类 p.typeid = " + p.typeid + "   p.productid = " + p.productid + "  p.productname = " + p.name +  "    i.typeid = " + i.typeid+ "  i.discount" + i.discount + "  i.productid" + i.productid)
                    // 分为单品和货介分别进行处理 1 分类 2 单品 3 单品换购
                    when (i.billType) {

                        1 -> {
                            XLog.e("查询的商品 分类 p.typeid = " + p.typeid + "    i.typeid = " + i.typeid+ "  i.discount" + i.discount )

                            // 商品分类与活动分类相同或属于其子分类
                            var campsign = false
                            // A category promotion covers the dish's own category and any type id
                            // that begins with it, so "0102" is covered by "01"; a null promotion
                            // typeid becomes "", which every typeid starts with.
                            if (p.typeid == i.typeid) {
                                campsign = true
                            } else if (p.typeid.startsWith(i.typeid ?: "")) {
                                campsign = true
                            }
                            if (campsign) {

                                // Category and single-item promotions price the dish from its sell
                                // price and the discount; redemption promotions use the row's
                                // fixed price with no discount.
                                val productRulePrice1 = Arith.mulByDis(p.sellprice, i.discount)

                                XLog.e("促销价格1 = p.sellprice = " + p.sellprice + "  折扣 = "+ i.discount + " 计算价格= " + productRulePrice1  + " 商品名称 = " + p.name)

                                i.tempPrice = productRulePrice1
                                i.tempDiscount = i.discount.toDouble()
                                templist.add(i)
                            }
                        }
                        2 -> {
                            if (p.productid == i.productid) {
                                val productRulePrice2 = Arith.mulByDis(p.sellprice, i.discount)

                                XLog.e("促销价格2 = p.sellprice = " + p.sellprice + "  折扣 = "+ i.discount + " 计算价格= " + productRulePrice2  + " 商品名称 = " + p.name)

                                i.tempPrice = productRulePrice2
                                i.tempDiscount = i.discount.toDouble()
                                templist.add(i)
                            }
                        }
                        3 -> {
                            if (p.productid == i.productid) {
                                XLog.e("促销价格3 = p.sellprice = " + p.sellprice + "  折扣 = "+ i.discount + " 计算价格= " + i.price  + " 商品名称 = " + p.name)

                                i.tempPrice = i.price
                                i.tempDiscount = 0.0
                                templist.add(i)
                            }
                        }
                    }

                }


                // tempBillidType is written only when a promotion matched, so dishes without one
                // keep whatever value they had.
                if (templist.size > 0) {
                    p.tempBillidType = templist
                }

            }

            // 查询最终哪个价格最低
            for (p in list) {
                // Because the same promotion objects sit in many dishes' lists, tempPrice holds
                // the value from the last dish priced in the first pass.
                val tempBillidTypeList = p.tempBillidType
                // Only a price strictly below the running lowest wins, starting from the sell
                // price; on a tie the earlier promotion stays.
                var price = p.sellprice

                if (tempBillidTypeList != null) {
                    for (q in tempBillidTypeList) {
                        if (q.billType == 1) {


                            var campsign = false

                            if (p.typeid == q.typeid) {
                                campsign = true
                            } else if (p.typeid.startsWith(q.typeid ?: "")) {
                                campsign = true
                            }

                            if (campsign) {
                                // Category promotions recompute tempPrice for this dish so the
                                // comparison is not made against another dish's price.
                                q.tempPrice = Arith.mulByDis(p.sellprice, q.discount)
                                if (q.tempPrice < price) {
                                    p.discount = q.tempDiscount
                                    p.billtype = q.billType
                                    p.jcmbillid = q.billid

                                    p.specpriceflag = q.billType
                                    p.rrprice = q.tempPrice

                                    // rrprice is kept only for redemption promotions; for category
                                    // and single-item discounts the dish carries the discount
                                    // instead.
                                    if ( q.billType == 1 || q.billType == 2) {
                                        p.rrprice  =0.0 // 折扣类活动不记特价金额
                                    }

                                    price = q.tempPrice
                                }
                            }
                        } else {

                            // Single-item and redemption promotions are compared only for the dish
                            // they name; their tempPrice was set from this product id in the first
                            // pass.
                            if (q.productid == p.productid) {
                                if (q.tempPrice < price) {
                                    p.discount = q.tempDiscount
                                    p.billtype = q.billType
                                    p.jcmbillid = q.billid

                                    p.specpriceflag = q.billType
                                    p.rrprice = q.tempPrice

                                    if ( q.billType == 1 || q.billType == 2) {
                                        p.rrprice  =0.0 // 折扣类活动不记特价金额
                                    }

                                    price = q.tempPrice
                                }

                            }
                        }
                    }
                }

                if (p.name == "女儿红") {
                    XLog.e("促销商品名称 = " + p.name +"商品价格specpriceflag = " + p.specpriceflag )
                }


                XLog.e("促销商品名称 = " + p.name + "商品价格 = " + p.sellprice +"商品折扣 = " + p.discount  + "  特价金额 = "  + p.rrprice )
            }
        }
        return list
    }




    /**
     * Removes list[index] when the current time falls in none of the ranges in time; a null time
     * leaves the list unchanged.
     */
    fun splitdata(
        list: MutableList<ProductBean>,
        time: String?,
        index: Int,
    ) {
        var timearr: List<String>?
        var timeflag = false

        // time holds ranges separated by "|", each "start-end", such as "11:00-14:00|17:00-21:00";
        // a dish at 12:30 stays, one at 15:00 is removed.
        if ((time != null)) {
            timearr = time.split("|")
        } else {
            timearr = null
        }

        if (timearr != null) {
            for (item in timearr) {
                // A range with no "-" leaves one element and timearr[1] would throw, so each range
                // needs both ends.
                val timearr = item.split("-")

                //判断当前时间是否在可销售时间段之内
                val tempflag: Boolean = TimeUtils.timeIsInRound(
                    TimeUtils.timeStampToDateSimpleHHmm(System.currentTimeMillis()),
                    timearr[0],
                    timearr[1],
                )

                XLog.e("当前时间是否在可销售时间之内 = $tempflag")

                if (tempflag) {
                    timeflag = true
                }
            }

            // One matching range is enough to keep the dish, and the removal happens once after
            // all ranges are checked.
            if (!timeflag) {
                list.removeAt(index)
            }
        }
    }

    // 查询商品明细
    suspend fun getProductMin(productId: String): ProductBean? =  withContext(Dispatchers.IO) {
        // Returns null when no dish has this id; no time or promotion filtering is applied.
        val productBean = DbManager.db.getProductDao().queryByProductId(productid = productId)
        productBean
    }


    // 查询必点菜读取完毕
    suspend fun getMustProduct(areaid: String = ""):RootDataListBean<MustBean> = withContext(Dispatchers.IO) {
        val mustDataList = RootDataListBean<MustBean>()

        // In store model 2 the rules are limited to the given area; otherwise queryAreaKC is used
        // and areaid is ignored.
        val mustdata1 =
        if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_2) {
          DbManager.db.getMustMasterDao().queryAreaZC(areaid = areaid)
        } else {
            DbManager.db.getMustMasterDao().queryAreaKC()
        }
        mustdata1.size

        val mustpeoduct = DbManager.db.getMustProductDao()
        val productDao = DbManager.db.getProductDao()

        // 最终的一个列表

        val mustlis:MutableList<MustBean> = arrayListOf()
        // Each must-order rule becomes one MustBean, kept even when none of its products resolve.
        for (i in mustdata1) {
            val bean =MustBean()
            bean.mustrule = i.mustrule
            bean.musttype = i.musttype
            bean.name = i.name
            bean.name = i.name
            bean.billid = i.billid
            // 本条必点菜规则下的所有必点商品
            val mustproduct =  mustpeoduct.queryByBillid(billid = i.billid)
            XLog.e("必点菜查询 - productnames = " + i.productnames)

            val dot: MutableList< MustBean.MustproductlistBean> = arrayListOf()

            for (pi in mustproduct) {

                // 商品信息从商品表中取出，再带上必点菜的规格
                val productInfo = productDao.queryByProductId(productid = pi.productid) ?: continue
                // The dish row is loaded fresh and its spec is overwritten with the one set on the
                // must-order record before conversion to a cart item.
                productInfo.specid = pi.specid
                productInfo.specname = pi.specname

                val pbean = ShoppingCartUtil.producTotmust(productInfo)
                dot.add(pbean)
            }
            // mustproductlist is left unset rather than empty when no product of the rule was
            // found.
            if (dot.size > 0) {
                bean.mustproductlist = dot
            }
            mustlis.add(bean)
        }

        // With no rules, data stays unset on the returned bean.
        if (mustlis.size > 0) {
            mustDataList.data = mustlis
        }

        XLog.e("必点菜查询 - 列表长度 = "+ mustdata1.size)

        mustDataList
    }


    suspend fun mpTest() {
    }

    fun billidType1(p: ProductBean) {
    }

    fun billidType2(p: ProductBean) {
    }

    fun billidType3(p: ProductBean) {
    }

}

package com.pelrenia.catering.ui.dishes

import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.util.Arith
import com.elvishew.xlog.XLog

/**
 * Computes the price of dish d and writes the result back into d.rrprice. It also sets d.weighNum
 * and d.disType; a weight stored by an earlier call is used again.
 */
object ProductPriceUitl {
    fun getMemberPrice(d :  DetailListBean, memberInfo : MemberDetailsBean.ListBean?) : Double {
        //拿菜品的打折率
        val tDiscount: Double = d?.discount!!
        //菜品最后的价格
        var totalPrice :Double
        //会员折扣率
        var smdDiscount :Double=0.00
        //菜品在点菜前是否是称重 0 否，1是
        val wareType = d?.weighflag!!
        var units = if (wareType == 1 && d.weighNum > 0.0) d.weighNum else 1.0
        //非会员的情况
        if (null == memberInfo){
            // Weighed dishes rebuild their weight from rrprice, the price before weighing. To do
            // this the dish discount is undone first: weight = rrprice / (discount/100) /
            // sellprice.
            totalPrice= Arith.mul(d.sellprice, units)
            //下面判断是否是称重的菜品 是则计算出实际售价和重量 在计算总价
            if (wareType== 1 && d.weighNum==0.0 && d.rramt>0.0 ){
                //拿到现价
                val xj = d.rrprice
                //计算出实际重量
                var weightNum :  Double
                //如果折扣大于0.0
                if (tDiscount>0.0){
                    //计算出在该折扣的现价
                    val xjtd = Arith.div(xj,(tDiscount / 100))
                    //计算出实际重量
                    weightNum = Arith.div(xjtd,d.sellprice)
                }else{
                    weightNum = Arith.div(xj,d.sellprice)
                }
                //计算总价
                totalPrice = Arith.mul(d.sellprice,weightNum)
                // Once weighNum is nonzero the weighing branch is skipped, so the weight is
                // derived only once and later calls multiply by it above.
                d.weighNum=weightNum
                XLog.e("计算称重1 现价= "+d.rrprice)
                XLog.e("计算称重2 原价= "+d.sellprice)
                XLog.e("计算称重3 重量= "+weightNum)
                XLog.e("计算称重4 新现价= "+totalPrice)
            }
            //判断是否是改价 有改价标识
            if (d.isChangePrice || d.presentprice > 0.0 ){
                //菜品最后的价格 直接等于改价的价格
                totalPrice = d.presentprice
            }
        }else{
            XLog.e("会员折扣率"+tDiscount)
            //处理会员的价格逻辑
            XLog.e("会员类型"+memberInfo.prefetype)
            // Types 2 to 4 take a fixed member price and mark disType 3. Type 1 uses the dish's
            // own discount rate as the member rate.
            when(memberInfo.prefetype){
                //1>折扣率 2~4>会员价格1~3
                 1->{
                     //拿到会员优惠折扣率
                     smdDiscount = d.discount
                     //拿到无会员的售价
                     val wxhyPrice = d.sellprice
                     //计算会员的售价==
                     totalPrice = Arith.mul(wxhyPrice,(smdDiscount / 100))
                }
                 2->{
                     totalPrice = d.mprice1
                     d.disType=3
                     XLog.e("会员价格1->"+d.mprice1 )
                }
                 3-> {
                     totalPrice = d.mprice2
                     d.disType=3
                     XLog.e("会员价格2->"+d.mprice2 )
                }
                 4-> {
                     totalPrice = d.mprice3
                     d.disType=3
                     XLog.e("会员价格3->"+d.mprice3 )
                }
                //不为以上会员价格的其他类型统一设定为售价
                else -> {
                    totalPrice= d.sellprice
                }
            }
            // A weight stored by an earlier call turns the unit price into the line amount.
            totalPrice = Arith.mul(totalPrice, units)
            //判断是否是称重菜品
            if (wareType== 1 && d.weighNum==0.0 && d.rramt>0.0 ){
                //拿到菜品本身的折扣率 算称重时的现价（根据现价算重量）
                val tDiscount = d.discount
                //拿到现价
                val xianjia = d.rrprice
                //计算出的实际重量
                var weightNum :  Double
                //当折扣率大于0.0
                if (d.discount>0.0){
                    //现价除以折扣率
                    val xjdkl = Arith.div(xianjia,(tDiscount / 100))
                    //计算出重量为现价按折扣减除以原价
                    weightNum = Arith.div(xjdkl,d.sellprice)
                }else{
                    //计算出重量为现价减除以原价
                    weightNum = Arith.div(xianjia,d.sellprice)
                }
                //计算多少钱=单价*重量
                totalPrice= Arith.mul(totalPrice,weightNum)
                d.weighNum=weightNum
                units = weightNum
            }
            //判断是否是改价 有改价标识
            if (d.isChangePrice || d.presentprice > 0.0 ){
                // A member gets a changed price only if it is lower than the member price.
                if (d.presentprice < totalPrice){
                    totalPrice = d.presentprice
                    d.disType=1
                }
                XLog.e("会员改价->"+totalPrice)
            }
        }
        //判断是不是有打折
        if ((tDiscount >0.0 && tDiscount <=100.0) || (smdDiscount>0.0 && smdDiscount<=100.0)){
            XLog.e("折扣率 = discount = $tDiscount  memberDiscount = $smdDiscount")
            //折扣后的价格
            var discountRrice :  Double
            //如果是会员
            if (null != memberInfo){
                //计算折扣的价格
                discountRrice = Arith.mul(Arith.mul(d.sellprice,units),(tDiscount/100))
                //计算会员的价格
                val discountSmd = Arith.mul(d.sellprice,(smdDiscount/100))
                // For members the discount is taken from sellprice (times the weight worked out
                // above), not from the changed total. If that discounted amount is not higher
                // than the member total, it replaces that total and disType becomes 1.
                if (discountRrice>totalPrice){
                    d.disType=3
                }else{
                    d.disType=1
                    totalPrice = discountRrice
                }
            }else{
                // Example: rrprice 18, discount 90, sellprice 40 gives weight 0.5 and a total of
                // 20. Applying 90% here gives 18 again, which matches rrprice.
                d.disType=1
                //如果不是会员 计算出现价
                discountRrice = Arith.mul(totalPrice,(tDiscount/100))
                //赋值为最终展示的价格
                totalPrice = discountRrice
            }
            XLog.e("折扣价格->"+totalPrice)
        }
        d.rrprice = totalPrice
        return totalPrice
    }

    fun getMemberPrice(b : ProductBean, m : MemberDetailsBean.ListBean) : Double {
        return 0.0
    }

}

package com.pelrenia.catering.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import java.io.Serializable
import java.util.HashMap

/**
 * Stored in t_bi_product: the properties up to jcmbillid are its columns, the ones after are
 * ordering and cart state and are not stored.
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the mutable vars, lists and maps. Changing a field after the bean is used as a HashMap
 * key or HashSet element changes its hash, and the set or map will no longer find it. copy() is
 * shallow: sendList, specContent, lastPos, tempBillidType, specBean and setMealBean stay shared
 * between the original and the copy, so editing one copy's list edits the other's too. For java.io
 * serialization to succeed, every object held in specBean, setMealBean, tempBillidType, sendList
 * and specContent must itself be serializable. The nullable String fields default to "" rather
 * than null, but callers can still set them to null, so reads must handle both. The default
 * opertype of -1 lies outside the listed sources 0, 1 and 2.
 */
@Entity(tableName = "t_bi_product")
data class ProductBean(
    var combsource: Int = 0,
    var datetype: Int = 0,
    var cycletype: Int = 0,
    var saletime: String? = "",
    var rawflag: Int = 0,
    var saleqty: Double = 0.0,
    var deductvalue: Int = 0,
    var deducttype: Int = 0,
    var saleweek: String? = "",
    var begindate: String? = "",
    var timetype: Int = 0,
    var combtype: Int? = 0,
    var enddate: String? = "",
    var salemonth: String? = "",
    @PrimaryKey var id: Int = 0,
    var spid: Int = 0,
    var sid: Int = 0,
    var productid: String = "",
    var barcode: String? = "",
    var name: String = "",
    var typeid: String = "",
    var typeid1: String? = "",
    var typeid2: String? = "",
    var helpcode: String? = "",
    var unit: String? = "",
    var sellprice: Double = 0.0,
    var mprice1: Double = 0.0,
    var mprice2: Double = 0.0,
    var mprice3: Double = 0.0,
    var inprice: Double = 0.0,
    var isort: Int = 0,
    var dscflag: Int = 0,
    var printflag: Int = 0,
    var labelflag: Int = 0,
    var pointflag: Int = 0,
    var minsaleflag: Int = 0,
    var presentflag: Int = 0,
    var curflag: Int = 0,
    var stockflag: Int = 0,
    var eatinstoreflag: Int = 0,
    var bagflag: Int = 0,
    var recommendflag: Int = 0,
    var pcshowflag: Int = 0,
    var scanshowflag: Int = 0,
    var padshowflag: Int = 0,
    var mobileshowflag: Int = 0,
    var sellclearflag: Int = 0,
    var saledateflag: Int = 0,
    var stopflag: Int = 0,
    var cookflag: Int = 0,
    var specflag: Int = 0,
    var combflag: Int = 0,
    var weighflag: Int = 0,
    var hangflag: Int = 0,
    var callflag: Int = 0,
    var urgeflag: Int = 0,
    var status: Int = 0,
    var imageurl: String? = "",
    var padimageurl: String? = "",
    var createtime: String? = "",
    var updatetime: String? = "",
    var operid: String? = "",
    var opername: String? = "",
    var code: String? = "",
    var rrprice: Double = 0.0,
    var stockqty: Double = 0.0,
    var discount: Double = 0.0,
    var typename: String? = "",
    var cookaddamt: Double = 0.0,
    var jcmbillid: String? = "",
    @Ignore var ptypt1Price: Double = 0.0, //会员价
    @Ignore var operamt: Double = 0.0, //改价金额
    @Ignore var operRemark: String? = "",//改价原因
    @Ignore var productType: Int = 0, //@商品类型
    // 0 普通商品
    // 1 打包盒商品
    // 2 套餐商品
    @Ignore var mustNum: Double = 0.0, //打包盒时候的必选商品数
    @Ignore var specid: String? = "", //勾选的规格ID
    @Ignore var specname: String? = "", //选中的规格
    @Ignore var maxNum: Int = 0, //打包盒套餐最大选择商品
    @Ignore var discountamt: Double = 0.0,//单个商品改数折
    @Ignore var onlyid: String? = "", //点菜界面的唯一id
    @Ignore var weighNum: Double = 0.0,//称重的重量
    @Ignore var singleRemark: String? = "",//点菜备注
    @Ignore var disRemark: String? = "",//打折备注
    @Ignore var giveRemark: String? = "",//赠送原因
    @Ignore var returnRemark: String? = "",//临时退品退菜原因
    @Ignore var sperRemark: String? = "",//规格改价原因
    @Ignore var isDis: Boolean = false,//是否可以打折
    @Ignore var isTC: Boolean = false,//是否可以退菜
    @Ignore var isBag: Boolean = false,//是否有打包盒
    @Ignore var isChangePrice: Boolean = false,
    @Ignore var bagPrice: Double = 0.0,  //单打包盒价格
    @Ignore var bagAllPrice: Double = 0.0,//打包盒总价
    @Ignore var cPrice: Double = 0.0, //单原价
    @Ignore var discountPrice: Double = 0.0,  //赠送减掉原价
    @Ignore var remark: String? = "",//点菜备注
    @Ignore var singleDiscount: Double = 0.0, //整个商品数折
    @Ignore var zsNum: Double = 0.0,//赠送数量
    @Ignore var subqty: Double = 0.0,//商品减数量，1服务器退菜过来会有这个数据，加一次情况下会是1
    @Ignore var isGive: Boolean = false,//是否是临时赠送
    @Ignore var checked: Boolean = false,
    @Ignore var allDisMprice: Double = 0.0,//整单折扣价 100 100
    @Ignore var selectNum: Double = 0.0,//点菜选择了多少规格
    @Ignore var allSellPrice: Double = 0.0,//单品总售卖价
    @Ignore var allMprice: Double = 0.0,
    @Ignore var cartKey: String? = "",//购物车的key
    @Ignore var lastPos: MutableMap<String, Int>? = null,
    @Ignore var bxxpxxflag: Int = 0,
    @Ignore var specpriceflag: Int = 0,//规格售价模式：0默认售价或沽价 1规格售价或沽价
    @Ignore var cxmbillid: String? = "",
    @Ignore var isCheck: Boolean = false, //是否多选  主要是协助弹出多选
    @Ignore var giveNum: Double = 0.0,//多选按钮赠送的动作，底下有几个多选数量就是几
    @Ignore var sendList: MutableList<MutableList<ProductBean>>? = null,//商品关联要赠送菜品的列表

    //0 商品普通
    //1 打折品
    //2 赠品
    @Ignore var billtype: Int = 0,
    @Ignore var disPrice: Double = 0.0,
    @Ignore var allDisSellPrice: Double = 0.0,
    @Ignore var specBean: SpecProductBean? = null,
    @Ignore var setMealBean: SetMealBean? = null,
    // 规格属性 作用在于 标签横竖跨键
    @Ignore var specContent: HashMap<String, String>? = null,
    @Ignore var lastSpecContent: String? = "",//上一个勾选的属性
    @Ignore var parenttypeid: String? = "",//商品类型的父级
    @Ignore var tempBillid: String? = "",//临时账单
    @Ignore var opertype: Int = -1,//商品来源 0 普通 1 条码 2 称重
    @Ignore var tempBillidType: MutableList<MPProductOrType>? = null,//临时账单的类别存储
    @Ignore var tempAllPrice: Double = 0.0,//临时单合计价格
    @Ignore var tempAllOPrice: Double = 0.0,//临时单合计价格
    @Ignore var tempAllMemberPrice: Double = 0.0,//临时单合计价格
    @Ignore var tempAllDisPrice: Double = 0.0,//临时单合计价格
    @Ignore var temprrPrice: Double = 0.0,//原售价
) : Serializable {

    // Leaves out the sale-period fields, padimageurl, tempBillid and the temp totals
    override fun toString(): String {
        // This replaces the generated toString only. The omitted fields still take part in equals
        // and hashCode, so two beans that print identically may not be equal. A property added to
        // the constructor will not show up here unless it is also added to this string. Nested
        // beans in sendList print through this same method, so one line can grow long.
        return "ProductBean(id=$id, spid=$spid, sid=$sid, productid='$productid', barcode=$barcode, " +
                "name='$name', typeid='$typeid', typeid1=$typeid1, typeid2=$typeid2, helpcode=$helpcode, " +
                "unit=$unit, sellprice=$sellprice, mprice1=$mprice1, mprice2=$mprice2, mprice3=$mprice3, " +
                "inprice=$inprice, isort=$isort, dscflag=$dscflag, printflag=$printflag, labelflag=$labelflag, " +
                "pointflag=$pointflag, minsaleflag=$minsaleflag, presentflag=$presentflag, curflag=$curflag, " +
                "stockflag=$stockflag, eatinstoreflag=$eatinstoreflag, bagflag=$bagflag, " +
                "recommendflag=$recommendflag, pcshowflag=$pcshowflag, scanshowflag=$scanshowflag, " +
                "padshowflag=$padshowflag, mobileshowflag=$mobileshowflag, sellclearflag=$sellclearflag, " +
                "saledateflag=$saledateflag, stopflag=$stopflag, cookflag=$cookflag, specflag=$specflag, " +
                "combflag=$combflag, weighflag=$weighflag, hangflag=$hangflag, callflag=$callflag, " +
                "urgeflag=$urgeflag, status=$status, imageurl=$imageurl, createtime=$createtime, " +
                "updatetime=$updatetime, operid=$operid, opername=$opername, code=$code, rrprice=$rrprice, " +
                "stockqty=$stockqty, discount=$discount, typename=$typename, cookaddamt=$cookaddamt, " +
                "jcmbillid=$jcmbillid, ptypt1Price=$ptypt1Price, operamt=$operamt, operRemark=$operRemark, " +
                "productType=$productType, mustNum=$mustNum, specid=$specid, specname=$specname, " +
                "maxNum=$maxNum, discountamt=$discountamt, onlyid=$onlyid, weighNum=$weighNum, " +
                "singleRemark=$singleRemark, disRemark=$disRemark, giveRemark=$giveRemark, " +
                "returnRemark=$returnRemark, sperRemark=$sperRemark, isDis=$isDis, isTC=$isTC, isBag=$isBag, " +
                "isChangePrice=$isChangePrice, bagPrice=$bagPrice, bagAllPrice=$bagAllPrice, cPrice=$cPrice, " +
                "discountPrice=$discountPrice, remark=$remark, singleDiscount=$singleDiscount, zsNum=$zsNum, " +
                "subqty=$subqty, isGive=$isGive, checked=$checked, allDisMprice=$allDisMprice, " +
                "selectNum=$selectNum, allSellPrice=$allSellPrice, allMprice=$allMprice, cartKey=$cartKey, " +
                "lastPos=$lastPos, bxxpxxflag=$bxxpxxflag, specpriceflag=$specpriceflag, cxmbillid=$cxmbillid, " +
                "isCheck=$isCheck, giveNum=$giveNum, sendList=$sendList, billtype=$billtype, " +
                "disPrice=$disPrice, allDisSellPrice=$allDisSellPrice, specBean=$specBean, " +
                "setMealBean=$setMealBean, specContent=$specContent, lastSpecContent=$lastSpecContent, " +
                "parenttypeid=$parenttypeid, opertype=$opertype, tempBillidType=$tempBillidType)"
    }
}

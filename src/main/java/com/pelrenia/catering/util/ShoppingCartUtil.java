/*
 * Keeps one process-wide shopping cart of ProductBean lines in a static map and prices both that
 * cart and lines already placed on a bill. addProduct keys a line with getKey, reprices it through
 * getProductPrice (which uses getSpecPrice or getSetMealPrice for spec, cook and set-meal
 * products), then stores or drops it. getTotalPrice reprices every line that way before summing
 * the totals cached on the beans. Placed DetailListBean lines are summed through
 * getDownMemberPrice, which relies on getMemberPrice and getCookInfo and writes prices, disType
 * and sku text back onto each line. Other methods build cook and set-meal lists, check required
 * choices and copy beans field by field.
 */
package com.pelrenia.catering.util;

import android.text.TextUtils;

import com.pelrenia.catering.room.bean.ProlistBean;
import com.pelrenia.catering.room.bean.SetMealBean;
import com.pelrenia.catering.room.bean.SpecProductBean;
import com.pelrenia.catering.room.entity.ProductBean;
import com.pelrenia.catering.room.entity.ProductCombSet;
import com.pelrenia.catering.room.entity.ProductCook;
import com.pelrenia.catering.room.entity.ProductSpec;
import com.pelrenia.catering.room.entity.ProductType;
import com.pelrenia.catering.ui.dishes.bean.DetailCookBean;
import com.pelrenia.catering.ui.dishes.bean.DetailListBean;
import com.pelrenia.catering.ui.dishes.bean.MustBean;
import com.pelrenia.catering.ui.dishes.model.OrderModel;
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 菜品 - 购物车
 */

public class ShoppingCartUtil {

    /**
     * Prefix for XLog messages and the tag passed to WriteErrorLogUtils by every logging call in
     * the class.
     */
    private static final String TAG = ShoppingCartUtil.class.getSimpleName();
    /**
     * The cart shared by the whole process. Each value is the caller's own ProductBean object,
     * because put stores the reference, and the key is the string getKey builds. The field is
     * public and not final, so it can be replaced or set to null from outside. The getters guard
     * against null, but addProduct and removeProduct use it directly. The synchronized methods
     * lock the class, while the getters and removeProduct take no lock.
     */
    public static HashMap<String, ProductBean> shoppingCart = new HashMap<>();
    /**
     * Cook code that marks a packing (bag) entry in a cook list. getCook writes it on the bag
     * entry it creates, and getCookInfo recognises it to take the bag price out of the cook
     * totals.
     */
    public static final String BAG_CODE = "00000000000000000000";
    /**
     * Suffix getKey appends for ordinary gift lines, so a gift line and a paid line of the same
     * product sit under different keys and are counted separately.
     */
    public static final String ZS = "zengsong";

    /**
     * Returns the live map, so a caller that changes it changes the cart. When the field is null,
     * a new empty map is returned but not stored, so anything put into it is lost.
     */
    public static HashMap<String, ProductBean> getShoppingCartMap() {
        if (shoppingCart == null) {
            return new HashMap<String, ProductBean>();
        }
        return shoppingCart;
    }

    /**
     * Returns a new list that holds the same bean objects. Its order is the HashMap iteration
     * order, not the order in which lines were added.
     */
    public static List<ProductBean> getShoppingCartList() {
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return new ArrayList<>();
        }
        List<ProductBean> shoppingCartList = new ArrayList<>(shoppingCart.values());
        return shoppingCartList;
    }

    /**
     * 清空购物车
     */
    public static void clearCart() {
        // Each bean is reset through clearBean before the map is emptied. The beans are shared
        // objects, so any list or view that still holds one sees zero quantity and no spec or
        // set-meal selection afterwards.
        if (shoppingCart != null && shoppingCart.size() > 0) {
            Collection<ProductBean> list = shoppingCart.values();
            for (ProductBean item : list) {
                clearBean(item);
            }
            shoppingCart.clear();
        }
    }

    /**
     * Resets a line bean in place to the unselected state: quantities, totals, discounts, gift and
     * bag flags, remarks, spec and set-meal selections, cart key and onlyid. Catalogue data such
     * as productid, name, sellprice and the spec, cook and comb flags are left alone, so the same
     * object can be added to the cart again.
     */
    public static void clearBean(ProductBean item) {
        item.setDis(false);
        item.setBag(false);
        item.setSelectNum(0.0);
        // 100 is the neutral value, because getProductPrice scales the sale total by
        // singleDiscount / 100 when a manual discount is on.
        item.setSingleDiscount(100);
        item.setRemark("");
        item.setGive(false);
        item.setZsNum(0.0);
        item.setSpecBean(null);
        item.setAllSellPrice(0);
        item.setAllMprice(0.0);
        item.setLastSpecContent("");
        item.setSpecContent(null);
        item.setChecked(false);
        item.setAllDisMprice(0.0);
        item.setAllDisSellPrice(0.0);
        item.setDisPrice(0.0);
        item.setTC(false);
        item.setCPrice(0.0);
        item.setChangePrice(false);
        item.setHangflag(0);
        item.setCallflag(0);
        item.setUrgeflag(0);
        item.setSubqty(0.0);
        item.setChangePrice(false);
        item.setChecked(false);
        item.setBagPrice(0.0);
        item.setBagAllPrice(0.0);
        item.setDisRemark("");
        item.setGiveRemark("");
        item.setSingleRemark("");
        item.setSperRemark("");
        item.setSetMealBean(null);
        // Clearing the cached key makes getKey build a fresh one the next time the bean is added,
        // so a set meal gets a new time-stamped key rather than its old slot.
        item.setCartKey("");
        item.setWeighNum(0.0);

        item.setPtypt1Price(0);
        item.setCookaddamt(0);
        item.setOnlyid("");
        item.setLastPos(null);

        item.setBxxpxxflag(0);
        item.setCxmbillid("");
        item.setMaxNum(0);
        item.setCheck(false);

        item.setSendList(null);
        item.setGiveNum(0.0);
        item.setBilltype(0);
        item.setOperRemark("");
        item.setOperamt(0);
        item.setProductType(0);
        item.setMustNum(0.0);
    }

    /**
     * 当前商品添加到缓存中
     */
    public static synchronized ProductBean addProduct(ProductBean productBean) {
        // Adds, updates or removes one line. The key is worked out first. If any of selectNum,
        // zsNum or weighNum is above zero, the prices are recomputed and the bean is stored under
        // the key, replacing whatever was there. Otherwise the line under that key is reset and
        // dropped, and null is returned, so a caller deletes a line by setting its quantity to 0
        // and calling this method. A null bean returns null and leaves the cart untouched.
        if (productBean == null) {
            return null;
        }
        // getKey caches the key in cartKey, so later calls for the same bean reach the same map
        // slot even after its spec text or gift flag changes.
        String goodKey = getKey(productBean);

        String content = TAG + "添加或删除到购物车的 key = " + goodKey + "   当前购车的数量是 = " + shoppingCart.size() + " 当前商品的数量 = " + (productBean.isGive() ? productBean.getZsNum() : productBean.getSelectNum());
        XLog.e("addProduct（）" + content + " 商品名称 = " + productBean.getName());
        WriteErrorLogUtils.writeErrorLog(null, TAG, "addProduct()", content);
        // One positive quantity is enough to keep a line. A gift with selectNum 0 and zsNum 2
        // stays, and so does a weighed line whose only quantity is weighNum 0.5.
        if (productBean.getSelectNum() > 0 || productBean.getZsNum() > 0 || productBean.getWeighNum() > 0) {
            // Called for its side effects. It writes allSellPrice, allMprice, allDisSellPrice,
            // allDisMprice and, for set meals, the comb prices that getTotalPrice later sums. The
            // returned array is not used here.
            getProductPrice(productBean);

            // The id is set only when it is empty, so repeated calls while the quantity changes
            // keep the same onlyid for the line.
            if (TextUtils.isEmpty(productBean.getOnlyid())) {
                productBean.setOnlyid(OrderModel.Companion.getonlyId());
            }
            shoppingCart.put(goodKey, productBean);
        } else {
            // removeProduct resets whatever bean is stored under the key. When that bean is this
            // one, its cartKey is cleared too. A bean that was never in the cart keeps the key
            // just cached.
            removeProduct(goodKey);
            return null;
        }
        return productBean;
    }


    /**
     * Builds the cart key from productid plus suffixes and caches it in cartKey. A bean that
     * already has a cartKey gets it back unchanged. For example, productid P1 as a gift with
     * bxxpxxflag 1 and cxmbillid B9 gives P1B9, and an ordinary gift gives P1 followed by ZS. A
     * null bean gives an empty key, which removeProduct ignores.
     */
    public static String getKey(ProductBean productBean) {
        if (productBean == null) {
            return "";
        }
        if (!TextUtils.isEmpty(productBean.getCartKey())) {
            return productBean.getCartKey();
        }
        StringBuilder key = new StringBuilder(productBean.getProductid());
        // The two gift tests exclude each other. A bxxpxxflag 1 gift is tied to its cxmbillid, and
        // any other gift gets the ZS suffix.
        if (productBean.isGive() && productBean.getBxxpxxflag() == 1) {
            key.append(productBean.getCxmbillid());
        }

        if (productBean.isGive() && productBean.getBxxpxxflag() != 1) {
            key.append(ZS);
        }

        // Spec and cook lines are told apart only by lastSpecContent, so the same product with two
        // different spec or cook choices becomes two lines. Two beans with identical choices share
        // a key, and the later put replaces the earlier bean.
        if (productBean.getSpecflag() == 1 || productBean.getCookflag() == 1) {
            key.append(productBean.getLastSpecContent());
        }

        // Set meals get the current time in milliseconds plus three random characters, so each set
        // meal added is its own line even when the chosen children are the same. The key stays
        // stable only because it is cached in cartKey below; rebuilding it would give a different
        // key every time.
        if (productBean.getCombflag() == 1) {
            key.append(Calendar.getInstance().getTimeInMillis() + OrderModel.getRandomString(3));
        }
        productBean.setCartKey(key.toString());

        XLog.e("生成的Key2 = " + key.toString());
        return key.toString();
    }

    /**
     * 根据key删除购物车的缓存
     */
    public static void removeProduct(String key) {
        // An empty key returns at once. The bean is reset before removal, so other holders of the
        // same object see it cleared. A key that is not in the cart only logs.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        XLog.e(TAG + " = 要删除的key = " + key);
        ProductBean item2 = getProduct(key);
        if (item2 != null) {
            clearBean(item2);
        }
        shoppingCart.remove(key);
    }

    /**
     * Summarises a set meal's chosen children as name, x and chosen count, joined by the 、
     * separator, with the trailing separator dropped. A child counts when it is checked or has a
     * positive chosen count. A product that is not a set meal, a missing set meal or an empty
     * group list gives an empty string.
     */
    public static String getSetMealSku(ProductBean productBean) {
        if (productBean == null) {
            return "";
        }
        if (productBean.getCombflag() != 1) {
            return "";
        }
        SetMealBean setMealBean = productBean.getSetMealBean();
        if (setMealBean == null) {
            return "";
        }
        List<ProlistBean> prolist = setMealBean.getProlist();
        if (prolist == null || prolist.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (ProlistBean item : prolist) {
            List<ProductCombSet> list = item.getList();
            if (list != null && list.size() > 0) {
                for (ProductCombSet item2 : list) {
                    if (item2.isCheck() || item2.getSelectSetMealNum() > 0) {
                        builder.append(item2.getProductname());
                        builder.append("x");
                        builder.append(item2.getSelectSetMealNum());
                        builder.append("、");
                    }
                }
            }
        }
        String sku = builder.toString();
        if (sku.endsWith("、")) {
            return sku.substring(0, sku.length() - 1);
        } else {
            return sku;
        }
    }

    /**
     * 根据key获取购物车的某一个商品
     */
    public static ProductBean getProduct(String key) {

        // The lookup is written to the error log before the key is checked, so even an empty-key
        // call leaves an entry. Returns null for an empty key, an empty or null cart, or an
        // unknown key.
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getProduct()", "获取指定key获取商品key = " + key);
        XLog.e("获取指定key获取商品key = " + key);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return null;
        }
        return shoppingCart.get(key);
    }

    /**
     * 获取指定商品在购物车中的数量
     */
    public static double getProductNum(ProductBean productBean) {
        // Counts how many of one product are in the cart. A bean with a spec bean or set-meal bean
        // is summed over every cart line with the same productid, because each choice has its own
        // key; spec lines of 2 and 1 give 3. Each line adds selectNum when positive, otherwise
        // zsNum. Any other bean is looked up with productid itself as the key. That lookup finds
        // only a line whose key has no suffix, so a gift line stored under the ZS suffix is not
        // found.
        if (productBean == null) {
            return 0;
        }
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return 0;
        }
        int num = 0;
        //有规格 或 有套餐需要遍历
        if (productBean.getSpecBean() != null || productBean.getSetMealBean() != null) {
            Collection<ProductBean> values = shoppingCart.values();
            for (ProductBean item : values) {
                if (item.getProductid().equals(productBean.getProductid())) {
                    if (item.getSelectNum() > 0) {
                        num += item.getSelectNum();
                    } else if (item.getZsNum() > 0) {
                        num += item.getZsNum();
                    }
                }
            }

            WriteErrorLogUtils.writeErrorLog(null, TAG, "getProductNum()", "指定商品在购物车中的数量 = " + num + "  商品id = " + productBean.getProductid());

            return num;
        } else {//非规格商品
            ProductBean product = shoppingCart.get(productBean.getProductid());
            if (product == null) {
                return 0;
            }
            if (product.getSelectNum() > 0) {
                return product.getSelectNum();
            } else if (product.getZsNum() > 0) {
                return product.getZsNum();
            }
            return 0;
        }
    }

    //查询购物车按分类ID的数量
    public static int getTypeProductNum(ProductType data) {
        // Totals the quantities of cart lines whose typeid starts with the given type id, which
        // includes an exact match. Type 01 therefore also counts lines of type 0102. Gift lines
        // add zsNum and other lines add selectNum. A null type or an empty cart gives 0.
        if (data == null) {
            return 0;
        }
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return 0;
        }
        String typeId = data.getTypeid();
        int num = 0;
        Collection<ProductBean> values = shoppingCart.values();
        for (ProductBean item : values) {
            if (item.getTypeid().equals(typeId) || item.getTypeid().startsWith(typeId)) {
                if (item.isGive()) {
                    num += item.getZsNum();
                } else {
                    num += item.getSelectNum();
                }
            }
        }
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getTypeProductNum()", "指定分类下的总商品数量 = " + num + "   当前分类id = " + typeId);
        return num;

    }

    //获取购物车的数量
    public static int getCartNum() {
        // Sums selectNum for each line that has one. A line with selectNum 0 adds its zsNum only
        // when it is marked as a gift. A weighed line that holds only weighNum adds nothing.
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return 0;
        }

        int num = 0;
        Collection<ProductBean> values = shoppingCart.values();
        for (ProductBean item : values) {
            if (item.getSelectNum() > 0) {
                num += item.getSelectNum();
            } else if (item.getZsNum() > 0 && item.isGive()) {
                num += item.getZsNum();
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getCartNum()", "购物车数量 = " + num);
        return num;
    }


    /**
     * 获取当前商品的总价
     */
    public static synchronized double[] getProductPrice(ProductBean productBean) {
        // Computes one line's totals and stores them on the bean. Index 0 is the sale total after
        // the manual discount, the price rule, cook add-ons and the bag price. Index 1 is the
        // member-price total. Index 2 is the sale total before discounts, with cook add-ons. The
        // quantity, the price source and which indices are filled depend on the branch: spec or
        // cook products, set meals, or everything else. A null bean returns three zeros.
        double[] prices = {0.0, 0.0, 0.0};
        if (productBean == null) {
            return prices;
        }

        // Chooses the quantity used for pricing. It is selectNum, replaced by zsNum for a virtual
        // gift (presentflag 1) and by weighNum for a weighed product; the weighed test comes last
        // and wins. A weighed virtual gift with zsNum 1 and weighNum 0.5 is priced on 0.5.
        double total = productBean.getSelectNum();
        if(productBean.isGive() && productBean.getPresentflag() == 1){//虚拟赠送
            total = productBean.getZsNum();
        }
        if (productBean.getWeighflag() == 1) {
            total = productBean.getWeighNum();
        }

        // ptypt1Price is cleared before the spec pricing call, because getSpecPrice sets it again
        // from the checked whole-portion cooks. When the line has neither a spec bean nor a
        // specid, this branch sets no price at all.
        if (productBean.getCookflag() == 1 || productBean.getSpecflag() == 1) {

            productBean.setPtypt1Price(0);

            SpecProductBean specBean = productBean.getSpecBean();
            if (specBean != null) {

                // A spec bean with neither spec data nor cook data sets no price here.
                if (specBean.getSpecdata() != null || specBean.getCookdata() != null) {
                    //规格 做法单价
                    String[] prices2 = getSpecPrice(productBean, productBean.getSpecBean(), total);
                    // getSpecPrice returns strings: [0] the sale total, [1] the member total, and
                    // [3] the checked spec's own sellprice times the quantity. It also writes
                    // cookaddamt and ptypt1Price onto the bean, and may write rrprice and
                    // specpriceflag. The rule switch and the cook add-on step below read those
                    // values.
                    prices[2] = Double.parseDouble(prices2[3]);

                    prices[0] = Double.parseDouble(prices2[0]);//规格做法总销售（示卖）
                    // Gift lines keep a member total of 0 and ignore any changed price.
                    if (!productBean.isGive()) {
                        //非赠送商品
                        //如果多规格商品设置了改价原价规则，则需要根据改价原价去操作
                        prices[1] = Double.parseDouble(prices2[1]);
                        // A changed price replaces both sale totals. cPrice 15 at quantity 2 gives
                        // 30 in indices 0 and 2.
                        if (productBean.isChangePrice() && productBean.getCPrice() > 0) {
                            prices[2] = Arith.mul(productBean.getCPrice(), total);
                            prices[0] = prices[2];
                        }
                    }
                    XLog.e("称重4 = getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
                }
            } else if (!TextUtils.isEmpty(productBean.getSpecid())) {//简易板 传过来的规格
                prices[0] = productBean.getSellprice() * productBean.getSelectNum();
                prices[1] = productBean.getMprice1() * productBean.getSelectNum();
                prices[2] = productBean.getSellprice() * productBean.getSelectNum();

                if (!productBean.isGive() && productBean.isChangePrice() && productBean.getCPrice() > 0) {
                    prices[2] = Arith.mul(productBean.getCPrice(), total);
                    prices[0] = prices[2];
                }
            }
        } else if (productBean.getCombflag() == 1 && productBean.getSetMealBean() != null) {//套餐商品

            // Set meal. The unit prices are the meal's own prices plus the chosen children's
            // totals from getSetMealPrice. That call also writes the children's cook add-ons onto
            // this bean as ptypt1Price and cookaddamt, after the reset on this line.
            productBean.setPtypt1Price(0);

            double tempOPrice = productBean.getSellprice();
            double tempRRPrice = productBean.getMprice1();
            // Index 2 uses the quantity chosen at the top, before the gift case below switches it.
            prices[2] = productBean.getSellprice() * total;
            String[] set_priceList = getSetMealPrice(productBean);
            // A virtual gift is priced at sellprice times zsNum in index 0, with no child total
            // added. Its member total stays 0 because of the isGive test below.
            if (productBean.isGive() && productBean.getPresentflag() == 1) {
                total = productBean.getZsNum();
            } else {
                //套餐改过价
                if (productBean.isChangePrice()) {
                    // With a changed price, the unit becomes cPrice plus the child total, while
                    // index 2 uses cPrice alone. cPrice 25, child total 5 and quantity 2 give 60
                    // in index 0 and 50 in index 2.
                    tempOPrice = productBean.getCPrice() + Double.parseDouble(set_priceList[0]);
                    prices[2] = productBean.getCPrice() * total;
                } else {
                    tempOPrice = productBean.getSellprice() + Double.parseDouble(set_priceList[0]);
                }
            }
            // The member unit is mprice1 plus the children's member total. Gift lines leave index
            // 1 at 0.
            tempRRPrice = tempRRPrice + Double.parseDouble(set_priceList[1]);
            prices[0] = tempOPrice * total;
            if (!productBean.isGive()) {
                prices[1] = tempRRPrice * total;
            }
        } else {

            // Plain products. A virtual gift fills the three indices from sellprice, a changed
            // price from cPrice, and otherwise sellprice is used; index 1 always comes from
            // mprice1. For example, sellprice 12, mprice1 10 and selectNum 3 give 36, 30 and 36.
            // Weighed products use weighNum in every sub-case.
            if (productBean.isGive() && productBean.getPresentflag() == 1) {//虚拟赠送

                if (productBean.getWeighflag() == 1) {
                    prices[0] = productBean.getSellprice() * productBean.getWeighNum();
                    prices[1] = productBean.getMprice1() * productBean.getWeighNum();
                    prices[2] = productBean.getSellprice() * productBean.getWeighNum();
                } else {
                    prices[0] = productBean.getSellprice() * productBean.getZsNum();
                    prices[1] = productBean.getMprice1() * productBean.getZsNum();
                    prices[2] = productBean.getSellprice() * productBean.getZsNum();
                }
            } else if (productBean.isChangePrice()) {//有改价
                if (productBean.getWeighflag() == 1) {
                    prices[0] = productBean.getCPrice() * productBean.getWeighNum();
                    prices[1] = productBean.getMprice1() * productBean.getWeighNum();
                    prices[2] = productBean.getCPrice() * productBean.getWeighNum();
                } else {

                    prices[0] = productBean.getCPrice() * total;
                    prices[1] = productBean.getMprice1() * total;
                    prices[2] = productBean.getCPrice() * total;
                }
            } else {

                if (productBean.getWeighflag() == 1) {
                    prices[0] = productBean.getSellprice() * productBean.getWeighNum();
                    prices[1] = productBean.getMprice1() * productBean.getWeighNum();
                    prices[2] = productBean.getSellprice() * productBean.getWeighNum();
                    XLog.e("称重 = getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
                } else {
                    prices[0] = productBean.getSellprice() * total;
                    prices[1] = productBean.getMprice1() * total;
                    prices[2] = productBean.getSellprice() * total;
                }
            }

        }

        // The pre-discount totals are stored here, rounded by PriceUtil.double2. This happens
        // before the manual discount, the price rule, cook add-ons and the bag price change the
        // array. getTotalPrice sums allDisSellPrice into its index 3.
        productBean.setAllDisSellPrice(PriceUtil.INSTANCE.double2(prices[2]));
        productBean.setAllDisMprice(PriceUtil.INSTANCE.double2(prices[1]));

        // A manual discount needs all three conditions: the isDis flag, a positive rate and
        // dscflag 1. It scales index 0 by singleDiscount / 100 and keeps the removed amount in
        // disPrice.
        if (productBean.isDis() && productBean.getSingleDiscount() > 0 && productBean.getDscflag() == 1) {
            double v = prices[0] * (productBean.getSingleDiscount() / 100);
            productBean.setDisPrice(prices[0] - v);
            prices[0] = v;
        }

        //商品规则
        double rrprice = productBean.getRrprice();
        // Product price rule. Flags 1 and 2 apply the catalogue discount rate, but only when the
        // result is lower, and overwrite disPrice with the amount removed. This runs after the
        // manual discount, so the rate applies to the already discounted total and disPrice keeps
        // only this second amount. Flag 3 caps index 0 at rrprice times the quantity and leaves
        // disPrice as it is.
        int specpriceflag = productBean.getSpecpriceflag();//商品上传的规则
        switch (specpriceflag) {
            case 1:
            case 2://折扣率
            {
                double discount = productBean.getDiscount();
                // A total of 40 with discount 90 becomes 36, and disPrice becomes 4. A discount of
                // 100 or more changes nothing, because the result is not lower.
                double tempR = prices[0] * (discount / 100);
                if (tempR < prices[0]) {
                    productBean.setDisPrice(prices[0] - tempR);
                    prices[0] = tempR;
                }
            }
            break;
            case 3://折扣价
            {
                // rrprice 8 and selectNum 3 cap the total at 24, and a total already at or below
                // 24 is kept. Weighed lines use weighNum instead of selectNum.
                double tempRRPrice = (productBean.getWeighflag() == 1 ? productBean.getWeighNum() : productBean.getSelectNum()) * rrprice;
                if (tempRRPrice < prices[0]) {
                    prices[0] = tempRRPrice;
                }
            }
            break;
        }
        // Cook add-ons, applied only when the product has cooks. ptypt1Price is a whole-portion
        // add counted once per line; cookaddamt is a per-count add multiplied by selectNum. Both
        // come from getSpecPrice or getSetMealPrice just above, or from an earlier getCook call.
        // They are added after the discounts, so no rate reduces them. ptypt1Price 2, cookaddamt
        // 1.5 and selectNum 2 add 5 to every index.
        if (productBean.getCookflag() == 1) {
            prices[0] = prices[0] + productBean.getPtypt1Price();
            prices[1] = prices[1] + productBean.getPtypt1Price();
            prices[2] = prices[2] + productBean.getPtypt1Price();

            prices[0] = prices[0] + productBean.getCookaddamt() * productBean.getSelectNum();
            prices[1] = prices[1] + productBean.getCookaddamt() * productBean.getSelectNum();
            prices[2] = prices[2] + productBean.getCookaddamt() * productBean.getSelectNum();
        }

        //打包单价
        if (productBean.isBag()) {
            // The bag price is added once per line, not per portion, and after the discounts.
            prices[0] = prices[0] + productBean.getBagPrice();
            prices[1] = prices[1] + productBean.getBagPrice();
            prices[2] = prices[2] + productBean.getSellprice();
            XLog.e("加入购物车计算价格 - 打包价 = " + productBean.getBagPrice());
        }

        //套餐单品当前的总原价和当前的总折扣价
        SetMealBean setMealBean = productBean.getSetMealBean();
        // getTotalPrice reads these two values for set-meal lines instead of allSellPrice and
        // allMprice.
        if (setMealBean != null) {
            setMealBean.setCombOPrice(prices[0]);
            setMealBean.setCombMPrice(prices[1]);
        }
        //保存总原价
        productBean.setAllSellPrice(PriceUtil.INSTANCE.double2(prices[0]));
        // These rounded totals are what getTotalPrice adds for every line other than a set meal.
        productBean.setAllMprice(PriceUtil.INSTANCE.double2(prices[1]));

        return prices;
    }

    //获取购物车金额0：原价，1：会员价 2：优惠金额 3：不含优惠的原价
    public static synchronized double[] getTotalPrice() {
        // Cart totals: [0] sale, [1] member, [2] manual-discount amount, [3] sale before
        // discounts. Every line first goes through addProduct again, which reprices it, logs, and
        // drops lines whose quantities are all 0. The sums below therefore read freshly stored
        // totals. An empty or null cart gives four zeros.
        double[] total = new double[]{0.0, 0.0, 0.0, 0.0}; //下标0：原价
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return total;
        }
        //重新计算一次每个商品的总原价和总会员价
        // The loop runs over a copy, because addProduct removes a line whose quantity is 0 from the cart.
        for (ProductBean item : new ArrayList<>(shoppingCart.values())) {
            if (item != null)
                addProduct(item);
        }

        double discountSellPrice = 0.0; //总原价
        double discountCMPrice = 0.0; //总会员价
        double c = 0.0; //优惠金额
        double new_prices = 0.0; //不含优惠的总原价

        for (ProductBean item : shoppingCart.values()) {
            // A spec or cook line with a spec bean adds nothing when it is a gift. A simple-board
            // spec line is added whether or not it is a gift. Bagged gift spec lines add bagPrice
            // to both totals; the other lines' allSellPrice already holds it.
            if (item.getSpecflag() == 1 || item.getCookflag() == 1) {//规格商品
                if (item.getSpecBean() != null) {

                    if (!item.isGive()) {
                        discountSellPrice += item.getAllSellPrice();
                        discountCMPrice += item.getAllMprice();
                    }
                } else if (!TextUtils.isEmpty(item.getSpecid())) {//简易版规格
                    discountSellPrice += item.getAllSellPrice();
                    discountCMPrice += item.getAllMprice();
                }

                if (item.isBag() && item.isGive()) {
                    discountSellPrice += item.getBagPrice();
                    discountCMPrice += item.getBagPrice();
                }
            } else {//非规格商品
                if (item.getCombflag() == 1 && item.getSetMealBean() != null) {//套餐商品
                    SetMealBean setMealBean = item.getSetMealBean();
                    if (setMealBean != null) {

                        // A gift set meal that is bagged adds only its bag price. Otherwise it
                        // adds its full comb totals, the same as a paid one.
                        if (item.isGive()) {
                            discountSellPrice += item.isBag() ? item.getBagPrice() : setMealBean.getCombOPrice();
                            discountCMPrice += item.isBag() ? item.getBagPrice() : setMealBean.getCombMPrice();
                        } else {
                            discountSellPrice += setMealBean.getCombOPrice();
                            discountCMPrice += setMealBean.getCombMPrice();
                        }
                    }
                } else {//非规格商品
                    // Plain products follow the same rule. A bagged gift adds only bagPrice, and
                    // any other line adds its stored allSellPrice and allMprice.
                    if (item.isGive()) {
                        discountSellPrice += item.isBag() ? item.getBagPrice() : item.getAllSellPrice();
                        discountCMPrice += item.isBag() ? item.getBagPrice() : item.getAllMprice();
                    } else {
                        discountSellPrice += item.getAllSellPrice();
                        discountCMPrice += item.getAllMprice();
                    }
                }
            }

            // Index 2 collects disPrice only from lines with a manual discount, even though the
            // price rules in getProductPrice also write disPrice.
            if (item.isDis()) {//优惠的
                c += item.getDisPrice();
            }
            // Index 3 adds every line's pre-discount sale total, whatever its gift or bag flags.
            new_prices += item.getAllDisSellPrice();
        }
        total[0] = discountSellPrice;
        total[1] = discountCMPrice;
        total[2] = c;
        total[3] = new_prices;

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getTotalPrice()", "购物车总销售价 = " + discountSellPrice + "   购物车总会员价 = " + discountCMPrice);

        return total;
    }

    /**
     * Gives the same result as getDownListPrice, which repeats this empty check itself.
     */
    public static double[] getDownAllListPrice(List<DetailListBean> itemList) {
        double[] prices = {0.0d, 0.0d, 0.0d, 0.0d};
        if (itemList == null || itemList.size() == 0) {
            return prices;
        }
        return getDownListPrice(itemList);
    }


    //已落账单金额
    public static double[] getDownListPrice(List<DetailListBean> itemList) {

        // Totals for lines already placed on the bill, priced without a member. Each line goes
        // through getDownMemberPrice, which also writes rramt, skuName, disType, rrprice and
        // possibly weighNum onto it. Lines with a fornowid are skipped before that call. Returned
        // lines (presentflag 2) are still priced, so their beans are updated, but they are left
        // out of the sums.
        double[] listPrice = {0.0d, 0.0d, 0.0d, 0.0d};
        if (itemList == null || itemList.size() == 0) {
            return listPrice;
        }

        double total = 0.0d;
        double totalMPrice = 0.0d;
        double totalDiccount = 0.0d;   //总折扣优惠
        double totalDiscountYh = 0.0d; //经过优惠后的总价

        for (DetailListBean detailBean : itemList) {
            if (!TextUtils.isEmpty(detailBean.getFornowid())) {
                //暂结过滤
                continue;
            }
            double[] downPrices = getDownMemberPrice(detailBean, null);
            // Index 2 adds each line's downPrices[2], which getDownMemberPrice fills with the line
            // quantity, so listPrice[2] ends up as the summed quantity. Index 3 adds the per-line
            // discount amounts.
            if (detailBean.getPresentflag() != 2) {//过滤退菜
                total = Arith.add(total, downPrices[0]);
                totalMPrice = Arith.add(totalMPrice, downPrices[1]);
                totalDiccount = Arith.add(totalDiccount, downPrices[2]);
                totalDiscountYh = Arith.add(totalDiscountYh, downPrices[3]);
            }
        }

        listPrice[0] = total;
        listPrice[1] = totalMPrice;
        listPrice[2] = totalDiccount;
        listPrice[3] = totalDiscountYh;

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getDownListPrice()", "已落单总销售价 = " + total + "   已落单总现价 = " + totalMPrice);

        return listPrice;
    }

    //套餐遍历
    public static List<DetailListBean> test(final List<DetailListBean> mItemList) {
        // Nests set-meal child lines under their parent line. A parent has combflag 1 and a
        // combid. Its children have combflag 0, a combid equal to the parent's onlyid and a
        // combproductid equal to the parent's productid. Each child gets the parent's input index
        // as parentPos and the parent's presentflag. A null or empty input is returned as it is.
        if (mItemList == null || mItemList.size() == 0) {
            return mItemList;
        }
        List<DetailListBean> mList = new ArrayList<>();
        //套餐商品
        int size = mItemList.size();
        for (int position = 0; position < size; position++) {
            DetailListBean item = mItemList.get(position);
            // Each parent scans the whole list, so the work grows with the square of the list
            // size.
            if (item.getCombflag() == 1 && !TextUtils.isEmpty(item.getCombid())) {
                List<DetailListBean> list = new ArrayList<>();
                for (int z = 0; z < size; z++) {
                    DetailListBean item2 = mItemList.get(z);
                    if (item2.getCombflag() == 0 && item.getOnlyid().equals(item2.getCombid())) {
                        if (item2.getCombproductid().equals(item.getProductid())) {
                            item2.setParentPos(position);
                            item2.setPresentflag(item.getPresentflag());
                            list.add(item2);
                        }
                    }
                    // The parent is added only after the last element has been examined, and only
                    // when it has at least one child. A parent with no matching children is left
                    // out of the result.
                    if (z == size - 1) {//遍历完
                        if (list.size() > 0) {
                            item.setItemList(list);
                            item.setRramt(item.getRramt());
                            mList.add(item);
                        }
                    }
                }
            } else if (TextUtils.isEmpty(item.getCombid())) {
                // Lines with no combid are kept at the top level, in input order. A line that has
                // a combid but is not a parent, such as a child, appears only in its parent's
                // itemList, or nowhere if no parent claims it.
                mList.add(item);
            }
        }

        return mList;
    }

    /**
     * Works like getDownListPrice, but prices for the given member and splits the discount by
     * kind. After a line is priced, its disType picks the bucket; getMemberPrice and
     * getDownMemberPrice may have just changed that value. Type 1 takes index 4 (discount rate), 2
     * index 5 (gift), 3 index 7 (member), 4 index 6 (changed price) and 5 index 8 (promotion).
     * Result index 3 is the sum of those buckets.
     */
    public static double[] getDownListMemberPrice(List<DetailListBean> itemList, MemberDetailsBean.ListBean memberInfo) {
        double[] listPrice = {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d};
        if (itemList == null || itemList.size() == 0) {
            return listPrice;
        }

        double total = 0.0d;
        double totalMPrice = 0.0d;
        double totalDiccount = 0.0d;   //总折扣优惠
        double totalDiscountYh = 0.0d; //经过优惠后的总价

        double xySellPrice = 0.0d; //折扣
        double tjSellPrice = 0.0d; //赠送
        double ghSellPrice = 0.0d; //改价
        double hyssell = 0.0d; //会员价
        double xssell = 0.0d; //促销

        // i only numbers the log lines. Skipped lines jump past the increment, so they do not
        // advance it.
        int i = 0;
        for (DetailListBean detailBean : itemList) {
            XLog.e(i + "当前name = " + detailBean.getProductname() + "当前现价 = " + detailBean.getRrprice() + "当期是否暂结" + detailBean.getFornowid() + "当前数量 = " + detailBean.getQty() + "  会员价" + detailBean.getMprice1());
            if (!TextUtils.isEmpty(detailBean.getFornowid())) {
                //暂结过滤
                continue;
            }
            double[] downPrices = getDownMemberPrice(detailBean, memberInfo);
            // Only the first three totals leave out returned lines. The buckets below are filled
            // for returned lines too, with the values getDownMemberPrice gave them.
            if (detailBean.getPresentflag() != 2) {//过滤退菜
                total = Arith.add(total, downPrices[0]);
                totalMPrice = Arith.add(totalMPrice, downPrices[1]);
                totalDiccount = Arith.add(totalDiccount, downPrices[2]);
            }

            if (detailBean.getDisType() == 1) {
                //折扣总优惠
                xySellPrice = Arith.add(xySellPrice, downPrices[4]);
                totalDiscountYh = Arith.add(totalDiscountYh, downPrices[4]);
                XLog.e(i + "总折扣优惠 = " + xySellPrice);
            } else if (detailBean.getDisType() == 2) {
                //赠送总优惠
                tjSellPrice = Arith.add(tjSellPrice, downPrices[5]);
                totalDiscountYh = Arith.add(totalDiscountYh, downPrices[5]);
                XLog.e(i + "总赠送优惠 = " + tjSellPrice);
            } else if (detailBean.getDisType() == 3) {
                //会员总优惠
                hyssell = Arith.add(hyssell, downPrices[7]);
                totalDiscountYh = Arith.add(totalDiscountYh, downPrices[7]);
                XLog.e(i + "总会员优惠 = " + hyssell);
            } else if (detailBean.getDisType() == 4) {
                //改价总优惠
                ghSellPrice = Arith.add(ghSellPrice, downPrices[6]);
                totalDiscountYh = Arith.add(totalDiscountYh, downPrices[6]);
                XLog.e(i + "总改价优惠 = " + ghSellPrice);
            } else if (detailBean.getDisType() == 5) {
                //促销总优惠
                xssell = Arith.add(xssell, downPrices[8]);
                totalDiscountYh = Arith.add(totalDiscountYh, downPrices[8]);
                XLog.e(i + "总促销优惠 = " + xssell);
            }
            i++;
        }
        XLog.e("总商品原价格 = " + total);
        XLog.e("总商品现价格 = " + totalMPrice);
        XLog.e("总商品总优惠价格 = " + totalDiscountYh);

        listPrice[0] = total;
        listPrice[1] = totalMPrice;
        listPrice[2] = totalDiccount;
        listPrice[3] = totalDiscountYh;
        listPrice[4] = xySellPrice;
        listPrice[5] = tjSellPrice;
        listPrice[6] = ghSellPrice;
        listPrice[7] = hyssell;
        listPrice[8] = xssell;

        XLog.e("已落单总销售价 = " + total + "   已落单总现价 = " + totalMPrice);
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getDownListPrice()", "已落单总销售价 = " + total + "   已落单总现价 = " + totalMPrice);

        return listPrice;
    }

    /**
     * 单价 （不计算打包费和优惠的单价）、小计、单品优惠
     * <p>
     * //判断当前价  折扣价  会员价//如果同时存在则取最低，取最低后进行折扣计算
     *
     * @param downItem 已落账单的商品数据
     */
    public static synchronized double[] getDownMemberPrice(DetailListBean downItem, MemberDetailsBean.ListBean memberId) {

        // Prices one placed line and returns nine values: [0] original amount, [1] amount charged,
        // [2] quantity, [3] total discount, [4] discount-rate saving, [5] gift saving, [6] 0, [7]
        // member saving and [8] promotion saving. It also writes skuName, disType and rramt onto
        // the line, and through getMemberPrice also rrprice and weighNum. For set meals it sets
        // the children's skuName as well.
        double[] prices = {0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d};

        double curru = downItem.getQty();
        XLog.e("数量 = " + curru);
        double total = 0.0d + curru;
        // getMemberPrice returns the price after the member, discount-rate and rule-3 choices, and
        // records the winner in disType. It is called before the disType tests below so that they
        // see its choice.
        double newprice = getMemberPrice(downItem, memberId);
        XLog.e("当前价格 = " + newprice);
        // memberPrice holds the line's sellprice, the base from which every saving below is
        // measured.
        double memberPrice = downItem.getSellprice();
        double zkSell = 0.0d; //折扣优惠
        double hysell = 0.0d; //会员优惠
        double xssell = 0.0d; //促销优惠

        //具体使用哪个价格
        if (downItem.getDisType() == 1) { //折扣
            // Each saving is (sellprice − chosen price) × quantity, filed under the kind
            // getMemberPrice chose. sellprice 20, chosen price 16 and quantity 2 give 8.
            zkSell = Arith.mul(Arith.sub(memberPrice, newprice), total);
            XLog.e("折扣金额 1 = " + zkSell);
        } else if (downItem.getDisType() == 3) { //会员
            hysell = Arith.mul(Arith.sub(memberPrice, newprice), total);
        } else if (downItem.getDisType() == 5) { //促销
            xssell = Arith.mul(Arith.sub(memberPrice, newprice), total);
        }

        StringBuilder builder = new StringBuilder();
        // skuName is built from the spec text and the cook text from getCookInfo, joined with 、.
        // getCookInfo also sets the bag flag and bagamt when the cook list holds a bag entry; the
        // bag step near the end reads them.
        if (downItem.getSpecflag() == 1) {
            builder.append("规格：");
            builder.append(downItem.getSpec());
        }
        //做法
        List<DetailCookBean> cookBeans = downItem.getCooklist();
        if (cookBeans != null) {

            String[] cookInfo = getCookInfo(downItem, cookBeans);
            if (!TextUtils.isEmpty(cookInfo[3])) {
                try {
                    Double.parseDouble(cookInfo[3]);

                } catch (NumberFormatException e) {
                }
            }
            if (!TextUtils.isEmpty(cookInfo[2])) {
                if (builder.length() != 0) {
                    builder.append("、" + cookInfo[2]);
                } else {
                    builder.append(cookInfo[2]);
                }
                downItem.setSkuName(builder.toString());
            }
        }
        // skuName is set even when empty, which clears earlier text on a line with no spec or
        // cooks.
        downItem.setSkuName(builder.toString());
        XLog.e("多规格做法属性 = " + builder.toString());
        //套餐设置SKU
        if (downItem.getCombflag() == 1) {
            setSku(downItem.getItemList());
        }
        //优惠
        double xyssell = 0;
        XLog.e("总优惠0  = " + xyssell);

        double lastOPrice;
        double lastRRPrice;
        double zsSell; //赠送优惠
        // Gifts and exchanges (presentflag 1, or bxxpxxflag 1, 2 or 6) charge nothing: the charged
        // amount is 0 and disType becomes 2. For a non-weighed one, the original amount is
        // sellprice × quantity and the gift saving is sellprice × (quantity − subqty); sellprice
        // 10, quantity 3 and subqty 1 give 30 and 20. newprice is set to 0, so when the
        // discount-or-member test below applies, it counts the full sellprice × quantity as the
        // discount.
        if (downItem.getPresentflag() == 1 || downItem.getBxxpxxflag() == 1 || downItem.getBxxpxxflag() == 2 || downItem.getBxxpxxflag() == 6) {//换菜与赠送
            if (downItem.getWeighflag() == 1) {
                zsSell = Arith.mul(memberPrice, downItem.getWeighNum());
                downItem.setDisType(2);
                lastOPrice = zsSell;
            } else {
                lastOPrice = Arith.add(0, Arith.mul(memberPrice, curru));
                double xsjg = curru - downItem.getSubqty();
                zsSell = Arith.mul(memberPrice, xsjg);
                downItem.setDisType(2);
                newprice = 0;
            }
            XLog.e("总优惠1  = " + zsSell);
            lastRRPrice = 0;
            xyssell = zsSell;
        } else if (downItem.getPresentflag() == 2) {//退菜
            // A returned line keeps its original and charged amounts from sellprice and the chosen
            // price, times the quantity or the weight. The cook step below zeroes them when
            // opertype is 2 and operamt is 0.
            XLog.e("退菜金额1 Opertype = " + downItem.getOpertype() + " Operamt = " + downItem.getOperamt());
            if (downItem.getOpertype() == 2 && downItem.getOperamt() <= 0) {
                if (downItem.getWeighflag() == 1) {
                    lastOPrice = Arith.mul(memberPrice, downItem.getWeighNum());
                    lastRRPrice = Arith.mul(newprice, downItem.getWeighNum());
                } else {
                    XLog.e("退菜金额  = " + newprice);
                    lastOPrice = Arith.mul(memberPrice, curru);
                    lastRRPrice = Arith.mul(newprice, curru);
                }
            } else {

                if (downItem.getWeighflag() == 1) {
                    lastOPrice = Arith.mul(memberPrice, downItem.getWeighNum());
                    lastRRPrice = Arith.mul(newprice, downItem.getWeighNum());
                } else {
                    lastOPrice = Arith.mul(memberPrice, curru);
                    lastRRPrice = Arith.mul(newprice, curru);
                }
            }

            XLog.e("总优惠2  = " + xyssell);
            XLog.e("退货1  = " + lastOPrice + downItem.getProductname());
            XLog.e("退货2  = " + lastRRPrice + downItem.getProductname());
            zsSell = 0;
            xyssell = 0;
        } else {//正常菜

            // A normal weighed line takes its discount straight from the two weighed amounts. A
            // normal counted line gets its discount only from the member step below.
            if (downItem.getWeighflag() == 1) {
                lastOPrice = Arith.mul(memberPrice, downItem.getWeighNum());
                lastRRPrice = Arith.mul(newprice, downItem.getWeighNum());
                xyssell = Arith.sub(lastOPrice, lastRRPrice);
            } else {
                lastOPrice = Arith.mul(memberPrice, curru);
                XLog.e("进来了价格1  = " + xyssell + " name = " + downItem.getProductname() + " 数量 =  " + curru);
                lastRRPrice = Arith.mul(newprice, curru);
                XLog.e("进来了价格2  = " + lastRRPrice + " name = " + downItem.getProductname() + " 数量 =  " + curru);
            }

            XLog.e("总优惠4  = " + xyssell);
            zsSell = 0;
        }

        // When the line has a discount rate or a member is given, the discount is recomputed as
        // (sellprice − chosen price) × quantity for every line that is neither returned nor
        // weighed, replacing the gift saving above. For a gift, where the chosen price is 0, that
        // is the full sellprice × quantity.
        if (downItem.getDiscount() > 0 || memberId != null) {
            if (downItem.getPresentflag() != 2 && downItem.getWeighflag() != 1) {
                //带会员价(含会员价)
                xyssell = Arith.mul(Arith.sub(memberPrice, newprice), curru);
                XLog.e("总优惠5  = " + xyssell);
            }
        }

        //做法加价
        double bagAmt = downItem.getCookaddamt();
        // Cook add-ons are added once per line, not per portion. A gift adds them to both the
        // original amount and the discount, sets zkSell to the unit sellprice and clears the
        // member and promotion savings.
        if (downItem.getPresentflag() == 1) {
            //赠送
            zkSell = Arith.sub(memberPrice, 0);
            lastOPrice = Arith.add(lastOPrice, bagAmt);
            xyssell = Arith.add(xyssell, bagAmt);
            hysell = 0;
            xssell = 0;
        } else if (downItem.getPresentflag() == 2) {
            //退菜
            if (downItem.getOpertype() == 2 && downItem.getOperamt() == 0d) {
                // A return with opertype 2 and operamt 0 is worth nothing. Both amounts become 0,
                // and the savings below are set to operamt, which is 0.
                newprice = downItem.getOperamt();
                lastOPrice = 0;
                lastRRPrice = 0;
                XLog.e("商品退菜1  tempOPrice = " + lastOPrice + " tempRRPrice = " + lastRRPrice);
            } else {

                XLog.e("商品退菜2  tempOPrice = " + lastOPrice + " tempRRPrice = " + lastRRPrice + " cookaddamt = " + bagAmt);
                // Any other return lowers both amounts by the size of the add-on, whether it is
                // stored as positive or negative: 3 and −3 both subtract 3.
                if (bagAmt < 0) {
                    lastOPrice = Arith.add(lastOPrice, bagAmt);
                    lastRRPrice = Arith.add(lastRRPrice, bagAmt);
                } else {
                    lastOPrice = Arith.sub(lastOPrice, bagAmt);
                    lastRRPrice = Arith.sub(lastRRPrice, bagAmt);
                }
            }
            // For a returned line, all three savings are set to the chosen unit price rather than
            // to a difference.
            zkSell = Arith.sub(newprice, 0);
            hysell = Arith.sub(newprice, 0);
            xssell = Arith.sub(newprice, 0);

            XLog.e("商品退菜3  tempOPrice = " + lastOPrice + " tempRRPrice = " + lastRRPrice);
        } else {
            // Normal lines add the cook add-on to both the original and the charged amount, so it
            // does not count as a saving.
            lastOPrice = Arith.add(lastOPrice, bagAmt);
            lastRRPrice = Arith.add(lastRRPrice, bagAmt);
        }
        XLog.e("打包价" + downItem.getBagamt() + downItem.isBag());
        // The bag amount, which getCookInfo set from the bag entries in the cook list, is added
        // only to the charged amount.
        if (downItem.isBag()) {
            lastRRPrice = Arith.add(lastRRPrice, downItem.getBagamt());
        }

        // rramt is stored before the check below, so a line with nothing left still keeps its
        // computed charged amount on the bean.
        downItem.setRramt(lastRRPrice);

        // A non-returned line whose subqty covers its whole quantity contributes nothing. The gift
        // saving in zsSell is not cleared by this step.
        if (downItem.getQty() - downItem.getSubqty() <= 0 && downItem.getPresentflag() != 2) {
            lastOPrice = 0;
            lastRRPrice = 0;
            xyssell = 0;
            xssell = 0;
            hysell = 0;
            zkSell = 0;
        }

        prices[0] = lastOPrice;
        prices[1] = lastRRPrice;
        prices[2] = total;
        prices[3] = xyssell;
        prices[4] = zkSell;
        prices[5] = zsSell;
        prices[6] = 0;
        prices[7] = hysell;
        prices[8] = xssell;
        return prices;
    }

    /**
     * Sets each child's skuName from its cook list: name, then + price when ptype is not 0, then x
     * and quantity, joined by 、 with the trailing separator removed. Children without cooks keep
     * their skuName. A null or empty list does nothing.
     */
    public static void setSku(List<DetailListBean> itemList) {
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        for (DetailListBean item : itemList) {
            XLog.e("测试 + " + item.getProductname());
            if (item.getCooklist() != null && item.getCooklist().size() > 0) {
                List<DetailCookBean> cooklist = item.getCooklist();
                StringBuilder builder = new StringBuilder();
                for (DetailCookBean item2 : cooklist) {
                    builder.append(item2.getName());
                    XLog.e("测试 - " + item2.getName());
                    if (item2.getPtype() != 0) {
                        builder.append("+");
                        builder.append(item2.getPrice());
                    }
                    builder.append("x");
                    builder.append(item2.getQty());
                    builder.append("、");
                }
                String s = builder.toString();
                if (s.endsWith("、")) {
                    s = s.substring(0, s.length() - 1);
                }
                item.setSkuName(s);
            }
        }
    }

    //1：整份加/按份加 2：数量加
    public static String[] getCookInfo(DetailListBean data, List<DetailCookBean> cooklist) {
        // Summarises a placed line's cooks as four strings: [0] the per-count add-on total (price
        // × qty for ptype 2), [1] the whole-portion total (price for ptype 1), [2] the cook text
        // and [3] the bag total. A ptype 1 cook at 2 and a ptype 2 cook at 3 with qty 2 give [0]
        // 6.0 and [1] 2.0. An empty or null list returns the zero defaults.
        String[] info = {"0.00", "0.00", "", "0.00"};
        if (cooklist == null || cooklist.size() == 0) {
            return info;
        }
        double patQty = 0;
        double qtyPrice = 0;
        double bagPrice = 0;
        StringBuilder builder = new StringBuilder();
        for (DetailCookBean item : cooklist) {
            double price = item.getPrice();

            // Bag-code entries add to the bag total and stay out of the text. When a line is
            // given, it is marked as bagged and its bagamt is set to the running bag total, so
            // several bag entries end with their sum.
            if (BAG_CODE.equals(item.getCode())) {//打包
                bagPrice = Arith.add(bagPrice, price);
                if (data != null) {
                    data.setBag(true);
                    data.setBagamt(bagPrice);
                }
                continue;
            }
            builder.append(item.getName());
            // Cooks with any other ptype appear in the text as name x qty with no price, and add
            // nothing to either total.
            if (item.getPtype() == 1) {
                qtyPrice = Arith.add(qtyPrice, price);
                builder.append("+");
                builder.append(price);
            } else if (item.getPtype() == 2) {
                patQty = Arith.add(patQty, Arith.mul(price, item.getQty()));
                builder.append("+");
                builder.append(price);
            }
            builder.append("x");
            builder.append(item.getQty());
            builder.append("、");
        }

        info[0] = String.valueOf(patQty);
        info[1] = String.valueOf(qtyPrice);
        String s = builder.toString();
        if (s.endsWith("、")) {
            s = s.substring(0, s.length() - 1);
        }
        info[2] = s;
        info[3] = String.valueOf(bagPrice);
        return info;
    }

    /**
     * 单品结算计算折后价格
     */

    public static double getMemberPrice(DetailListBean mData, MemberDetailsBean.ListBean memberInfo) {
        // Works out the unit price charged for a placed line. It tries member pricing, the price
        // rule and the line's discount rate, and where it compares them keeps the lowest. The
        // winner is recorded in disType: 0 or 3 for member, 5 for rule 3, 1 for the discount rate.
        // At the end the line's rrprice is overwritten with the result, so a second call reads
        // that result as its rrprice. With no member, only the price rule and the discount rate
        // apply.
        double lastmprice;

        double memberDiscount; //会员折扣优惠
        double discount = mData.getDiscount(); //折扣优惠
        double units = 1; // the weight rebuilt below, which turns unit prices into the line amount

        if (memberInfo != null) {
            XLog.e("会员类型" + memberInfo.getPrefetype()); //普通会员为1
            int level = memberInfo.getPrefetype(); //获取会员类型
            // Member type 1 uses a percentage rate: 80 on sellprice 50 gives 40 and disType 3,
            // while a rate of 0, or 100 and above, leaves sellprice and sets disType 0. Types 2 to
            // 4 use mprice1, mprice2 or mprice3 when positive; otherwise they use sellprice and
            // leave disType as it was. Any other type uses sellprice.
            switch (level) {
                case 1:
                    memberDiscount = memberInfo.getDiscount();  //普通会员
                    if (memberDiscount <= 0 || memberDiscount >= 100) {
                        lastmprice = mData.getSellprice();
                        mData.setDisType(0);
                    } else {
                        lastmprice = Arith.mul(mData.getSellprice(), memberDiscount / 100);
                        mData.setDisType(3);//表示进行了操作
                    }
                    break;
                case 2://会员价格1
                    if (mData.getMprice1() <= 0.00d) {
                        lastmprice = mData.getSellprice();
                    } else {
                        lastmprice = mData.getMprice1();
                        mData.setDisType(3);//表示进行了操作
                    }
                    XLog.e("会员价格1->" + mData.getMprice1());
                    memberDiscount = 0;
                    break;
                case 3://会员价格2
                    if (mData.getMprice2() <= 0.00d) {
                        lastmprice = mData.getSellprice();
                    } else {
                        lastmprice = mData.getMprice2();
                        mData.setDisType(3);//表示进行了操作
                    }
                    XLog.e("会员价格2->" + mData.getMprice2());
                    memberDiscount = 0;
                    break;
                case 4://会员价格3
                    if (mData.getMprice3() <= 0.00d) {
                        lastmprice = mData.getSellprice();
                    } else {
                        lastmprice = mData.getMprice3();
                        mData.setDisType(3);//表示进行了操作
                    }
                    XLog.e("会员价格3->" + mData.getMprice3());
                    memberDiscount = 0;
                    break;
                default:
                    memberDiscount = 0;
                    lastmprice = mData.getSellprice();
                    break;
            }

            // A weighed line that was never given a weight, but already has an amount, gets its
            // weight rebuilt from rrprice. For example, rrprice 18, discount 90 and sellprice 10
            // give 18 / 0.9 = 20, then 20 / 10 = weight 2. lastmprice becomes the member price ×
            // weight, which is a line amount rather than a unit price.
            if (mData.getWeighflag() == 1 && mData.getWeighNum() == 0 && mData.getRramt() > 0) {
                double weigh;
                if (mData.getDiscount() > 0) {
                    weigh = Arith.div(Arith.div(mData.getRrprice(), discount / 100), mData.getSellprice());
                } else {
                    weigh = Arith.div(mData.getRrprice(), mData.getSellprice());
                }
                lastmprice = Arith.mul(lastmprice, weigh);
                units = weigh;
                mData.setWeighNum(weigh);
            }

            // Rule 3 caps the price at the line's stored rrprice and sets disType 5; rules 1 and 2
            // leave the price alone. The cap reads rrprice before this method overwrites it at the
            // end.
            int rulec = mData.getSpecpriceflag(); //改价原价规则
            switch (rulec) {
                case 1: //卖价优惠  改价之后需要参与优惠
                case 2:
                    break;
                case 3: //折扣价
                    if (lastmprice > mData.getRrprice()) {
                        lastmprice = mData.getRrprice();
                        mData.setDisType(5);//表示进行了操作
                    }
                    break;
            }
        } else {
            // Without a member, the start price is sellprice. A weighed line with no weight gets
            // its weight rebuilt from rrprice, and the price becomes sellprice × weight, a line
            // amount. units stays 1 in this branch, so the discount-rate comparison below uses the
            // unit sellprice.
            lastmprice = mData.getSellprice();
            if (mData.getWeighflag() == 1 && mData.getWeighNum() == 0 && mData.getRramt() > 0) {
                double weigh;
                if (discount > 0) {
                    weigh = Arith.div(Arith.div(mData.getRrprice(), discount / 100), mData.getSellprice());
                } else {
                    weigh = Arith.div(mData.getRrprice(), mData.getSellprice());
                }
                lastmprice = Arith.mul(mData.getSellprice(), weigh);
                mData.setWeighNum(weigh);
                XLog.e("计算称重1 现价= " + mData.getRrprice());
                XLog.e("计算称重2 原价= " + mData.getSellprice());
                XLog.e("计算称重3 重量= " + weigh);
                XLog.e("计算称重4 新现价= " + lastmprice);
            }
            int rulec = mData.getSpecpriceflag(); //改价原价规则
            memberDiscount = 0;
            switch (rulec) {
                case 1: //卖价优惠  改价之后需要参与优惠
                case 2:
                    break;
                case 3: //折扣价
                    if (lastmprice > mData.getRrprice()) {
                        lastmprice = mData.getRrprice();
                        mData.setDisType(5);//表示进行了操作
                    }
                    break;
            }
        }

        //折扣优惠的价格与之前的价格做比较 取最优
        if ((discount > 0 && discount < 100) || (memberDiscount > 0 && memberDiscount < 100)) {
            XLog.e("折扣率 = " + "discount = " + discount + "  memberDiscount = " + memberDiscount);
            if (memberInfo != null) {
                double lastdiscount;
                if (discount > 0 && discount < 100) {
                    lastdiscount = Arith.mul(Arith.mul(mData.getSellprice(), units), discount / 100);
                } else {
                    lastdiscount = 0;
                }
                if (lastdiscount != 0 && lastdiscount < lastmprice) {
                    mData.setDisType(1);//表示进行了操作
                    // The getSpecPrice methods treat specpriceflag 4 like 0, pricing from
                    // sellprice instead of rrprice.
                    mData.setSpecpriceflag(4);
                    lastmprice = lastdiscount;
                }
                XLog.e("会员价格 = " + "discount = " + lastmprice);
            } else {
                double lastdiscount = Arith.mul(mData.getSellprice(), discount / 100);
                if (lastdiscount < lastmprice) {
                    mData.setDisType(1);//表示进行了操作
                    mData.setSpecpriceflag(4);
                    lastmprice = lastdiscount;
                }
            }
            XLog.e("折扣价格->" + lastmprice);
        }

        mData.setRrprice(lastmprice);
        return lastmprice;
    }

    /**
     * 单品消费结算折后价格
     */
    public static double getMemberPriceAwait(ProductBean mData, MemberDetailsBean.ListBean memberInfo) {
        // The cart-side counterpart of getMemberPrice, for a bean not yet placed. It applies the
        // member type first, then rule 3, then singleDiscount as the discount rate, keeping the
        // lower price. It writes nothing to the bean and has no handling for weighed lines.
        // memberInfo is read without a null check, so callers must pass a member.
        double lastmprice;

        double memberDiscount; //会员折扣优惠
        double discount = mData.getSingleDiscount(); //折扣优惠

        XLog.e("会员类型" + memberInfo.getPrefetype()); //普通会员为1
        int level = memberInfo.getPrefetype(); //获取会员类型

        switch (level) {
            case 1:
                memberDiscount = memberInfo.getDiscount();  //普通会员
                lastmprice = (memberDiscount <= 0 || memberDiscount >= 100) ? mData.getSellprice() : Arith.mul(mData.getSellprice(), memberDiscount / 100);
                break;
            case 2://会员价格1
                lastmprice = mData.getMprice1() <= 0.00d ? mData.getSellprice() : mData.getMprice1();
                XLog.e("会员价格1->" + mData.getMprice1());
                // memberDiscount only feeds the log here. Types 2 to 4 use a fixed member price,
                // not a rate.
                memberDiscount = 100;
                break;
            case 3://会员价格2
                lastmprice = mData.getMprice2() <= 0.00d ? mData.getSellprice() : mData.getMprice2();
                XLog.e("会员价格2->" + mData.getMprice2());
                memberDiscount = 100;
                break;
            case 4://会员价格3
                lastmprice = mData.getMprice3() <= 0.00d ? mData.getSellprice() : mData.getMprice3();
                XLog.e("会员价格3->" + mData.getMprice3());
                memberDiscount = 100;
                break;
            default:
                memberDiscount = 100;
                lastmprice = mData.getSellprice();
                break;
        }

        int rulec = mData.getSpecpriceflag(); //改价原价规则
        switch (rulec) {
            case 1: //卖价优惠  改价之后需要参与优惠
            case 2:
                break;
            case 3: //折扣价
                if (lastmprice > mData.getRrprice()) {
                    lastmprice = mData.getRrprice();
                }
                break;
        }

        //折扣优惠的价格与之前的价格做比较 取最优
        if (discount > 0 && discount < 100) {
            XLog.e("折扣率 = " + "discount = " + discount + "  memberDiscount = " + memberDiscount);
            double lastdiscount;
            if (discount > 0 && discount < 100) {
                lastdiscount = Arith.mul(mData.getSellprice(), discount / 100);
            } else {
                lastdiscount = 0;
            }
            // A lower discount-rate price wins. sellprice 50, member price 45 and singleDiscount
            // 80 give 40.
            if (lastdiscount != 0 && lastdiscount < lastmprice) {
                lastmprice = lastdiscount;
            }
        }
        XLog.e("未落单会员价->" + lastmprice);
        return lastmprice;
    }

    /**
     * 获取当前商品选中的规格的ID
     */
    public static String getSpecID(ProductBean p) {
        // Returns the id of the first checked spec. It returns an empty string when nothing is
        // checked or there is no spec data. The log entry is written only when nothing is found.
        if (p == null || p.getSpecBean() == null || p.getSpecBean().getSpecdata() == null || p.getSpecBean().getSpecdata().size() == 0) {
            return "";
        }
        List<ProductSpec> specdata = p.getSpecBean().getSpecdata();
        if (specdata != null && specdata.size() > 0) {
            for (ProductSpec item : specdata) {
                if (item.isCheck()) {
                    return item.getSpecid();
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecID()", "获取指定商品规格id = " + "");

        return "";
    }

    /**
     * 获取当前商品选中的规格的名称
     */
    public static String getSpecName(ProductBean p) {
        // Uses the same search as getSpecID but returns the first checked spec's name.
        if (p == null || p.getSpecBean() == null || p.getSpecBean().getSpecdata() == null || p.getSpecBean().getSpecdata().size() == 0) {
            return "";
        }
        List<ProductSpec> specdata = p.getSpecBean().getSpecdata();
        if (specdata != null && specdata.size() > 0) {
            for (ProductSpec item : specdata) {
                if (item.isCheck()) {
                    return item.getSpecname();
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecName()", "获取指定商品规格名称 = " + "");

        return "";
    }

    /**
     * 获取当前商品选中的做法信息（操作数据层）
     */
    public static List<DetailCookBean> getCook(ProductBean p) {
        // Turns a cart bean's choices into cook entries for the order: a packing entry first when
        // the bean is bagged, then one entry per checked cook. Each entry gets a new cookonlyid
        // and the bean's current onlyid, which addProduct assigns when it is empty. The checked
        // cooks' add-ons are written back as ptypt1Price (whole-portion) and cookaddamt
        // (per-count), the values getProductPrice adds to the line.
        List<DetailCookBean> mCookList = new ArrayList<>();
        if (p == null) {
            return mCookList;
        }
        // The bag entry carries bagPrice as a ptype 1 price but is not added to ptypt1Price;
        // getProductPrice adds bagPrice on its own.
        if (p.isBag()) {
            DetailCookBean bagCook = new DetailCookBean();
            bagCook.setSid(SpUtils.INSTANCE.getGetSID());
            bagCook.setSpid(SpUtils.INSTANCE.getGetSPID());
            bagCook.setCode(BAG_CODE);
            bagCook.setName("打包");
            bagCook.setQty(1);
            bagCook.setPrice(p.getBagPrice());
            bagCook.setCookonlyid(OrderModel.getonlyId());
            bagCook.setOnlyid(p.getOnlyid());
            //打包
            bagCook.setPtype(1);
            mCookList.add(bagCook);
        }

        //如果商品没有做法时，没有数据
        if (p.getSpecBean() == null || p.getSpecBean().getCookdata() == null || p.getSpecBean().getCookdata().size() == 0) {
            // Without cook data, the method returns before the write-back, so ptypt1Price and
            // cookaddamt keep whatever values they had.
            return mCookList;
        }

        List<SpecProductBean.CookdataBean> cookdata = p.getSpecBean().getCookdata();
        double price2 = 0;
        double price1 = 0;
        for (SpecProductBean.CookdataBean cook_item : cookdata) {
            StringBuilder builder;
            List<ProductCook> cooklist = cook_item.getCooklist();
            if (cooklist == null || cooklist.size() <= 0) continue;

            for (ProductCook item : cooklist) {
                if (item.isCheck()) {
                    builder = new StringBuilder(item.getCookname());
                    DetailCookBean cook = new DetailCookBean();
                    cook.setSid(SpUtils.INSTANCE.getGetSID());
                    cook.setSpid(SpUtils.INSTANCE.getGetSPID());
                    cook.setCode(item.getCookcode());//做法编号
                    cook.setName(item.getCookname());
                    cook.setPrice(item.getPrice());
                    cook.setCookonlyid(OrderModel.getonlyId());
                    cook.setOnlyid(p.getOnlyid());
                    // Editable cooks use their chosen count; all other cooks count as 1.
                    if (item.getEditqtyflag() == 1) {
                        cook.setQty(item.getSelectCookNum());
                    } else {
                        cook.setQty(1);
                    }
                    cook.setPtype(item.getPtype());

                    // ptype 1 adds the price once, and ptype 2 adds price × count; a ptype 2
                    // editable cook at 2 with count 3 adds 6 to cookaddamt. Other ptypes add
                    // nothing, and their text has no price.
                    if (item.getPtype() == 1) {
                        price1 += item.getPrice();
                        builder.append("+");
                        builder.append(item.getPrice());
                    } else if (item.getPtype() == 2 && item.getEditqtyflag() == 1) {
                        price2 += item.getPrice() * item.getSelectCookNum();
                        builder.append("+");
                        builder.append(item.getPrice());
                    } else if (item.getPtype() == 2 && item.getEditqtyflag() == 0) {
                        // A non-editable per-count cook has its selectCookNum forced to 1 on the
                        // source cook, so the bean's spec data changes too.
                        item.setSelectCookNum(1);//选中一个就加一份
                        price2 += item.getPrice() * 1;
                        builder.append("+");
                        builder.append(item.getPrice());
                    }
                    builder.append("x");
                    builder.append(cook.getQty());

                    // The cook text reads name, then + price, then x and count.
                    cook.setCooktext(builder.toString());

                    mCookList.add(cook);
                    XLog.e("选中的口味的信息 = " + cook.toString());
                    WriteErrorLogUtils.writeErrorLog(null, TAG, "getCook()", "获取指定商品口味数据 = " + cook.toString());
                } else {
                    XLog.e("选中的口味的信息 = " + "没选择" + item.getCookname());
                }
            }
        }

        p.setCookaddamt(price2);
        p.setPtypt1Price(price1);

        return mCookList;
    }

    /**
     * 获取当前套餐商品选中了子商品（操作数据层）
     */
    public static List<DetailListBean> getSetMealInfo(SetMealBean p) {
        // Turns a set meal's checked children into placed-line beans with combflag 0 and their
        // group id. The quantity is the chosen count when the child's repeatflag is 1, otherwise
        // the child's fixed qty. A child with a spec gets the id from getMealSpecPriceInfo as its
        // spec. A child with cooks gets a cook list, cook text and its add-on totals. A null meal
        // or an empty group list gives an empty list.
        List<DetailListBean> mSetMealList = new ArrayList<>();
        if (p == null) {
            return mSetMealList;
        }
        List<ProlistBean> prolist = p.getProlist();
        if (prolist == null || prolist.size() == 0) {
            return mSetMealList;
        }

        for (ProlistBean bean : prolist) {
            String groupid = bean.getGroupid();
            List<ProductCombSet> list = bean.getList();
            if (list == null || list.size() <= 0) continue;

            for (ProductCombSet item2 : list) {
                if (item2.isCheck()) {
                    DetailListBean comb_product = new DetailListBean();
                    comb_product.setCombgroupid(groupid);
                    comb_product.setCombflag(0);
                    comb_product.setProductname(item2.getProductname());
                    if (item2.getRepeatflag() == 1) {
                        comb_product.setQty(item2.getSelectSetMealNum());
                    } else {
                        comb_product.setQty(item2.getQty());
                    }

                    comb_product.setSpid(SpUtils.INSTANCE.getGetSPID());
                    comb_product.setSid(SpUtils.INSTANCE.getGetSID());
                    comb_product.setProductid(item2.getProductid());
                    comb_product.setProductname(item2.getProductname());
                    comb_product.setUnit(item2.getUnit());
                    comb_product.setTypename(item2.getTypename());
                    comb_product.setTypeid(item2.getTypeid());
                    comb_product.setProductcode(item2.getBarcode());
                    SpecProductBean specBean = item2.getSpecBean();
                    if (specBean != null) {
                        if (item2.getSpecflag() == 1) {
                            // Index 0 is the id of the last checked spec, and that id is what
                            // setSpec receives.
                            String[] mealSpecPriceInfo = getMealSpecPriceInfo(item2, specBean);
                            comb_product.setSpec(mealSpecPriceInfo[0]);
                        }
                        if (item2.getCookflag() == 1) {
                            if (specBean.getCookdata() != null && specBean.getCookdata().size() > 0) {

                                List<SpecProductBean.CookdataBean> cookdata = specBean.getCookdata();

                                List<DetailCookBean> mCookList = new ArrayList<>();
                                double price2 = 0;
                                double price1 = 0;
                                // One text builder gathers the checked cooks of every group.
                                StringBuilder builder = new StringBuilder();
                                // Cook handling mirrors getCook, with two differences. ptype 2
                                // uses the entry's qty, which is 1 when not editable, and leaves
                                // the source cook unchanged. The text joins name, price, x and qty
                                // with no separator between entries.
                                for (SpecProductBean.CookdataBean cook_item : cookdata) {
                                    List<ProductCook> cooklist = cook_item.getCooklist();
                                    if (cooklist == null || cooklist.size() <= 0) continue;


                                    for (ProductCook item : cooklist) {
                                        if (item.isCheck()) {
                                            builder.append(item.getCookname());
                                            DetailCookBean cook = new DetailCookBean();
                                            cook.setSid(SpUtils.INSTANCE.getGetSID());
                                            cook.setSpid(SpUtils.INSTANCE.getGetSPID());
                                            cook.setCode(item.getCookcode());//做法编号
                                            cook.setName(item.getCookname());
                                            cook.setPrice(item.getPrice());
                                            cook.setCookonlyid(OrderModel.getonlyId());
                                            if (item.getEditqtyflag() == 1) {
                                                cook.setQty(item.getSelectCookNum());
                                            } else {
                                                cook.setQty(1);
                                            }
                                            cook.setPtype(item.getPtype());

                                            if (item.getPtype() == 1) {
                                                price1 += item.getPrice();
                                                builder.append(item.getPrice() + "x" + cook.getQty());
                                            } else if (item.getPtype() == 2) {
                                                price2 += item.getPrice() * cook.getQty();
                                                builder.append(item.getPrice() + "x" + cook.getQty());
                                            }

                                            mCookList.add(cook);
                                            XLog.e("选中的口味的信息 = " + cook.toString());
                                            WriteErrorLogUtils.writeErrorLog(null, TAG, "getCook()", "获取指定商品口味数据 = " + cook.toString());
                                        } else {
                                            XLog.e("选中的口味的信息 = " + "没选择" + item.getCookname());
                                        }
                                    }
                                }
                                XLog.e("套餐做法金额 = " + price2);
                                // Per-count add-ons go to cookaddamt and whole-portion ones to
                                // ptype1Price on the child bean.
                                comb_product.setCookaddamt(price2);
                                comb_product.setPtype1Price(price1);

                                comb_product.setCooktext(builder.toString());
                                comb_product.setCooklist(mCookList);
                            }
                        }
                    }

                    // Unchecked children are skipped, so the result holds only the chosen ones, in
                    // group order.
                    mSetMealList.add(comb_product);
                }
            }
        }
        return mSetMealList;
    }

    /**
     * 获取商品规格信息
     */
    public static String[] getSpecPrice(ProductBean p) {

        // Looks up the checked spec and returns [0] its id, [1] its sale price, [2] its mprice1
        // and [3] its name. The sale price is sellprice when the spec's rule flag is 0 or 4,
        // otherwise its rrprice. Every checked spec overwrites the slots, so the last checked one
        // wins. A non-spec product or missing spec data returns an empty id and name with zero
        // prices.
        String[] prices = {"", "0.00", "0.00", ""};
        if (p == null) {
            return prices;
        }

        if (p.getSpecflag() != 1) {//非规格商品
            return prices;
        }

        SpecProductBean specBean = p.getSpecBean();
        if (specBean == null || specBean.getSpecdata() == null || specBean.getSpecdata().size() == 0) {
            return prices;
        }

        List<ProductSpec> specdata = specBean.getSpecdata();
        for (ProductSpec item : specdata) {
            //选中的规格，可能会有多个，很可能要拼接成字符串
            if (item.isCheck()) {
                prices[0] = item.getSpecid();
                if (item.getSpecpriceflag() == 0 || item.getSpecpriceflag() == 4) {
                    prices[1] = String.valueOf(item.getSellprice());

                } else {
                    prices[1] = String.valueOf(item.getRrprice());
                }
                prices[2] = String.valueOf(item.getMprice1());
                prices[3] = String.valueOf(item.getSpecname());
            }
        }
        return prices;
    }

    /**
     * 获取规格做法商品的总价信息
     */
    public static synchronized String[] getSpecPrice(ProductBean p, SpecProductBean s, double currNum) {
        // Line totals for a spec or cook product, as strings: [0] sale price × quantity, [1]
        // member price × quantity, [2] the spec and cook text, [3] the spec's own sellprice ×
        // quantity. The sale price starts from the product (sellprice for rule flags 0 and 4,
        // otherwise rrprice), and the checked spec replaces it. Cook add-ons are not in these
        // totals; they go onto the bean as ptypt1Price and cookaddamt for getProductPrice to add.
        // A null bean returns the zero defaults.
        String[] prices = {"0.00", "0.00", "", "0.00"};

        if (p == null) {
            return prices;
        }

        StringBuilder skuBuilder = new StringBuilder();

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "商品名称 = " + p.getName() + " -- 商品价格 = " + p.getSellprice() + " -- 商品ID = " + p.getProductid());

        double allRRPrice = p.getMprice1();
        int specpriceflag = p.getSpecpriceflag();
        double allDScpirce = specpriceflag == 0 || specpriceflag == 4 ? p.getSellprice() : p.getRrprice();
        XLog.e("规格做法 1销售价格 = " + p.getSellprice());
        XLog.e("规格做法 2销售价格 = " + p.getRrprice());
        double allPrice = allDScpirce;
        if (s != null) {
            //选中的规格，可能会有多个，很可能要拼接成字符串
            List<ProductSpec> specdata = s.getSpecdata();
            if (specdata != null && specdata.size() > 0) {
                for (ProductSpec item : specdata) {
                    if (item.isCheck()) {
                        allPrice = item.getSellprice();
                        // A changed price replaces the spec's sellprice, unless the spec has its
                        // own rule. In that case the spec's rrprice wins and is copied, together
                        // with the rule flag, onto the bean, where getProductPrice's rule switch
                        // reads them.
                        allDScpirce = p.isChangePrice() ? p.getCPrice() : item.getSellprice();
                        allRRPrice = item.getMprice1();
                        int type = item.getSpecpriceflag();
                        if (type == 0 || type == 4) {
                            //无改价原价
                        } else {
                            allDScpirce = item.getRrprice();
                            p.setRrprice(allDScpirce);
                            p.setSpecpriceflag(item.getSpecpriceflag());
                        }
                        if (skuBuilder.length() > 0) {
                            skuBuilder.append(item.getSpecname());
                            skuBuilder.append("、");
                        } else {
                            skuBuilder.append(item.getSpecname());
                        }
                    }
                }
            }

            WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "规格总价 = " + allDScpirce + "--规格总会员价 = " + allRRPrice);
        }

        double patQty = 0;
        double qtyPrice = 0;

        if (s != null) {
            List<SpecProductBean.CookdataBean> cookdata = s.getCookdata();
            if (cookdata != null && cookdata.size() > 0) {
                for (SpecProductBean.CookdataBean cook_item : cookdata) {
                    List<ProductCook> cooklist = cook_item.getCooklist();
                    if (cooklist == null || cooklist.size() <= 0) continue;

                    for (ProductCook item : cooklist) {
                        if (item.isCheck()) {
                            // For checked cooks, ptype 1 adds its price to the whole-portion
                            // total. ptype 2 adds price × chosen count when editable, or the price
                            // once when not. Two editable ptype 2 cooks priced 1, each chosen
                            // twice, give 4.
                            if (item.getPtype() == 1) {
                                qtyPrice = qtyPrice + item.getPrice();
                                XLog.e("当前做法 加价类型 = " + "整份加");
                            } else if (item.getPtype() == 2 && item.getEditqtyflag() == 1) {
                                patQty = patQty + item.getPrice() * item.getSelectCookNum();
                                XLog.e("当前做法 加价类型 = " + "数量加");
                            } else if (item.getPtype() == 2 && item.getEditqtyflag() == 0) {
                                XLog.e("当前做法 加价类型 = " + "数量加");

                                patQty = patQty + item.getPrice() * 1;
                            }
                            skuBuilder.append(item.getCookname());
                            skuBuilder.append("+");
                            skuBuilder.append(item.getPrice());

                            // The count and a separator are appended only when more than one was
                            // chosen, so an entry with a count of 1 runs straight into the next
                            // name.
                            if (item.getSelectCookNum() > 1) {
                                skuBuilder.append("x");
                                skuBuilder.append(item.getSelectCookNum());
                                skuBuilder.append("、");
                            }
                        }
                    }
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "做法总价 = " + patQty);
        p.setCookaddamt(patQty);
        XLog.e("规格做法 数量加价价格 = " + patQty);
        XLog.e("规格做法 会员价格 = " + allRRPrice);
        XLog.e("规格做法 整份加价价格 = " + qtyPrice);

        // The unit prices are rounded by PriceUtil.double2 before they are multiplied by the
        // quantity.
        double PrePrice = PriceUtil.INSTANCE.double2(allDScpirce);//卖价
        double RrPrice = PriceUtil.INSTANCE.double2(allRRPrice);//会员价
        if (s != null) {
            // When a spec bean is given, the quantity passed in is replaced unless the line is
            // weighed: gifts use zsNum and everything else uses selectNum. For example, a spec with
            // sale price 20 and member price 18 at 2 portions gives [0] 40, [1] 36 and [3] 40.
            currNum = p.getWeighflag() == 1 ? currNum : p.isGive() ? p.getZsNum() : p.getSelectNum();
            // Without a spec bean, index 3 stays a unit price, while indices 0 and 1 are still
            // multiplied by the quantity passed in.
            allPrice = allPrice * currNum;
        }
        XLog.e("当前ptype2 = " + qtyPrice);
        p.setPtypt1Price(qtyPrice);

        prices[0] = String.valueOf(PrePrice * currNum);//售价总价
        prices[1] = String.valueOf(RrPrice * currNum);//会员价总价
        String skuString = skuBuilder.toString();
        if (skuString.endsWith("、")) {
            skuString = skuString.substring(0, skuString.length() - 1);
        }
        prices[2] = skuString;
        prices[3] = String.valueOf(allPrice);
        XLog.e("规格-做法-原价 = " + allPrice);
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "选的sku = " + skuString);
        return prices;
    }

    /**
     * 获取规格做法商品的单价信息
     */
    public static synchronized String[] getSpecPrice(ProductBean p, SpecProductBean s) {
        // Unit-price version. It walks specs and cooks like the three-argument overload, but
        // multiplies nothing by a quantity and ignores any changed price. It stores the checked
        // spec's sellprice and mprice1 on the spec bean as singleOPrice and singleMPrice, before
        // any rule price replaces the sale price. The product bean is read without a null check.
        String[] prices = {"0.00", "0.00", "", "0.00"};
        StringBuilder skuBuilder = new StringBuilder();

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "商品名称 = " + p.getName() + " -- 商品价格 = " + p.getSellprice() + " -- 商品ID = " + p.getProductid());

        double allPrice = p.getSellprice();
        double allRRPrice = p.getMprice1();
        double allDisPrice = p.getSpecpriceflag() == 0 || p.getSpecpriceflag() == 4 ? p.getSellprice() : p.getRrprice();

        if (s != null) {
            //选中的规格，可能会有多个，很可能要拼接成字符串
            List<ProductSpec> specdata = s.getSpecdata();
            if (specdata != null && specdata.size() > 0) {
                for (ProductSpec item : specdata) {
                    if (item.isCheck()) {
                        allPrice = item.getSellprice();
                        allDisPrice = item.getSellprice();
                        allRRPrice = item.getMprice1();
                        s.setSingleOPrice(allDisPrice);
                        s.setSingleMPrice(allRRPrice);
                        int type = item.getSpecpriceflag();
                        if (type == 0 || type == 4) {
                            //无改价原价
                        } else {
                            allDisPrice = item.getRrprice();
                            p.setRrprice(allDisPrice);
                            p.setSpecpriceflag(item.getSpecpriceflag());
                        }
                        // Every spec name is followed by a separator, so a spec name never runs
                        // into the first cook name. The final trailing separator is trimmed below.
                        skuBuilder.append(item.getSpecname());
                        skuBuilder.append("、");

                        XLog.e("规格商品选中的销售价 = " + allDisPrice + " 会员价 = " + allRRPrice);
                    }
                }
            }
            WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "规格总价 = " + allDisPrice + "--规格总会员价 = " + allRRPrice);
        }

        double qtyPrice = 0;
        double patQty = 0;

        if (s != null) {
            List<SpecProductBean.CookdataBean> cookdata = s.getCookdata();
            if (cookdata != null && cookdata.size() > 0) {
                for (SpecProductBean.CookdataBean cook_item : cookdata) {
                    List<ProductCook> cooklist = cook_item.getCooklist();
                    if (cooklist == null || cooklist.size() <= 0) continue;

                    for (ProductCook item : cooklist) {
                        if (item.isCheck()) {
                            skuBuilder.append(item.getCookname());
                            if (item.getPtype() == 1) {
                                qtyPrice += item.getPrice();
                                skuBuilder.append("+");
                                skuBuilder.append(item.getPrice());
                            } else if (item.getPtype() == 2 && item.getEditqtyflag() == 1) {
                                patQty = patQty + item.getPrice() * item.getSelectCookNum();
                                skuBuilder.append("+");
                                skuBuilder.append(item.getPrice());
                            } else if (item.getPtype() == 2 && item.getEditqtyflag() == 0) {
                                patQty = patQty + item.getPrice() * 1;
                                skuBuilder.append("+");
                                skuBuilder.append(item.getPrice());
                            }

                            if (item.getSelectCookNum() > 1) {
                                skuBuilder.append("x");
                                skuBuilder.append(item.getSelectCookNum());
                                skuBuilder.append("、");
                            }
                        }
                    }
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "做法总价 = " + patQty);
        p.setPtypt1Price(qtyPrice);
        p.setCookaddamt(patQty);
        XLog.e("做法的金额 整份金额 = " + qtyPrice + "数量金额 = " + patQty);

        double PrePrice = PriceUtil.INSTANCE.double2(0.0 + allDisPrice);//卖价
        double RrPrice = PriceUtil.INSTANCE.double2(0.0 + allRRPrice);//会员价

        prices[0] = String.valueOf(PrePrice);//售价
        prices[1] = String.valueOf(RrPrice);//会员价
        String skuString = skuBuilder.toString();
        if (skuString.endsWith("、")) {
            skuString = skuString.substring(0, skuString.length() - 1);
        }
        XLog.e("做法名称  = " + skuString);
        prices[2] = skuString;
        // Index 3 is the checked spec's own sellprice, or the product's sellprice when no spec is
        // checked.
        prices[3] = "" + allPrice;
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "选的sku = " + skuString);
        return prices;
    }

    /**
     * 计算套餐商品（单一单品商品）规格与做法信息
     */
    public static synchronized String[] getMealSpecPriceInfo(ProductCombSet p, SpecProductBean bean) {
        // Spec and cook summary for one set-meal child: [0] the last checked spec id, [1] and [2]
        // price strings built from PriceUtil.double2(0.0) rather than from the spec, and [3] the
        // spec and cook text. The checked cooks' add-ons go onto the child as ptypt1Price
        // (whole-portion) and ptypt2Price (per-count), which getSetMealPrice then sums. A null
        // spec bean returns before any add-on is written.
        String[] prices = {"", "0.00", "0.00", ""};
        StringBuilder skuBuilder = new StringBuilder();
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "商品名称 = " + p.getProductname() + " -- 商品价格 = " + p.getPrice() + " -- 商品ID = " + p.getProductid());

        if (bean == null) {
            return prices;
        }
        double qtyPrice = 0;
        double patQty = 0;
        List<ProductSpec> specdata = bean.getSpecdata();
        if (specdata != null && specdata.size() > 0) {
            for (ProductSpec item : specdata) {
                if (item.isCheck()) {
                    prices[0] = item.getSpecid();//规格id
                    skuBuilder.append(item.getSpecname());
                    skuBuilder.append("、");
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "规格总价 = " + 0.0 + "--规格总会员价 = " + 0.0);

        List<SpecProductBean.CookdataBean> cookdata = bean.getCookdata();
        if (cookdata != null && cookdata.size() > 0) {
            for (SpecProductBean.CookdataBean cook_item : cookdata) {
                List<ProductCook> cooklist = cook_item.getCooklist();
                if (cooklist == null || cooklist.size() <= 0) continue;

                for (ProductCook item : cooklist) {
                    if (item.isCheck()) {
                        skuBuilder.append(item.getCookname());
                        if (item.getPtype() == 1) {
                            qtyPrice += item.getPrice();
                            skuBuilder.append("+");
                            skuBuilder.append(item.getPrice());
                        } else if (item.getPtype() == 2 && item.getEditqtyflag() == 1) {
                            XLog.e("做法单价格 = " + item.getPrice() + " 数量 = " + item.getSelectCookNum());

                            patQty += item.getPrice() * item.getSelectCookNum();
                            skuBuilder.append("+");
                            skuBuilder.append(item.getPrice());
                        } else if (item.getPtype() == 2 && item.getEditqtyflag() == 0) {
                            // A non-editable per-count cook is forced to a count of 1 on the
                            // source cook and adds its price once. Unlike the other cases, its
                            // price is not written into the text.
                            item.setSelectCookNum(1);
                            patQty += item.getPrice() * 1;
                        }

                        if (item.getSelectCookNum() > 1) {
                            skuBuilder.append("x");
                            skuBuilder.append(item.getSelectCookNum());
                            skuBuilder.append("、");
                        }
                    }
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "做法总价 = " + patQty);

        XLog.e("做法总价格 = " + patQty);


        double PrePrice = PriceUtil.INSTANCE.double2(0.0);//卖价
        double RrPrice = PriceUtil.INSTANCE.double2(0.0);//会员价

        prices[1] = String.valueOf(PrePrice);
        prices[2] = String.valueOf(RrPrice);
        p.setPtypt1Price(qtyPrice);
        p.setPtypt2Price(patQty);
        String skuString = skuBuilder.toString();
        if (skuString.endsWith("、")) {
            skuString = skuString.substring(0, skuString.length() - 1);
        }
        prices[3] = skuString;
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()", "选的sku = " + skuString);
        return prices;
    }


    /**
     * 计算套餐商品主数据
     */
    public static synchronized String[] getSetMealPrice(ProductBean p) {
        // Sums a set meal's checked children. [0] and [1] add up indices 1 and 2 of
        // getMealSpecPriceInfo for each child, and [2] lists the children as name x count joined
        // by commas. The children's cook add-ons are summed onto the meal bean as ptypt1Price and
        // cookaddamt; getProductPrice adds them only when the meal's own cookflag is 1. A null
        // bean, a non-set-meal product or an empty group list returns zeros and an empty text.
        String[] data = {"0.00", "0.00", ""};

        if (p == null || p.getCombflag() != 1 || p.getSetMealBean() == null) {
            return data;
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSetMealPrice()", "商品名称 = " + p.getName() + " -- 商品价格 = " + p.getSellprice() + " -- 商品ID = " + p.getProductid());

        StringBuilder skuBuilder = new StringBuilder();
        SetMealBean setMealBean = p.getSetMealBean();
        if (setMealBean == null) {
            return data;
        }
        List<ProlistBean> prolist = setMealBean.getProlist();
        if (prolist == null || prolist.size() == 0) return data;

        double allPrice = 0; // 原价
        double allRRPrice = 0; //折扣价
        double qtyPrice = 0; //整份加价
        double patPrice = 0; //数量加价
        for (ProlistBean item : prolist) {
            List<ProductCombSet> list = item.getList();
            if (list != null && list.size() > 0) {
                for (ProductCombSet item2 : list) {
                    if (item2.isCheck()) {
                        skuBuilder.append(item2.getProductname());
                        skuBuilder.append("x");
                        skuBuilder.append(item2.getSelectSetMealNum());
                        skuBuilder.append(",");

                        String[] mealSpecPriceInfo = getMealSpecPriceInfo(item2, item2.getSpecBean());//子套餐做法价格
                        //计算子商品的规格与做法总价
                        allPrice += Double.parseDouble(mealSpecPriceInfo[1]);
                        allRRPrice += Double.parseDouble(mealSpecPriceInfo[2]);

                        // These read the values getMealSpecPriceInfo has just written. For a child
                        // with no spec bean, that call returns early, so the child's earlier ptypt
                        // values are summed.
                        qtyPrice += item2.getPtypt1Price();
                        patPrice += item2.getPtypt2Price();
                    }
                }
            }
        }

        p.setPtypt1Price(qtyPrice);
        p.setCookaddamt(patPrice); //子套餐的做法金额

        XLog.e("子套餐返回的价格 = " + allPrice);
        XLog.e("子套餐返回的价格 = " + allPrice);

        data[0] = String.valueOf(allPrice);
        data[1] = String.valueOf(allRRPrice);
        String skuString = skuBuilder.toString();
        if (skuString.endsWith("、")) {
            skuString = skuString.substring(0, skuString.length() - 1);
        }
        data[2] = skuString;
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSetMealPrice()", "选的sku = " + skuString);
        return data;
    }

    /**
     * 判断套餐中的必选项
     */
    public static String isSatisfySetMealCart(SetMealBean setMealBean) {
        // Checks that every group of a set meal has enough chosen children. The chosen counts of
        // checked children are added up and, at the last child, compared with selectqty. selectqty
        // is reassigned on every child, so the last child's value is the one used. selectqty 2
        // with one checked child chosen once fails with the group name. All groups passing returns
        // an empty string. A null meal or an empty group list returns the no-data message, and a
        // group with no children passes.
        if (setMealBean == null) {
            return "没有商品数据";
        }
        List<ProlistBean> prolist = setMealBean.getProlist();
        if (prolist != null && prolist.size() != 0) {
            for (ProlistBean bean : prolist) {
                List<ProductCombSet> list = bean.getList();
                if (list != null && list.size() > 0) {
                    int selectqty = 0;
                    int selectNum = 0;
                    int listSize = list.size();
                    for (int i = 0; i < listSize; i++) {
                        ProductCombSet productCombSet = list.get(i);
                        selectqty = productCombSet.getSelectqty();
                        if (productCombSet.isCheck()) {
                            selectNum += productCombSet.getSelectSetMealNum();
                        }
                        if (i == listSize - 1) {
                            if (selectNum < selectqty) {
                                return bean.getGroupname() + "组缺少必选项";
                            }
                        }
                    }
                }
            }
        } else {
            return "没有商品数据";
        }

        return "";
    }

    /**
     * 判断做法中的必选项
     */
    public static String isSatisfyCart(List<SpecProductBean.CookdataBean> cookdata) {
        // Checks required cook groups. For each group it counts checked cooks with mandatoryflag
        // 1, then at the last cook compares that count with the last cook's mandatoryqty. The
        // comparison runs only when that last cook is itself mandatory. The first failing group's
        // message is returned, and an empty string means all groups passed. A null or empty list
        // returns the no-data message rather than an empty string.
        if (cookdata == null || cookdata.size() == 0) {
            return "做法没有数据";
        }

        for (SpecProductBean.CookdataBean bean : cookdata) {
            List<ProductCook> cooklist = bean.getCooklist();
            if (cooklist != null && cooklist.size() > 0) {
                int selectNum = 0;
                int listSize = cooklist.size();
                for (int i = 0; i < listSize; i++) {
                    ProductCook item = cooklist.get(i);
                    if (item.getMandatoryflag() == 1 && item.isCheck()) {
                        selectNum++;
                        XLog.e("当前选择的做法名称 = " + item.getCookname());
                        XLog.e("当前选中了几个做法 = " + selectNum);
                    }

                    if (i == listSize - 1) {
                        if (item.getMandatoryflag() == 1 && selectNum < item.getMandatoryqty()) {
                            return bean.getGroupname() + "组缺少必选项";
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * 深度拷贝（商品）
     */
    public static ProductBean copyProduct(ProductBean p) {

        // Copies a cart bean field by field into a new bean; the source must not be null. The spec
        // bean's spec and cook lists are rebuilt from new objects, so checking a spec or cook on
        // the copy leaves the original alone. The set meal's groups and children are new objects
        // too. Each child's specBean, and the bean's sendList, specContent and lastPos, are passed
        // to the copy's setters as they are, not rebuilt.
        ProductBean productBean = new ProductBean();
        productBean.setPrintflag(p.getPrintflag());//打印标签标志
        productBean.setLabelflag(p.getLabelflag());//标签类型(0非称重，称重 1称重)

        productBean.setTempBillid(p.getTempBillid());
        productBean.setName(p.getName());//商品名
        productBean.setProductid(p.getProductid());//商品id
        productBean.setSelectNum(p.getSelectNum());
        productBean.setZsNum(p.getZsNum());
        productBean.setTypeid(p.getTypeid());//typeid
        productBean.setGive(p.isGive());
        productBean.setPrintflag(p.getPrintflag());
        productBean.setParenttypeid(p.getParenttypeid());//父类typeid
        productBean.setBarcode(p.getBarcode());//条形码
        productBean.setUnit(p.getUnit());//单位
        productBean.setSellprice(p.getSellprice());//原价
        productBean.setMprice1(p.getMprice1());//会员价
        productBean.setSpecflag(p.getSpecflag());//多规格
        productBean.setCookflag(p.getCookflag());//是否有口味
        productBean.setCode(p.getCode());//编号(999的话是未分类商品)
        productBean.setStatus(p.getStatus());//状态(0 在用1 不在用)
        productBean.setPresentflag(p.getPresentflag());//是否赠送(0 非赠送 1 虚拟赠送 2实物赠送)
        productBean.setStopflag(p.getStopflag());//是否停售(0 正常 1停售 2估清)
        productBean.setStockflag(p.getStockflag());
        productBean.setBag(p.isBag());//是否打包
        productBean.setDiscount(p.getDiscount());//当前商品折扣
        productBean.setDis(p.isDis());//是否进行了手动折扣
        productBean.setRemark(p.getRemark());//备注
        productBean.setDscflag(p.getDscflag());//是否参与折扣
        productBean.setSingleDiscount(p.getSingleDiscount());//手动折扣比例
        productBean.setChecked(p.getChecked());//是否是替代商品
        productBean.setDisPrice(p.getDisPrice());//记录选择折扣后比之前的金额
        productBean.setHangflag(p.getHangflag());//是否沽清
        productBean.setCallflag(p.getCallflag());//是否呼叫
        productBean.setUrgeflag(p.getUrgeflag());//是否催菜
        productBean.setWeighflag(p.getWeighflag());//称重标志（0 不称重 1称重）
        productBean.setSubqty(p.getSubqty());
        productBean.setWeighNum(p.getWeighNum());//称重数量
        productBean.setLastSpecContent(p.getLastSpecContent());
        productBean.setSpecContent(p.getSpecContent());
        productBean.setAllSellPrice(p.getAllSellPrice());
        productBean.setAllMprice(p.getAllMprice());
        productBean.setAllDisMprice(p.getAllDisMprice());
        productBean.setAllDisSellPrice(p.getAllDisSellPrice());
        productBean.setImageurl(p.getImageurl());//图片地址
        productBean.setMprice1(p.getMprice1());//会员价
        productBean.setTC(p.isTC());
        productBean.setCPrice(p.getCPrice());
        productBean.setChangePrice(p.isChangePrice());//改价标识
        productBean.setBagPrice(p.getBagPrice());
        productBean.setBagAllPrice(p.getBagAllPrice());
        productBean.setSingleRemark(p.getSingleRemark());
        productBean.setDisRemark(p.getDisRemark());
        productBean.setSperRemark(p.getSperRemark());
        productBean.setGiveRemark(p.getGiveRemark());
        productBean.setCombflag(p.getCombflag());//是否是套餐商品（0否 1是）
        // The cached cart key is copied, so the copy maps to the same cart slot as the source
        // until its cartKey is cleared.
        productBean.setCartKey(p.getCartKey());

        productBean.setPtypt1Price(p.getPtypt1Price());
        productBean.setCookaddamt(p.getCookaddamt());
        productBean.setOnlyid(p.getOnlyid());
        productBean.setLastPos(p.getLastPos());

        productBean.setDiscountamt(p.getDiscountamt());
        productBean.setBxxpxxflag(p.getBxxpxxflag());
        productBean.setSpecpriceflag(p.getSpecpriceflag());
        productBean.setCxmbillid(p.getCxmbillid());
        productBean.setCheck(p.isCheck());
        productBean.setMaxNum(p.getMaxNum());
        productBean.setSendList(p.getSendList());
        productBean.setGiveNum(p.getGiveNum());
        productBean.setMinsaleflag(p.getMinsaleflag());
        productBean.setOpertype(p.getOpertype());
        productBean.setTypename(p.getTypename());
        productBean.setRrprice(p.getRrprice());
        productBean.setBilltype(p.getBilltype());
        productBean.setOperRemark(p.getOperRemark());
        productBean.setOperamt(p.getOperamt());
        productBean.setSellclearflag(p.getSellclearflag());
        productBean.setStockqty(p.getStockqty());
        productBean.setJcmbillid(p.getJcmbillid());
        productBean.setSpecid(p.getSpecid());
        productBean.setSpecname(p.getSpecname());
        productBean.setProductType(p.getProductType());
        productBean.setMustNum(p.getMustNum());
        //规格商品
        SpecProductBean specBean = p.getSpecBean();
        // A spec bean with no spec or cook data is still copied, as a new bean that carries only
        // its four price fields.
        SpecProductBean specProductBean = new SpecProductBean();

        if (specBean != null) {
            specProductBean.setSingleOPrice(specBean.getSingleOPrice());
            specProductBean.setSingleMPrice(specBean.getSingleMPrice());
            specProductBean.setSepcOPrice(specBean.getSepcOPrice());
            specProductBean.setSepcMPrice(specBean.getSepcMPrice());
        }

        //规格
        if (specBean != null && specBean.getSpecdata() != null && specBean.getSpecdata().size() > 0) {
            List<ProductSpec> specdata = specBean.getSpecdata();
            List<ProductSpec> list = new ArrayList<>();
            for (ProductSpec item2 : specdata) {
                ProductSpec spec2 = new ProductSpec();
                spec2.setId(item2.getId());
                spec2.setStockqty(item2.getStockqty());
                spec2.setMprice1(item2.getMprice1());
                spec2.setProductid(item2.getProductid());
                spec2.setSellprice(item2.getSellprice());
                spec2.setSpecname(item2.getSpecname());
                spec2.setStatus(item2.getStatus());
                spec2.setSpecid(item2.getSpecid());
                spec2.setCheck(item2.isCheck());
                spec2.setSpecpriceflag(item2.getSpecpriceflag());
                spec2.setRrprice(item2.getRrprice());
                list.add(spec2);
            }
            specProductBean.setSpecdata(list);
        }

        if (specBean != null && specBean.getCookdata() != null && specBean.getCookdata().size() > 0) {
            List<SpecProductBean.CookdataBean> cookdata = specBean.getCookdata();
            List<SpecProductBean.CookdataBean> list = new ArrayList<>();
            for (SpecProductBean.CookdataBean dataBean : cookdata) {
                SpecProductBean.CookdataBean mBean = new SpecProductBean.CookdataBean();
                mBean.setGroupname(dataBean.getGroupname());
                List<ProductCook> cooklist = dataBean.getCooklist();
                if (cooklist != null && cooklist.size() > 0) {

                    List<ProductCook> cooklist2 = new ArrayList<>();
                    for (ProductCook item3 : cooklist) {
                        ProductCook cook2 = new ProductCook();
                        cook2.setCookcode(item3.getCookcode());
                        cook2.setProductid(item3.getProductid());
                        cook2.setCookname(item3.getCookname());
                        cook2.setGroupname(item3.getGroupname());
                        cook2.setPrice(item3.getPrice());
                        cook2.setStatus(item3.getStatus());
                        cook2.setMaximum(item3.getMaximum());
                        cook2.setPtype(item3.getPtype());
                        cook2.setGroupid(item3.getGroupid());
                        cook2.setCheck(item3.isCheck());
                        cook2.setEditqtyflag(item3.getEditqtyflag());
                        cook2.setSelectCookNum(item3.getSelectCookNum());
                        cook2.setMaximumflag(item3.getMaximumflag());
                        cook2.setMandatoryflag(item3.getMandatoryflag());
                        cook2.setMandatoryqty(item3.getMandatoryqty());
                        cook2.setParentPos(item3.getParentPos());
                        cook2.setDefrecommend(item3.getDefrecommend());

                        cooklist2.add(cook2);
                    }
                    mBean.setCooklist(cooklist2);
                }
                list.add(mBean);
            }
            specProductBean.setCookdata(list);
        }
        // A source with no spec bean gives a copy with no spec bean.
        productBean.setSpecBean(specBean == null ? null : specProductBean);

        //套餐商品
        SetMealBean setMealBean = p.getSetMealBean();
        // A set meal with no groups is not copied, so the copy then has no set-meal bean.
        if (setMealBean != null && setMealBean.getProlist() != null && setMealBean.getProlist().size() > 0) {
            SetMealBean setMealBean2 = new SetMealBean();
            setMealBean2.setBegindate(setMealBean.getBegindate());
            setMealBean2.setProductid(setMealBean.getProductid());
            setMealBean2.setMprice1(setMealBean.getMprice1());
            setMealBean2.setMprice2(setMealBean.getMprice2());
            setMealBean2.setMprice3(setMealBean.getMprice3());
            setMealBean2.setSpid(setMealBean.getSpid());
            setMealBean2.setStopflag(setMealBean.getStopflag());
            setMealBean2.setCombflag(setMealBean.getCombflag());
            setMealBean2.setEnddate(setMealBean.getEnddate());
            setMealBean2.setImageurl(setMealBean.getImageurl());
            setMealBean2.setSellprice(setMealBean.getSellprice());
            setMealBean2.setName(setMealBean.getName());
            setMealBean2.setCombtype(setMealBean.getCombtype());
            setMealBean2.setTypeid(setMealBean.getTypeid());
            setMealBean2.setCombsource(setMealBean.getCombsource());
            setMealBean2.setId(setMealBean.getId());
            setMealBean2.setBarcode(setMealBean.getBarcode());
            setMealBean2.setTypename(setMealBean.getTypename());

            List<ProlistBean> prolist = setMealBean.getProlist();
            List<ProlistBean> list = new ArrayList<>();
            for (ProlistBean item : prolist) {
                ProlistBean listBean = new ProlistBean();
                listBean.setSelectqty(item.getSelectqty());
                listBean.setRepeatflag(item.getRepeatflag());
                listBean.setGroupid(item.getGroupid());
                listBean.setGroupname(item.getGroupname());
                List<ProductCombSet> list2 = item.getList();
                if (list2 != null && list2.size() > 0) {
                    List<ProductCombSet> list3 = new ArrayList<>();
                    for (ProductCombSet set : list2) {

                        ProductCombSet productCombSet = new ProductCombSet();
                        productCombSet.setSelectqty(set.getSelectqty());
                        productCombSet.setRepeatflag(set.getRepeatflag());
                        productCombSet.setUnit(set.getUnit());
                        productCombSet.setProductid(set.getProductid());
                        productCombSet.setSize(set.getSize());
                        productCombSet.setDefflag(set.getDefflag());
                        productCombSet.setPrice(set.getPrice());
                        productCombSet.setGroupid(set.getGroupid());
                        productCombSet.setQty(set.getQty());
                        productCombSet.setProductname(set.getProductname());
                        productCombSet.setGroupname(set.getGroupname());
                        productCombSet.setBarcode(set.getBarcode());
                        productCombSet.setCheck(set.isCheck());
                        productCombSet.setSelectSetMealNum(set.getSelectSetMealNum());
                        productCombSet.setShowAddMinus(set.isShowAddMinus());
                        productCombSet.setTypeid(set.getTypeid());
                        productCombSet.setTypename(set.getTypename());
                        productCombSet.setSpecflag(set.getSpecflag());
                        productCombSet.setCookflag(set.getCookflag());

                        productCombSet.setPtypt1Price(set.getPtypt1Price());
                        // The child's spec bean is passed on as it is, unlike the product-level
                        // spec bean, which is rebuilt above.
                        productCombSet.setSpecBean(set.getSpecBean());
                        productCombSet.setParentPos(set.getParentPos());

                        productCombSet.setPtypt2Price(set.getPtypt2Price());
                        productCombSet.setChildParentPos(set.getChildParentPos());
                        productCombSet.setStockqty(set.getStockqty());
                        productCombSet.setSellclearflag(set.getSellclearflag());

                        list3.add(productCombSet);
                    }
                    listBean.setList(list3);
                }
                list.add(listBean);
            }
            if (list.size() > 0) {
                setMealBean2.setProlist(list);
            }

            productBean.setSetMealBean(setMealBean2);
        }


        return productBean;
    }


    /**
     * Copies the source item2 onto the existing bean item and returns item, handling fields as the
     * one-argument copyProduct does. The spec bean is always replaced, with null when the source
     * has none. The set-meal bean is replaced only when the source has a meal with groups;
     * otherwise item keeps its own.
     */
    public static ProductBean copyProduct(ProductBean item, ProductBean item2) {
        item.setName(item2.getName());
        item.setPrintflag(item2.getPrintflag());//打印标签标志
        item.setLabelflag(item2.getLabelflag());//标签类型(0非称重，称重 1称重)

        item.setTempBillid(item2.getTempBillid());
        item.setProductid(item2.getProductid());
        item.setSelectNum(item2.getSelectNum());
        item.setZsNum(item2.getZsNum());
        item.setTypeid(item2.getTypeid());
        item.setGive(item2.isGive());
        item.setPrintflag(item2.getPrintflag());
        item.setParenttypeid(item2.getParenttypeid());//父类typeid
        item.setBarcode(item2.getBarcode());//条形码
        item.setUnit(item2.getUnit());//单位
        item.setSellprice(item2.getSellprice());//原价
        item.setMprice1(item2.getMprice1());//会员价
        item.setSpecflag(item2.getSpecflag());//多规格
        item.setCookflag(item2.getCookflag());//是否有口味
        item.setCode(item2.getCode());//编号(999的话是未分类商品)
        item.setStatus(item2.getStatus());//状态(0 在用1 不在用)
        item.setPresentflag(item2.getPresentflag());//是否赠送(0 非赠送 1 虚拟赠送 2实物赠送)
        item.setStopflag(item2.getStopflag());//是否停售(0 正常 1停售 2估清)
        item.setStockflag(item2.getStockflag());
        item.setBag(item2.isBag());//是否打包
        item.setDiscount(item2.getDiscount());//当前商品折扣
        item.setDis(item2.isDis());//是否进行了手动折扣
        item.setRemark(item2.getRemark());//备注
        item.setDscflag(item2.getDscflag());//是否参与折扣
        item.setSingleDiscount(item2.getSingleDiscount());//手动折扣比例
        item.setChecked(item2.getChecked());//是否是替代商品
        item.setDisPrice(item2.getDisPrice());//记录选择折扣后比之前的金额
        item.setHangflag(item2.getHangflag());//是否沽清
        item.setCallflag(item2.getCallflag());//是否呼叫
        item.setUrgeflag(item2.getUrgeflag());//是否催菜
        item.setWeighflag(item2.getWeighflag());//称重标志（0 不称重 1称重）
        item.setSubqty(item2.getSubqty());
        item.setWeighNum(item2.getWeighNum());//称重数量
        item.setLastSpecContent(item2.getLastSpecContent());
        item.setSpecContent(item2.getSpecContent());
        item.setAllSellPrice(item2.getAllSellPrice());
        item.setAllMprice(item2.getAllMprice());
        item.setAllDisMprice(item2.getAllDisMprice());
        item.setAllDisSellPrice(item2.getAllDisSellPrice());
        item.setImageurl(item2.getImageurl());//图片地址
        item.setMprice1(item2.getMprice1());//会员价
        item.setTC(item2.isTC());
        item.setCPrice(item2.getCPrice());
        item.setChangePrice(item2.isChangePrice());//改价标识
        item.setBagPrice(item2.getBagPrice());
        item.setBagAllPrice(item2.getBagAllPrice());
        item.setSingleRemark(item2.getSingleRemark());
        item.setDisRemark(item2.getDisRemark());
        item.setSperRemark(item2.getSperRemark());
        item.setGiveRemark(item2.getGiveRemark());
        item.setCombflag(item2.getCombflag());//是否是套餐商品（0否 1是）
        item.setCartKey(item2.getCartKey());
        item.setPtypt1Price(item2.getPtypt1Price());
        item.setCookaddamt(item2.getCookaddamt());
        item.setOnlyid(item2.getOnlyid());
        item.setLastPos(item2.getLastPos());
        item.setRrprice(item2.getRrprice());
        item.setDiscountamt(item2.getDiscountamt());
        item.setBxxpxxflag(item2.getBxxpxxflag());
        item.setSpecpriceflag(item2.getSpecpriceflag());
        item.setCxmbillid(item2.getCxmbillid());
        item.setCheck(item2.isCheck());
        item.setMaxNum(item2.getMaxNum());
        item.setSendList(item2.getSendList());
        item.setGiveNum(item2.getGiveNum());
        item.setMinsaleflag(item2.getMinsaleflag());
        item.setOpertype(item2.getOpertype());
        item.setTypename(item2.getTypename());
        item.setBilltype(item2.getBilltype());
        item.setOperRemark(item2.getOperRemark());
        item.setOperamt(item2.getOperamt());
        item.setSellclearflag(item2.getSellclearflag());
        item.setStockqty(item2.getStockqty());
        item.setJcmbillid(item2.getJcmbillid());
        item.setSpecid(item2.getSpecid());
        item.setSpecname(item2.getSpecname());
        item.setProductType(item2.getProductType());
        item.setMustNum(item2.getMustNum());
        //规格商品
        SpecProductBean specBean = item2.getSpecBean();
        SpecProductBean specProductBean = new SpecProductBean();

        if (specBean != null) {
            specProductBean.setSingleOPrice(specBean.getSingleOPrice());
            specProductBean.setSingleMPrice(specBean.getSingleMPrice());
            specProductBean.setSepcOPrice(specBean.getSepcOPrice());
            specProductBean.setSepcMPrice(specBean.getSepcMPrice());
        }

        //规格
        if (specBean != null && specBean.getSpecdata() != null && specBean.getSpecdata().size() > 0) {
            List<ProductSpec> specdata = specBean.getSpecdata();
            List<ProductSpec> list = new ArrayList<>();
            for (ProductSpec item3 : specdata) {
                ProductSpec spec2 = new ProductSpec();
                spec2.setId(item3.getId());
                spec2.setMprice1(item3.getMprice1());
                spec2.setProductid(item3.getProductid());
                spec2.setSellprice(item3.getSellprice());
                spec2.setSpecname(item3.getSpecname());
                spec2.setStatus(item3.getStatus());
                spec2.setSpecid(item3.getSpecid());
                spec2.setCheck(item3.isCheck());
                spec2.setRrprice(item3.getRrprice());
                spec2.setSpecpriceflag(item3.getSpecpriceflag());
                spec2.setStockqty(item3.getStockqty());
                list.add(spec2);
            }
            specProductBean.setSpecdata(list);
        }

        if (specBean != null && specBean.getCookdata() != null && specBean.getCookdata().size() > 0) {
            List<SpecProductBean.CookdataBean> cookdata = specBean.getCookdata();
            List<SpecProductBean.CookdataBean> list = new ArrayList<>();
            for (SpecProductBean.CookdataBean dataBean : cookdata) {
                SpecProductBean.CookdataBean mBean = new SpecProductBean.CookdataBean();
                mBean.setGroupname(dataBean.getGroupname());
                List<ProductCook> cooklist = dataBean.getCooklist();
                if (cooklist != null && cooklist.size() > 0) {

                    List<ProductCook> cooklist2 = new ArrayList<>();
                    for (ProductCook item3 : cooklist) {
                        ProductCook cook2 = new ProductCook();
                        cook2.setCookcode(item3.getCookcode());
                        cook2.setProductid(item3.getProductid());
                        cook2.setCookname(item3.getCookname());
                        cook2.setGroupname(item3.getGroupname());
                        cook2.setPrice(item3.getPrice());
                        cook2.setStatus(item3.getStatus());
                        cook2.setMaximum(item3.getMaximum());
                        cook2.setPtype(item3.getPtype());
                        cook2.setGroupid(item3.getGroupid());
                        cook2.setCheck(item3.isCheck());
                        cook2.setEditqtyflag(item3.getEditqtyflag());
                        cook2.setSelectCookNum(item3.getSelectCookNum());
                        cook2.setMaximumflag(item3.getMaximumflag());
                        cook2.setMandatoryflag(item3.getMandatoryflag());
                        cook2.setMandatoryqty(item3.getMandatoryqty());
                        cook2.setParentPos(item3.getParentPos());
                        cook2.setDefrecommend(item3.getDefrecommend());
                        cooklist2.add(cook2);
                    }
                    mBean.setCooklist(cooklist2);
                }
                list.add(mBean);
            }
            specProductBean.setCookdata(list);
        }
        item.setSpecBean(specBean == null ? null : specProductBean);

        //套餐商品
        SetMealBean setMealBean = item2.getSetMealBean();
        if (setMealBean != null && setMealBean.getProlist() != null && setMealBean.getProlist().size() > 0) {
            SetMealBean setMealBean2 = new SetMealBean();

            setMealBean2.setBegindate(setMealBean.getBegindate());
            setMealBean2.setProductid(setMealBean.getProductid());
            setMealBean2.setMprice1(setMealBean.getMprice1());
            setMealBean2.setMprice2(setMealBean.getMprice2());
            setMealBean2.setMprice3(setMealBean.getMprice3());
            setMealBean2.setSpid(setMealBean.getSpid());
            setMealBean2.setStopflag(setMealBean.getStopflag());
            setMealBean2.setCombflag(setMealBean.getCombflag());
            setMealBean2.setEnddate(setMealBean.getEnddate());
            setMealBean2.setImageurl(setMealBean.getImageurl());
            setMealBean2.setSellprice(setMealBean.getSellprice());
            setMealBean2.setName(setMealBean.getName());
            setMealBean2.setCombtype(setMealBean.getCombtype());
            setMealBean2.setTypeid(setMealBean.getTypeid());
            setMealBean2.setCombsource(setMealBean.getCombsource());
            setMealBean2.setId(setMealBean.getId());
            setMealBean2.setBarcode(setMealBean.getBarcode());
            setMealBean2.setTypename(setMealBean.getTypename());

            List<ProlistBean> prolist = setMealBean.getProlist();
            List<ProlistBean> list = new ArrayList<>();
            for (ProlistBean item3 : prolist) {
                ProlistBean listBean = new ProlistBean();
                listBean.setSelectqty(item3.getSelectqty());
                listBean.setRepeatflag(item3.getRepeatflag());
                listBean.setGroupid(item3.getGroupid());
                listBean.setGroupname(item3.getGroupname());
                List<ProductCombSet> list2 = item3.getList();
                if (list2 != null && list2.size() > 0) {
                    List<ProductCombSet> list3 = new ArrayList<>();
                    for (ProductCombSet set : list2) {

                        ProductCombSet productCombSet = new ProductCombSet();
                        productCombSet.setSelectqty(set.getSelectqty());
                        productCombSet.setRepeatflag(set.getRepeatflag());
                        productCombSet.setUnit(set.getUnit());
                        productCombSet.setProductid(set.getProductid());
                        productCombSet.setSize(set.getSize());
                        productCombSet.setDefflag(set.getDefflag());
                        productCombSet.setPrice(set.getPrice());
                        productCombSet.setGroupid(set.getGroupid());
                        productCombSet.setQty(set.getQty());
                        productCombSet.setProductname(set.getProductname());
                        productCombSet.setGroupname(set.getGroupname());
                        productCombSet.setBarcode(set.getBarcode());
                        productCombSet.setCheck(set.isCheck());
                        productCombSet.setSelectSetMealNum(set.getSelectSetMealNum());
                        productCombSet.setShowAddMinus(set.isShowAddMinus());
                        productCombSet.setTypeid(set.getTypeid());
                        productCombSet.setTypename(set.getTypename());
                        productCombSet.setSpecflag(set.getSpecflag());
                        productCombSet.setCookflag(set.getCookflag());
                        productCombSet.setPtypt1Price(set.getPtypt1Price());
                        productCombSet.setSpecBean(set.getSpecBean());
                        productCombSet.setParentPos(set.getParentPos());
                        productCombSet.setPtypt2Price(set.getPtypt2Price());
                        productCombSet.setChildParentPos(set.getChildParentPos());
                        productCombSet.setStockqty(set.getStockqty());
                        productCombSet.setSellclearflag(set.getSellclearflag());

                        list3.add(productCombSet);
                    }
                    listBean.setList(list3);
                }
                list.add(listBean);
            }
            if (list.size() > 0) {
                setMealBean2.setProlist(list);
            }

            item.setSetMealBean(setMealBean2);
        }
        return item;
    }

    /**
     * Builds a cart bean from a required-product entry. Catalogue fields come from the entry and
     * the quantity is its selectNum. Everything else starts in the cleared state that clearBean
     * produces, with discount and singleDiscount at 100. cartKey and onlyid are empty, so getKey
     * and addProduct generate them. productType is 2.
     */
    public static ProductBean mustToProduct(MustBean.MustproductlistBean p) {
        ProductBean productBean = new ProductBean();
        productBean.setName(p.getName());
        productBean.setProductid(p.getProductid());
        productBean.setSelectNum(p.getSelectNum());
        productBean.setZsNum(0);
        productBean.setTypeid(p.getTypeid());//typeid
        productBean.setGive(false);
        productBean.setParenttypeid(p.getParenttypeid());//父类typeid
        productBean.setBarcode(p.getBarcode());//条形码
        productBean.setUnit(p.getUnit());//单位
        productBean.setSellprice(p.getSellprice());//原价
        // The spec is carried only as specid and specname, with no spec bean. getProductPrice
        // handles that case in its specid branch when specflag or cookflag is 1.
        productBean.setSpecid(p.getSpecid());
        productBean.setSpecname(p.getSpecname());
        productBean.setMprice1(p.getMprice1());//会员价
        productBean.setSpecflag(p.getSpecflag());//多规格
        productBean.setCookflag(p.getCookflag());//是否有口味
        productBean.setCode(p.getCode());//编号(999的话是未分类商品)
        productBean.setStatus(p.getStatus());//状态(0 在用1 不在用)
        productBean.setPresentflag(p.getPresentflag());//是否赠送(0 非赠送 1 虚拟赠送 2实物赠送)
        productBean.setStopflag(p.getStopflag());//是否停售(0 正常 1停售 2估清)
        productBean.setStockflag(p.getStockflag());
        productBean.setPrintflag(p.getPrintflag());
        productBean.setSpecBean(null);
        productBean.setBag(false);//是否打包
        productBean.setDiscount(100);//当前商品折扣
        productBean.setDis(false);//是否进行了手动折扣
        productBean.setRemark("");//备注
        productBean.setDscflag(p.getDscflag());//是否参与折扣
        productBean.setSingleDiscount(100);//手动折扣比例
        productBean.setChecked(false);//是否是替代商品
        productBean.setDisPrice(0);//记录选择折扣后比之前的金额
        productBean.setHangflag(0);//是否沽清
        productBean.setCallflag(0);//是否呼叫
        productBean.setUrgeflag(0);//是否催菜
        productBean.setWeighflag(p.getWeighflag());//称重标志（0 不称重 1称重）
        productBean.setSubqty(0);
        productBean.setWeighNum(0);//称重数量
        productBean.setSpecContent(null);
        productBean.setAllSellPrice(0.0);
        productBean.setAllMprice(0.0);
        productBean.setAllDisMprice(0.0);
        productBean.setAllDisSellPrice(0.0);
        productBean.setImageurl(p.getImageurl());//图片地址
        productBean.setMprice1(p.getMprice1());//会员价
        productBean.setTC(false);
        productBean.setCPrice(0.0);
        productBean.setChangePrice(false);//改价标识
        productBean.setBagPrice(0.0);
        productBean.setBagAllPrice(0.0);
        productBean.setSingleRemark("");
        productBean.setDisRemark("");
        productBean.setSperRemark("");
        productBean.setGiveRemark("");
        productBean.setCombflag(p.getCombflag());//是否是套餐商品（0否 1是）
        productBean.setCartKey("");
        productBean.setPtypt1Price(0);
        productBean.setCookaddamt(0.0);
        productBean.setOnlyid("");
        productBean.setLastPos(null);
        productBean.setDiscountamt(0);

        productBean.setBxxpxxflag(0);
        productBean.setSpecpriceflag(0); //规则没有 默认为0
        productBean.setCxmbillid("");
        productBean.setCheck(false);
        productBean.setMaxNum(0);
        productBean.setSendList(null);
        productBean.setGiveNum(0);
        productBean.setMinsaleflag(p.getMinsaleflag());
        productBean.setOpertype(0); //默认为0
        productBean.setTypename(p.getTypename());
        productBean.setRrprice(0.0); //默认为0
        productBean.setBilltype(0);
        productBean.setOperRemark("");
        productBean.setPrintflag(p.getPrintflag());
        productBean.setLabelflag(p.getLabelflag());
        productBean.setOperamt(0);
        // lastSpecContent takes the spec name, so getKey appends it for spec or cook products and
        // each spec gets its own cart line.
        productBean.setLastSpecContent(p.getSpecname());
        productBean.setStockqty(p.getStockqty());
        productBean.setProductType(2);
        return productBean;
    }

    /**
     * Builds a required-product entry back from a cart bean, copying the catalogue fields and the
     * selected quantity, with check set to false. stockqty is narrowed to int by the cast.
     */
    public static MustBean.MustproductlistBean producTotmust(ProductBean p) {
        MustBean.MustproductlistBean tempData = new MustBean.MustproductlistBean();

        tempData.setSpecid(p.getSpecid());
        tempData.setSpecname(p.getSpecname());
        tempData.setDatetype(p.getDatetype());
        tempData.setProductid(p.getProductid());
        tempData.setParenttypeid(p.getParenttypeid());
        tempData.setCurflag(p.getCurflag());
        tempData.setSpid(p.getSpid());
        tempData.setPadshowflag(p.getPadshowflag());
        tempData.setCombflag(p.getCombflag());
        tempData.setEatinstoreflag(p.getEatinstoreflag());
        tempData.setDeductvalue(p.getDeductvalue());
        tempData.setTypeid(p.getTypeid());
        tempData.setDeducttype(p.getDeducttype());
        tempData.setId(p.getId());
        tempData.setSaleqty(p.getSaleqty());
        tempData.setBarcode(p.getBarcode());
        tempData.setStockflag(p.getStockflag());
        tempData.setPresentflag(p.getPresentflag());
        tempData.setSalemonth(p.getSalemonth());
        tempData.setMprice1(p.getMprice1());
        tempData.setWeighflag(p.getWeighflag());
        tempData.setMprice3(p.getMprice3());
        tempData.setOperid(p.getOperid());
        tempData.setMprice2(p.getMprice2());
        tempData.setLabelflag(p.getLabelflag());
        tempData.setPrintflag(p.getPrintflag());
        tempData.setUnit(p.getUnit());
        tempData.setPcshowflag(p.getPcshowflag());
        tempData.setSaledateflag(p.getSaledateflag());
        tempData.setEnddate(p.getEnddate());
        tempData.setPointflag(p.getPointflag());
        tempData.setScanshowflag(p.getScanshowflag());
        tempData.setName(p.getName());
        tempData.setTimetype(p.getTimetype());
        tempData.setStatus(p.getStatus());
        tempData.setCode(p.getCode());
        tempData.setBegindate(p.getBegindate());
        tempData.setInprice(p.getInprice());
        tempData.setMinsaleflag(p.getMinsaleflag());
        tempData.setStopflag(p.getStopflag());
        tempData.setCookflag(p.getCookflag());
        tempData.setMobileshowflag(p.getMobileshowflag());
        tempData.setSellprice(p.getSellprice());
        tempData.setTypeid1(p.getTypeid1());
        tempData.setHelpcode(p.getHelpcode());
        tempData.setRawflag(p.getRawflag());
        tempData.setRecommendflag(p.getRecommendflag());
        tempData.setCycletype(p.getCycletype());
        tempData.setSaletime(p.getSaletime());
        tempData.setCreatetime(p.getCreatetime());
        tempData.setStockqty((int) p.getStockqty());
        tempData.setDscflag(p.getDscflag());
        tempData.setBagflag(p.getBagflag());
        tempData.setOpername(p.getOpername());
        tempData.setImageurl(p.getImageurl());
        tempData.setIsort(p.getIsort());
        tempData.setSpecflag(p.getSpecflag());
        tempData.setUpdatetime(p.getUpdatetime());
        tempData.setTypename(p.getTypename());
        tempData.setSelectNum(p.getSelectNum());

        tempData.setName(p.getName());//商品名
        tempData.setProductid(p.getProductid());//商品id
        tempData.setSelectNum(p.getSelectNum());
        tempData.setTypeid(p.getTypeid());//typeid
        tempData.setCurflag(p.getCurflag());
        tempData.setParenttypeid(p.getParenttypeid());//父类typeid
        tempData.setBarcode(p.getBarcode());//条形码
        tempData.setUnit(p.getUnit());//单位
        tempData.setSellprice(p.getSellprice());//原价
        tempData.setSpecid(p.getSpecid());
        tempData.setSpecname(p.getSpecname());
        tempData.setMprice1(p.getMprice1());//会员价
        tempData.setSpecflag(p.getSpecflag());//多规格
        tempData.setCookflag(p.getCookflag());//是否有口味
        tempData.setCode(p.getCode());//编号(999的话是未分类商品)
        tempData.setStatus(p.getStatus());//状态(0 在用1 不在用)
        tempData.setPresentflag(p.getPresentflag());//是否赠送(0 非赠送 1 虚拟赠送 2实物赠送)
        tempData.setStopflag(p.getStopflag());//是否停售(0 正常 1停售 2估清)
        tempData.setStockflag(p.getStockflag());
        tempData.setPrintflag(p.getPrintflag());
        tempData.setDscflag(p.getDscflag());
        tempData.setWeighflag(p.getWeighflag());//称重标志（0 不称重 1称重）
        tempData.setImageurl(p.getImageurl());//图片地址
        tempData.setMprice1(p.getMprice1());//会员价
        tempData.setCombflag(p.getCombflag());//是否是套餐商品（0否 1是）
        tempData.setCheck(false);
        tempData.setMinsaleflag(p.getMinsaleflag());
        tempData.setTypename(p.getTypename());
        return tempData;
    }

    /**
     * 深度拷贝（已落单商品）
     */
    public static DetailListBean copyDetailListBean(DetailListBean b) {
        // Copies a placed line into a new bean; a null source gives an empty bean. Only the cook
        // list is rebuilt from new objects. itemList, specBean and setMealBean are passed to the
        // copy's setters as they are.
        if (b == null) return new DetailListBean();

        DetailListBean bean = new DetailListBean();
        bean.setProductcode(b.getProductcode());
        bean.setProductid(b.getProductid());//商品id
        bean.setSalesname(b.getSalesname());
        bean.setPrintflag(b.getPrintflag());//打印标签标志
        bean.setLabelflag(b.getLabelflag());//标签类型(0非称重，称重 1称重)
        bean.setDiscount(b.getDiscount());//单品优惠
        bean.setCombgroupid(b.getCombgroupid());//套餐分组
        bean.setRemark(b.getRemark());//商品备注
        bean.setPresentname(b.getPresentname());//实物赠送名称
        bean.setSpid(b.getSpid());//商户ID
        bean.setOperamt(b.getOperamt());//操作金额（用于退货）
        bean.setSpec(b.getSpec());//商品规格
        bean.setSid(b.getSid());
        bean.setUrgeflag(b.getUrgeflag());//是否催菜
        bean.setSellprice(b.getSellprice());//商品单价
        bean.setProductname(b.getProductname());//商品名称
        bean.setHangflag(b.getHangflag());//是否估清 0，取消 1 估清
        bean.setCooktext(b.getCooktext());//做法描述
        bean.setTypeid(b.getTypeid());//分类id
        bean.setPresentid(b.getPresentid());//实物赠送Id
        bean.setSaleductamt(b.getSaleductamt());//销售单明细金额
        bean.setId(b.getId());//销售单明细ID
        bean.setPresentflag(b.getPresentflag());//是否赠送
        bean.setCreatetime(b.getCreatetime());//创建时间
        bean.setSaleid(b.getSaleid());//销售单ID
        bean.setCombflag(b.getCombflag());//是否套餐
        bean.setRrprice(b.getRrprice());//商品会员价
        bean.setCookaddamt(b.getCookaddamt());//做法加价金额
        bean.setOperid(b.getOperid());//操作员Id
        bean.setSubqty(b.getSubqty());//退菜数量
        bean.setOnlyid(b.getOnlyid());//本地唯一ID
        bean.setUnit(b.getUnit());//商品单位
        bean.setRramt(b.getRramt());//实际结算价格
        bean.setSalesid(b.getSalesid());//点菜员id
        bean.setPresentprice(b.getPresentprice());//商品赠送价格
        bean.setCallflag(b.getCallflag());//是否呼叫
        bean.setOpername(b.getOpername());//操作员姓名
        bean.setQty(b.getQty());//商品数量
        bean.setCombid(b.getCombid());//套餐id
        bean.setOpertype(b.getOpertype());//计算总价必须要用到
        bean.setBillno(b.getBillno());
        bean.setProductno(b.getProductno());//商品编码
        bean.setTypename(b.getTypename());//商品分类
        bean.setCheck(b.isCheck());//勾选
        bean.setSkuName(b.getSkuName());//账单SKU
        bean.setPtype1Price(b.getPtype1Price());//整份加价
        bean.setChangePrice(b.isChangePrice());
        bean.setItemList(b.getItemList());//套餐子商品列表
        bean.setPropresentflag(b.getPropresentflag());//主商品是否赠送
        bean.setCombproductid(b.getCombproductid());//主商品id
        bean.setBag(b.isBag());//是否打包
        bean.setWeighNum(b.getWeighNum());//称重数量
        bean.setWeighflag(b.getWeighflag());//称重标志 0否 1是
        bean.setMprice1(b.getMprice1());
        bean.setMprice2(b.getMprice2());
        bean.setMprice3(b.getMprice3());
        bean.setDisType(b.getDisType());
        bean.setSeq(b.getSeq());
        bean.setSpecpriceflag(b.getSpecpriceflag());
        bean.setBxxpxxflag(b.getBxxpxxflag());
        bean.setCxmbillid(b.getCxmbillid());
        bean.setSingleDiscount(b.getSingleDiscount()); //单品折扣
        bean.setCartKey(b.getCartKey()); //生成的key
        bean.setFornowid(b.getFornowid()); //暂结id
        bean.setSpecBean(b.getSpecBean());
        bean.setSetMealBean(b.getSetMealBean());
        bean.setMinsaleflag(b.getMinsaleflag());
        bean.setTempRrprice(b.getTempRrprice());
        bean.setTempDiscount(b.getTempDiscount());
        bean.setProductState(b.getProductState());
        bean.setPrint(b.isPrint());
        bean.setOperremark(b.getOperremark());
        bean.setOpertype(b.getOpertype());
        bean.setCostprice(b.getCostprice());
        bean.setCooktext(b.getCooktext());
        bean.setSpecid(b.getSpecid());
        //暂存单据id
        bean.setJcmbillid(b.getJcmbillid());
        bean.setSellclearflag(b.getSellclearflag());
        bean.setStockqty(b.getStockqty());
        bean.setTempBillid(b.getTempBillid());

        //做法
        if (b.getCooklist() != null && b.getCooklist().size() > 0) {
            // Each cook entry is copied into a new object field by field. A null or empty cook
            // list leaves the copy's cook list unset.
            List<DetailCookBean> cooklist = b.getCooklist();

            List<DetailCookBean> cookBeans = new ArrayList<>();

            for (DetailCookBean item : cooklist) {
                DetailCookBean cook = new DetailCookBean();
                cook.setSid(item.getSid());
                cook.setSpid(item.getSpid());
                cook.setCode(item.getCode());//编号
                cook.setName(item.getName());
                cook.setPrice(item.getPrice());
                cook.setQty(item.getQty());
                cook.setPtype(item.getPtype());
                cook.setCombflag(item.getCombflag());
                cook.setCombgroupid(item.getCombgroupid());
                cook.setCombid(item.getCombid());
                cook.setCooktext(item.getCooktext());
                cook.setCookonlyid(item.getCookonlyid());
                cookBeans.add(cook);
            }
            bean.setCooklist(cookBeans);
        }


        return bean;
    }
}

/*
 * Keeps a cart of ProductBean lines in one static map and prices those lines, and separately
 * prices the lines of an order already placed, held as DetailListBean objects. On the cart side,
 * addProduct keys a line with getKey and reprices it through getProductPrice, which draws on
 * getSpecPrice for spec or cook lines and on getSetMealPrice and getMealSpecPriceInfo for set
 * meals, then writes the totals back into the bean. getTotalPrice re-runs addProduct on every line
 * and only then sums those cached totals. On the placed-order side, getDownListPrice and
 * getDownListMemberPrice walk the lines, skip any line with a fornowid, and call
 * getDownMemberPrice, which first runs getMemberPrice and getCookInfo; both rewrite fields of the
 * line itself. Nearly every pricing step mutates the bean it receives, so the order of calls
 * matters, and a bean's stored totals are current only after it has been repriced.
 */
package com.pelrenia.catering.util;

import android.text.TextUtils;

import com.pelrenia.catering.ui.dishes.bean.ChildrenBean;
import com.pelrenia.catering.ui.dishes.bean.DetailCookBean;
import com.pelrenia.catering.ui.dishes.bean.DetailListBean;
import com.pelrenia.catering.ui.dishes.bean.MustBean;
import com.pelrenia.catering.ui.dishes.bean.ProductBean;
import com.pelrenia.catering.ui.dishes.bean.SetMealBean;
import com.pelrenia.catering.ui.dishes.bean.SpecProductBean;
import com.pelrenia.catering.ui.dishes.model.OrderModel;
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so the cart map below is one instance shared by all callers in the
 * process. Only addProduct, getTotalPrice, getProductPrice, getDownMemberPrice and the spec and
 * set-meal pricing methods are synchronized on the class; the getters, removal, clearing and
 * counting methods read or change the same map without that lock.
 */
public class ShoppingCartUtilTest {
    /**
     * Tag put in front of the messages written through WriteErrorLogUtils and XLog, so the log
     * lines of this class can be filtered out together.
     */
    private static final String TAG = "ShoppingCartUtilTest";

    //购物车
    public static HashMap<String, ProductBean> shoppingCart = new HashMap<>();
    /**
     * Suffix that getKey adds to the key of a gifted line whose bxxpxxflag is not 1. The gifted
     * copy of a product therefore sits under its own cart entry, apart from the paid line with the
     * same productid.
     */
    public static final String ZS = "zengsong";//赠菜
    /**
     * Cook code that getCook gives to the packing entry it builds. getCookInfo checks for this
     * code to move that entry's price into the packing total and keep it out of the cook text.
     */
    public static final String BAG_CODE = "00000000000000000000";//打包做法的id

    /**
     * 分解购物车
     *
     * @return
     */
    public static HashMap<String, ProductBean> getShoppingCartMap() {
        // Returns the live map rather than a copy, so a caller that puts or removes entries
        // changes the cart itself. The fresh map of the null case is not stored back, so writes to
        // it are lost.
        return shoppingCart == null ? new HashMap<>() : shoppingCart;
    }

    /**
     * 分解购物车
     *
     * @return
     */
    public static List<ProductBean> getShoppingCartList() {
        // The list is new, but it holds the same bean objects as the map. Adding to or removing
        // from the list leaves the cart alone, while changing a bean's quantity or price changes
        // the cart line.
        return shoppingCart == null || shoppingCart.size() == 0 ? new ArrayList<>() : new ArrayList<>(shoppingCart.values());
    }

    /**
     * 清空购物车
     */
    public static void clearCart() {
        //清理之前优惠赠送信息
        if (shoppingCart != null && shoppingCart.size() > 0) {
            // Each bean is reset before the map is emptied, so any other holder of the same object
            // sees zero quantities, an empty cartKey and no gift, discount, spec or set-meal state
            // afterwards.
            for (ProductBean bean : shoppingCart.values()) {
                clearBean(bean);
            }
            shoppingCart.clear();
        }
    }

    /**
     * 清空指定商品购物车属性
     */
    public static void clearBean(ProductBean productBean) {
        // Puts a bean back into its not-in-cart state by zeroing quantities and cached totals and
        // by emptying flags, remarks, spec and set-meal data. Both removeProduct and clearCart
        // depend on this, because the same bean object can be added again later.
        productBean.setDis(false);
        productBean.setBag(false);
        productBean.setSelectNum(0);
        productBean.setSingleDiscount(0);
        productBean.setRemark("");
        productBean.setGive(false);
        productBean.setZsNum(0);
        productBean.setSpecBean(null);
        productBean.setAllSellPrice(0);
        productBean.setAllMprice(0);
        productBean.setLastSpecContent("");
        productBean.setSpecContent(null);
        productBean.setChecked(false);
        productBean.setAllDisMprice(0);
        productBean.setAllDisSellPrice(0);
        productBean.setDisPrice(0);
        productBean.setTC(false);
        productBean.setCPrice(0);
        productBean.setChangePrice(false);
        productBean.setHangflag(0);
        productBean.setCallflag(0);
        productBean.setUrgeflag(0);
        productBean.setSubqty(0);
        productBean.setChangePrice(false);
        productBean.setChecked(false);
        productBean.setBagPrice(0);
        productBean.setBagAllPrice(0);
        productBean.setDisRemark("");
        productBean.setGiveRemark("");
        productBean.setSingleRemark("");
        productBean.setSperRemark("");
        productBean.setSetMealBean(null);
        // Needed for re-adding: getKey returns a non-empty cartKey unchanged, so a stale key would
        // send the next add back to the old entry instead of building one from the current gift
        // and spec state.
        productBean.setCartKey("");
        productBean.setWeighNum(0);
        productBean.setPtypt1Price(0);
        productBean.setCookaddamt(0);
        // With onlyid empty, addProduct issues a fresh id the next time this bean is added.
        productBean.setOnlyid("");
        productBean.setLastPos(null);
        productBean.setNewPrint(false);
        productBean.setBxxpxxflag(0);
        productBean.setCxmbillid("");
        productBean.setMaxNum(0);
        productBean.setCheck(false);
        productBean.setSendList(null);
        productBean.setGiveNum(0);
        productBean.setBilltype(0);
        productBean.setOperRemark("");
        productBean.setOperamt(0);
    }

    /******************--------------------------添加或者移除商品到购物车-------------------------**************************/

    public static synchronized ProductBean addProduct(ProductBean product) {
        // Adds, updates or removes one line, depending on its quantities, and returns the stored
        // bean, or null when nothing was stored.
        if (product == null) return null;
        // The key is worked out before the quantity test so that the removal branch uses the same
        // key. For a set meal without a cartKey, getKey mixes in the time and random text; only
        // the cartKey it saves on the bean lets later calls find this line again.
        String key = getKey(product);
        WriteErrorLogUtils.writeErrorLog(null, TAG, "addProduct()",
                TAG + "添加或删除到购物车的 key = " + key
                        + "   当前购车的数量是 = " + shoppingCart.size()
                        + " 当前商品的数量 = " + (product.isGive() ? product.getZsNum() : product.getSelectNum())
        );
        // Any one positive quantity keeps the line. For example, selectNum 0 with zsNum 2 on a
        // gift stays in the cart; all three at 0 falls through to removal.
        if (product.getSelectNum() > 0 || product.getZsNum() > 0 || product.getWeighNum() > 0) {
            // Called for its side effects: it writes allSellPrice, allMprice, the dis totals and,
            // for set meals, the combined prices onto the bean, and getTotalPrice later sums those
            // stored values.
            getProductPrice(product);
            // The onlyid is issued only once, so adding the same bean again keeps the id it
            // already has.
            if (TextUtils.isEmpty(product.getOnlyid())) {
                product.setOnlyid(OrderModel.Companion.getonlyId());
            }

            // put replaces whatever bean was stored under this key, so two bean objects that yield
            // the same key can never both be in the cart.
            shoppingCart.put(key, product);
            return product;
        } else {
            // removeProduct resets whichever bean is stored under the key, which may be a
            // different object from the one passed in, and then drops the entry.
            removeProduct(key);
        }

        return null;
    }

    /**
     * 获取商品key
     *
     * @param product
     * @return
     */
    public static String getKey(ProductBean product) {
        // An empty key is the result for null; removeProduct and getProduct treat an empty key as
        // "nothing to do".
        if (product == null) return "";

        // Once set, the cartKey is returned as is. A later change to the gift flag or spec content
        // does not move the line to a new key unless the cartKey is cleared first, as clearBean
        // does.
        if (!TextUtils.isEmpty(product.getCartKey())) {
            return product.getCartKey();
        }
        // The key starts with the productid, and each flag below adds a part. For example,
        // productid "P1", gifted with bxxpxxflag 0 and with spec content "Large", gives "P1" + ZS
        // + "Large".
        StringBuilder builder = new StringBuilder(product.getProductid());

        //赠菜的标识
        if (product.isGive() && product.getBxxpxxflag() == 1) {
            // Gifts coming from a promotion bill (bxxpxxflag 1) take the cxmbillid instead of ZS,
            // so gifts from different bills stay on separate lines.
            builder.append(product.getCxmbillid());
        }

        if (product.isGive() && product.getBxxpxxflag() != 1) {
            // Any other gift takes the fixed suffix, so it is kept apart from the paid line of the
            // same product.
            builder.append(ZS);
        }
        //规格做法标识
        if (product.getSpecflag() == 1 || product.getCookflag() == 1) {
            // Spec or cook products take their chosen content, so the same choices merge into one
            // line and different choices open separate lines.
            builder.append(product.getLastSpecContent());
        }
        //套餐添加随机数
        if (product.getCombflag() == 1) {
            // Set meals take the current time in milliseconds plus three random characters, so
            // every set-meal add becomes a new line, even with identical child choices.
            builder.append((Calendar.getInstance().getTimeInMillis() + OrderModel.getRandomString(3)));
        }
        // The key is cached on the bean; the early return above reuses it from then on.
        product.setCartKey(builder.toString());
        XLog.e("生成的Key2 = " + builder.toString());
        return builder.toString();
    }

    /**
     * 根据key移除
     *
     * @param key
     */
    public static void removeProduct(String key) {
        // Empty keys are ignored, which also covers the empty key that getKey gives for a null
        // bean.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        XLog.e(TAG + " = 要删除的key = " + key);
        // The stored bean is reset before removal, so a holder of that object no longer sees cart
        // quantities or prices on it.
        ProductBean bean = getProduct(key);
        if (bean != null) {
            clearBean(bean);
        }

        // The removal runs whether or not a bean was found; removing an absent key from a HashMap
        // leaves the map unchanged.
        shoppingCart.remove(key);
    }

    /*********************------------获取商品在购物车的数量------------*********************/

    /**
     * 根据key获取对应的商品信息
     *
     * @param key
     * @return
     */
    public static ProductBean getProduct(String key) {
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getProduct()",
                "获取指定key获取商品key = " + key
        );
        XLog.e("获取指定key获取商品key = " + key);
        // Returns null for an empty key, an empty cart, or a key that has no entry.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return null;
        }

        ProductBean product = shoppingCart.get(key);
        return product;
    }

    /**
     * 获取购物车所有数量
     *
     * @return
     */
    public static int getCartNum() {
        // Total item count over all lines, in which each line adds selectNum when it is positive
        // and otherwise zsNum when the line is a gift. For example, one line with selectNum 2 and
        // a gift line with zsNum 1 give 3. A weighed line with only weighNum set adds 0.
        int num = 0;
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return num;
        }
        for (ProductBean bean : shoppingCart.values()) {
            if (bean.getSelectNum() > 0) {
                num += bean.getSelectNum();
            } else if (bean.getZsNum() > 0 && bean.isGive()) {
                num += bean.getZsNum();
            }
        }
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getCartNum()",
                ("购物车数量 = " + num)
        );
        return num;
    }


    /**
     * 分类下商品在购物车的总数量
     *
     * @param bean
     * @return
     */
    public static int getTypeProductNum(ChildrenBean bean) {
        // Sums quantities of the cart lines whose typeid equals the category's typeid. Gift lines
        // add zsNum and other lines add selectNum; 0 comes back for a null category or an empty
        // cart.
        int total = 0;
        if (bean == null) {
            return total;
        }

        if (shoppingCart == null || shoppingCart.size() == 0) {
            return total;
        }
        String typeId = bean.getTypeid();
        for (ProductBean pBean : shoppingCart.values()) {
            if (pBean.getTypeid().equals(typeId)) {
                total += (pBean.isGive() ? pBean.getZsNum() : pBean.getSelectNum());
            }

        }
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getTypeProductNum()",
                "指定分类下的总商品数量 = " + total + "   当前分类id = " + typeId
        );
        return total;
    }

    /**
     * 获取指定商品在购车中的总数量
     *
     * @param productBean
     * @return
     */
    public static double getProductNum(ProductBean productBean) {
        // The result is an int sum returned as a double. It is 0 for a null bean, an empty cart or
        // a product that is not in the cart.
        int total = 0;
        if (productBean == null) {
            return 0;
        }
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return 0;
        }

        // Products with a spec or set meal can spread over several entries with different keys, so
        // every entry with the same productid is summed. For example, two entries with selectNum 1
        // and 2 give 3; an entry with both counts at 0 adds nothing.
        if (productBean.getSpecBean() != null || productBean.getSetMealBean() != null) {
            for (ProductBean bean : shoppingCart.values()) {
                //购物车商品和当前id下的商品是否相等
                if (bean.getProductid().equals(productBean.getProductid())) {
                    total += bean.getSelectNum() > 0 ? bean.getSelectNum() : (bean.getZsNum() > 0 ? bean.getZsNum() : 0);
                }
            }
            WriteErrorLogUtils.writeErrorLog(null, TAG, "getProductNum()",
                    "指定商品在购物车中的数量 = " + total + "  商品id = " + productBean.getProductid()
            );
        } else {
            // For other products, the productid itself is used as the map key. This finds only a
            // plain line whose key is just the productid, with no gift suffix or spec content; the
            // paid count wins over the gift count.
            ProductBean bean = shoppingCart.get(productBean.getProductid());
            if (bean != null) {
                if (bean.getSelectNum() > 0) {
                    return bean.getSelectNum();
                } else if (bean.getZsNum() > 0) {
                    return bean.getZsNum();
                }

            }


        }
        return total;
    }

    /*********************-------购物车金额相关--------********************/

    /**
     * 计算商品总价格，通过key=ProductBean
     *
     * @param productBean
     * @return
     */
    public static synchronized double[] getProductPrice(ProductBean productBean) {
        // Each of the three values is a line total with the quantity already applied. All three
        // start at 0, which is also what a null bean gets back.
        double[] prices = new double[3];//0 - 商品销售价， 1 - 商品会员价， 2 - 商品原价
        prices[0] = prices[1] = prices[2] = 0;
        if (productBean == null) {
            return prices;
        }

        // Quantity used for pricing: selectNum by default, zsNum for a gift with presentflag 1,
        // and weighNum for a weighed product. The weighed rule is applied last, so it overrides
        // the other two.
        double num = productBean.getSelectNum();
        if (productBean.isGive() && productBean.getPresentflag() == 1) {
            num = productBean.getZsNum();
        }
        if (productBean.getWeighflag() == 1) {
            num = productBean.getWeighNum();
        }
        XLog.e("称重1 = " + "getProductPrice" + productBean.getCookflag() + "--" + productBean.getSpecflag());
        // Spec or cook products are priced through getSpecPrice when a spec bean with data exists,
        // and from the bean's own spec fields otherwise.
        if (productBean.getCookflag() == 1 || productBean.getSpecflag() == 1) {
            // Reset so that the whole-portion cook surcharge added near the end comes only from
            // what getSpecPrice sets on this call; when no spec bean is present it stays 0.
            productBean.setPtypt1Price(0);
            SpecProductBean specProductBean = productBean.getSpecBean();
            XLog.e("称重2 = " + "getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
            if (specProductBean != null) {
                XLog.e("称重3 = " + "getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
                if (specProductBean.getSpecdata() != null || specProductBean.getCookdata() != null) {
                    // Index 0 is the sell total, index 1 the member total and index 3 the original
                    // total, each already multiplied by the quantity. The call also writes
                    // cookaddamt, ptypt1Price and, for some spec flags, rrprice and specpriceflag
                    // onto the bean.
                    String[] infoSingle = getSpecPrice(productBean, productBean.getSpecBean(), num);//这是最后加上数量，规格价格 + 做法价格
                    prices[2] = Double.parseDouble(infoSingle[3]);//这是商品赠送的时候成本价
                    prices[0] = Double.parseDouble(infoSingle[0]);//这是商品没赠送的时候计算的价格
                    // A gift keeps a member total of 0. For a paid line with a changed price,
                    // cPrice times the quantity replaces both the sell and the original total,
                    // e.g. cPrice 12.5 and num 2 give 25.
                    if (!productBean.isGive()) {
                        prices[1] = Double.parseDouble(infoSingle[1]);
                        //改价后价格需要重新赋值计算
                        if (productBean.isChangePrice() && productBean.getCPrice() > 0) {
                            prices[0] = Arith.mul(productBean.getCPrice(), num);
                            prices[2] = Arith.mul(productBean.getCPrice(), num);
                        }
                    }


                    XLog.e("称重4 = " + "getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
                }
            } else {
                // Spec line with no spec bean but a specid, as built by mustToProduct: priced from
                // the bean's own sellprice and mprice1 times selectNum, not times the num chosen
                // above.
                if (!TextUtils.isEmpty(productBean.getSpecid())) {
                    prices[0] = productBean.getSellprice() * productBean.getSelectNum();
                    prices[1] = productBean.getMprice1() * productBean.getSelectNum();
                    prices[2] = productBean.getSellprice() * productBean.getSelectNum();
                    XLog.e("称重5 = " + "getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);

                    //改价后价格需要重新赋值计算
                    if (!productBean.isGive()) {
                        // A changed price is applied only to paid lines and only when cPrice is
                        // positive.
                        if (productBean.isChangePrice() && productBean.getCPrice() > 0) {
                            prices[0] = Arith.mul(productBean.getCPrice(), num);
                            prices[2] = Arith.mul(productBean.getCPrice(), num);
                        }
                    }

                    XLog.e("称重6 = " + "getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
                }
            }


        } else if (productBean.getCombflag() == 1 && productBean.getSetMealBean() != null) {//套餐 - 修改套餐价格或者套餐赠送, sku展示 - 这里统一1.原价 - 会员价 - 实际加到购物车中的价格
            productBean.setPtypt1Price(0);
            double tempOPrice = productBean.getSellprice();
            double tempMPrice = productBean.getMprice1();
            prices[2] = productBean.getSellprice() * num;
            //如果加上选择子商品的价格
            String[] setMealData = getSetMealPrice(productBean);
            // Gift: the sell unit stays the base sellprice, so child extras are not charged.
            // Changed price: cPrice plus child extras, and the original total becomes cPrice times
            // num. Otherwise: sellprice plus child extras, e.g. 30 + 5 with num 2 gives 70.
            if (productBean.isGive() && productBean.getPresentflag() == 1) {
                num = productBean.getZsNum();
            } else if (productBean.isChangePrice()) {
                if (productBean.isChangePrice()) {
                    tempOPrice = productBean.getCPrice() + Double.parseDouble(setMealData[0]);
                    prices[2] = productBean.getCPrice() * num;
                }
            } else {
                tempOPrice = productBean.getSellprice() + Double.parseDouble(setMealData[0]);
            }
            // The member unit always adds the children's member extras, but a gift still gets a
            // member total of 0 in the next step.
            tempMPrice = tempMPrice + Double.parseDouble(setMealData[1]);
            prices[0] = tempOPrice * num;
            if (!productBean.isGive()) {
                prices[1] = tempMPrice * num;
            }
        } else if (productBean.isGive() && productBean.getPresentflag() == 1) {
            // Plain gift with presentflag 1: weighed lines use weighNum, others use zsNum. The
            // sell and original totals use sellprice, and the member total uses mprice1.
            if (productBean.getWeighflag() == 1) {
                prices[0] = productBean.getSellprice() * productBean.getWeighNum();
                prices[1] = productBean.getMprice1() * productBean.getWeighNum();
                prices[2] = productBean.getSellprice() * productBean.getWeighNum();
            } else {
                prices[0] = productBean.getSellprice() * productBean.getZsNum();
                prices[1] = productBean.getMprice1() * productBean.getZsNum();
                prices[2] = productBean.getSellprice() * productBean.getZsNum();
            }


        } else {
            // Plain paid line with a changed price: cPrice drives the sell and original totals,
            // and mprice1 still drives the member total.
            if (productBean.isChangePrice()) {
                if (productBean.getWeighflag() == 1) {
                    prices[0] = productBean.getCPrice() * productBean.getWeighNum();
                    prices[1] = productBean.getMprice1() * productBean.getWeighNum();
                    prices[2] = productBean.getCPrice() * productBean.getWeighNum();
                } else {
                    prices[0] = productBean.getCPrice() * num;
                    prices[1] = productBean.getMprice1() * num;
                    prices[2] = productBean.getCPrice() * num;
                }


            } else if (productBean.getWeighflag() == 1) {
                // Weighed line at normal price, e.g. sellprice 40 with weighNum 0.75 gives 30 for
                // both the sell and the original total.
                prices[0] = productBean.getSellprice() * productBean.getWeighNum();
                prices[1] = productBean.getMprice1() * productBean.getWeighNum();
                prices[2] = productBean.getSellprice() * productBean.getWeighNum();
                XLog.e("称重 = " + "getProductPrice" + prices[0] + "--" + prices[1] + "--" + prices[2]);
            } else {
                prices[0] = productBean.getSellprice() * num;
                prices[1] = productBean.getMprice1() * num;
                prices[2] = productBean.getSellprice() * num;
            }
        }

        // The "dis" totals are captured here, rounded by PriceUtil.double2, before any discount,
        // special price, cook or packing amount is applied. allDisSellPrice therefore holds the
        // original total at this stage.
        productBean.setAllDisSellPrice(PriceUtil.INSTANCE.double2(prices[2]));
        productBean.setAllDisMprice(PriceUtil.INSTANCE.double2(prices[1]));
        // The line discount applies only when the dis flag is on, singleDiscount is positive and
        // dscflag is 1. singleDiscount is used as a multiplier, e.g. 0.8 times 50 gives 40 with
        // disPrice 10; a multiplier of 1 or more changes nothing.
        if (productBean.isDis() && productBean.getSingleDiscount() > 0 && productBean.getDscflag() == 1) {
            //算出折扣后的价格
            double discountPrice = prices[0] * productBean.getSingleDiscount();
            if (discountPrice < prices[0]) {
                productBean.setDisPrice(prices[0] - discountPrice);//设置折扣的金额
                prices[0] = discountPrice;

            }
        }
        int specPriceFlag = productBean.getSpecpriceflag();
        // For spec price flags 1 and 2, discount is read as a percentage, e.g. 80 times 50 gives
        // 40 and a disPrice of 10. The lower value wins, and this disPrice replaces any one set by
        // the line discount above.
        if (specPriceFlag == 1 || specPriceFlag == 2) {
            //商品按照折扣x当前运行的销售价格 - （计算折扣特价）
            double discount = productBean.getDiscount();
            double tPrice = prices[0] * (discount / 100);
            //取那个价格小
            if (tPrice < prices[0]) {
                productBean.setDisPrice(prices[0] - tPrice);//设置折扣的金额
                prices[0] = tPrice;
            }
        } else if (specPriceFlag == 3) {//现价
            // Flag 3 compares the sell total with rrprice times weighNum or selectNum and keeps
            // the smaller one. For example, rrprice 9 with selectNum 2 gives 18, which replaces a
            // sell total of 20; no disPrice is recorded.
            double specPrice = productBean.getRrprice();
            double tPrice = specPrice * (productBean.getWeighflag() == 1 ? productBean.getWeighNum() : productBean.getSelectNum());
            if (tPrice < prices[0]) {
                prices[0] = tPrice;//取较小的现价
            }
        }
        //加上做法金额
        if (productBean.getCookflag() == 1) {
            // Cook surcharges go to all three totals after the discounts, so they are never
            // discounted. ptypt1Price is added once per line and cookaddamt times selectNum on
            // top, e.g. 3 + 2 × 4 = 11.
            prices[0] += productBean.getPtypt1Price();
            prices[1] += productBean.getPtypt1Price();
            prices[2] += productBean.getPtypt1Price();

            prices[0] += (productBean.getCookaddamt() * productBean.getSelectNum());
            prices[1] += (productBean.getCookaddamt() * productBean.getSelectNum());
            prices[2] += (productBean.getCookaddamt() * productBean.getSelectNum());
        }
        // The packing price is added once per line to all three totals, also after the discounts.
        if (productBean.isBag()) {
            prices[0] += productBean.getBagPrice();
            prices[1] += productBean.getBagPrice();
            prices[2] += productBean.getBagPrice();
            XLog.e("加入购物车计算价格 - 打包价 = " + productBean.getBagPrice());
        }

        SetMealBean setMealBean = productBean.getSetMealBean();
        // The set meal keeps the final sell and member totals; getTotalPrice reads these for
        // set-meal lines instead of the bean's own totals.
        if (setMealBean != null) {
            setMealBean.setCombOPrice(prices[0]);
            setMealBean.setCombMPrice(prices[1]);
        }


        // The final totals, rounded, become the cached values that getTotalPrice and the cart
        // display read.
        productBean.setAllSellPrice(PriceUtil.INSTANCE.double2(prices[0]));
        productBean.setAllMprice(PriceUtil.INSTANCE.double2(prices[1]));
        return prices;
    }

    /**
     * 计算购物车总价格
     *
     * @return
     */
    public static synchronized double[] getTotalPrice() {
        // Index 0 is the sell total, 1 the member total, 2 the sum of discount amounts and 3 the
        // sum of the dis sell totals. An empty cart gets zeros back without anything being
        // repriced.
        double[] totalPrice = new double[4];
        totalPrice[0] = totalPrice[1] = totalPrice[2] = totalPrice[3] = 0;
        if (shoppingCart == null || shoppingCart.size() == 0) {
            return totalPrice;
        }

        // Re-prices every entry first, so the cached bean totals summed below are current. The loop
        // runs over a copy, because addProduct removes a line whose quantity is 0 from the cart.
        for (ProductBean bean : new ArrayList<>(shoppingCart.values())) {
            // Null beans are skipped here and do not reach addProduct.
            if (bean != null) {
                addProduct(bean);
            }
        }


        // Accumulators summed below from the totals cached on each bean by the repricing loop
        // above.
        double allSCartPrice = 0;//总销售价
        double allSCartMPrice = 0;//总会员价
        double allCDisPriice = 0;//总折扣金额
        double allDisPrice = 0;//总折扣后的价格
        // Each line adds its cached totals according to its kind: spec or cook, set meal, or
        // plain. Its allDisSellPrice is added to the last total for every line, gifts included.
        for (ProductBean bean : shoppingCart.values()) {
            if (bean.getSpecflag() == 1 || bean.getCookflag() == 1) {

                // With a spec bean only paid lines count. Without one, the line counts when it has
                // a specid, whether or not it is a gift.
                if (bean.getSpecBean() != null) {
                    if (!bean.isGive()) {
                        allSCartPrice += bean.getAllSellPrice();
                        allSCartMPrice += bean.getAllMprice();
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.getSpecid())) {
                        allSCartPrice += bean.getAllSellPrice();
                        allSCartMPrice += bean.getAllMprice();
                    }
                }
                // A gifted spec or cook line with packing still adds its packing price, e.g. 2 to
                // both the sell and the member total.
                if (bean.isBag() && bean.isGive()) {
                    allSCartPrice += bean.getBagPrice();//加上打包金额
                    allSCartMPrice += bean.getBagPrice();
                }
            } else if (bean.getCombflag() == 1 && bean.getSetMealBean() != null) {//这里sku展示 - 这里统一1.原价 - 会员价 - 实际加到购物车中的价格
                // A set-meal line adds the set meal's stored totals. A gifted one that is packed
                // adds only its packing price instead.
                SetMealBean setMealBean = bean.getSetMealBean();
                if (setMealBean != null) {
                    if (bean.isGive()) {
                        allSCartPrice += (bean.isBag() ? bean.getBagPrice() : setMealBean.getCombOPrice());
                        allSCartMPrice += (bean.isBag() ? bean.getBagPrice() : setMealBean.getCombMPrice());
                    } else {
                        allSCartPrice += setMealBean.getCombOPrice();
                        allSCartMPrice += setMealBean.getCombMPrice();
                    }
                }
            } else {
                // Plain gifts add only the packing price when packed, and otherwise their cached
                // totals; paid lines always add their cached totals.
                if (bean.isGive()) {
                    allSCartPrice += (bean.isBag() ? bean.getBagPrice() : bean.getAllSellPrice());
                    allSCartMPrice += (bean.isBag() ? bean.getBagPrice() : bean.getAllMprice());
                } else {
                    allSCartPrice += bean.getAllSellPrice();
                    allSCartMPrice += bean.getAllMprice();
                }


            }
            //计算实际的折扣金额
            if (bean.isDis()) {
                // Only lines with the dis flag on add their disPrice, so a saving recorded by the
                // special-price step counts only when that flag is also set.
                allCDisPriice += bean.getDisPrice();
            }
            //加上折扣后的价格
            allDisPrice += bean.getAllDisSellPrice();
        }

        //0 - 销售价格
        totalPrice[0] = allSCartPrice;
        //1 - 会员价格
        totalPrice[1] = allSCartMPrice;
        //2 - 折扣金额
        totalPrice[2] = allCDisPriice;
        //3 - 折扣后的价格
        totalPrice[3] = allDisPrice;
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getTotalPrice()",
                "购物车总销售价 = " + totalPrice[0]
                        + "   购物车总会员价 = " + totalPrice[1]
        );
        return totalPrice;
    }



    //======================================================================已落单购物车==========================================================

    /**
     * 计算已落单价格
     *
     * @param detailListBeans
     * @return
     */
    public static double[] getDownAllListPrice(List<DetailListBean> detailListBeans) {
        // Same result as getDownListPrice, which repeats the empty check.
        double[] totalPrice = new double[]{0, 0, 0, 0};
        if (detailListBeans == null || detailListBeans.size() == 0) return totalPrice;

        return getDownListPrice(detailListBeans);

    }

    /**
     * 计算已落单成套销售商品价格
     *
     * @param detailListBeans
     * @return
     */
    public static double[] getDownListPrice(List<DetailListBean> detailListBeans) {
        // Sums the placed lines at non-member prices by passing null member info to
        // getDownMemberPrice. Index 0 is the original total, 1 the current total, 2 the quantity
        // and 3 the summed index-3 amounts.
        double[] totalPrice = new double[]{0, 0, 0, 0};
        if (detailListBeans == null || detailListBeans.size() == 0) return totalPrice;
        double allOPrice = 0;// 总原价
        double allRRPrice = 0;// 总现价
        double allTcPrice = 0;//总数量
        double allMPrice = 0;//总优惠
        for (DetailListBean b : detailListBeans) {
            //过滤暂结的商品
            if (!TextUtils.isEmpty(b.getFornowid())) continue;
            // The call also rewrites rrprice, disType, skuName, rramt and possibly sellprice and
            // weighNum on the line.
            double[] tempPrice = getDownMemberPrice(b, null);
            // Lines with presentflag 2, which getDownMemberPrice prices as returned dishes, are
            // left out of all four totals.
            if (b.getPresentflag() != 2) {
                allOPrice = Arith.add(allOPrice, tempPrice[0]);
                allRRPrice = Arith.add(allRRPrice, tempPrice[1]);

                allTcPrice = Arith.add(allTcPrice, tempPrice[2]);
                allMPrice = Arith.add(allMPrice, tempPrice[3]);
            }


        }
        totalPrice[0] = allOPrice;//0总原价
        totalPrice[1] = allRRPrice;//1总现价
        totalPrice[2] = allTcPrice;//2总数量
        totalPrice[3] = allMPrice;//3总优惠
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getDownListPrice()",
                "已落单总销售价 = " + totalPrice[0]
                        + "   已落单总现价 = " + totalPrice[1]
        );
        return totalPrice;
    }

    /**
     * Regroups placed lines so that each set-meal parent carries its children in its item list,
     * and returns the new list. For example, A (combflag 1, combid "c", onlyid "u1", productid
     * "M"), B (combflag 0, combid "u1", combproductid "M") and C (no combid) give [A with items
     * [B], C].
     */
    public static List<DetailListBean> test(List<DetailListBean> beans) {
        // A null or empty input comes back as it is, not as a new list.
        if (beans == null || beans.size() == 0) return beans;
        List<DetailListBean> tempBeans = new ArrayList<>();
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            DetailListBean rB = beans.get(i);
            // A parent is a line with combflag 1 and a non-empty combid; a combflag 1 line without
            // a combid goes to the else branch.
            if (rB.getCombflag() == 1 && !TextUtils.isEmpty(rB.getCombid())) {
                List<DetailListBean> itemBeans = new ArrayList<>();
                for (int j = 0; j < size; j++) {
                    DetailListBean bB = beans.get(j);
                    if (bB.getCombflag() == 0) {
                        // A child matches when its combid equals the parent's onlyid and its
                        // combproductid equals the parent's productid.
                        if (rB.getOnlyid().equals(bB.getCombid()) && bB.getCombproductid().equals(rB.getProductid())) {
                            // parentPos is the parent's index in the input list, not in the
                            // returned list.
                            bB.setParentPos(i);
                            bB.setPresentflag(rB.getPresentflag());//子商品沿用父商品的赠送标识
                            itemBeans.add(bB);
                        }
                    }
                    // On the last inner step the parent is added only if at least one child
                    // matched; a parent without children is dropped from the result.
                    if (j == size - 1) {
                        if (itemBeans.size() > 0) {
                            rB.setItemList(itemBeans);
                            rB.setRramt(rB.getRramt());
                            tempBeans.add(rB);
                        }
                    }
                }
            } else {
                // Lines with a combid are kept only inside a parent's item list, so unmatched
                // children disappear from the output.
                if (TextUtils.isEmpty(rB.getCombid())) {
                    tempBeans.add(rB);
                }
            }
        }
        return tempBeans;
    }

    /**
     * 计算半单总金额，通过数据类型
     *
     * @param detailListBeans
     * @return
     */
    public static double[] getDownListMemberPrice(List<DetailListBean> detailListBeans, MemberDetailsBean.ListBean memberInfo) {
        // The nine totals are the original, current, quantity, overall saving and then the saving
        // split by type. The loop skips fornowid lines and prices each remaining line with the
        // member info.
        double[] totalPrice = new double[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        if (detailListBeans == null || detailListBeans.size() == 0) return totalPrice;
        double allOPrice = 0;// 总原价
        double allRRPrice = 0;// 总现价
        double allTcPrice = 0;//总数量

        double totalCheapPrice = 0;//总优惠
        double totalDisCheapPrice = 0;//总折扣优惠
        double totalPResent = 0;//总赠送优惠
        double totalSpecialPersent = 0; //总改价优惠
        double totalModifPersent = 0;//总特价优惠

        double totalMemberPrice = 0;//总会员优惠

        // index is used only in log text. It is not advanced for skipped lines, because the
        // continue happens first.
        int index = 0;
        for (DetailListBean b : detailListBeans) {
            XLog.e(index + "当前name = " + b.getProductname() + "当前现价 = " + b.getRrprice() + "当期是否暂结" + b.getFornowid());
            //过滤暂结的商品
            if (!TextUtils.isEmpty(b.getFornowid())) continue;
            double[] tempPrice = getDownMemberPrice(b, memberInfo);
            // Returned lines (presentflag 2) stay out of the price and quantity totals, but their
            // saving still reaches the categories below.
            if (b.getPresentflag() != 2) {
                allOPrice = Arith.add(allOPrice, tempPrice[0]);
                allRRPrice = Arith.add(allRRPrice, tempPrice[1]);

                allTcPrice = Arith.add(allTcPrice, tempPrice[2]);
            }
            XLog.e(index + "总折扣优惠getDisType = " + b.getDisType());
            XLog.e(index + "当前原价 = " + allOPrice + "当前现价 = " + allRRPrice);
            // The saving category comes from disType, which this line's getDownMemberPrice call
            // may have just changed; a gift, for example, is forced to 2. disType 1 reads index 4,
            // 2 reads index 5, 3 reads 7, 4 reads 6 and 5 reads 8, and each also adds to the
            // overall saving; any other disType adds nothing.
            if (b.getDisType() == 1) {
                totalDisCheapPrice = Arith.add(totalDisCheapPrice, tempPrice[4]);
                totalCheapPrice = Arith.add(totalCheapPrice, tempPrice[4]);
                XLog.e(index + "总折扣优惠 = " + (totalDisCheapPrice));
            } else if (b.getDisType() == 2) {
                totalPResent = Arith.add(totalPResent, tempPrice[5]);
                totalCheapPrice = Arith.add(totalCheapPrice, tempPrice[5]);
                XLog.e(index + "总赠送优惠 = " + totalPResent);
            } else if (b.getDisType() == 3) {
                totalMemberPrice = Arith.add(totalMemberPrice, tempPrice[7]);
                totalCheapPrice = Arith.add(totalCheapPrice, tempPrice[7]);
                XLog.e(index + "总会员优惠 = " + totalMemberPrice);
            } else if (b.getDisType() == 4) {
                totalSpecialPersent = Arith.add(totalSpecialPersent, tempPrice[6]);
                totalCheapPrice = Arith.add(totalCheapPrice, tempPrice[6]);
                XLog.e(index + "总改价优惠 = " + totalSpecialPersent);
            } else if (b.getDisType() == 5) {
                totalModifPersent = Arith.add(totalModifPersent, tempPrice[8]);
                totalCheapPrice = Arith.add(totalCheapPrice, tempPrice[8]);
                XLog.e(index + "总改价优惠 = " + totalSpecialPersent);
            }
            index++;

        }
        totalPrice[0] = allOPrice;//0总原价
        totalPrice[1] = allRRPrice;//1总现价
        totalPrice[2] = allTcPrice;//2总数量
        totalPrice[3] = totalCheapPrice;//3总优惠
        totalPrice[4] = totalDisCheapPrice;//4总折扣优惠
        totalPrice[5] = totalPResent;//5总赠送优惠
        totalPrice[6] = totalSpecialPersent;//6总改价优惠
        totalPrice[7] = totalMemberPrice;//7总会员优惠
        totalPrice[8] = totalModifPersent;//8总特价优惠
        XLog.e("总商品原价格 = " + allOPrice);
        XLog.e("总商品现价格 = " + allRRPrice);
        XLog.e("已落单总销售价 = " + totalPrice[0] + "   已落单总现价 = " + totalPrice[1]);
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getDownListPrice()",
                "已落单总销售价 = " + totalPrice[0]
                        + "   已落单总现价 = " + totalPrice[1]
        );
        return totalPrice;
    }

    /**
     * 计算半单商品对应基本价格信息
     *
     * @param b
     * @param memberInfo
     * @return
     */
    public synchronized static double[] getDownMemberPrice(DetailListBean b, MemberDetailsBean.ListBean memberInfo) {
        // Prices one placed line and returns nine values, listed next to the assignments at the
        // end. Besides returning them, it writes rrprice, rramt, skuName, disType and possibly
        // sellprice, weighNum, bag and bagamt onto the line.
        double[] totalPrice = new double[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
        double tempCheapPrice = 0;//折扣优惠金额
        double memberCheapPrice = 0;//会员优惠金额
        double specialCheapPrice = 0;//特价优惠金额
        double customAmount = 0;//优惠金额
        double presentPAmount = 0;//赠送金额

        // num is the full qty; subqty is taken off only for the gift amount and for the
        // zero-quantity check further down.
        double num = b.getQty();
        XLog.e("数量 = " + num);
        num += 0;
        // getMemberPrice runs before sellPrice is read on purpose: it may replace sellprice with
        // presentprice, set weighNum for weighed lines and change disType, and everything below
        // uses those updated values.
        double memberPrice = getMemberPrice(b, memberInfo);
        double sellPrice = b.getSellprice();

        // The saving per disType is (sell − member) × qty, e.g. sell 20, member 16 and qty 3 give
        // 12 in the matching slot. The gift and returned branches below may overwrite it.
        if (b.getDisType() == 1) {
            tempCheapPrice = Arith.mul(Arith.sub(sellPrice, memberPrice), num);
            XLog.e("折扣金额 1 = " + tempCheapPrice);
        } else if (b.getDisType() == 3) {
            memberCheapPrice = Arith.mul(Arith.sub(sellPrice, memberPrice), num);
        } else if (b.getDisType() == 5) {
            specialCheapPrice = Arith.mul(Arith.sub(sellPrice, memberPrice), num);
        }

        double tempOPrice = 0;//原价 - 计算属性
        double tempRRPrice = 0;//现价 - 计算属性

        StringBuilder skuBuilder = new StringBuilder();//购物车展示商品做法以及规格

        //规格展示
        if (b.getSpecflag() == 1) {
            // The sku text starts with the spec; cook text is joined after it with a separator.
            skuBuilder.append("规格：" + b.getSpec());
        }

        //做法
        List<DetailCookBean> newCookBeans = b.getCooklist();

        if (newCookBeans != null) {
            // getCookInfo also marks the line as packed and sets bagamt when a packing entry is
            // present; the packing step further down reads those fields.
            String[] cookInfo = getCookInfo(b, newCookBeans);
            if (!TextUtils.isEmpty(cookInfo[3])) {
                // The value is parsed and then discarded; a non-numeric packing total is caught
                // and does not stop the pricing.
                try {
                    Double.parseDouble(cookInfo[3]);
                } catch (NumberFormatException e) {

                }
            }

            if (!TextUtils.isEmpty(cookInfo[2])) {

                if (skuBuilder.length() != 0) {
                    String sku = "、" + cookInfo[2];
                    skuBuilder.append(sku);
                } else {
                    skuBuilder.append(cookInfo[2]);
                }
                b.setSkuName(skuBuilder.toString());
            }
        }
        // skuName is always written, even when empty, so any earlier sku text on the line is
        // replaced.
        b.setSkuName(skuBuilder.toString());
        XLog.e("多规格做法属性 = " + skuBuilder.toString());
        // Set-meal children get their own sku text, built from each child's cook list.
        if (b.getCombflag() == 1) {
            List<DetailListBean> itemBeans = b.getItemList();
            setSku(itemBeans);
        }
        XLog.e("总优惠0  = " + presentPAmount);

        // Treated as a gift when presentflag is 1 or bxxpxxflag is 1, 2 or 6. The current price
        // becomes 0 and the whole value counts as the gift saving.
        if (b.getPresentflag() == 1 || b.getBxxpxxflag() == 1 || b.getBxxpxxflag() == 2 || b.getBxxpxxflag() == 6) {//赠送
            if (b.getWeighflag() == 1) {
                // Weighed gift: the gift amount and the original price are both sellprice ×
                // weighNum.
                presentPAmount = Arith.mul(sellPrice, b.getWeighNum());
                b.setDisType(2);
                tempOPrice = presentPAmount;
            } else {
                // presentPAmount is still 0 here, so the original price is sell × qty. The gift
                // amount leaves out subqty, e.g. sell 20, qty 3 and subqty 1 give an original of
                // 60 and a gift amount of 40.
                tempOPrice = Arith.add(presentPAmount, Arith.mul(sellPrice, num));
                presentPAmount = Arith.mul(sellPrice, num - b.getSubqty());
                b.setDisType(2);
                memberPrice = 0;
            }

            XLog.e("总优惠1  = " + presentPAmount);
            tempRRPrice = 0;
            customAmount = presentPAmount;
        } else if (b.getPresentflag() == 2) {//退菜
            XLog.e("退菜金额1 Opertype = " + b.getOpertype() + " Operamt = " + b.getOperamt());
            // Both branches of the returned case give the same products: the original is sell ×
            // qty (or weight), the current is member × qty (or weight).
            if (b.getOpertype() == 2 && b.getOperamt() <= 0) {
                if (b.getWeighflag() == 1) {
                    tempOPrice = Arith.mul(sellPrice, b.getWeighNum());
                    tempRRPrice = Arith.mul(memberPrice, b.getWeighNum());
                } else {
                    XLog.e("退菜金额  = " + memberPrice);
                    tempOPrice = Arith.mul(sellPrice, num);
                    tempRRPrice = Arith.mul(memberPrice, num);
                }
            } else {
                if (b.getWeighflag() == 1) {//称重
                    tempOPrice = Arith.mul(sellPrice, b.getWeighNum());
                    tempRRPrice = Arith.mul(memberPrice, b.getWeighNum());
                } else {
                    tempOPrice = Arith.mul(sellPrice, num);
                    tempRRPrice = Arith.mul(memberPrice, num);
                }

            }

            XLog.e("总优惠2  = " + presentPAmount);
            XLog.e("退货1  = " + tempOPrice + b.getProductname());
            XLog.e("退货2  = " + tempRRPrice + b.getProductname());
        } else {
            // Weighed normal line: the saving is original − current. For a non-weighed line the
            // saving stays 0 until the next check.
            if (b.getWeighflag() == 1) {//称重
                tempOPrice = Arith.mul(sellPrice, b.getWeighNum());
                tempRRPrice = Arith.mul(memberPrice, b.getWeighNum());
                customAmount = Arith.sub(tempOPrice, tempRRPrice);
            } else {
                tempOPrice = Arith.mul(sellPrice, num);
                tempRRPrice = Arith.mul(memberPrice, num);
                XLog.e("进来了价格  = " + tempRRPrice + " name = " + b.getProductname() + "  是否赠送 " + b.getPresentflag());
            }

            XLog.e("总优惠4  = " + customAmount);
        }

        // When the line has a product discount or member info, and is neither returned nor
        // weighed, the saving is recomputed as (sell − member) × qty. For a non-weighed gift
        // memberPrice was set to 0, so this gives sell × qty, e.g. 60.
        if ((b.getDiscount() > 0 || memberInfo != null) && (b.getPresentflag() != 2 && b.getWeighflag() != 1)) {
            customAmount = Arith.mul(Arith.sub(sellPrice, memberPrice), num);
            XLog.e("总优惠5  = " + customAmount);
        }


        // cookaddamt is treated as one amount for the whole line, not per unit.
        double cookAddAmt = b.getCookaddamt();

        if (b.getPresentflag() == 1) {
            // For a gift the discount slot takes the unit sell price, the cook amount is added to
            // the original price and the saving, and the member and special slots are cleared.
            tempCheapPrice = Arith.sub(sellPrice, 0);
            tempOPrice = Arith.add(tempOPrice, cookAddAmt);
            customAmount = Arith.add(customAmount, cookAddAmt);
            memberCheapPrice = 0;
            specialCheapPrice = 0;
        } else if (b.getPresentflag() == 2) {
            //退货时候 - 金额变化
            if (b.getOpertype() != 2 || b.getOperamt() != 0) {
                XLog.e("商品退菜2  tempOPrice = " + tempOPrice + " tempRRPrice = " + tempRRPrice + " cookaddamt = " + cookAddAmt);
                // A returned line with an operation amount drops the cook amount's size from both
                // prices either way: −3 is added and 3 is subtracted, so both reduce the prices by
                // 3.
                if (cookAddAmt < 0) {
                    tempOPrice = Arith.add(tempOPrice, cookAddAmt);
                    tempRRPrice = Arith.add(tempRRPrice, cookAddAmt);
                } else {
                    tempOPrice = Arith.sub(tempOPrice, cookAddAmt);
                    tempRRPrice = Arith.sub(tempRRPrice, cookAddAmt);
                }
            } else {
                // Returned with opertype 2 and operamt 0: memberPrice takes operamt and both
                // prices become 0.
                memberPrice = b.getOperamt();
                tempOPrice = 0;
                tempRRPrice = 0;
                XLog.e("商品退菜1  tempOPrice = " + tempOPrice + " tempRRPrice = " + tempRRPrice);
            }
            // For returned lines, all three saving slots take memberPrice, which is either the
            // unit member price or operamt from the branch above.
            tempCheapPrice = Arith.sub(memberPrice, 0);
            memberCheapPrice = Arith.sub(memberPrice, 0);
            specialCheapPrice = Arith.sub(memberPrice, 0);
            XLog.e("商品退菜3  tempOPrice = " + tempOPrice + " tempRRPrice = " + tempRRPrice);
        } else {
            // A normal line adds the cook amount to both the original and the current price.
            tempOPrice = Arith.add(tempOPrice, cookAddAmt);
            tempRRPrice = Arith.add(tempRRPrice, cookAddAmt);
        }

        //打包价
        XLog.e("打包价" + b.getBagamt() + b.isBag());
        // The packing amount goes only to the current price, using the bagamt that getCookInfo may
        // have set above.
        if (b.isBag()) {
            tempRRPrice = Arith.add(tempRRPrice, b.getBagamt());
        }
        // rramt is stored before the zero-quantity rule, so the line keeps its computed current
        // amount even when the returned values are zeroed.
        b.setRramt(tempRRPrice);

        // When qty − subqty is 0 or less on a line that is not returned, every price and saving is
        // zeroed, except the gift amount and the quantity slot.
        if (b.getQty() - b.getSubqty() <= 0 && b.getPresentflag() != 2) {//数量为0 - 计算0元
            tempRRPrice = 0;
            tempOPrice = 0;
            customAmount = 0;
            memberCheapPrice = 0;
            specialCheapPrice = 0;
            tempCheapPrice = 0;
        }
        XLog.e("总原价 " + tempOPrice + " name = " + b.getProductname() + "是否退菜 = " + b.getPresentflag());
        totalPrice[0] = tempOPrice;//单品原价
        totalPrice[1] = tempRRPrice;//单品现价
        totalPrice[2] = num;//数量
        totalPrice[3] = customAmount;//优惠金额
        totalPrice[4] = tempCheapPrice;//折扣优惠
        totalPrice[5] = presentPAmount;//赠送优惠
        totalPrice[6] = 0;
        totalPrice[7] = memberCheapPrice;//会员优惠
        totalPrice[8] = specialCheapPrice;//特价优惠

        return totalPrice;
    }

    /**
     * 构建展示本单已经落单的sku
     *
     * @param beans
     */
    public static void setSku(List<DetailListBean> beans) {
        // For each child with cooks, builds sku text as name, then "+" and the price when ptype is
        // not 0, then "x" and qty, with entries joined by "、". Children without cooks keep their
        // existing skuName.
        if (beans == null || beans.size() == 0) return;
        for (DetailListBean b : beans) {
            XLog.e("测试 + " + b.getProductname());
            if (b.getCooklist() != null && b.getCooklist().size() > 0) {
                List<DetailCookBean> cookBeans = b.getCooklist();
                StringBuilder builder = new StringBuilder();
                for (DetailCookBean cookBean : cookBeans) {
                    builder.append(cookBean.getName());
                    XLog.e("测试 - " + cookBean.getName());
                    if (cookBean.getPtype() != 0) {
                        builder.append("+");
                        builder.append(cookBean.getPrice());
                    }
                    builder.append("x");
                    builder.append(cookBean.getQty());
                    builder.append("、");
                }
                String sku = builder.toString();
                // Trims the trailing separator left after the last entry.
                if (sku.endsWith("、")) {
                    sku = sku.substring(0, sku.length() - 1);
                }
                b.setSkuName(sku);
            }
        }
    }

    /**
     * Returns four strings: index 0 is the per-quantity cook total, 1 the whole-portion total, 2
     * the cook text and 3 the packing total. The defaults cover a null or empty list; after the
     * loop String.valueOf gives forms such as "6.0".
     */
    public static String[] getCookInfo(DetailListBean b, List<DetailCookBean> cookBeans) {
        String[] cookInfo = new String[]{"0.00", "0.00", "", "0.00"};
        if (cookBeans == null || cookBeans.size() == 0) return cookInfo;
        double cookOAmount = 0;//数量做法
        double cookNOAmount = 0;//整份做法
        double bagOAmount = 0;//打包做法
        StringBuilder builder = new StringBuilder();
        for (DetailCookBean cookBean : cookBeans) {
            double cookPrice = cookBean.getPrice();
            // A packing entry adds to the packing total, marks the line as packed with the running
            // total as bagamt, and is left out of the cook text.
            if (BAG_CODE.equals(cookBean.getCode())) {
                bagOAmount = Arith.add(bagOAmount, cookPrice);
                if (b != null) {
                    b.setBag(true);
                    b.setBagamt(bagOAmount);
                }
                continue;
            }
            builder.append(cookBean.getName());
            // ptype 1 adds its price once; ptype 2 adds price × qty, e.g. 2 × 3 = 6. Other ptypes
            // add only their name and qty to the text, with no price.
            if (cookBean.getPtype() == 1) {
                cookNOAmount = Arith.add(cookNOAmount, cookPrice);
                //直接加价
                builder.append("+");
                builder.append(cookPrice);
            } else if (cookBean.getPtype() == 2) {
                cookOAmount = Arith.add(cookOAmount, Arith.mul(cookPrice, cookBean.getQty()));
                builder.append("+");
                builder.append(cookPrice);
            }
            builder.append("x");
            builder.append(cookBean.getQty());
            builder.append("、");
        }
        cookInfo[0] = String.valueOf(cookOAmount);
        cookInfo[1] = String.valueOf(cookNOAmount);
        String data = builder.toString();
        // Trims the trailing separator, so two entries read "A…、B…" with nothing after B.
        cookInfo[2] = data.endsWith("、") ? data.substring(0, data.length() - 1) : data;
        cookInfo[3] = String.valueOf(bagOAmount);
        return cookInfo;
    }


    /**
     * 获取商品会员价
     *
     * @return
     */
    public static double getMemberPrice(DetailListBean d, MemberDetailsBean.ListBean memberInfo) {
        // Works out the unit price the line is charged and stores it in rrprice. Along the way it
        // may set disType, sellprice, weighNum and specpriceflag on the line, and
        // getDownMemberPrice depends on those updates.
        double memberPrice = 0;
        double memberDiscount = 0;
        double discount = d.getDiscount();
        //判断是否折扣，计算折扣金额
        if (memberInfo == null) {
            // Without member info, the starting point is the line's own sellprice.
            memberPrice = d.getSellprice();
            // A weighed line with no weight but an amount gets its weight recovered from rrprice.
            // For example, rrprice 24, discount 80 and sell 40 give 24 / 0.8 / 40 = 0.75 and a
            // price of 30. The weight is stored, so later calls skip this block.
            if (d.getWeighflag() == 1 && d.getWeighNum() == 0 && d.getRramt() > 0) {
                double re = 0;
                if (discount > 0) {
                    re = Arith.div(Arith.div(d.getRrprice(), (discount / 100)), d.getSellprice());
                } else {
                    re = Arith.div(d.getRrprice(), d.getSellprice());
                }
                memberPrice = Arith.mul(d.getSellprice(), re);

                d.setWeighNum(re);
                XLog.e("计算称重1 现价= " + d.getRrprice());
                XLog.e("计算称重2 原价= " + d.getSellprice());
                XLog.e("计算称重3 重量= " + re);
                XLog.e("计算称重4 新现价= " + memberPrice);

            }
            //改价
            if ((d.isChangePrice()) || d.getPresentprice() > 0) {
                // sellprice is replaced by presentprice. The memberPrice taken above from the
                // previous sellprice stays as it is here, but the discount step below and
                // getDownMemberPrice read the new sellprice.
                d.setSellprice(d.getPresentprice());
            }
            int specPriceFlag = d.getSpecpriceflag();
            // Spec price flag 3 caps the price at rrprice and marks the line disType 5, e.g. 20
            // capped to 18.
            if (specPriceFlag == 3) {//显示现价
                if (memberPrice > d.getRrprice()) {
                    memberPrice = d.getRrprice();
                    d.setDisType(5);
                }
            }
        } else {
            XLog.e("会员类型" + memberInfo.getPrefetype());
            // The member's preference type picks the base price. Type 1 is a percentage discount,
            // types 2 to 4 pick mprice1 to mprice3 when positive, and any other type keeps
            // sellprice.
            int preference = memberInfo.getPrefetype();
            switch (preference) {
                case 1://折扣
                    memberDiscount = memberInfo.getDiscount();

                    // Only a rate strictly between 0 and 100 applies, e.g. 90 on sell 50 gives 45
                    // and disType 3; any other rate keeps full price and sets disType 0.
                    if (memberDiscount > 0 && memberDiscount < 100) {
                        memberPrice = Arith.mul(d.getSellprice(), memberDiscount / 100d);
                        d.setDisType(3);
                    } else {
                        memberPrice = d.getSellprice();
                        d.setDisType(0);
                    }
                    break;
                case 2:
                    // A non-positive member price falls back to sellprice and leaves disType
                    // unchanged.
                    if (d.getMprice1() <= 0) {
                        memberPrice = d.getSellprice();
                    } else {
                        memberPrice = d.getMprice1();
                        d.setDisType(3);
                    }
                    XLog.e("会员价格1->" + d.getMprice1());
                    break;
                case 3:
                    if (d.getMprice2() <= 0) {
                        memberPrice = d.getSellprice();
                    } else {
                        memberPrice = d.getMprice2();
                        d.setDisType(3);
                    }
                    XLog.e("会员价格2->" + d.getMprice2());
                    break;
                case 4:
                    if (d.getMprice3() <= 0) {
                        memberPrice = d.getSellprice();
                    } else {
                        memberPrice = d.getMprice3();
                        d.setDisType(3);
                    }
                    XLog.e("会员价格3->" + d.getMprice3());
                    break;
                default:
                    memberPrice = d.getSellprice();
                    break;
            }

            // The same weight recovery as above; it overrides the member price with sell ×
            // recovered weight.
            if (d.getWeighflag() == 1 && d.getWeighNum() == 0 && d.getRramt() > 0) {
                double re = 0;
                if (d.getDiscount() > 0) {
                    re = Arith.div(Arith.div(d.getRrprice(), (discount / 100)), d.getSellprice());
                } else {
                    re = Arith.div(d.getRrprice(), d.getSellprice());
                }
                memberPrice = Arith.mul(d.getSellprice(), re);
                d.setWeighNum(re);
            }
            //改价
            if (d.isChangePrice() || d.getPresentprice() > 0) {
                // After sellprice is replaced, a presentprice below the member price marks the
                // line disType 1; memberPrice itself is not lowered here.
                d.setSellprice(d.getPresentprice());
                if (d.getPresentprice() < memberPrice) {
                    d.setDisType(1);
                }
                XLog.e("会员改价->" + memberPrice);
            }
            int specpriceflag = d.getSpecpriceflag();
            // The same rrprice cap as the non-member path, applied after the member price.
            if (specpriceflag == 3) {//显示现价
                if (memberPrice > d.getRrprice()) {
                    memberPrice = d.getRrprice();
                    d.setDisType(5);
                }
            }


        }
        // A product discount or member discount rate strictly between 0 and 100 triggers a
        // comparison with the product discount.
        if ((discount > 0 && discount < 100) || (memberDiscount > 0 && memberDiscount < 100)) {
            XLog.e("折扣率 = " + "discount = " + discount + "  memberDiscount = " + memberDiscount);
            if (memberInfo != null) {
                // With member info only the product discount is compared; if it alone is zero or
                // out of range, tDiscount stays 0 and the member price stands. For example, sell
                // 50 with discount 80 gives 40, which beats a member price of 45 and sets disType
                // 1 and specpriceflag 4.
                double tDiscount = 0;
                //这里需要换算比较商品折扣后的值
                if (discount > 0 && discount < 100) {
                    tDiscount = Arith.mul(d.getSellprice(), discount / 100d);
                }
                if (tDiscount != 0 && tDiscount < memberPrice) {
                    memberPrice = tDiscount;
                    d.setDisType(1);
                    d.setSpecpriceflag(4);
                }
                XLog.e("会员价格 = " + "discount = " + memberPrice);
            } else {
                // Without member info, memberDiscount is 0, so reaching here means the product
                // discount is in range, and the lower of the two prices wins.
                double tDiscount = Arith.mul(d.getSellprice(), discount / 100d);
                if (tDiscount < memberPrice) {
                    memberPrice = tDiscount;
                    d.setDisType(1);
                    d.setSpecpriceflag(4);
                }
            }

            XLog.e("折扣价格->" + memberPrice);
        }

        XLog.e("价格->" + memberPrice);
        // rrprice is overwritten with the unit price; this is why the weight recovery above also
        // requires weighNum to be 0, since its input would already have changed on a second call.
        d.setRrprice(memberPrice);
        return memberPrice;
    }

    //=============================================================SKU处理=========================================================

    /**
     * 当前选中的规格id
     *
     * @param p
     * @return
     */
    public static String getSpecID(ProductBean p) {
        // Returns the id of the first checked spec, or an empty string when the bean, its spec
        // data or a checked entry is missing. The log line runs only in the none-checked case.
        if (p == null || p.getSpecBean() == null || p.getSpecBean().getSpecdata() == null || p.getSpecBean().getSpecdata().size() == 0)
            return "";

        String id = "";

        List<SpecProductBean.SpecdataBean> specBeans = p.getSpecBean().getSpecdata();
        if (specBeans != null && specBeans.size() > 0) {
            for (SpecProductBean.SpecdataBean bean : specBeans) {
                if (bean.isCheck()) {
                    return bean.getSpecid();
                }
            }
        }


        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecID()",
                "获取指定商品规格id = " + id
        );
        return id;
    }

    /**
     * 当前选中规格名称
     *
     * @param p
     * @return
     */
    public static String getSpecName(ProductBean p) {
        // Same search as getSpecID, returning the checked spec's name instead of its id.
        String specName = "";

        if (p == null || p.getSpecBean() == null || p.getSpecBean().getSpecdata() == null || p.getSpecBean().getSpecdata().size() == 0)
            return specName;


        List<SpecProductBean.SpecdataBean> specdataBeans = p.getSpecBean().getSpecdata();
        if (specdataBeans != null && specdataBeans.size() > 0) {
            for (SpecProductBean.SpecdataBean bean : specdataBeans) {
                if (bean.isCheck()) {
                    return bean.getSpecname();
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecName()",
                "获取指定商品规格名称 = " + specName
        );
        return specName;
    }

    /**
     * 获取当前商品做法数据
     *
     * @param p
     * @return
     */
    public static List<DetailCookBean> getCook(ProductBean p) {
        // Builds the cook entries to send with the order: a packing entry first when the line is
        // packed, then one entry per checked cook. It also writes cookaddamt and ptypt1Price back
        // onto the product.
        List<DetailCookBean> cookBeanList = new ArrayList<>();
        if (p == null) {
            return cookBeanList;
        }

        //打包数据
        if (p.isBag()) {
            // The packing entry is priced as a whole-portion add (ptype 1, qty 1) at bagPrice and
            // carries BAG_CODE, so getCookInfo later recognizes it as packing.
            DetailCookBean cookBean = new DetailCookBean();
            cookBean.setSid(SpUtils.INSTANCE.getGetSID());
            cookBean.setSpid(SpUtils.INSTANCE.getGetSPID());
            cookBean.setCode(BAG_CODE);//固定打包的做法id
            cookBean.setName("打包");//固定打包的名称
            cookBean.setQty(1);
            cookBean.setPrice(p.getBagPrice());
            cookBean.setCookonlyid(OrderModel.getonlyId());
            cookBean.setOnlyid(p.getOnlyid());
            cookBean.setPtype(1);
            cookBeanList.add(cookBean);
        }

        // With no cook data the method returns here and leaves cookaddamt and ptypt1Price
        // unchanged on the product.
        if (p.getSpecBean() == null || p.getSpecBean().getCookdata() == null || p.getSpecBean().getCookdata().size() == 0) {
            XLog.e("选中的口味的信息 getCook = null ");
            return cookBeanList;
        }
        // The two sums are kept apart because getProductPrice multiplies cookaddamt by the
        // quantity but adds ptypt1Price only once.
        double allPrice = 0;//只增加做法的金额 - 这里不包括打包之类的金额
        double allPrice1 = 0;//标识 - 直接加到销售价的金额
        List<SpecProductBean.CookdataBean> cookdataBeans = p.getSpecBean().getCookdata();

        if (cookdataBeans != null && cookdataBeans.size() > 0) {

            for (SpecProductBean.CookdataBean cookdataBean : cookdataBeans) {
                List<SpecProductBean.CookdataBean.CooklistBean> datas = cookdataBean.getCooklist();
                if (datas != null && datas.size() > 0) {
                    for (SpecProductBean.CookdataBean.CooklistBean cooklistBean : datas) {
                        if (cooklistBean.isCheck()) {
                            StringBuilder stringBuilder = new StringBuilder(cooklistBean.getCookname());
                            DetailCookBean cookBean = new DetailCookBean();
                            cookBean.setSid(SpUtils.INSTANCE.getGetSID());
                            cookBean.setSpid(SpUtils.INSTANCE.getGetSPID());
                            cookBean.setCode(cooklistBean.getCookcode());
                            cookBean.setName(cooklistBean.getCookname());
                            cookBean.setPrice(cooklistBean.getPrice());
                            cookBean.setCookonlyid(OrderModel.getonlyId());
                            cookBean.setOnlyid(p.getOnlyid());
                            // The entry's qty is the chosen count when the count is editable, and
                            // 1 otherwise.
                            if (cooklistBean.getEditqtyflag() == 1) {//编辑数量可用,这里有点麻烦，编辑数量可用加入购物车的数量就是后面增加的数量
                                cookBean.setQty(cooklistBean.getSelectNum());
                            } else {
                                cookBean.setQty(1);
                            }
                            cookBean.setPtype(cooklistBean.getPtype());
                            // ptype 1 adds its price once. Editable ptype 2 adds price ×
                            // selectNum, e.g. 2 × 3 = 6. Non-editable ptype 2 first forces
                            // selectNum to 1 on the source and adds the price once.
                            if (cooklistBean.getPtype() == 1) {/*整份加*/
                                allPrice1 += cooklistBean.getPrice();
                                //构建sku数据
                                stringBuilder.append("+");
                                stringBuilder.append(cooklistBean.getPrice());
                            } else if (cooklistBean.getPtype() == 2 && cooklistBean.getEditqtyflag() == 1) {/*数量加*/
                                allPrice += cooklistBean.getPrice() * cooklistBean.getSelectNum();
                                //构建sku数据
                                stringBuilder.append("+");
                                stringBuilder.append(cooklistBean.getPrice());
                            } else if (cooklistBean.getPtype() == 2 && cooklistBean.getEditqtyflag() == 0) {//编辑数量不可用，这里按照数量1计算
                                cooklistBean.setSelectNum(1);
                                allPrice += cooklistBean.getPrice() * 1;
                                //构建sku数据
                                stringBuilder.append("+");
                                stringBuilder.append(cooklistBean.getPrice());
                            }
                            // The cook text reads name, "+price" for ptype 1 and 2, then "x" and
                            // qty; other ptypes show no price.
                            cookBean.setCooktext(stringBuilder.append("x").append(cookBean.getQty()).toString());
                            cookBeanList.add(cookBean);
                            XLog.e("选中的口味的信息 = " + cookBean.toString());
                            WriteErrorLogUtils.writeErrorLog(null, TAG, "getCook()",
                                    "获取指定商品口味数据 = " + cookBean.toString()
                            );
                        } else {
                            XLog.e("选中的口味的信息 = 没选择" + cooklistBean.getCookname());
                        }
                    }
                }
            }
        }

        // The per-quantity and whole-portion sums overwrite whatever the product held before.
        p.setCookaddamt(allPrice);
        p.setPtypt1Price(allPrice1);//增加直接加到商品销售价格中
        return cookBeanList;
    }

    /**
     * 获取套餐选中子商品信息,转换为DetailListBean
     *
     * @param p
     * @return
     */
    public static List<DetailListBean> getSetMealInfo(SetMealBean p) {
        // Converts every checked child of a set meal into a detail line with combflag 0 and its
        // group id, ready to be sent with the order. A null meal or empty group list gives an
        // empty list.
        List<DetailListBean> itemBeans = new ArrayList<>();
        if (p == null) return itemBeans;
        List<SetMealBean.ProlistBean> proBeans = p.getProlist();

        if (proBeans == null || proBeans.size() == 0) return itemBeans;
        for (SetMealBean.ProlistBean parentBean : proBeans) {
            String groupId = parentBean.getGroupid();
            List<SetMealBean.ProlistBean.ListBean> proChilreBeans = parentBean.getList();
            if (proChilreBeans != null && proChilreBeans.size() > 0) {
                for (SetMealBean.ProlistBean.ListBean listBean : proChilreBeans) {
                    if (listBean.isCheck()) {
                        DetailListBean itemBean = new DetailListBean();
                        itemBean.setCombgroupid(groupId);//设置组id
                        itemBean.setCombflag(0);//设置套餐标识（是否单品）
                        itemBean.setProductname(listBean.getProductname());//设置商品名称
                        // Repeatable children use the chosen count; others use their fixed qty.
                        if (listBean.getRepeatflag() == 1) {//是否支持重复添加
                            itemBean.setQty(listBean.getSelectNum());
                        } else {
                            itemBean.setQty(listBean.getQty());
                        }
                        itemBean.setSpid(SpUtils.INSTANCE.getGetSPID());
                        itemBean.setSid(SpUtils.INSTANCE.getGetSID());
                        itemBean.setProductid(listBean.getProductid());
                        //设置商品数据
                        itemBean.setProductname(listBean.getProductname());
                        itemBean.setUnit(listBean.getUnit());
                        itemBean.setTypename(listBean.getTypename());
                        itemBean.setTypeid(listBean.getTypeid());
                        itemBean.setProductcode(listBean.getBarcode());

                        //判断是否需要加上规格和做法价格
                        SpecProductBean bean = listBean.getSpecBean();
                        if (bean != null) {
                            if (listBean.getSpecflag() == 1) {
                                // Index 0 of getMealSpecPriceInfo is the checked spec id, and that
                                // is what goes into spec. The call also writes the child's cook
                                // surcharges onto listBean.
                                String[] infoSingle = getMealSpecPriceInfo(listBean, bean);
                                itemBean.setSpec(infoSingle[0]);
                            }
                            if (listBean.getCookflag() == 1 && bean.getCookdata() != null && bean.getCookdata().size() > 0) {
                                List<SpecProductBean.CookdataBean> cookdataBeans = bean.getCookdata();
                                // The builder is created on the first group; since cookdata is
                                // known to be non-empty, it is never null by the time the cook
                                // text is set.
                                StringBuilder stringBuilder = null;
                                List<DetailCookBean> cookBeans = new ArrayList<>();
                                double allPrice = 0;//做法价格求和 - 数量加
                                double allPToT1Price = 0;//整份加
                                if (cookdataBeans != null && cookdataBeans.size() > 0) {
                                    for (SpecProductBean.CookdataBean cookdataBean : cookdataBeans) {
                                        if (stringBuilder == null) stringBuilder = new StringBuilder();
                                        List<SpecProductBean.CookdataBean.CooklistBean> datas = cookdataBean.getCooklist();
                                        if (datas != null && datas.size() > 0) {
                                            for (SpecProductBean.CookdataBean.CooklistBean cooklistBean : datas) {
                                                if (cooklistBean.isCheck()) {
                                                    stringBuilder.append(cooklistBean.getCookname());
                                                    DetailCookBean cookBean = new DetailCookBean();
                                                    cookBean.setSid(SpUtils.INSTANCE.getGetSID());
                                                    cookBean.setSpid(SpUtils.INSTANCE.getGetSPID());
                                                    cookBean.setCode(cooklistBean.getCookcode());
                                                    cookBean.setName(cooklistBean.getCookname());
                                                    cookBean.setPrice(cooklistBean.getPrice());
                                                    cookBean.setCookonlyid(OrderModel.getonlyId());
                                                    if (cooklistBean.getEditqtyflag() == 1) {//编辑数量可用,这里有点麻烦，编辑数量可用加入购物车的数量就是后面增加的数量
                                                        cookBean.setQty(cooklistBean.getSelectNum());
                                                    } else {
                                                        cookBean.setQty(1);
                                                    }
                                                    cookBean.setPtype(cooklistBean.getPtype());
                                                    if (cooklistBean.getPtype() == 1) {/*整份加*/
                                                        allPToT1Price += cooklistBean.getPrice();
                                                        // This text puts the price straight after the name,
                                                        // without "+", followed by "x" and the qty.
                                                        stringBuilder.append(cooklistBean.getPrice() + "x" + cookBean.getQty());
                                                    } else if (cooklistBean.getPtype() == 2) {/*数量加*/
                                                        // qty is selectNum when editable and 1 otherwise, so
                                                        // a non-editable ptype 2 cook counts its price once.
                                                        allPrice += cooklistBean.getPrice() * cookBean.getQty();
                                                        stringBuilder.append(cooklistBean.getPrice() + "x" + cookBean.getQty());
                                                    }

                                                    cookBeans.add(cookBean);
                                                    XLog.e("选中的口味的信息 = " + cookBean.toString());
                                                    WriteErrorLogUtils.writeErrorLog(null, TAG, "getCook()",
                                                            "获取指定商品口味数据 = " + cookBean.toString()
                                                    );
                                                } else {
                                                    XLog.e("选中的口味的信息 = 没选择" + cooklistBean.getCookname());
                                                }
                                            }
                                        }
                                    }
                                }
                                XLog.e("套餐做法金额 = " + allPrice);
                                // The per-quantity sum goes to cookaddamt and the whole-portion
                                // sum to ptype1Price on the child line.
                                itemBean.setCookaddamt(allPrice);
                                itemBean.setPtype1Price(allPToT1Price);
                                itemBean.setCooktext(stringBuilder.toString());
                                itemBean.setCooklist(cookBeans);
                            }
                        }
                        itemBeans.add(itemBean);
                    }
                }
            }
        }
        return itemBeans;
    }

    /**
     * 获取商品销售价、会员价、和sku
     *
     * @param p
     * @return
     */
    public static String[] getSpecPrice(ProductBean p) {
        // Returns the id, sell or current price, mprice1 and name of the checked spec. Index 4 is
        // left null, and all earlier slots keep their defaults when the product, its spec flag or
        // its spec data is missing.
        String[] info = new String[5];
        info[0] = "";//规格id
        info[1] = "0.00";//规格价格(销售价格)
        info[2] = "0.00";//规格价格(会员价格)
        info[3] = "";//选中规格
        if (p == null) {
            return info;
        }

        if (p.getSpecflag() != 1) {
            return info;
        }

        SpecProductBean bean = p.getSpecBean();
        if (bean == null) {
            return info;
        }
        if (bean.getSpecdata() == null || bean.getSpecdata().size() == 0) {
            return info;
        }
        List<SpecProductBean.SpecdataBean> specdataBeans = bean.getSpecdata();
        for (SpecProductBean.SpecdataBean dataBean : specdataBeans) {
            // If several specs are checked, the last one overwrites the earlier ones.
            if (dataBean.isCheck()) {
                info[0] = dataBean.getSpecid();
                // Flags 0 and 4 report sellprice; any other flag reports rrprice.
                if (dataBean.getSpecpriceflag() == 0 || dataBean.getSpecpriceflag() == 4) {
                    info[1] = String.valueOf(dataBean.getSellprice());//不展示现价
                } else {
                    info[1] = String.valueOf(dataBean.getRrprice());//显示现价
                }
                info[2] = String.valueOf(dataBean.getMprice1());
                info[3] = String.valueOf(dataBean.getSpecname());
            }
        }
        return info;
    }

    /**
     * 获取商品销售价、会员价、和sku
     *
     * @param p
     * @return
     */
    public synchronized static String[] getSpecPrice(ProductBean p, SpecProductBean bean, double num) {
        // Prices a spec or cook line for quantity num and returns its sell, member and original
        // totals plus the sku text. It also writes cookaddamt, ptypt1Price and, for some spec
        // flags, rrprice and specpriceflag onto p, and getProductPrice reads these afterwards.
        String[] info = new String[]{"0.00", "0.00", "", "0.00"};
        /*
         * 返回数组参数 - 0 - 规格销售价，1 - 规格会员价，2-sku(规格+做法) 3 - 原价
         */
        StringBuilder skuBuilder = new StringBuilder();

        if (p == null) return info;
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "商品名称 = " + p.getName()
                        + " -- 商品价格 = " + p.getSellprice()
                        + " -- 商品ID = " + p.getProductid()
        );

        // Starting prices come from the product itself: rrprice for spec flags other than 0 and 4,
        // sellprice otherwise.
        double tempMPrice = p.getMprice1();
        double tempRRPrice;
        if (p.getSpecpriceflag() == 0 || p.getSpecpriceflag() == 4) {
            tempRRPrice = p.getSellprice();
        } else {
            tempRRPrice = p.getRrprice();
        }

        XLog.e("规格做法 1销售价格 = " + p.getSellprice());
        XLog.e("规格做法 2销售价格 = " + p.getRrprice());

        double tempOPrice = tempRRPrice;//原价
        double allCookOPrice = 0;//数量加价
        double ptype1Price = 0;//整份加
        //获取规格相关信息
        if (bean != null) {
            //显示规格
            List<SpecProductBean.SpecdataBean> specdataBeans = bean.getSpecdata();
            if (specdataBeans != null && specdataBeans.size() > 0) {
                for (SpecProductBean.SpecdataBean dataBean : specdataBeans) {
                    if (dataBean.isCheck()) {
                        // The checked spec sets the original price to its sellprice; the current
                        // price is cPrice for a changed line and the spec sellprice otherwise.
                        tempOPrice = dataBean.getSellprice();
                        if (p.isChangePrice()) {
                            //改价后使用改价的价格
                            tempRRPrice = p.getCPrice();
                        } else {
                            tempRRPrice = dataBean.getSellprice();
                        }

                        tempMPrice = dataBean.getMprice1();
                        // A spec with a flag other than 0 or 4 uses its rrprice as the current
                        // price, replacing even a changed cPrice, and copies rrprice and the flag
                        // onto the product for the special-price step in getProductPrice.
                        if (dataBean.getSpecpriceflag() != 0 && dataBean.getSpecpriceflag() != 4) {
                            tempRRPrice = dataBean.getRrprice();//显示现价 - 重新给商品赋值
                            p.setRrprice(tempRRPrice);//为计算价格重新赋值
                            p.setSpecpriceflag(dataBean.getSpecpriceflag());
                        }

                        // The first checked spec is written without a separator; any later one
                        // gets its name followed by "、".
                        if (skuBuilder.length() > 0) {
                            skuBuilder.append(dataBean.getSpecname());
                            skuBuilder.append("、");
                        } else {
                            skuBuilder.append(dataBean.getSpecname());
                        }
                    }
                }
            }
            WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                    "规格总价 = " + tempRRPrice
                            + "--规格总会员价 = " + tempMPrice
            );
            List<SpecProductBean.CookdataBean> cookdataBeans = bean.getCookdata();
            if (cookdataBeans != null && cookdataBeans.size() > 0) {
                for (SpecProductBean.CookdataBean cookdataBean : cookdataBeans) {
                    List<SpecProductBean.CookdataBean.CooklistBean> cooklist = cookdataBean.getCooklist();
                    if (cooklist != null && cooklist.size() > 0) {
                        for (SpecProductBean.CookdataBean.CooklistBean bean1 : cooklist) {
                            if (bean1.isCheck()) {
                                //做法名称、价格
                                if (bean1.getPtype() == 1) {
                                    // ptype 1 adds its price once; editable ptype 2 adds price ×
                                    // selectNum; non-editable ptype 2 adds the price once. These
                                    // sums feed ptypt1Price and cookaddamt.
                                    ptype1Price += bean1.getPrice();
                                    XLog.e("当前做法 加价类型 = 整份加");
                                } else if (bean1.getPtype() == 2 && bean1.getEditqtyflag() == 1) {
                                    allCookOPrice += bean1.getPrice() * bean1.getSelectNum();
                                    XLog.e("当前做法 加价类型 = 数量加");
                                } else if (bean1.getPtype() == 2 && bean1.getEditqtyflag() == 0) {
                                    XLog.e("当前做法 加价类型 = 数量加");
                                    allCookOPrice += bean1.getPrice() * 1.0;
                                }

                                // Every checked cook adds "name+price x selectNum、" to the sku,
                                // whatever its ptype.
                                skuBuilder.append(bean1.getCookname());
                                skuBuilder.append("+");
                                skuBuilder.append(bean1.getPrice());
                                skuBuilder.append("x");
                                skuBuilder.append(bean1.getSelectNum());
                                skuBuilder.append("、");
                            }
                        }
                    }
                }
            }
        }
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "做法总价 = " + allCookOPrice
        );
        // The per-quantity surcharge for one portion; getProductPrice multiplies it by the quantity.
        p.setCookaddamt(allCookOPrice);
        XLog.e("规格做法 数量加价价格 = " + allCookOPrice);
        XLog.e("规格做法 会员价格 = " + tempMPrice);
        XLog.e("规格做法 整份加价价格 = " + ptype1Price);
        // Unit prices are rounded before being multiplied by the quantity.
        double skuOPrice = PriceUtil.INSTANCE.double2(tempRRPrice);
        double skuMPrice = PriceUtil.INSTANCE.double2(tempMPrice);
        // With a spec bean, the quantity is re-read from the bean: the gift quantity for gifts,
        // the paid quantity otherwise.
        if (bean != null) {
            // num is re-read from the bean only when a spec bean is given; with a null bean the
            // num passed in is used.
            if (p.getWeighflag() == 1) {
                // A weighed line keeps the weight passed in.
            } else if (p.isGive()) {
                num = p.getZsNum();
            } else {
                num = p.getSelectNum();
            }
            // Without a spec bean the original price is never multiplied, so index 3 is then a
            // unit price. For example, spec sell 20, rrprice 18 with flag 3 and selectNum 2 give
            // sell 36 and original 40.
            tempOPrice = tempOPrice * num;
        }

        XLog.e("当前ptype2 = " + ptype1Price);
        //赋值直接加价的金额
        p.setPtypt1Price(ptype1Price);
        info[0] = String.valueOf(skuOPrice * num);
        info[1] = String.valueOf(skuMPrice * num);
        //构建sku
        String sku = skuBuilder.toString();
        // Trims the trailing separator after the last cook.
        if (sku.endsWith("、")) {
            sku = sku.substring(0, sku.length() - 1);
        }
        info[2] = sku;//多选规格生成的sku
        info[3] = String.valueOf(tempOPrice);
        XLog.e("规格-做法-原价 = " + tempOPrice);

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "选的sku = " + sku
        );
        return info;
    }

    /**
     * Unit-price variant with no quantity. It reads p before any null check, so it needs a
     * non-null product. It returns sell, member, sku and original price, and sets ptypt1Price and
     * cookaddamt on p.
     */
    public synchronized static String[] getSpecPrice(ProductBean p, SpecProductBean bean) {
        String[] info = new String[]{"0.00", "0.00", "", "0.00"};
        /*
         * 返回数组参数 - 0 - 规格销售价，1 - 规格会员价，2-sku(规格+做法) 3 - 原价
         */
        StringBuilder skuBuilder = new StringBuilder();


        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "商品名称 = " + p.getName()
                        + " -- 商品价格 = " + p.getSellprice()
                        + " -- 商品ID = " + p.getProductid()
        );


        // Original and member prices start from the product; the current price starts from rrprice
        // unless the spec flag is 0 or 4.
        double tempOPrice = p.getSellprice();
        double tempMPrice = p.getMprice1();

        double tempRRPrice;
        if (p.getSpecpriceflag() == 0 || p.getSpecpriceflag() == 4) {
            tempRRPrice = p.getSellprice();
        } else {
            tempRRPrice = p.getRrprice();
        }

        double allCook1OPrice = 0;//整份加价
        double allCook2OPrice = 0;//数量加价
        //获取规格相关信息
        if (bean != null) {

            List<SpecProductBean.SpecdataBean> specdataBeans = bean.getSpecdata();
            //显示规格
            if (specdataBeans != null && specdataBeans.size() > 0) {
                for (SpecProductBean.SpecdataBean dataBean : specdataBeans) {
                    if (dataBean.isCheck()) {
                        tempOPrice = dataBean.getSellprice();
                        tempRRPrice = dataBean.getSellprice();
                        tempMPrice = dataBean.getMprice1();

                        // The unit prices are recorded on the spec bean before the rrprice
                        // override below, so singleOPrice is the spec's sellprice.
                        bean.setSingleOPrice(tempRRPrice);
                        bean.setSingleMPrice(tempMPrice);
                        // A flag other than 0 or 4 switches the current price to the spec's
                        // rrprice and copies it and the flag onto the product.
                        if (dataBean.getSpecpriceflag() != 0 && dataBean.getSpecpriceflag() != 4) {
                            tempRRPrice = dataBean.getRrprice();//显示现价
                            //重新赋值，算金额
                            p.setRrprice(tempRRPrice);
                            p.setSpecpriceflag(dataBean.getSpecpriceflag());
                        }

                        // Every checked spec name is followed by "、"; the last one is trimmed at
                        // the end.
                        skuBuilder.append(dataBean.getSpecname());
                        skuBuilder.append("、");
                        XLog.e("规格商品选中的销售价 = " + tempRRPrice + " 会员价 = " + tempMPrice);
                    }
                }
            }
            WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                    "规格总价 = " + tempRRPrice
                            + "--规格总会员价 = " + tempMPrice
            );
            List<SpecProductBean.CookdataBean> cookdataBeans = bean.getCookdata();
            if (cookdataBeans != null && cookdataBeans.size() > 0) {
                for (SpecProductBean.CookdataBean cookdataBean : cookdataBeans) {
                    List<SpecProductBean.CookdataBean.CooklistBean> cooklist = cookdataBean.getCooklist();
                    if (cooklist != null && cooklist.size() > 0) {
                        for (SpecProductBean.CookdataBean.CooklistBean bean1 : cooklist) {
                            if (bean1.isCheck()) {
                                //做法名称、价格
                                skuBuilder.append(bean1.getCookname());
                                // ptype 1 adds once, editable ptype 2 adds price × selectNum and
                                // non-editable ptype 2 adds the price once; ptypes 1 and 2 show
                                // "+price" in the text, others do not.
                                if (bean1.getPtype() == 1) {
                                    allCook1OPrice += bean1.getPrice();
                                    skuBuilder.append("+");
                                    skuBuilder.append(bean1.getPrice());

                                } else if (bean1.getPtype() == 2 && bean1.getEditqtyflag() == 1) {
                                    allCook2OPrice += bean1.getPrice() * bean1.getSelectNum();
                                    skuBuilder.append("+");
                                    skuBuilder.append(bean1.getPrice());
                                } else if (bean1.getPtype() == 2 && bean1.getEditqtyflag() == 0) {
                                    allCook2OPrice += bean1.getPrice() * 1.0;
                                    skuBuilder.append("+");
                                    skuBuilder.append(bean1.getPrice());
                                }
                                skuBuilder.append("x");
                                skuBuilder.append(bean1.getSelectNum());
                                skuBuilder.append("、");
                            }
                        }
                    }
                }
            }
        }
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "做法总价 = " + allCook2OPrice
        );
        //直接加价
        p.setPtypt1Price(allCook1OPrice);
        //赋值做法金额，用于计算打包加价
        p.setCookaddamt(allCook2OPrice);
        XLog.e("做法的金额 整份金额 = " + allCook1OPrice + "数量金额 = " + allCook2OPrice);

        double skuOPrice = PriceUtil.INSTANCE.double2(tempRRPrice);
        double skuMPrice = PriceUtil.INSTANCE.double2(tempMPrice);

        // Unlike the quantity variant these values are never multiplied, and index 3 is the spec
        // sellprice, or the product sellprice when no spec is checked.
        info[0] = String.valueOf(skuOPrice);
        info[1] = String.valueOf(skuMPrice);
        //构建sku
        String sku = skuBuilder.toString();
        if (sku.endsWith("、")) {
            sku = sku.substring(0, sku.length() - 1);
        }
        info[2] = sku;//多选规格生成的sku
        info[3] = String.valueOf(tempOPrice);//原价
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "选的sku = " + sku
        );
        return info;
    }

    /**
     * Gives a set-meal child its spec id, sku text and cook surcharges. The two price slots return
     * rounded zeros, because tempOPrice and tempMPrice are never assigned after being set to 0;
     * the surcharges leave through the child's ptypt1Price and ptypt2Price.
     */
    public synchronized static String[] getMealSpecPriceInfo(SetMealBean.ProlistBean.ListBean c, SpecProductBean bean) {
        String[] info = new String[]{"", "0.00", "0.00", ""};
        /*
         * 返回数组参数 - 0 - 规格id，1 - 规格销售价，2 - 规格会员价，3 - sku(规格+做法)
         */
        StringBuilder skuBuilder = new StringBuilder();


        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "商品名称 = " + c.getProductname()
                        + " -- 商品价格 = " + c.getPrice()
                        + " -- 商品ID = " + c.getProductid()
        );

        // c is read for the log line before this check. A null spec bean returns the defaults and
        // leaves c's surcharges as they were.
        if (bean == null) return info;
        double tempOPrice = 0;
        double tempMPrice = 0;


        //显示规格
        List<SpecProductBean.SpecdataBean> specdataBeans = bean.getSpecdata();
        if (specdataBeans != null && specdataBeans.size() > 0) {
            for (SpecProductBean.SpecdataBean dataBean : specdataBeans) {
                if (dataBean.isCheck()) {
                    // When several specs are checked, the id of the last one wins, while all their
                    // names go into the text.
                    info[0] = dataBean.getSpecid();
                    skuBuilder.append(dataBean.getSpecname());
                    skuBuilder.append("、");
                }
            }
        }
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "规格总价 = " + tempOPrice
                        + "--规格总会员价 = " + tempMPrice
        );
        double cookaddamt = 0;//数量加价
        double ptype1Price = 0;//整份加
        List<SpecProductBean.CookdataBean> cookdataBeans = bean.getCookdata();
        if (cookdataBeans != null && cookdataBeans.size() > 0) {
            for (SpecProductBean.CookdataBean cookdataBean : cookdataBeans) {
                List<SpecProductBean.CookdataBean.CooklistBean> cooklist = cookdataBean.getCooklist();
                if (cooklist != null && cooklist.size() > 0) {
                    for (SpecProductBean.CookdataBean.CooklistBean bean1 : cooklist) {
                        if (bean1.isCheck()) {
                            //做法名称、价格
                            skuBuilder.append(bean1.getCookname());
                            // ptype 1 adds once; editable ptype 2 adds price × selectNum, e.g. 2 ×
                            // 3 = 6.
                            if (bean1.getPtype() == 1) {
                                ptype1Price += bean1.getPrice();
                                skuBuilder.append("+");
                                skuBuilder.append(bean1.getPrice());
                            } else if (bean1.getPtype() == 2 && bean1.getEditqtyflag() == 1) {
                                XLog.e("做法单价格 = " + bean1.getPrice() + " 数量 = " + bean1.getSelectNum());
                                cookaddamt += bean1.getPrice() * bean1.getSelectNum();
                                skuBuilder.append("+");
                                skuBuilder.append(bean1.getPrice());
                            } else if (bean1.getPtype() == 2 && bean1.getEditqtyflag() == 0) {
                                // Non-editable ptype 2 forces selectNum to 1, so its text shows
                                // "x1", without a price.
                                bean1.setSelectNum(1);
                                cookaddamt += bean1.getPrice() * 1.0;
                            }
                            skuBuilder.append("x");
                            skuBuilder.append(bean1.getSelectNum());
                            skuBuilder.append("、");
                        }
                    }
                }
            }
        }

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "做法总价 = " + cookaddamt
        );
        XLog.e("做法总价格 = " + cookaddamt);
        double skuOPrice = PriceUtil.INSTANCE.double2(tempOPrice);
        double skuMPrice = PriceUtil.INSTANCE.double2(tempMPrice);

        info[1] = String.valueOf(skuOPrice);
        info[2] = String.valueOf(skuMPrice);
        // Whole-portion and per-quantity surcharges are stored on the child, where getSetMealPrice
        // sums them across the meal.
        c.setPtypt1Price(ptype1Price);
        c.setPtypt2Price(cookaddamt);
        //构建sku
        String sku = skuBuilder.toString();
        if (sku.endsWith("、")) {
            sku = sku.substring(0, sku.length() - 1);
        }
        info[3] = sku;//多选规格生成的sku
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSpecPrice()",
                "选的sku = " + sku
        );
        return info;
    }

    /**
     * 获取套餐商品价格
     *
     * @param p
     * @return
     */
    public synchronized static String[] getSetMealPrice(ProductBean p) {
        // Returns the summed child sell and member prices as strings plus the checked children's
        // names joined with ",". The defaults come back for a non-set-meal product, a missing meal
        // or an empty group list.
        String[] info = new String[]{"0.00", "0.00", ""};

        if (p == null || p.getCombflag() != 1) {
            return info;
        }
        if (p.getSetMealBean() == null) return info;

        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSetMealPrice()",
                "商品名称 = " + p.getName()
                        + " -- 商品价格 = " + p.getSellprice()
                        + " -- 商品ID = " + p.getProductid()
        );
        StringBuilder skuBuilder = new StringBuilder();
        SetMealBean setMealBean = p.getSetMealBean();
        if (setMealBean == null) return info;

        if (setMealBean.getProlist() == null || setMealBean.getProlist().size() == 0) return info;

        List<SetMealBean.ProlistBean> prolistBeans = setMealBean.getProlist();
        double priceTo = 0;
        double priceTom = 0;

        double cPrice1To = 0;//直接加价
        double cPrice2To = 0;//根据数量加价

        SpecProductBean specProductBean;
        for (SetMealBean.ProlistBean prolistBean : prolistBeans) {
            List<SetMealBean.ProlistBean.ListBean> listBeans = prolistBean.getList();
            if (listBeans != null && listBeans.size() > 0) {
                for (SetMealBean.ProlistBean.ListBean listBean : listBeans) {
                    if (listBean.isCheck()) {
                        skuBuilder.append(listBean.getProductname());
                        skuBuilder.append(",");
                        //判断是否需要加上规格和做法价格
                        specProductBean = listBean.getSpecBean();
                        // Runs for every checked child, including one with no spec bean; in that
                        // case the child keeps its earlier surcharge values, and those are the
                        // ones summed below.
                        String[] mealInfo = getMealSpecPriceInfo(listBean, specProductBean);
                        priceTo += Double.parseDouble(mealInfo[1]);
                        priceTom += Double.parseDouble(mealInfo[2]);
                        cPrice1To += listBean.getPtypt1Price();
                        cPrice2To += listBean.getPtypt2Price();
                    }
                }
            }
        }
        // The summed child surcharges replace the parent's ptypt1Price and cookaddamt;
        // getProductPrice adds them only when the parent's cookflag is 1.
        p.setPtypt1Price(cPrice1To);
        p.setCookaddamt(cPrice2To);
        XLog.e("子套餐返回的价格 = " + priceTo);
        XLog.e("子套餐返回的价格 = " + priceTo);

        info[0] = String.valueOf(priceTo);
        info[1] = String.valueOf(priceTom);
        //构建sku
        String sku = skuBuilder.toString();
        if (sku.endsWith(",")) {
            sku = sku.substring(0, sku.length() - 1);
        }
        info[2] = sku;//多选规格生成的sku
        WriteErrorLogUtils.writeErrorLog(null, TAG, "getSetMealPrice()",
                "选的sku = " + sku
        );
        return info;
    }

    /**
     * 判断套餐产品是选择满足
     *
     * @param p
     * @return
     */
    public static String isSatisfySetMealCart(SetMealBean p) {
        // Returns an error text naming the first group short of required picks, or an empty string
        // when every group passes.
        if (p == null) return "没有商品数据";
        List<SetMealBean.ProlistBean> proBeans = p.getProlist();
        if (proBeans == null || proBeans.size() == 0) return "没有商品数据";

        int selectNum = 0;//选中的数量
        for (SetMealBean.ProlistBean proBean : proBeans) {
            List<SetMealBean.ProlistBean.ListBean> listBeans = proBean.getList();
            if (listBeans != null && listBeans.size() > 0) {
                int listSize = listBeans.size();
                // The count restarts for each group, and a group with no items is skipped.
                selectNum = 0;
                for (int i = 0; i < listSize; i++) {
                    SetMealBean.ProlistBean.ListBean listBean = listBeans.get(i);
                    // The required count is read per item, and the check on the last item uses
                    // that item's selectqty. For example, a last item needing 2 with only 1 unit
                    // checked in the group returns the message.
                    int selectqty = listBean.getSelectqty();//必选个数
                    if (listBean.isCheck()) {
                        selectNum += listBean.getSelectNum();
                    }

                    if (i == listSize - 1) {
                        if (selectNum < selectqty) {
                            return proBean.getGroupname() + "组缺少必选项";
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 判断是否有选中的做法
     *
     * @return
     */
    public static String isSatisfyCart(List<SpecProductBean.CookdataBean> cookBeans) {
        // Returns an error text for the first cook group short of required picks, or an empty
        // string when all pass; a null or empty input returns its own message.
        if (cookBeans == null || cookBeans.size() == 0) return "做法没有数据";

        int selectNum = 0;//选中的数量
        for (SpecProductBean.CookdataBean cookBean : cookBeans) {
            List<SpecProductBean.CookdataBean.CooklistBean> newBeans = cookBean.getCooklist();
            if (newBeans != null && newBeans.size() > 0) {
                int listSize = newBeans.size();
                selectNum = 0;
                for (int i = 0; i < listSize; i++) {
                    SpecProductBean.CookdataBean.CooklistBean bean = newBeans.get(i);
                    int mandatoryflag = bean.getMandatoryflag();//是否有必选， 1：是；0或其他：否
                    int mandatoryqty = bean.getMandatoryqty();//必选个数

                    // Only checked items that are themselves mandatory add to the count.
                    if (mandatoryflag == 1 && bean.isCheck()) {
                        selectNum++;
                        XLog.e("当前选择的做法名称 = " + bean.getCookname());
                        XLog.e("当前选中了几个做法 = " + selectNum);
                    }
                    int maximumflag = bean.getMaximumflag();//做法最大个数控制
                    int maximum = bean.getMaximum();//最多做法个数
                    boolean isCheck = bean.isCheck();//当前项是否选中

                    // The check runs on the last item only, using that item's mandatoryflag and
                    // mandatoryqty. For example, a mandatory last item needing 2 with 1 mandatory
                    // pick in the group fails.
                    if (i == listSize - 1) {
                        if (mandatoryflag == 1) {
                            if (selectNum < mandatoryqty) {
                                return cookBean.getGroupname() + "组缺少必选项";
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /******************--------------------------克隆-------------------***********************/

    /**
     * 复制数据
     *
     * @param p
     * @return
     */
    public static ProductBean copyProduct(ProductBean p) {
        // Builds a new ProductBean from p field by field; p must not be null. New objects are
        // built for the spec data, cook groups, cook items and set-meal groups and items, so
        // checking or unchecking on the copy does not touch those lists of the source.
        ProductBean newProduct = new ProductBean();
        newProduct.setName(p.getName());
        newProduct.setProductid(p.getProductid());
        newProduct.setSelectNum(p.getSelectNum());
        newProduct.setZsNum(p.getZsNum());
        newProduct.setTypeid(p.getTypeid());
        newProduct.setGive(p.isGive());
        newProduct.setParenttypeid(p.getParenttypeid());
        newProduct.setBarcode(p.getBarcode());
        newProduct.setUnit(p.getUnit());
        newProduct.setSellprice(p.getSellprice());
        newProduct.setMprice1(p.getMprice1());
        newProduct.setSpecflag(p.getSpecflag());
        newProduct.setCookflag(p.getCookflag());
        newProduct.setCode(p.getCode());
        newProduct.setStatus(p.getStatus());
        newProduct.setPresentflag(p.getPresentflag());
        newProduct.setStopflag(p.getStopflag());
        newProduct.setStockflag(p.getStockflag());
        newProduct.setBag(p.isBag());
        newProduct.setDiscount(p.getDiscount());
        newProduct.setDis(p.isDis());//折扣标识
        newProduct.setRemark(p.getRemark());
        newProduct.setDscflag(p.getDscflag());
        newProduct.setSingleDiscount(p.getSingleDiscount());//折扣率

        newProduct.setChecked(p.isChecked());
        newProduct.setDisPrice(p.getDisPrice());//折扣金额
        newProduct.setHangflag(p.getHangflag());
        newProduct.setCallflag(p.getCallflag());
        newProduct.setUrgeflag(p.getUrgeflag());
        newProduct.setWeighflag(p.getWeighflag());
        newProduct.setSubqty(p.getSubqty());
        newProduct.setWeighNum(p.getWeighNum());
        newProduct.setLastSpecContent(p.getLastSpecContent());
        newProduct.setSpecContent(p.getSpecContent());
        newProduct.setAllSellPrice(p.getAllSellPrice());
        newProduct.setAllMprice(p.getAllMprice());
        newProduct.setAllDisMprice(p.getAllDisMprice());
        newProduct.setAllDisSellPrice(p.getAllDisSellPrice());
        newProduct.setImageurl(p.getImageurl());
        newProduct.setMprice1(p.getMprice1());
        newProduct.setTC(p.isTC());
        newProduct.setCPrice(p.getCPrice());
        newProduct.setChangePrice(p.isChangePrice());
        newProduct.setBagPrice(p.getBagPrice());
        newProduct.setBagAllPrice(p.getBagAllPrice());
        newProduct.setSingleRemark(p.getSingleRemark());
        newProduct.setDisRemark(p.getDisRemark());
        newProduct.setSperRemark(p.getSperRemark());
        newProduct.setGiveRemark(p.getGiveRemark());
        newProduct.setCombflag(p.getCombflag());
        // The copy keeps the source's cartKey and onlyid. Adding it through addProduct therefore
        // uses the same key and replaces the source's cart entry.
        newProduct.setCartKey(p.getCartKey());
        newProduct.setPtypt1Price(p.getPtypt1Price());
        newProduct.setCookaddamt(p.getCookaddamt());
        newProduct.setOnlyid(p.getOnlyid());
        newProduct.setLastPos(p.getLastPos());
        newProduct.setNewPrint(p.isNewPrint());
        newProduct.setDiscountamt(p.getDiscountamt());
        newProduct.setBxxpxxflag((p.getBxxpxxflag()));
        newProduct.setSpecpriceflag(p.getSpecpriceflag());
        newProduct.setCxmbillid(p.getCxmbillid());
        newProduct.setCheck(p.isCheck());
        newProduct.setMaxNum(p.getMaxNum());
        newProduct.setSendList(p.getSendList());
        newProduct.setGiveNum(p.getGiveNum());

        newProduct.setMinsaleflag(p.getMinsaleflag());
        newProduct.setOpertype(p.getOpertype());
        newProduct.setTypename(p.getTypename());
        newProduct.setRrprice(p.getRrprice());
        newProduct.setProductState(p.getProductState());
        newProduct.setBilltype(p.getBilltype());
        newProduct.setOperRemark(p.getOperRemark());
        newProduct.setOperamt(p.getOperamt());

        newProduct.setSellclearflag(p.getSellclearflag());
        newProduct.setStockqty(p.getStockqty());
        newProduct.setJcmbillid(p.getJcmbillid());

        newProduct.setSpecid(p.getSpecid());
        newProduct.setSpecname(p.getSpecname());

        SpecProductBean dataBean = p.getSpecBean();
        // The copy gets a new spec bean only when the source has one, so a simple-board spec line
        // stays priced from its specid.
        SpecProductBean beanNew = new SpecProductBean();
        // The four cached spec prices are copied first; the spec and cook lists follow below.
        if (dataBean != null) {
            beanNew.setSingleOPrice(dataBean.getSingleOPrice());
            beanNew.setSingleMPrice(dataBean.getSingleMPrice());
            beanNew.setSepcOPrice(dataBean.getSepcOPrice());
            beanNew.setSepcMPrice(dataBean.getSepcMPrice());
        }
        //集合对象拷贝Value值
        if (dataBean != null && dataBean.getSpecdata() != null && dataBean.getSpecdata().size() > 0) {
            // Each spec entry is rebuilt field by field so the check state can differ between copy
            // and source.
            List<SpecProductBean.SpecdataBean> specdataBeans1 = new ArrayList<>();
            List<SpecProductBean.SpecdataBean> specdataBeans = dataBean.getSpecdata();
            for (SpecProductBean.SpecdataBean bean : specdataBeans) {
                SpecProductBean.SpecdataBean newBean = new SpecProductBean.SpecdataBean();
                newBean.setId(bean.getId());
                newBean.setMprice1(bean.getMprice1());
                newBean.setProductid(bean.getProductid());
                newBean.setSellprice(bean.getSellprice());
                newBean.setSpecname(bean.getSpecname());
                newBean.setStatus(bean.getStatus());
                newBean.setSpecid(bean.getSpecid());
                newBean.setCheck(bean.isCheck());
                newBean.setSpecpriceflag(bean.getSpecpriceflag());
                newBean.setRrprice(bean.getRrprice());

                specdataBeans1.add(newBean);
            }
            beanNew.setSpecdata(specdataBeans1);
        }

        // Cook groups carry only their name plus a rebuilt list of cook items with all selection
        // and limit fields.
        if (dataBean != null && dataBean.getCookdata() != null && dataBean.getCookdata().size() > 0) {
            //集合对象拷贝Value值
            List<SpecProductBean.CookdataBean> cookdataBeans = dataBean.getCookdata();
            List<SpecProductBean.CookdataBean> cookdataBeans1 = new ArrayList<>();
            for (SpecProductBean.CookdataBean bean : cookdataBeans) {
                SpecProductBean.CookdataBean newCBean = new SpecProductBean.CookdataBean();
                newCBean.setGroupname(bean.getGroupname());

                List<SpecProductBean.CookdataBean.CooklistBean> cooklistBeans = bean.getCooklist();
                if (cooklistBeans != null && cooklistBeans.size() > 0) {
                    List<SpecProductBean.CookdataBean.CooklistBean> clListBeans = new ArrayList<>();
                    for (SpecProductBean.CookdataBean.CooklistBean bean1 : cooklistBeans) {
                        SpecProductBean.CookdataBean.CooklistBean lBean = new SpecProductBean.CookdataBean.CooklistBean();
                        lBean.setCookcode(bean1.getCookcode());
                        lBean.setProductid(bean1.getProductid());
                        lBean.setCookname(bean1.getCookname());
                        lBean.setGroupname(bean1.getGroupname());
                        lBean.setPrice(bean1.getPrice());
                        lBean.setStatus(bean1.getStatus());
                        lBean.setMaximum(bean1.getMaximum());
                        lBean.setPtype(bean1.getPtype());
                        lBean.setGroupid(bean1.getGroupid());
                        lBean.setCheck(bean1.isCheck());
                        lBean.setEditqtyflag(bean1.getEditqtyflag());
                        lBean.setSelectNum(bean1.getSelectNum());
                        lBean.setMaximumflag(bean1.getMaximumflag());
                        lBean.setMandatoryflag(bean1.getMandatoryflag());
                        lBean.setMandatoryqty(bean1.getMandatoryqty());
                        lBean.setParentPos(bean1.getParentPos());
                        lBean.setDefrecommend(bean1.getDefrecommend());

                        clListBeans.add(lBean);
                    }
                    newCBean.setCooklist(clListBeans);
                }
                cookdataBeans1.add(newCBean);
            }
            beanNew.setCookdata(cookdataBeans1);
        }
        // With no source spec bean, the copy gets none, so the prepared beanNew is dropped.
        newProduct.setSpecBean(dataBean == null ? null : beanNew);
        //克隆套餐商品
        SetMealBean mealBean = p.getSetMealBean();
        // A set meal is copied only when it has groups; otherwise the new product keeps no set
        // meal.
        if (mealBean != null && mealBean.getProlist() != null && mealBean.getProlist().size() > 0) {
            SetMealBean beanNewMeal = new SetMealBean();
            beanNewMeal.setBegindate(mealBean.getBegindate());
            beanNewMeal.setProductid(mealBean.getProductid());
            beanNewMeal.setMprice1(mealBean.getMprice1());
            beanNewMeal.setMprice2(mealBean.getMprice2());
            beanNewMeal.setMprice3(mealBean.getMprice3());
            beanNewMeal.setSpid(mealBean.getSpid());
            beanNewMeal.setStopflag(mealBean.getStopflag());
            beanNewMeal.setCombflag(mealBean.getCombflag());
            beanNewMeal.setEnddate(mealBean.getEnddate());
            beanNewMeal.setImageurl(mealBean.getImageurl());
            beanNewMeal.setSellprice(mealBean.getSellprice());
            beanNewMeal.setName(mealBean.getName());
            beanNewMeal.setCombtype(mealBean.getCombtype());
            beanNewMeal.setTypeid(mealBean.getTypeid());
            beanNewMeal.setCombsource(mealBean.getCombsource());
            beanNewMeal.setId(mealBean.getId());
            beanNewMeal.setBarcode(mealBean.getBarcode());
            beanNewMeal.setTypename(mealBean.getTypename());
            List<SetMealBean.ProlistBean> prolistBeans = mealBean.getProlist();
            List<SetMealBean.ProlistBean> prolistBeans1 = new ArrayList<>();
            for (SetMealBean.ProlistBean prolistBean : prolistBeans) {
                SetMealBean.ProlistBean prolistBeanNew = new SetMealBean.ProlistBean();
                prolistBeanNew.setSelectqty(prolistBean.getSelectqty());
                prolistBeanNew.setRepeatflag(prolistBean.getRepeatflag());
                prolistBeanNew.setGroupid(prolistBean.getGroupid());
                prolistBeanNew.setGroupname(prolistBean.getGroupname());

                List<SetMealBean.ProlistBean.ListBean> listBeans = prolistBean.getList();
                if (listBeans != null && listBeans.size() > 0) {
                    List<SetMealBean.ProlistBean.ListBean> listBeans1 = new ArrayList<>();
                    for (SetMealBean.ProlistBean.ListBean bean : listBeans) {
                        SetMealBean.ProlistBean.ListBean b = new SetMealBean.ProlistBean.ListBean();
                        b.setSelectqty(bean.getSelectqty());
                        b.setRepeatflag(bean.getRepeatflag());
                        b.setUnit(bean.getUnit());
                        b.setProductid(bean.getProductid());
                        b.setSize(bean.getSize());
                        b.setDefflag(bean.getDefflag());
                        b.setPrice(bean.getPrice());
                        b.setGroupid(bean.getGroupid());
                        b.setQty(bean.getQty());
                        b.setProductname(bean.getProductname());
                        b.setGroupname(bean.getGroupname());
                        b.setBarcode(bean.getBarcode());
                        b.setCheck(bean.isCheck());
                        b.setSelectNum(bean.getSelectNum());
                        b.setShowAddMinus(bean.isShowAddMinus());//控制套餐减号显示
                        b.setTypeid(bean.getTypeid());
                        b.setTypename(bean.getTypename());
                        b.setSpecflag(bean.getSpecflag());
                        b.setCookflag(bean.getCookflag());
                        b.setPtypt1Price(bean.getPtypt1Price());
                        // Each child gets the source child's spec bean object itself, not a
                        // rebuilt one.
                        b.setSpecBean(bean.getSpecBean());
                        b.setParentPos(bean.getParentPos());
                        b.setPtypt2Price(bean.getPtypt2Price());
                        b.setChildParentPos(bean.getChildParentPos());
                        b.setStockqty(bean.getStockqty());
                        b.setSellclearflag(bean.getSellclearflag());

                        listBeans1.add(b);
                    }
                    prolistBeanNew.setList(listBeans1);
                }
                prolistBeans1.add(prolistBeanNew);
            }
            if (prolistBeans1.size() > 0) {
                beanNewMeal.setProlist(prolistBeans1);
            }

            newProduct.setSetMealBean(beanNewMeal);
        }

        return newProduct;
    }

    /**
     * 复制数据
     *
     * @param newProduct
     * @param p
     * @return
     */
    public static ProductBean copyProduct(ProductBean newProduct, ProductBean p) {
        // Overwrites the fields of an existing bean with those of p and returns the same
        // newProduct. It must be non-null, like p.
        newProduct.setName(p.getName());
        newProduct.setProductid(p.getProductid());
        newProduct.setSelectNum(p.getSelectNum());
        newProduct.setZsNum(p.getZsNum());
        newProduct.setTypeid(p.getTypeid());
        newProduct.setGive(p.isGive());
        newProduct.setParenttypeid(p.getParenttypeid());
        newProduct.setBarcode(p.getBarcode());
        newProduct.setUnit(p.getUnit());
        newProduct.setSellprice(p.getSellprice());
        newProduct.setMprice1(p.getMprice1());
        newProduct.setSpecflag(p.getSpecflag());
        newProduct.setCookflag(p.getCookflag());
        newProduct.setCode(p.getCode());
        newProduct.setStatus(p.getStatus());
        newProduct.setPresentflag(p.getPresentflag());
        newProduct.setStopflag(p.getStopflag());
        newProduct.setStockflag(p.getStockflag());
        newProduct.setBag(p.isBag());
        newProduct.setDiscount(p.getDiscount());
        newProduct.setDis(p.isDis());//折扣标识
        newProduct.setRemark(p.getRemark());
        newProduct.setDscflag(p.getDscflag());
        newProduct.setSingleDiscount(p.getSingleDiscount());//折扣率

        newProduct.setChecked(p.isChecked());
        newProduct.setDisPrice(p.getDisPrice());//折扣金额
        newProduct.setHangflag(p.getHangflag());
        newProduct.setCallflag(p.getCallflag());
        newProduct.setUrgeflag(p.getUrgeflag());
        newProduct.setWeighflag(p.getWeighflag());
        newProduct.setSubqty(p.getSubqty());
        newProduct.setWeighNum(p.getWeighNum());
        newProduct.setLastSpecContent(p.getLastSpecContent());
        newProduct.setSpecContent(p.getSpecContent());
        newProduct.setAllSellPrice(p.getAllSellPrice());
        newProduct.setAllMprice(p.getAllMprice());
        newProduct.setAllDisMprice(p.getAllDisMprice());
        newProduct.setAllDisSellPrice(p.getAllDisSellPrice());
        newProduct.setImageurl(p.getImageurl());
        newProduct.setMprice1(p.getMprice1());
        newProduct.setTC(p.isTC());
        newProduct.setCPrice(p.getCPrice());
        newProduct.setChangePrice(p.isChangePrice());
        newProduct.setBagPrice(p.getBagPrice());
        newProduct.setBagAllPrice(p.getBagAllPrice());
        newProduct.setSingleRemark(p.getSingleRemark());
        newProduct.setDisRemark(p.getDisRemark());
        newProduct.setSperRemark(p.getSperRemark());
        newProduct.setGiveRemark(p.getGiveRemark());
        newProduct.setCombflag(p.getCombflag());
        // The target takes the source's cartKey and onlyid, so both beans map to the same cart
        // entry.
        newProduct.setCartKey(p.getCartKey());
        newProduct.setPtypt1Price(p.getPtypt1Price());
        newProduct.setCookaddamt(p.getCookaddamt());
        newProduct.setOnlyid(p.getOnlyid());
        newProduct.setNewPrint(p.isNewPrint());
        newProduct.setLastPos(p.getLastPos());
        newProduct.setRrprice(p.getRrprice());
        newProduct.setDiscountamt(p.getDiscountamt());
        newProduct.setBxxpxxflag((p.getBxxpxxflag()));
        newProduct.setSpecpriceflag(p.getSpecpriceflag());
        newProduct.setCxmbillid(p.getCxmbillid());
        newProduct.setCheck(p.isCheck());
        newProduct.setMaxNum(p.getMaxNum());
        newProduct.setSendList(p.getSendList());
        newProduct.setGiveNum(p.getGiveNum());

        newProduct.setMinsaleflag(p.getMinsaleflag());
        newProduct.setOpertype(p.getOpertype());
        newProduct.setTypename(p.getTypename());
        newProduct.setProductState(p.getProductState());
        newProduct.setBilltype(p.getBilltype());
        newProduct.setOperRemark(p.getOperRemark());
        newProduct.setOperamt(p.getOperamt());
        newProduct.setSellclearflag(p.getSellclearflag());
        newProduct.setStockqty(p.getStockqty());
        newProduct.setJcmbillid(p.getJcmbillid());
        newProduct.setSpecid(p.getSpecid());
        newProduct.setSpecname(p.getSpecname());

        SpecProductBean dataBean = p.getSpecBean();
        // The spec bean is replaced with a rebuilt copy, or with null when the source has none.
        SpecProductBean beanNew = new SpecProductBean();
        if (dataBean != null) {
            beanNew.setSingleOPrice(dataBean.getSingleOPrice());
            beanNew.setSingleMPrice(dataBean.getSingleMPrice());
            beanNew.setSepcOPrice(dataBean.getSepcOPrice());
            beanNew.setSepcMPrice(dataBean.getSepcMPrice());
        }
        //集合对象拷贝Value值
        if (dataBean != null && dataBean.getSpecdata() != null && dataBean.getSpecdata().size() > 0) {
            List<SpecProductBean.SpecdataBean> specdataBeans1 = new ArrayList<>();
            List<SpecProductBean.SpecdataBean> specdataBeans = dataBean.getSpecdata();
            for (SpecProductBean.SpecdataBean bean : specdataBeans) {
                SpecProductBean.SpecdataBean newBean = new SpecProductBean.SpecdataBean();
                newBean.setId(bean.getId());
                newBean.setMprice1(bean.getMprice1());
                newBean.setProductid(bean.getProductid());
                newBean.setSellprice(bean.getSellprice());
                newBean.setSpecname(bean.getSpecname());
                newBean.setStatus(bean.getStatus());
                newBean.setSpecid(bean.getSpecid());
                newBean.setCheck(bean.isCheck());
                newBean.setRrprice(bean.getRrprice());
                newBean.setSpecpriceflag(bean.getSpecpriceflag());

                specdataBeans1.add(newBean);
            }
            beanNew.setSpecdata(specdataBeans1);
        }

        if (dataBean != null && dataBean.getCookdata() != null && dataBean.getCookdata().size() > 0) {
            //集合对象拷贝Value值
            List<SpecProductBean.CookdataBean> cookdataBeans = dataBean.getCookdata();
            List<SpecProductBean.CookdataBean> cookdataBeans1 = new ArrayList<>();
            for (SpecProductBean.CookdataBean bean : cookdataBeans) {
                SpecProductBean.CookdataBean newCBean = new SpecProductBean.CookdataBean();
                newCBean.setGroupname(bean.getGroupname());

                List<SpecProductBean.CookdataBean.CooklistBean> cooklistBeans = bean.getCooklist();
                if (cooklistBeans != null && cooklistBeans.size() > 0) {
                    List<SpecProductBean.CookdataBean.CooklistBean> clListBeans = new ArrayList<>();
                    for (SpecProductBean.CookdataBean.CooklistBean bean1 : cooklistBeans) {
                        SpecProductBean.CookdataBean.CooklistBean lBean = new SpecProductBean.CookdataBean.CooklistBean();
                        lBean.setCookcode(bean1.getCookcode());
                        lBean.setProductid(bean1.getProductid());
                        lBean.setCookname(bean1.getCookname());
                        lBean.setGroupname(bean1.getGroupname());
                        lBean.setPrice(bean1.getPrice());
                        lBean.setStatus(bean1.getStatus());
                        lBean.setMaximum(bean1.getMaximum());
                        lBean.setPtype(bean1.getPtype());
                        lBean.setGroupid(bean1.getGroupid());
                        lBean.setCheck(bean1.isCheck());
                        lBean.setEditqtyflag(bean1.getEditqtyflag());
                        lBean.setSelectNum(bean1.getSelectNum());
                        lBean.setMaximumflag(bean1.getMaximumflag());
                        lBean.setMandatoryflag(bean1.getMandatoryflag());
                        lBean.setMandatoryqty(bean1.getMandatoryqty());
                        lBean.setParentPos(bean1.getParentPos());
                        lBean.setDefrecommend(bean1.getDefrecommend());

                        clListBeans.add(lBean);
                    }
                    newCBean.setCooklist(clListBeans);
                }
                cookdataBeans1.add(newCBean);
            }
            beanNew.setCookdata(cookdataBeans1);
        }
        newProduct.setSpecBean(dataBean == null ? null : beanNew);
        //克隆套餐商品
        SetMealBean mealBean = p.getSetMealBean();
        // If the source has no set meal or no groups, the target keeps whatever set meal it
        // already had.
        if (mealBean != null && mealBean.getProlist() != null && mealBean.getProlist().size() > 0) {
            SetMealBean beanNewMeal = new SetMealBean();
            beanNewMeal.setBegindate(mealBean.getBegindate());
            beanNewMeal.setProductid(mealBean.getProductid());
            beanNewMeal.setMprice1(mealBean.getMprice1());
            beanNewMeal.setMprice2(mealBean.getMprice2());
            beanNewMeal.setMprice3(mealBean.getMprice3());
            beanNewMeal.setSpid(mealBean.getSpid());
            beanNewMeal.setStopflag(mealBean.getStopflag());
            beanNewMeal.setCombflag(mealBean.getCombflag());
            beanNewMeal.setEnddate(mealBean.getEnddate());
            beanNewMeal.setImageurl(mealBean.getImageurl());
            beanNewMeal.setSellprice(mealBean.getSellprice());
            beanNewMeal.setName(mealBean.getName());
            beanNewMeal.setCombtype(mealBean.getCombtype());
            beanNewMeal.setTypeid(mealBean.getTypeid());
            beanNewMeal.setCombsource(mealBean.getCombsource());
            beanNewMeal.setId(mealBean.getId());
            beanNewMeal.setBarcode(mealBean.getBarcode());
            beanNewMeal.setTypename(mealBean.getTypename());
            List<SetMealBean.ProlistBean> prolistBeans = mealBean.getProlist();
            List<SetMealBean.ProlistBean> prolistBeans1 = new ArrayList<>();
            for (SetMealBean.ProlistBean prolistBean : prolistBeans) {
                SetMealBean.ProlistBean prolistBeanNew = new SetMealBean.ProlistBean();
                prolistBeanNew.setSelectqty(prolistBean.getSelectqty());
                prolistBeanNew.setRepeatflag(prolistBean.getRepeatflag());
                prolistBeanNew.setGroupid(prolistBean.getGroupid());
                prolistBeanNew.setGroupname(prolistBean.getGroupname());

                List<SetMealBean.ProlistBean.ListBean> listBeans = prolistBean.getList();
                if (listBeans != null && listBeans.size() > 0) {
                    List<SetMealBean.ProlistBean.ListBean> listBeans1 = new ArrayList<>();
                    for (SetMealBean.ProlistBean.ListBean bean : listBeans) {
                        SetMealBean.ProlistBean.ListBean b = new SetMealBean.ProlistBean.ListBean();
                        b.setSelectqty(bean.getSelectqty());
                        b.setRepeatflag(bean.getRepeatflag());
                        b.setUnit(bean.getUnit());
                        b.setProductid(bean.getProductid());
                        b.setSize(bean.getSize());
                        b.setDefflag(bean.getDefflag());
                        b.setPrice(bean.getPrice());
                        b.setGroupid(bean.getGroupid());
                        b.setQty(bean.getQty());
                        b.setProductname(bean.getProductname());
                        b.setGroupname(bean.getGroupname());
                        b.setBarcode(bean.getBarcode());
                        b.setCheck(bean.isCheck());
                        b.setSelectNum(bean.getSelectNum());
                        b.setShowAddMinus(bean.isShowAddMinus());//控制套餐减号显示
                        b.setTypeid(bean.getTypeid());
                        b.setTypename(bean.getTypename());
                        b.setSpecflag(bean.getSpecflag());
                        b.setCookflag(bean.getCookflag());
                        b.setPtypt1Price(bean.getPtypt1Price());
                        b.setSpecBean(bean.getSpecBean());
                        b.setParentPos(bean.getParentPos());
                        b.setPtypt2Price(bean.getPtypt2Price());
                        b.setChildParentPos(bean.getChildParentPos());
                        b.setStockqty(bean.getStockqty());
                        b.setSellclearflag(bean.getSellclearflag());

                        listBeans1.add(b);
                    }
                    prolistBeanNew.setList(listBeans1);
                }
                prolistBeans1.add(prolistBeanNew);
            }
            if (prolistBeans1.size() > 0) {
                beanNewMeal.setProlist(prolistBeans1);
            }

            newProduct.setSetMealBean(beanNewMeal);
        }

        return newProduct;
    }

    /******************-------------------------商品转换为必点商品-------------------************************/
    public static MustBean.MustproductlistBean producTotmust(com.pelrenia.catering.room.entity.ProductBean is) {
        // Maps a stored product record onto a must-order product field by field. Several fields
        // are set twice with the same value, and check always starts off.
        MustBean.MustproductlistBean mustproductlistBean = new MustBean.MustproductlistBean();
        mustproductlistBean.setSpecid(is.getSpecid());
        mustproductlistBean.setSpecname(is.getSpecname());
        mustproductlistBean.setDatetype(is.getDatetype());
        mustproductlistBean.setProductid(is.getProductid());
        mustproductlistBean.setParenttypeid(is.getParenttypeid());
        mustproductlistBean.setCurflag(is.getCurflag());
        mustproductlistBean.setSpid(is.getSpid());
        mustproductlistBean.setPadshowflag(is.getPadshowflag());
        mustproductlistBean.setCombflag(is.getCombflag());
        mustproductlistBean.setEatinstoreflag(is.getEatinstoreflag());
        mustproductlistBean.setDeductvalue(is.getDeductvalue());
        mustproductlistBean.setTypeid(is.getTypeid());
        mustproductlistBean.setDeducttype(is.getDeducttype());
        mustproductlistBean.setId(is.getId());
        mustproductlistBean.setSaleqty(is.getSaleqty());
        mustproductlistBean.setBarcode(is.getBarcode());
        mustproductlistBean.setStockflag(is.getStockflag());
        mustproductlistBean.setPresentflag(is.getPresentflag());
        mustproductlistBean.setSalemonth(is.getSalemonth());
        mustproductlistBean.setMprice1(is.getMprice1());
        mustproductlistBean.setWeighflag(is.getWeighflag());
        mustproductlistBean.setMprice3(is.getMprice3());
        mustproductlistBean.setOperid(is.getOperid());
        mustproductlistBean.setMprice2(is.getMprice2());
        mustproductlistBean.setLabelflag(is.getLabelflag());
        mustproductlistBean.setUnit(is.getUnit());
        mustproductlistBean.setPcshowflag(is.getPcshowflag());
        mustproductlistBean.setSaledateflag(is.getSaledateflag());
        mustproductlistBean.setEnddate(is.getEnddate());
        mustproductlistBean.setPointflag(is.getPointflag());
        mustproductlistBean.setScanshowflag(is.getScanshowflag());
        mustproductlistBean.setName(is.getName());
        mustproductlistBean.setTimetype(is.getTimetype());
        mustproductlistBean.setStatus(is.getStatus());
        mustproductlistBean.setCode(is.getCode());
        mustproductlistBean.setBegindate(is.getBegindate());
        mustproductlistBean.setInprice(is.getInprice());
        mustproductlistBean.setMinsaleflag(is.getMinsaleflag());
        mustproductlistBean.setStopflag(is.getStopflag());
        mustproductlistBean.setCookflag(is.getCookflag());
        mustproductlistBean.setMobileshowflag(is.getMobileshowflag());
        mustproductlistBean.setSellprice(is.getSellprice());
        mustproductlistBean.setTypeid1(is.getTypeid1());
        mustproductlistBean.setHelpcode(is.getHelpcode());
        mustproductlistBean.setRawflag(is.getRawflag());
        mustproductlistBean.setRecommendflag(is.getRecommendflag());
        mustproductlistBean.setCycletype(is.getCycletype());
        mustproductlistBean.setSaletime(is.getSaletime());
        mustproductlistBean.setCreatetime(is.getCreatetime());
        // The stock quantity is narrowed to int by the cast.
        mustproductlistBean.setStockqty((int) is.getStockqty());
        mustproductlistBean.setDscflag(is.getDscflag());
        mustproductlistBean.setBagflag(is.getBagflag());
        mustproductlistBean.setPrintflag(is.getPrintflag());
        mustproductlistBean.setOpername(is.getOpername());
        mustproductlistBean.setImageurl(is.getImageurl());
        mustproductlistBean.setIsort(is.getIsort());
        mustproductlistBean.setSpecflag(is.getSpecflag());
        mustproductlistBean.setUpdatetime(is.getUpdatetime());
        mustproductlistBean.setTypename(is.getTypename());
        mustproductlistBean.setSelectNum(is.getSelectNum());
        mustproductlistBean.setName(is.getName());
        mustproductlistBean.setProductid(is.getProductid());
        mustproductlistBean.setSelectNum(is.getSelectNum());
        mustproductlistBean.setTypeid(is.getTypeid());
        mustproductlistBean.setCurflag(is.getCurflag());
        mustproductlistBean.setParenttypeid(is.getParenttypeid());
        mustproductlistBean.setBarcode(is.getBarcode());
        mustproductlistBean.setUnit(is.getUnit());
        mustproductlistBean.setSellprice(is.getSellprice());
        mustproductlistBean.setSpecid(is.getSpecid());
        mustproductlistBean.setSpecname(is.getSpecname());
        mustproductlistBean.setMprice1(is.getMprice1());
        mustproductlistBean.setSpecflag(is.getSpecflag());
        mustproductlistBean.setCookflag(is.getCookflag());
        mustproductlistBean.setCode(is.getCode());
        mustproductlistBean.setStatus(is.getStatus());
        mustproductlistBean.setPresentflag(is.getPresentflag());
        mustproductlistBean.setStopflag(is.getStopflag());
        mustproductlistBean.setStockflag(is.getStockflag());
        mustproductlistBean.setPrintflag(is.getPrintflag());
        mustproductlistBean.setDscflag(is.getDscflag());
        mustproductlistBean.setWeighflag(is.getWeighflag());
        mustproductlistBean.setImageurl(is.getImageurl());
        mustproductlistBean.setMprice1(is.getMprice1());
        mustproductlistBean.setCombflag(is.getCombflag());
        mustproductlistBean.setCheck(false);
        mustproductlistBean.setMinsaleflag(is.getMinsaleflag());
        mustproductlistBean.setTypename(is.getTypename());

        return mustproductlistBean;
    }

    /******************---------------------------------Mustrproduct转为Product---------------------****************************************/
    public static ProductBean mustToProduct(MustBean.MustproductlistBean product) {
        // Builds a fresh cart bean from a must-order product: quantity from selectNum, not a gift,
        // discounts at 100 with the dis flag off, and every cached total and remark cleared.
        ProductBean newProduct = new ProductBean();
        newProduct.setName(product.getName());
        newProduct.setProductid(product.getProductid());
        newProduct.setSelectNum(product.getSelectNum());
        newProduct.setZsNum(0);
        newProduct.setTypeid(product.getTypeid());
        newProduct.setGive(false);
        newProduct.setParenttypeid(0);
        newProduct.setBarcode(product.getBarcode());
        newProduct.setUnit(product.getUnit());
        newProduct.setSellprice(product.getSellprice());
        newProduct.setSpecid(product.getSpecid());
        newProduct.setSpecname(product.getSpecname());
        newProduct.setMprice1(product.getMprice1());
        newProduct.setSpecflag(product.getSpecflag());
        newProduct.setCookflag(product.getCookflag());
        newProduct.setCode(product.getCode());
        newProduct.setStatus(product.getStatus());
        newProduct.setPresentflag(product.getPresentflag());
        newProduct.setStopflag(product.getStopflag());
        newProduct.setStockflag(product.getStockflag());
        newProduct.setSpecBean(null);
        newProduct.setBag(false);
        // With dis off, getProductPrice skips the line discount. Spec price flag 0 also means no
        // special-price step applies.
        newProduct.setDiscount(100);
        newProduct.setDis(false);
        newProduct.setRemark("");
        newProduct.setDscflag(product.getDscflag());
        newProduct.setSingleDiscount(100);//折扣
        newProduct.setChecked(false);
        newProduct.setDisPrice(0);
        newProduct.setHangflag(0);
        newProduct.setCallflag(0);
        newProduct.setUrgeflag(0);
        newProduct.setWeighflag(product.getWeighflag());
        newProduct.setSubqty(0);
        newProduct.setWeighNum(0);

        newProduct.setSpecContent(null);
        newProduct.setAllSellPrice(0);
        newProduct.setAllMprice(0);
        newProduct.setAllDisMprice(0);
        newProduct.setAllDisSellPrice(0);
        newProduct.setImageurl(product.getImageurl());
        newProduct.setMprice1(product.getMprice1());
        newProduct.setTC(false);
        newProduct.setCPrice(0);
        newProduct.setChangePrice(false);
        newProduct.setBagPrice(0);
        newProduct.setBagAllPrice(0);
        newProduct.setSingleRemark("");
        newProduct.setDisRemark("");
        newProduct.setSperRemark("");
        newProduct.setGiveRemark("");
        newProduct.setCombflag(product.getCombflag());
        // Both the cartKey and the onlyid are empty, so addProduct builds a new key and issues a
        // new onlyid on the first add.
        newProduct.setCartKey("");
        newProduct.setPtypt1Price(0);
        newProduct.setCookaddamt(0);
        newProduct.setOnlyid("");
        newProduct.setLastPos(null);
        newProduct.setNewPrint(false);
        newProduct.setDiscountamt(0);
        newProduct.setBxxpxxflag(0);
        newProduct.setSpecpriceflag(0);
        newProduct.setCxmbillid("");
        newProduct.setCheck(false);
        newProduct.setMaxNum(0);
        newProduct.setSendList(null);
        newProduct.setGiveNum(0);
        newProduct.setMinsaleflag(product.getMinsaleflag());
        newProduct.setOpertype(0);
        newProduct.setTypename(product.getTypename());
        newProduct.setRrprice(0);
        newProduct.setProductState(0);
        newProduct.setBilltype(0);
        newProduct.setOperRemark("");
        newProduct.setOperamt(0);
        // lastSpecContent takes the spec name, which getKey appends for spec or cook products.
        newProduct.setLastSpecContent(product.getSpecname());
        newProduct.setStockqty(product.getStockqty());
        return newProduct;
    }


    /**
     * 复制数据
     *
     * @param b
     * @return
     */
    public static DetailListBean copyDetailListBean(DetailListBean b) {
        // A null source gives a new empty bean rather than null.
        if (b == null) return new DetailListBean();
        DetailListBean rBean = new DetailListBean();
        rBean.setProductcode(b.getProductcode());
        rBean.setProductid(b.getProductid());
        rBean.setSalesname(b.getSalesname());
        rBean.setDiscount(b.getDiscount());
        rBean.setCombgroupid(b.getCombgroupid());
        rBean.setRemark(b.getRemark());
        rBean.setPresentname(b.getPresentname());
        rBean.setSpid(b.getSpid());
        rBean.setOperamt(b.getOperamt());
        rBean.setSpec(b.getSpec());
        rBean.setSid(b.getSid());
        rBean.setUrgeflag(b.getUrgeflag());
        rBean.setSellprice(b.getSellprice());
        rBean.setProductname(b.getProductname());
        rBean.setHangflag(b.getHangflag());
        rBean.setCooktext(b.getCooktext());
        rBean.setTypeid(b.getTypeid());
        rBean.setPresentid(b.getPresentid());
        rBean.setSaleductamt(b.getSaleductamt());
        rBean.setId(b.getId());
        rBean.setPresentflag(b.getPresentflag());
        rBean.setCreatetime(b.getCreatetime());
        rBean.setSaleid(b.getSaleid());
        rBean.setCombflag(b.getCombflag());
        rBean.setRrprice(b.getRrprice());
        rBean.setCookaddamt(b.getCookaddamt());
        rBean.setOperid(b.getOperid());
        rBean.setSubqty(b.getSubqty());
        rBean.setOnlyid(b.getOnlyid());
        rBean.setUnit(b.getUnit());
        rBean.setRramt(b.getRramt());
        rBean.setSalesid(b.getSalesid());
        rBean.setPresentprice(b.getPresentprice());
        rBean.setCallflag(b.getCallflag());
        rBean.setOpername(b.getOpername());
        rBean.setQty(b.getQty());
        rBean.setCombid(b.getCombid());
        rBean.setOpertype(b.getOpertype());
        rBean.setBillno(b.getBillno());
        rBean.setProductno(b.getProductno());
        rBean.setTypename(b.getTypename());
        rBean.setCheck(b.isCheck());
        rBean.setSkuName(b.getSkuName());
        rBean.setPtype1Price(b.getPtype1Price());
        rBean.setChangePrice(b.isChangePrice());
        // The item list, spec bean and set meal are passed to the setters as the source's own
        // objects, while each cook entry is rebuilt as a new DetailCookBean below.
        rBean.setItemList(b.getItemList());
        rBean.setPropresentflag(b.getPropresentflag());
        rBean.setCombproductid(b.getCombproductid());
        rBean.setBag(b.isBag());
        rBean.setWeighNum(b.getWeighNum());
        rBean.setWeighflag(b.getWeighflag());
        rBean.setMprice1(b.getMprice1());
        rBean.setMprice2(b.getMprice2());
        rBean.setMprice3(b.getMprice3());
        rBean.setDisType(b.getDisType());
        rBean.setSeq(b.getSeq());
        rBean.setSpecpriceflag(b.getSpecpriceflag());
        rBean.setBxxpxxflag(b.getBxxpxxflag());
        rBean.setCxmbillid(b.getCxmbillid());
        rBean.setSingleDiscount(b.getSingleDiscount());
        rBean.setCartKey(b.getCartKey());
        rBean.setFornowid(b.getFornowid());
        rBean.setSpecBean(b.getSpecBean());
        rBean.setSetMealBean(b.getSetMealBean());
        rBean.setMinsaleflag(b.getMinsaleflag());
        rBean.setTempRrprice(b.getTempRrprice());
        rBean.setTempDiscount(b.getTempDiscount());
        rBean.setProductState(b.getProductState());
        rBean.setPrint(b.isPrint());
        rBean.setOperremark(b.getOperremark());
        rBean.setOpertype(b.getOpertype());
        rBean.setCostprice(b.getCostprice());
        rBean.setCooktext(b.getCooktext());
        rBean.setSpecid(b.getSpecid());
        rBean.setJcmbillid(b.getJcmbillid());
        rBean.setSellclearflag(b.getSellclearflag());
        rBean.setStockqty(b.getStockqty());
        // Cook entries are rebuilt one by one with every id, price, qty and grouping field, so the
        // copy gets its own cook list.
        if (b.getCooklist() != null && b.getCooklist().size() > 0) {
            List<DetailCookBean> cooklist = new ArrayList<>();
            for (DetailCookBean detailCookBean : b.getCooklist()) {
                DetailCookBean DetailCookBeann = new DetailCookBean();
                DetailCookBeann.setSid(detailCookBean.getSid());
                DetailCookBeann.setSpid(detailCookBean.getSpid());
                DetailCookBeann.setCode(detailCookBean.getCode());
                DetailCookBeann.setName(detailCookBean.getName());
                DetailCookBeann.setPrice(detailCookBean.getPrice());
                DetailCookBeann.setQty(detailCookBean.getQty());
                DetailCookBeann.setPtype(detailCookBean.getPtype());
                DetailCookBeann.setCombflag(detailCookBean.getCombflag());
                DetailCookBeann.setCombgroupid(detailCookBean.getCombgroupid());
                DetailCookBeann.setCombid(detailCookBean.getCombid());
                DetailCookBeann.setCooktext(detailCookBean.getCooktext());
                DetailCookBeann.setCookonlyid(detailCookBean.getCookonlyid());
                cooklist.add(DetailCookBeann);
            }
            rBean.setCooklist(cooklist);
        }
        return rBean;
    }

}

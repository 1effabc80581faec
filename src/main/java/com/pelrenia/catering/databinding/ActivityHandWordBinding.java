/*
 * Binds the views of the activity_hand_word layout to typed, final fields so callers reach each
 * one without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required ID in a fixed order, wraps the TitleLayout include in its own
 * IncludeTitleBackBinding, and builds an instance only once every lookup has returned non-null.
 * The first lookup that comes back null ends the chain, and the method throws a
 * NullPointerException that names that ID. After construction the object only holds references,
 * each set once by the private constructor.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; each one holds the root plus one reference per required view, and no field is ever
 * reassigned.
 */
public final class ActivityHandWordBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind stores the same object in drawerLayout, so
     * the two always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Looked up by R.id.AmountTextView as the very first check, so a layout lacking it fails
     * before any other lookup runs.
     */
    @NonNull
    public final TextView AmountTextView;
    /**
     * 标题
     */
    @NonNull
    public final IncludeTitleBackBinding TitleLayout;
    /**
     * Checked right after the title include has been bound, so its absence is reported only when
     * both AmountTextView and TitleLayout were found.
     */
    @NonNull
    public final TextView allOrderNumTextView;
    @NonNull
    public final TextView cashierTextView;
    /**
     * 商品大类
     */
    @NonNull
    public final LinearLayout categoryLienarLayout;
    /**
     * 商品分类
     */
    @NonNull
    public final RecyclerView categoryRecyclerView;
    /**
     * dishLienarLayout and dishRecyclerView are the last two lookups before the root is cast for
     * drawerLayout, so both must exist before a root of the wrong type is detected.
     */
    @NonNull
    public final LinearLayout dishLienarLayout;
    /**
     * Held as a RecyclerView; a view under dishRecyclerView of another type fails with
     * ClassCastException at the assignment in bind, not with the missing-ID exception.
     */
    @NonNull
    public final RecyclerView dishRecyclerView;
    /**
     * Not found by ID: bind fills it by casting the root itself, so drawerLayout and getRoot()
     * return one and the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout drawerLayout;
    /**
     * endTimeTextView is the first lookup after the root cast, and startTimeTextView comes much
     * later in the chain, so their checks are far apart.
     */
    @NonNull
    public final TextView endTimeTextView;
    /**
     * handTextView and hangTextView come from two distinct IDs one letter apart; bind checks
     * handTextView first, so that is the one named if both are absent.
     */
    @NonNull
    public final TextView handTextView;
    @NonNull
    public final TextView hangTextView;
    /**
     * inputMoneyTextView is checked before inputNumTextView; only the first of the two that is
     * missing gets reported.
     */
    @NonNull
    public final TextView inputMoneyTextView;
    @NonNull
    public final TextView inputNumTextView;
    /**
     * 统计
     */
    @NonNull
    public final ImageView ivCountCategory;
    /**
     * Read from R.id.iv_count_dish; many fields here are camelCase while their IDs are snake_case,
     * so search the layout by the ID in bind, not by the field name.
     */
    @NonNull
    public final ImageView ivCountDish;
    /**
     * llPayShow, llPrint, llProductSumShow and llTypeSumShow are looked up in that order, each
     * nested inside the previous check.
     */
    @NonNull
    public final LinearLayout llPayShow;
    @NonNull
    public final LinearLayout llPrint;
    @NonNull
    public final LinearLayout llProductSumShow;
    @NonNull
    public final LinearLayout llTypeSumShow;
    /**
     * 支付方式统计
     */
    @NonNull
    public final RecyclerView payTypeAmountRecyclerView;
    /**
     * printTextView and llPrint are separate views from the IDs printTextView and ll_print, so
     * each has its own check.
     */
    @NonNull
    public final TextView printTextView;
    @NonNull
    public final TextView startTimeTextView;
    @NonNull
    public final TextView storeNameTextView;
    /**
     * The only NestedScrollView here, read from sv_content; a view of another type under that ID
     * fails with ClassCastException, not with the missing-ID exception.
     */
    @NonNull
    public final NestedScrollView svContent;
    /**
     * tvLowamt and tvServiceamt are read from tv_lowamt and tv_serviceamt, with tvPayShow,
     * tvProductSumPrice and tvProductSumQty checked between them.
     */
    @NonNull
    public final TextView tvLowamt;
    @NonNull
    public final TextView tvPayShow;
    @NonNull
    public final TextView tvProductSumPrice;
    @NonNull
    public final TextView tvProductSumQty;
    @NonNull
    public final TextView tvServiceamt;
    @NonNull
    public final TextView tvTypeShow;
    @NonNull
    public final TextView tvTypeSumPrice;
    @NonNull
    public final TextView tvTypeSumQty;
    /**
     * tvTypeSumShow is looked up after tvTypeSumPrice and tvTypeSumQty, following the declaration
     * order of the fields.
     */
    @NonNull
    public final TextView tvTypeSumShow;
    /**
     * vShow13, vShow23 and vShow33 are held as plain View, so bind accepts any view type under
     * v_show1_3, v_show2_3 and v_show3_3; each field name is its ID with the underscores dropped.
     */
    @NonNull
    public final View vShow13;
    @NonNull
    public final View vShow23;
    @NonNull
    public final View vShow33;

    /**
     * Takes the views in the same order bind finds them. bind is the only caller, and it passes
     * the root twice: once as rootView and once as drawerLayout. Every argument is non-null
     * because bind checks each one before the call.
     */
    private ActivityHandWordBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView AmountTextView,
                                    @NonNull IncludeTitleBackBinding TitleLayout,
                                    @NonNull TextView allOrderNumTextView,
                                    @NonNull TextView cashierTextView,
                                    @NonNull LinearLayout categoryLienarLayout,
                                    @NonNull RecyclerView categoryRecyclerView,
                                    @NonNull LinearLayout dishLienarLayout,
                                    @NonNull RecyclerView dishRecyclerView,
                                    @NonNull RelativeLayout drawerLayout,
                                    @NonNull TextView endTimeTextView,
                                    @NonNull TextView handTextView,
                                    @NonNull TextView hangTextView,
                                    @NonNull TextView inputMoneyTextView,
                                    @NonNull TextView inputNumTextView,
                                    @NonNull ImageView ivCountCategory,
                                    @NonNull ImageView ivCountDish,
                                    @NonNull LinearLayout llPayShow,
                                    @NonNull LinearLayout llPrint,
                                    @NonNull LinearLayout llProductSumShow,
                                    @NonNull LinearLayout llTypeSumShow,
                                    @NonNull RecyclerView payTypeAmountRecyclerView,
                                    @NonNull TextView printTextView,
                                    @NonNull TextView startTimeTextView,
                                    @NonNull TextView storeNameTextView,
                                    @NonNull NestedScrollView svContent,
                                    @NonNull TextView tvLowamt,
                                    @NonNull TextView tvPayShow,
                                    @NonNull TextView tvProductSumPrice,
                                    @NonNull TextView tvProductSumQty,
                                    @NonNull TextView tvServiceamt,
                                    @NonNull TextView tvTypeShow,
                                    @NonNull TextView tvTypeSumPrice, @NonNull TextView tvTypeSumQty,
                                    @NonNull TextView tvTypeSumShow,
                                    @NonNull View vShow13,
                                    @NonNull View vShow23,
                                    @NonNull View vShow33) {
        // The assignments only store references; no view is modified, so building the binding
        // leaves the layout as it was.
        this.rootView = rootView;
        this.AmountTextView = AmountTextView;
        this.TitleLayout = TitleLayout;
        this.allOrderNumTextView = allOrderNumTextView;
        this.cashierTextView = cashierTextView;
        this.categoryLienarLayout = categoryLienarLayout;
        this.categoryRecyclerView = categoryRecyclerView;
        this.dishLienarLayout = dishLienarLayout;
        this.dishRecyclerView = dishRecyclerView;
        this.drawerLayout = drawerLayout;
        this.endTimeTextView = endTimeTextView;
        this.handTextView = handTextView;
        this.hangTextView = hangTextView;
        this.inputMoneyTextView = inputMoneyTextView;
        this.inputNumTextView = inputNumTextView;
        this.ivCountCategory = ivCountCategory;
        this.ivCountDish = ivCountDish;
        this.llPayShow = llPayShow;
        this.llPrint = llPrint;
        this.llProductSumShow = llProductSumShow;
        this.llTypeSumShow = llTypeSumShow;
        this.payTypeAmountRecyclerView = payTypeAmountRecyclerView;
        this.printTextView = printTextView;
        this.startTimeTextView = startTimeTextView;
        this.storeNameTextView = storeNameTextView;
        this.svContent = svContent;
        this.tvLowamt = tvLowamt;
        this.tvPayShow = tvPayShow;
        this.tvProductSumPrice = tvProductSumPrice;
        this.tvProductSumQty = tvProductSumQty;
        this.tvServiceamt = tvServiceamt;
        this.tvTypeShow = tvTypeShow;
        this.tvTypeSumPrice = tvTypeSumPrice;
        this.tvTypeSumQty = tvTypeSumQty;
        this.tvTypeSumShow = tvTypeSumShow;
        this.vShow13 = vShow13;
        this.vShow23 = vShow23;
        this.vShow33 = vShow33;
    }

    /**
     * Returns the root as its own RelativeLayout type rather than the plain View that ViewBinding
     * declares, which a covariant return type allows.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
     * turn the root's layout_ attributes into LayoutParams.
     */
    @NonNull
    public static ActivityHandWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is then called on it;
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static ActivityHandWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand. LayoutParams still come
        // from parent when one is given, and bind always receives the layout's own root rather
        // than the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.activity_hand_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so a missing view throws only after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required IDs: the inflate overloads pass a freshly
     * inflated root, and a caller with an already inflated hierarchy can pass it directly.
     * rootView must be a RelativeLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static ActivityHandWordBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. When a check fails, control falls
        // through the nested ifs to the end, where id names the missing view.
        int id;
        id = R.id.AmountTextView;
        // findViewById searches rootView and its descendants, and the ID alone decides the match;
        // the declared type is checked only by the cast at assignment.
        TextView AmountTextView = rootView.findViewById(R.id.AmountTextView);
        if (AmountTextView != null) {
            id = R.id.TitleLayout;
            // Fetched as a plain View because it is an include; the views inside it are reached
            // through IncludeTitleBackBinding, not through fields here.
            View TitleLayout = rootView.findViewById(R.id.TitleLayout);
            if (TitleLayout != null) {
                // The inner bind runs before the remaining lookups, so any failure it raises
                // surfaces ahead of a missing view later in this chain.
                IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);
                id = R.id.allOrderNumTextView;
                TextView allOrderNumTextView = rootView.findViewById(R.id.allOrderNumTextView);
                if (allOrderNumTextView != null) {
                    id = R.id.cashierTextView;
                    TextView cashierTextView = rootView.findViewById(R.id.cashierTextView);
                    if (cashierTextView != null) {
                        id = R.id.categoryLienarLayout;
                        LinearLayout categoryLienarLayout = rootView.findViewById(R.id.categoryLienarLayout);
                        if (categoryLienarLayout != null) {
                            id = R.id.categoryRecyclerView;
                            RecyclerView categoryRecyclerView = rootView.findViewById(R.id.categoryRecyclerView);
                            if (categoryRecyclerView != null) {
                                id = R.id.dishLienarLayout;
                                LinearLayout dishLienarLayout = rootView.findViewById(R.id.dishLienarLayout);
                                if (dishLienarLayout != null) {
                                    id = R.id.dishRecyclerView;
                                    RecyclerView dishRecyclerView = rootView.findViewById(R.id.dishRecyclerView);
                                    if (dishRecyclerView != null) {
                                        // The root is cast here, between the dishRecyclerView and
                                        // endTimeTextView checks. If the root is not a
                                        // RelativeLayout, this throws ClassCastException once the
                                        // first eight lookups have passed, and id is never used.
                                        RelativeLayout drawerLayout = (RelativeLayout) rootView;
                                        id = R.id.endTimeTextView;
                                        TextView endTimeTextView = rootView.findViewById(R.id.endTimeTextView);
                                        if (endTimeTextView != null) {
                                            id = R.id.handTextView;
                                            // Example: a layout holding everything up to
                                            // endTimeTextView but lacking handTextView leaves id
                                            // at R.id.handTextView, and the message ends in
                                            // id/handTextView.
                                            TextView handTextView = rootView.findViewById(R.id.handTextView);
                                            if (handTextView != null) {
                                                id = R.id.hangTextView;
                                                TextView hangTextView = rootView.findViewById(R.id.hangTextView);
                                                if (hangTextView != null) {
                                                    id = R.id.inputMoneyTextView;
                                                    TextView inputMoneyTextView = rootView.findViewById(R.id.inputMoneyTextView);
                                                    if (inputMoneyTextView != null) {
                                                        id = R.id.inputNumTextView;
                                                        TextView inputNumTextView = rootView.findViewById(R.id.inputNumTextView);
                                                        if (inputNumTextView != null) {
                                                            // iv_count_category feeds ivCountCategory; from here
                                                            // on most IDs are snake_case, while the earlier ones
                                                            // match their field names exactly.
                                                            id = R.id.iv_count_category;
                                                            ImageView ivCountCategory = rootView.findViewById(R.id.iv_count_category);
                                                            if (ivCountCategory != null) {
                                                                id = R.id.iv_count_dish;
                                                                ImageView ivCountDish = rootView.findViewById(R.id.iv_count_dish);
                                                                if (ivCountDish != null) {
                                                                    id = R.id.ll_pay_show;
                                                                    LinearLayout llPayShow = rootView.findViewById(R.id.ll_pay_show);
                                                                    if (llPayShow != null) {
                                                                        id = R.id.ll_print;
                                                                        LinearLayout llPrint = rootView.findViewById(R.id.ll_print);
                                                                        if (llPrint != null) {
                                                                            id = R.id.ll_product_sum_show;
                                                                            LinearLayout llProductSumShow = rootView.findViewById(R.id.ll_product_sum_show);
                                                                            if (llProductSumShow != null) {
                                                                                id = R.id.ll_type_sum_show;
                                                                                LinearLayout llTypeSumShow = rootView.findViewById(R.id.ll_type_sum_show);
                                                                                if (llTypeSumShow != null) {
                                                                                    id = R.id.payTypeAmountRecyclerView;
                                                                                    RecyclerView payTypeAmountRecyclerView = rootView.findViewById(R.id.payTypeAmountRecyclerView);
                                                                                    if (payTypeAmountRecyclerView != null) {
                                                                                        id = R.id.printTextView;
                                                                                        TextView printTextView = rootView.findViewById(R.id.printTextView);
                                                                                        if (printTextView != null) {
                                                                                            id = R.id.startTimeTextView;
                                                                                            TextView startTimeTextView = rootView.findViewById(R.id.startTimeTextView);
                                                                                            if (startTimeTextView != null) {
                                                                                                id = R.id.storeNameTextView;
                                                                                                TextView storeNameTextView = rootView.findViewById(R.id.storeNameTextView);
                                                                                                if (storeNameTextView != null) {
                                                                                                    id = R.id.sv_content;
                                                                                                    NestedScrollView svContent = rootView.findViewById(R.id.sv_content);
                                                                                                    if (svContent != null) {
                                                                                                        id = R.id.tv_lowamt;
                                                                                                        TextView tvLowamt = rootView.findViewById(R.id.tv_lowamt);
                                                                                                        if (tvLowamt != null) {
                                                                                                            id = R.id.tv_pay_show;
                                                                                                            TextView tvPayShow = rootView.findViewById(R.id.tv_pay_show);
                                                                                                            if (tvPayShow != null) {
                                                                                                                id = R.id.tv_product_sum_price;
                                                                                                                TextView tvProductSumPrice = rootView.findViewById(R.id.tv_product_sum_price);
                                                                                                                if (tvProductSumPrice != null) {
                                                                                                                    id = R.id.tv_product_sum_qty;
                                                                                                                    TextView tvProductSumQty = rootView.findViewById(R.id.tv_product_sum_qty);
                                                                                                                    if (tvProductSumQty != null) {
                                                                                                                        id = R.id.tv_serviceamt;
                                                                                                                        TextView tvServiceamt = rootView.findViewById(R.id.tv_serviceamt);
                                                                                                                        if (tvServiceamt != null) {
                                                                                                                            id = R.id.tv_type_show;
                                                                                                                            TextView tvTypeShow = rootView.findViewById(R.id.tv_type_show);
                                                                                                                            if (tvTypeShow != null) {
                                                                                                                                id = R.id.tv_type_sum_price;
                                                                                                                                TextView tvTypeSumPrice = rootView.findViewById(R.id.tv_type_sum_price);
                                                                                                                                if (tvTypeSumPrice != null) {
                                                                                                                                    id = R.id.tv_type_sum_qty;
                                                                                                                                    TextView tvTypeSumQty = rootView.findViewById(R.id.tv_type_sum_qty);
                                                                                                                                    if (tvTypeSumQty != null) {
                                                                                                                                        id = R.id.tv_type_sum_show;
                                                                                                                                        TextView tvTypeSumShow = rootView.findViewById(R.id.tv_type_sum_show);
                                                                                                                                        if (tvTypeSumShow != null) {
                                                                                                                                            // Example: v_show1_3 maps to vShow13. A layout
                                                                                                                                            // lacking it but holding every earlier view leaves
                                                                                                                                            // id at R.id.v_show1_3, and the message ends in
                                                                                                                                            // id/v_show1_3.
                                                                                                                                            id = R.id.v_show1_3;
                                                                                                                                            View vShow13 = rootView.findViewById(R.id.v_show1_3);
                                                                                                                                            if (vShow13 != null) {
                                                                                                                                                id = R.id.v_show2_3;
                                                                                                                                                View vShow23 = rootView.findViewById(R.id.v_show2_3);
                                                                                                                                                if (vShow23 != null) {
                                                                                                                                                    id = R.id.v_show3_3;
                                                                                                                                                    View vShow33 = rootView.findViewById(R.id.v_show3_3);
                                                                                                                                                    if (vShow33 != null) {
                                                                                                                                                        // Reached only when all 36 lookups returned
                                                                                                                                                        // non-null; rootView is cast a second time for the
                                                                                                                                                        // rootView parameter, and drawerLayout passes that
                                                                                                                                                        // same object.
                                                                                                                                                        return new ActivityHandWordBinding((RelativeLayout) rootView, AmountTextView, binding_TitleLayout, allOrderNumTextView, cashierTextView, categoryLienarLayout, categoryRecyclerView, dishLienarLayout, dishRecyclerView, drawerLayout, endTimeTextView, handTextView, hangTextView, inputMoneyTextView, inputNumTextView, ivCountCategory, ivCountDish, llPayShow, llPrint, llProductSumShow, llTypeSumShow, payTypeAmountRecyclerView, printTextView, startTimeTextView, storeNameTextView, svContent, tvLowamt, tvPayShow, tvProductSumPrice, tvProductSumQty, tvServiceamt, tvTypeShow, tvTypeSumPrice, tvTypeSumQty, tvTypeSumShow, vShow13, vShow23, vShow33);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check, since every successful path has already returned;
        // getResourceName turns the stored int into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object; only
        // the first missing ID in lookup order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

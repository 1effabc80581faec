/*
 * Bottom popup for choosing gift quantities, with one titled group per promotion and a two-column
 * grid of that promotion's gift products. A product's zsNum is its picked count: plus and minus
 * taps change it, and a plus is refused once the group's picks plus its givenum reach limit().
 * Confirming marks every product with a positive zsNum as a gift of its promotion and hands that
 * list to onCallBack. Closing calls oncancel instead, and both paths dismiss. Promotions without
 * gift products are dropped in the constructor, so group positions index the filtered data list.
 */
package com.pelrenia.catering.ui.dishes.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.DishesItemSpecificationGridPopBinding;
import com.pelrenia.catering.databinding.DishesItemSpecificationTitlePopBinding;
import com.pelrenia.catering.room.entity.ProductBean;
import com.pelrenia.catering.ui.dishes.bean.DetailListBean;
import com.pelrenia.catering.ui.dishes.bean.PrometionBean;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销活动赠送弹窗: one group per gift promotion (billtype 4 and 7 carry their gift products in
 * prolsit); the user picks gift quantities up to what the promotion still allows. Confirming hands
 * the picked products back as gifts (isGive, zsNum, cxmbillid = the promotion's billid,
 * bxxpxxflag 1). Written in Java so that listeners may take the list as List or MutableList.
 */
public class PrometionGivePopup extends BottomPopupView {

    /**
     * Shown as the popup heading in tv_name.
     */
    private final String title;
    /**
     * Only promotions whose prolsit is non-null and non-empty; GroupAdapter positions index this
     * list.
     */
    private final List<PrometionBean.DataBean> data = new ArrayList<>();
    /**
     * Cleared in onDismiss, so neither callback runs after the popup has closed.
     */
    private PrometionPopupListener listener;

    /**
     * sendList holds the gift lines already on the order; the callers have counted them into each
     * promotion's givenum before the popup opens.
     */
    public PrometionGivePopup(Context context, String title, List<PrometionBean.DataBean> data,
                              List<DetailListBean> sendList, PrometionPopupListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
        // A promotion with a null or empty prolsit would make an empty group, so it is skipped.
        for (PrometionBean.DataBean bean : data) {
            if (bean.getProlsit() != null && !bean.getProlsit().isEmpty()) {
                this.data.add(bean);
            }
        }
    }

    /**
     * onCallBack gets the confirmed gift products; oncancel runs only from the close button.
     */
    public interface PrometionPopupListener {
        void onCallBack(List<ProductBean> mark);

        void oncancel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_test_prometion;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_name)).setText(title);
        ((TextView) findViewById(R.id.tv_hint)).setText("请选择赠送菜品");
        // Only tv_ok confirms in this popup, so the settle button is hidden.
        findViewById(R.id.tv_settle).setVisibility(View.GONE);
        findViewById(R.id.ll_close).setOnClickListener(v -> {
            if (listener != null) listener.oncancel();
            dismiss();
        });
        // Each product with zsNum above 0 becomes a gift line (isGive true, selectNum 0,
        // bxxpxxflag 1, cxmbillid its promotion's billid). For example, picks of 1 and 0 in one
        // group yield one product. An empty list is still passed when nothing was picked.
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            List<ProductBean> mark = new ArrayList<>();
            for (PrometionBean.DataBean bean : data) {
                for (ProductBean p : bean.getProlsit()) {
                    if (p.getZsNum() > 0) {
                        p.setGive(true);
                        p.setSelectNum(0.0);
                        p.setBxxpxxflag(1);
                        p.setCxmbillid(bean.getBillid());
                        mark.add(p);
                    }
                }
            }
            if (listener != null) listener.onCallBack(mark);
            dismiss();
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new GroupAdapter());
    }

    @Override
    protected void onDismiss() {
        listener = null;
    }

    /**
     * Gifts the promotion allows in all: billtype 4 gives per multiple of its rule (sumgiveqty).
     */
    private static double limit(PrometionBean.DataBean bean) {
        // Any type other than 4 is capped by giveqty, e.g. billtype 7 with giveqty 2 allows 2
        // gifts in all.
        return bean.getBilltype() == 4 ? bean.getSumgiveqty() : bean.getGiveqty();
    }

    private static double picked(PrometionBean.DataBean bean) {
        // Sum of zsNum across the promotion's gift products; change() adds givenum to it
        // separately.
        double num = 0;
        for (ProductBean p : bean.getProlsit()) num += p.getZsNum();
        return num;
    }

    /**
     * Keeps the inflated view binding with the holder so bind methods reach the views directly.
     */
    private static class Holder<B> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(View itemView, B binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /**
     * One row per promotion in data, each with its own nested product grid.
     */
    private class GroupAdapter extends RecyclerView.Adapter<Holder<DishesItemSpecificationTitlePopBinding>> {
        @NonNull
        @Override
        public Holder<DishesItemSpecificationTitlePopBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DishesItemSpecificationTitlePopBinding b = DishesItemSpecificationTitlePopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Each group shows its gift products two per row.
            b.rvSize.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
            return new Holder<>(b.getRoot(), b);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<DishesItemSpecificationTitlePopBinding> holder, int position) {
            PrometionBean.DataBean bean = data.get(position);
            // e.g. "买二送一(可赠2份，已赠1份)"
            holder.binding.tvItemTitle.setText(bean.getName() + "(可赠" + (int) limit(bean) + "份，已赠" + (int) bean.getGivenum() + "份)");
            // A new GiftAdapter on each bind, so a recycled row shows the products of the
            // promotion now at this position.
            holder.binding.rvSize.setAdapter(new GiftAdapter(bean));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private class GiftAdapter extends RecyclerView.Adapter<Holder<DishesItemSpecificationGridPopBinding>> {
        /**
         * The promotion whose prolsit this grid shows and whose limit the plus taps check.
         */
        private final PrometionBean.DataBean bean;

        GiftAdapter(PrometionBean.DataBean bean) {
            this.bean = bean;
        }

        @NonNull
        @Override
        public Holder<DishesItemSpecificationGridPopBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DishesItemSpecificationGridPopBinding b = DishesItemSpecificationGridPopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Holder<DishesItemSpecificationGridPopBinding> holder = new Holder<>(b.getRoot(), b);
            // A tap on the product name and a tap on plus both add one. The position is read at
            // click time, so it follows whatever row the holder is bound to then.
            View.OnClickListener add = v -> change(holder.getBindingAdapterPosition(), 1);
            b.tvSize.setOnClickListener(add);
            b.llAdd.setOnClickListener(add);
            b.llMinus.setOnClickListener(v -> change(holder.getBindingAdapterPosition(), -1));
            return holder;
        }

        private void change(int position, int step) {
            // A holder with no adapter position cannot be matched to a product, so the tap is
            // ignored.
            if (position == RecyclerView.NO_POSITION) return;
            ProductBean p = bean.getProlsit().get(position);
            // The check covers the whole promotion, not one product. For example, with limit 2,
            // givenum 1 and one pick, 1 + 1 >= 2, so the plus is refused with a toast.
            if (step > 0 && picked(bean) + bean.getGivenum() >= limit(bean)) {
                Toaster.show("已选最大数量");
                return;
            }
            // Minus at zero does nothing, so zsNum never drops below 0.
            if (p.getZsNum() + step < 0) return;
            p.setZsNum(p.getZsNum() + step);
            // Only this cell redraws. The group title shows limit and givenum, and picks do not
            // change either of them.
            notifyItemChanged(position);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<DishesItemSpecificationGridPopBinding> holder, int position) {
            ProductBean p = bean.getProlsit().get(position);
            DishesItemSpecificationGridPopBinding b = holder.binding;
            // Name and selling price are joined with no separator.
            b.tvSize.setText(p.getName() + p.getSellprice());
            b.llAdd.setVisibility(View.VISIBLE);
            b.llMinus.setVisibility(View.VISIBLE);
            // A product counts as chosen while zsNum is above 0. Chosen products get a red outline
            // and a visible count; the others get a gray outline and a hidden count.
            boolean checked = p.getZsNum() > 0;
            b.tvSize.setBackground(ResourcesCompat.getDrawable(getResources(), checked
                    ? R.drawable.com_shape_line_e13426_4_fcebeb : R.drawable.com_shape_line_gray_4_bg_white, null));
            b.tvNum.setVisibility(checked ? View.VISIBLE : View.GONE);
            // The count is cut to a whole number, e.g. 2.0 shows as 2.
            b.tvNum.setText(String.valueOf((int) p.getZsNum()));
        }

        @Override
        public int getItemCount() {
            return bean.getProlsit().size();
        }
    }
}

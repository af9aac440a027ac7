/*
 * Shows each cart product as a row with a veg or non-veg icon, its name, a price total and one
 * quantity stepper per menu type inside a FlowLayout. onBindViewHolder fills the row and passes
 * the menu types to addMenuTypes. When a stepper is pressed, its callback writes the new quantity
 * back into the model item, recomputes the row total, changes the cart count by one and notifies
 * the OnItemClickListener. The callbacks also record the row and menu-type indexes, which
 * updateResultsByPos uses to redraw only that row. The refreshing flag makes addMenuTypes rebuild
 * steppers it would otherwise keep.
 */
package com.WelreVio.view.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.cartinfo.CartproductlistItem;
import com.WelreVio.model.cartinfo.MenutypesItem;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.NumberStepper;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {


    Activity activity;
    List<CartproductlistItem> cartItems;
    /**
     * True only in the 100 ms window after updateResults or updateResultsByPos; while it is set,
     * addMenuTypes always rebuilds its steppers.
     */
    boolean refreshing;
    /**
     * Row and menu-type index of the last stepper press, written by the stepper callbacks and read
     * by updateResultsByPos.
     */
    int selectedPos, menuTypePos;
    private OnItemClickListener onItemClickListener;

    public ShoppingCartAdapter(Activity activity, List<CartproductlistItem> cartItems) {
        this.activity = activity;
        this.cartItems = cartItems;
    }

    private void addMenuTypes(FlowLayout control, List<MenutypesItem> types, int pos, TextView tv_total) {
        // Rebuild the steppers only when the menu types changed or a refresh is pending
        if ((control.getChildCount() != 0 || types == null) && (types == null || (types.size() == control.getChildCount() && control.getTag() == types)) && !refreshing)
            return;

        control.removeAllViews();
        // The tag records which list instance the children were built from, for the identity check
        // above.
        control.setTag(types);
        for (int i = 0; types != null && i < types.size(); i++) {
            final MenutypesItem menuType = types.get(i);
            final int menuTypePosition = i;
            final int selectedPosition = pos;
            View childView = activity.getLayoutInflater().inflate(R.layout.include_number_stepper, null);
            NumberStepper sv_quantity = childView.findViewById(R.id.numberStepper);
            TextView textView = childView.findViewById(R.id.tv_time);
            TextView tv_out_of_stock = childView.findViewById(R.id.tv_out_of_stock);
            textView.setText(menuType.getMenuname());
            if (menuType.getAvailablequantity() <= 0)
                tv_out_of_stock.setVisibility(View.VISIBLE);
            Log.i("Quantity", menuType.getQuantity());
            sv_quantity.setTag(i);
            // The third argument is the available quantity, clamped to 0 when stock is zero or
            // negative; the current value is parsed from the quantity string, which must be an
            // integer.
            sv_quantity.init(1, 0, menuType.getAvailablequantity() > 0 ? menuType.getAvailablequantity() : 0, Integer.parseInt(menuType.getQuantity()));
            sv_quantity.setOnKeyPressListener(new NumberStepper.onKeyPressListener() {
                @Override
                public void onDecreaseKeyPres(int value, View view) {
                    selectedPos = selectedPosition;
                    menuTypePos = menuTypePosition;
                    menuType.setQuantity(String.valueOf(value));
                    // The total is recomputed over all menu types of the row, so it already
                    // includes the quantity written back on the line above.
                    tv_total.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(getTotal(types))));
                    CommonUtils.updateCartCount(activity, -1);
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(selectedPosition, types.indexOf(menuType), false);
                }

                @Override
                public void onIncreaseKeyPres(int value, View view) {
                    selectedPos = selectedPosition;
                    menuTypePos = menuTypePosition;
                    menuType.setQuantity(String.valueOf(value));
                    CommonUtils.updateCartCount(activity, 1);
                    tv_total.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(getTotal(types))));
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(selectedPosition, types.indexOf(menuType), true);
                }

                @Override
                public void onLoginRequired() {

                }
            });

            control.addView(childView);
        }
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getMenu_type_pos() {
        return menuTypePos;
    }

    public void setMenu_type_pos(int menu_type_pos) {
        this.menuTypePos = menu_type_pos;
    }

    public int getSelected_pos() {
        return selectedPos;
    }

    public void setSelected_pos(int selected_pos) {
        this.selectedPos = selected_pos;
    }

    /**
     * Sums quantity times price over the menu types. For quantities "2" and "1" with prices "50"
     * and "30" it returns 2*50 + 1*30 = 130.0; a null list gives 0.
     */
    public double getTotal(List<MenutypesItem> types) {
        double total = 0;
        if (types != null) {
            for (MenutypesItem item : types) {
                double qty = Integer.parseInt(item.getQuantity());
                double price = CommonUtils.parseDouble(item.getPrice());
                total = total + qty * price;
            }
        }
        return total;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartproductlistItem item = cartItems.get(position);
        // A colorclass of "1", in any letter case, picks the veg icon; any other value, including
        // null, picks the non-veg icon.
        holder.img_food_type.setImageResource((item.getColorclass() != null && item.getColorclass().equalsIgnoreCase("1")) ? R.drawable.veg_icon : R.drawable.non_veg_icon);
        holder.txt_recipe_name.setText(item.getProductname());
        holder.tv_total.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(getTotal(item.getMenutypes()))));
        // Extras (isextras == 1) get the grey background; the transparent branch resets rows
        // reused from an extras item.
        holder.rl_parent.setBackgroundColor(item.getIsextras() == 1 ? activity.getResources().getColor(R.color.colorGreyEB) : activity.getResources().getColor(android.R.color.transparent));
        addMenuTypes(holder.flowLayout, item.getMenutypes(), position, holder.tv_total);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_item_cart_recipe, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void updateResults(List<CartproductlistItem> results) {
        cartItems = results;
        this.refreshing = true;
        notifyDataSetChanged();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(() -> refreshing = false, 100);
    }

    public void updateResultsByPos() {
        this.refreshing = true;
        notifyItemChanged(getSelected_pos());
        new Handler().postDelayed(() -> refreshing = false, 100);
    }

    public interface OnItemClickListener {
        /**
         * parentPos is the cart row, childPos the menu type within that row, and isIncrease the
         * direction of the stepper press.
         */
        void onItemClick(int parentPos, int childPos, boolean isIncrease);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.img_food_type)
        ImageView img_food_type;
        @BindView(R.id.txt_recipe_name)
        TextView txt_recipe_name;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.rl_parent)
        RelativeLayout rl_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

}

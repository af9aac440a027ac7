/*
 * Shows the user's cart, keeps its totals, taxes and wallet split in step with local quantity
 * changes, and hands the order on to payment. onCreate asks the server for the wallet balance and
 * for the cart (or a reorder of orderId), and onSuccess routes each reply by the request code that
 * its call passed, building the adapters when the cart arrives. Every product or accessory change
 * edits cartDetails in place, reruns updatePrice to recompute itemTotal, taxes, delivery and
 * payableTotal, and for products sends the new quantity through addToCart. cartDetails,
 * payableTotal and walletAmountApplied are shared state read by the price, payment and checkout
 * paths, so updatePrice has to run after any change to them.
 */
package com.WelreVio.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.interfaces.SelectAddressListener;
import com.WelreVio.model.PromoCodeModel;
import com.WelreVio.model.accessories.TaxBean;
import com.WelreVio.model.cartinfo.AccessorieslistItem;
import com.WelreVio.model.cartinfo.CartDetailsResponse;
import com.WelreVio.model.cartinfo.CartproductlistItem;
import com.WelreVio.model.cartinfo.MenutypesItem;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.menuinfo.RemoveExtrasItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.Utils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;
import com.WelreVio.view.adapters.AccessoriesListAdapter;
import com.WelreVio.view.adapters.ShoppingCartAdapter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own network calls, for address picks from the bottom sheet and for
 * connection changes; onChangeConnection does nothing.
 */
@SuppressLint("SetTextI18n")
public class MyCartActivity extends BaseActivity implements SelectAddressListener, IResponseListener, BaseActivity.OnceTimeChangeConnection {

    /**
     * Visible only while the partial radio button is checked; pressing it applies the amount typed
     * in edt_amount to the wallet.
     */
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.edt_amount)
    EditText edt_amount;
    @BindView(R.id.edt_instructions)
    EditText edt_instructions;
    @BindView(R.id.ic_close)
    ImageView ic_close;
    @BindView(R.id.imDeliverwork)
    ImageView imDeliverwork;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Its visibility is set by visibleOfferDetails together with ic_close, tv_label_apply_coupon
     * and iv_arrow.
     */
    @BindView(R.id.ll_offer_applied)
    LinearLayout ll_offer_applied;
    /**
     * Rebuilt by addTaxLayout on every updatePrice call, with one row per tax name.
     */
    @BindView(R.id.ll_tax_details)
    LinearLayout ll_tax_details;
    @BindView(R.id.rb_partial)
    RadioButton rb_partial;
    @BindView(R.id.rcv_accessories_list)
    RecyclerView rcv_accessories_list;
    @BindView(R.id.rcv_recipe_menu)
    RecyclerView rcv_recipe_menu;
    /**
     * Its checked id decides in updatePrice whether the whole wallet balance (rb_full) or the
     * amount set through btn_pay is applied.
     */
    @BindView(R.id.rg_payment_type)
    RadioGroup rg_payment_type;
    /**
     * Swapped with tv_no_data_found when the cart reply has a false status or checkProductCount
     * empties the list.
     */
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tvAccessoriesAmount)
    TextView tvAccessoriesAmount;
    @BindView(R.id.tvDeliverAmount)
    TextView tvDeliverAmount;
    @BindView(R.id.tvDisplaytotal)
    TextView tvDisplaytotal;
    @BindView(R.id.tvItemTotal)
    TextView tvItemTotal;
    @BindView(R.id.tvOfferDiscount)
    TextView tvOfferDiscount;
    @BindView(R.id.tvPaidWalletAmount)
    TextView tvPaidWalletAmount;
    @BindView(R.id.tvPromocodeDiscountAmount)
    TextView tvPromocodeDiscountAmount;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tv_address_text)
    TextView tv_address_text;
    @BindView(R.id.tv_address_type)
    TextView tv_address_type;
    /**
     * Its text is sent as the coupon code by formJson, so it must be empty when no promo is
     * applied; removePromoCode clears it.
     */
    @BindView(R.id.tv_applied_coupon_code)
    TextView tv_applied_coupon_code;
    @BindView(R.id.tv_change_address)
    TextView tv_change_address;
    @BindView(R.id.tv_label_apply_coupon)
    TextView tv_label_apply_coupon;
    @BindView(R.id.tv_no_data_found)
    TextView tv_no_data_found;
    @BindView(R.id.tv_proceed_to_pay)
    TextView tv_proceed_to_pay;
    @BindView(R.id.tv_wallet_amount)
    TextView tv_wallet_amount;
    @BindView(R.id.tvtoPay)
    TextView tvtoPay;
    AccessoriesListAdapter accessoriesAdapter;
    /**
     * Set from the coupon screen result and cleared by removePromoCode; when set and its cashback
     * type is not "offerprice", updatePrice takes promoDiscount and offerType from it.
     */
    PromoCodeModel appliedPromo;
    /**
     * Holds the subscription returned for the latest addToCart request.
     */
    Disposable apiDisposable;
    /**
     * Whether the latest cart request was an increase, so a rejected reply can be rolled back.
     */
    boolean lastRequestWasAdd;
    /**
     * Replaced wholesale by the parsed cart reply; adapters and all price methods read this same
     * object, so edits to its lists are seen everywhere.
     */
    CartDetailsResponse cartDetails;
    ShoppingCartAdapter cartAdapter;
    /**
     * Taken from the first creditpoints entry of the cart reply and rounded; subtracted from both
     * the subtotal and payableTotal.
     */
    double creditPointsDiscount;
    /**
     * Number of distinct menu types with a positive quantity, saved by updatePrice so formJson can
     * rebuild the delivery fee.
     */
    int distinctMenuTypeCount;
    /**
     * Delivery is charged once per distinct menu type: two types at 30 each give a fee of 60.
     */
    double deliveryChargePerType;
    double deliveryTaxPercentage;
    /**
     * Read from the launching intent; when set, the cart loads through the reorder endpoint and
     * the id is sent as orderid.
     */
    String orderId;
    int offerType;
    /**
     * Rounded total with tax, after promo and credit discounts and before any wallet amount is
     * taken off.
     */
    double payableTotal;
    double promoDiscount;
    double walletBalance;
    /**
     * Part of payableTotal paid from the wallet; updatePrice caps it at payableTotal and the
     * payment type listener resets it to 0.
     */
    double walletAmountApplied;
    /**
     * Sum of quantity times price over all menu types, without accessories; passed to the coupon
     * screen as the order total.
     */
    double itemTotal;


    /**
     * Renders one inflated row per tax map entry, alternating grey and transparent backgrounds.
     * Each row shows the map key, then every group name with the percentage at the same index of
     * the two comma-separated lists: names "A,B" with percentages "2.5,2.5" under key K print K on
     * one line and "A(2.5%) B(2.5%)" on the next. Rows follow HashMap iteration order, not the
     * order the taxes were added.
     */
    private void addTaxLayout(HashMap<String, TaxBean> map) {
        Log.e("-------------->>", "" + map);
        // Clearing old rows first keeps repeated updatePrice calls from stacking duplicate tax
        // lines.
        if (ll_tax_details.getChildCount() > 0)
            ll_tax_details.removeAllViews();
        int position = 0;
        for (Map.Entry<String, TaxBean> entry : map.entrySet()) {
            View view = getLayoutInflater().inflate(R.layout.row_tax_item, null);
            LinearLayout tax_details = view.findViewById(R.id.tax_details);
            TextView tv_tax_name = view.findViewById(R.id.tv_tax_name);
            TextView tvTax = view.findViewById(R.id.tvTax);
            tax_details.setBackgroundColor(position % 2 == 0 ? getResources().getColor(R.color.colorGreyEB) : getResources().getColor(android.R.color.transparent));
            position++;

            TaxBean bean = entry.getValue();
            StringBuilder taxname = new StringBuilder();
            String[] tax_name = bean.getTaxgroupname().split(",");
            String[] tax_per = bean.getTaxgrouppercentage().split(",");
            // The percentage list is read at the name list's indexes, so both strings need the
            // same number of comma-separated parts.
            for (int i = 0; i < tax_name.length; i++) {
                if (i != 0)
                    taxname.append(" ");
                taxname.append(tax_name[i])
                        .append("(").append(tax_per[i]).append("%)");
            }
            tv_tax_name.setText(entry.getKey().toString() + "\n" + taxname.toString());
            tvTax.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(bean.getTaxamount())));
            ll_tax_details.addView(view);
        }
    }

    /**
     * Drops zero-quantity menu types from each product, then drops products whose quantities all
     * sum to zero. The badge count is not changed here: the steppers and openDialog have moved it.
     */
    private void checkProductCount() {
        List<CartproductlistItem> productlists = cartDetails.getCartproductlist();
        List<Integer> product_pos = new ArrayList<>();
        for (CartproductlistItem item : productlists) {
            int count = 0;
            List<MenutypesItem> types = item.getMenutypes();
            List<Integer> counter = new ArrayList<>();
            // Zero-quantity positions are collected and removed after the loop, because removing
            // from a list while a for-each walks it throws ConcurrentModificationException.
            for (MenutypesItem temItem : types) {
                count += Integer.parseInt(temItem.getQuantity());
                if (Integer.parseInt(temItem.getQuantity()) == 0)
                    counter.add(item.getMenutypes().indexOf(temItem));
            }
            int pos = 0;
            // Each earlier removal shifts later entries one place left, so the stored index is
            // reduced by the number already removed; zeros at 1 and 3 remove index 1 and then
            // index 2.
            for (Integer c : counter) {
                item.getMenutypes().remove(c - pos);
                pos++;
            }
            // count was summed before the zero entries went, so a product whose quantities were
            // all 0 now has an empty menu type list and is dropped below.
            if (count == 0)
                product_pos.add(productlists.indexOf(item));
        }
        int pos = 0;
        // Products are removed with the same shifting index correction as the menu types above.
        for (Integer c : product_pos) {
            productlists.remove(c - pos);
            pos++;
        }
        // An emptied cart hides the content and shows the no-data text rather than refreshing the
        // adapter with an empty list.
        if (productlists.size() > 0) {
            cartAdapter.updateResults(productlists);
        } else {
            rl_content.setVisibility(View.GONE);
            tv_no_data_found.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the cart for the stored user and delivery address, choosing the reorder endpoint when
     * orderId is set; both endpoints answer under code 238, which rebuilds the whole screen in
     * onSuccess.
     */
    private void getCartDetails() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        map.put("deliveryaddressid", String.valueOf(FeastoPrefUtils.getParam(this, "address_id", "")));
        // Without a saved address id the free-text address is sent in its place.
        if (FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
            map.put("deliveryaddress", String.valueOf(FeastoPrefUtils.getParam(this, "full_address", "")));
        }
        if (orderId != null)
            map.put("orderid", orderId);
        // The stored location is a "latitude,longitude" string split at its comma, and is sent
        // only when not empty.
        String location = (String) FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "");
        if (!location.isEmpty()) {
            map.put("latitude", location.split(",")[0]);
            map.put("longitude", location.split(",")[1]);
        }

        RetroBase.getInstance().loadApiCall(orderId != null ? ((FeastooApplication) getApplication()).getNetworkClient().getAPI().reorderproductApi(map) :
                ((FeastooApplication) getApplication()).getNetworkClient().getAPI().getCartDetails(map), this, 238, this);
    }

    /**
     * Asks the user to confirm, then removes every extra tied to the menu type being emptied
     * before the triggering change is sent. For each extra it sends a zero quantity through
     * addToCart with status 3, which selects the remove endpoint, and isextras 1, takes that
     * extra's quantity off the cart badge and zeroes it locally. updateList then prices and sends
     * the original change and prunes empty entries through checkProductCount.
     */
    private void openDialog(final List<RemoveExtrasItem> extreaItems, final int proatPos, final int maenuTypePos, final boolean isAdd) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_location_denied,
                null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        TextView title = dialogView.findViewById(R.id.tv_title);
        TextView title_message = dialogView.findViewById(R.id.tv_message);
        title.setText(getResources().getString(R.string.label_information));
        title_message.setText(getResources().getString(R.string.label_remove_extras_product));

        AlertDialog mAlertDialog = dialogBuilder.create();
        // The dialog cannot be cancelled and the retry button is hidden, so the triggering change
        // is only sent after OK is pressed.
        mAlertDialog.setCancelable(false);

        Button btnim_sure = dialogView.findViewById(R.id.btn_im_sure);
        Button btnretry = dialogView.findViewById(R.id.btn_retry);
        btnretry.setVisibility(View.GONE);
        btnim_sure.setText(getResources().getString(R.string.dialog_positive_ok));
        btnim_sure.setOnClickListener((view) -> {
            mAlertDialog.cancel();
            List<CartproductlistItem> productlists = cartDetails.getCartproductlist();
            for (RemoveExtrasItem items : extreaItems) {
                addToCart(0, items.getProductId(), items.getFkVendorId(), String.valueOf(items.getBiid()), 3, 1, false);
                CartproductlistItem products = productlists.get(items.getPos());
                // The badge is reduced by the extra's quantity before that quantity is zeroed on
                // the next line; swapping them would subtract nothing.
                CommonUtils.updateCartCount(this, -Integer.parseInt(products.getMenutypes().get(items.getMenuTypePos()).getQuantity()));
                products.getMenutypes().get(items.getMenuTypePos()).setQuantity(String.valueOf(0));
            }
            updateList(proatPos, maenuTypePos, isAdd);
        });
        mAlertDialog.show();
    }

    /**
     * Recomputes every displayed amount from cartDetails, appliedPromo, the delivery fields, the
     * discounts and the wallet choice, and stores itemTotal, distinctMenuTypeCount, payableTotal
     * and walletAmountApplied for the checkout path. Taxes are summed per tax name into TaxBean
     * entries that addTaxLayout then renders. payableTotal is set nowhere else, so this must run
     * after any change to quantities, accessories, promo or wallet choice.
     */
    private void updatePrice() {
        HashMap<String, TaxBean> tax_maps = new HashMap<>();
        Set<String> distinctItem = new HashSet<>();
        itemTotal = 0;
        // An "offerprice" promo leaves promoDiscount at its last value; removePromoCode and
        // getItemTotalAfterPromoCode are what set it to 0.
        if (appliedPromo != null) {
            if (!appliedPromo.getCashbacktype().equalsIgnoreCase("offerprice")) {
                promoDiscount = appliedPromo.getDiscount();
                offerType = appliedPromo.getOffertype();
            }
        }
        double totalTax = 0;
        List<CartproductlistItem> productlists = cartDetails.getCartproductlist();
        for (CartproductlistItem item : productlists) {
            List<MenutypesItem> types = item.getMenutypes();
            double totalAmountPerItem = 0;
            for (MenutypesItem mTypesItem : types) {
                // Each menu type adds quantity times price; only types with a positive quantity
                // count as delivery types, matched by name, so two products in the same menu type
                // count once.
                totalAmountPerItem += Integer.parseInt(mTypesItem.getQuantity()) * CommonUtils.parseDouble(mTypesItem.getPrice());
                if (Integer.parseInt(mTypesItem.getQuantity()) > 0)
                    distinctItem.add(mTypesItem.getMenutype());
            }
            itemTotal += totalAmountPerItem;
            // Items that share a tax name add their tax to one bean; the first item of that name
            // creates it with its own group names and percentages. The same tax is also added to
            // totalTax.
            if (tax_maps.get(item.getTaxname()) != null) {
                TaxBean bean = tax_maps.get(item.getTaxname());
                bean.setTaxamount(bean.getTaxamount() + CommonUtils.getOurInstance().calculatePercentage(totalAmountPerItem, CommonUtils.parseDouble(item.getTaxpercentage())));
            } else {
                TaxBean bean = new TaxBean(item.getGrouptax(), item.getGrouptaxpercentage(), CommonUtils.getOurInstance().calculatePercentage(totalAmountPerItem, CommonUtils.parseDouble(item.getTaxpercentage())), item.getTaxpercentage());
                tax_maps.put(item.getTaxname(), bean);
            }
            totalTax += CommonUtils.getOurInstance().calculatePercentage(totalAmountPerItem, CommonUtils.parseDouble(item.getTaxpercentage()));
        }
        distinctMenuTypeCount = distinctItem.size();

        double totalAccessories = 0;
        List<AccessorieslistItem> accessorieslistItems = cartDetails.getAccessorieslist();
        for (AccessorieslistItem item : accessorieslistItems) {
            totalAccessories += item.getQty() * CommonUtils.parseDouble(item.getSalesPrice());
            // Every accessory adds to totalAccessories, but only those with a positive quantity
            // create or extend a tax line.
            if (item.getQty() > 0) {
                if (tax_maps.get(item.getTaxname()) != null) {
                    TaxBean bean = tax_maps.get(item.getTaxname());
                    bean.setTaxamount(bean.getTaxamount() + CommonUtils.getOurInstance().calculatePercentage((item.getQty() * CommonUtils.parseDouble(item.getSalesPrice())), CommonUtils.parseDouble(item.getTaxpercentage())));
                } else {
                    TaxBean bean = new TaxBean(item.getTaxgroupname(), item.getTaxgrouppercentage(), CommonUtils.getOurInstance().calculatePercentage((item.getQty() * CommonUtils.parseDouble(item.getSalesPrice())), CommonUtils.parseDouble(item.getTaxpercentage())), item.getTaxpercentage());
                    tax_maps.put(item.getTaxname(), bean);
                }
                totalTax += CommonUtils.getOurInstance().calculatePercentage((item.getQty() * CommonUtils.parseDouble(item.getSalesPrice())), CommonUtils.parseDouble(item.getTaxpercentage()));
            }
        }

        // Delivery tax joins the first tax line with the same percentage, otherwise it gets a line of its own
        if (deliveryTaxPercentage > 0) {
            boolean isEqual = false;
            Iterator<Map.Entry<String, TaxBean>> iterator = tax_maps.entrySet().iterator();
            // The delivery tax is taken on the whole delivery fee, the distinct type count times
            // the per-type charge.
            double deliveryTax = CommonUtils.getOurInstance().calculatePercentage((distinctItem.size() * deliveryChargePerType), deliveryTaxPercentage);
            while (iterator.hasNext()) {
                Map.Entry<String, TaxBean> entry = iterator.next();
                TaxBean bean = entry.getValue();
                double taxPer = (bean.getTaxpercentage() != null) ? CommonUtils.parseDouble(bean.getTaxpercentage()) : 0;
                if (taxPer == deliveryTaxPercentage) {
                    isEqual = true;
                    bean.setTaxamount(bean.getTaxamount() + deliveryTax);
                    totalTax += deliveryTax;
                    break;
                }
            }
            if (!isEqual) {
                // The new line is keyed "GST (p%)" with empty group names and percentages.
                TaxBean bean = new TaxBean("", "", deliveryTax, String.valueOf(deliveryTaxPercentage));
                tax_maps.put("GST (" + deliveryTaxPercentage + "%)", bean);
                totalTax += deliveryTax;
            }
        }

        tvOfferDiscount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(creditPointsDiscount)));
        tvPromocodeDiscountAmount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(promoDiscount)));
        tvDeliverAmount.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(distinctItem.size() * deliveryChargePerType)));
        tvItemTotal.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(itemTotal)));

        tvAccessoriesAmount.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(totalAccessories)));
        // The subtotal leaves tax out while payableTotal adds totalTax: items 100, accessories 20,
        // delivery 30, tax 7.5, promo 10 and credit 5 give 135 and 142.5 before rounding.
        tvSubTotal.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue((itemTotal + totalAccessories + (distinctItem.size() * deliveryChargePerType) - promoDiscount - creditPointsDiscount))));
        payableTotal = CommonUtils.parseDouble(CommonUtils.roundOffValue(itemTotal + totalAccessories + (distinctItem.size() * deliveryChargePerType) + totalTax - promoDiscount - creditPointsDiscount));

        // With rb_full checked the whole balance is offered, otherwise the amount kept from
        // btn_pay; either is capped at payableTotal, so a balance of 200 against 142.5 applies
        // 142.5 and leaves 57.5 shown as remaining wallet.
        walletAmountApplied = Math.min(rg_payment_type.getCheckedRadioButtonId() == R.id.rb_full ? walletBalance : walletAmountApplied, payableTotal);
        // The remaining balance label is only rewritten when the user has a balance.
        if (walletBalance > 0) {
            tv_wallet_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.format("%.2f", (walletBalance - walletAmountApplied))));
        }
        String payableAmount = CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(payableTotal - walletAmountApplied));
        tvDisplaytotal.setText(payableAmount);
        tvtoPay.setText(payableAmount);
        tvPaidWalletAmount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(walletAmountApplied)));

        FeastoPrefUtils.getParam(this, "mobile_no", "").toString();
        addTaxLayout(tax_maps);
    }

    /**
     * Sends one product's new quantity to the server. status 2 selects the addToCart endpoint,
     * answered under code 226, and any other status selects removeCart, answered under 287;
     * callers pass 3 when the quantity is 0. isAdd goes out as itemadd 1 or 2 and is kept in
     * lastRequestWasAdd for the 226 handler.
     */
    public void addToCart(int quantity, String productId, String vendorId, String bizTime, int status, int is_extras, boolean isAdd) {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        map.put("businees_time", bizTime);
        map.put("product_id", productId);
        map.put("vendor_id", vendorId);
        map.put("quantity", String.valueOf(quantity));
        map.put("isextras", String.valueOf(is_extras));

        map.put("deliveryaddressid", String.valueOf(FeastoPrefUtils.getParam(this, "address_id", "")));
        // Here the location is sent only with a free-text address, while getCartDetails sends it
        // whenever one is stored.
        if (FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
            map.put("deliveryaddress", String.valueOf(FeastoPrefUtils.getParam(this, "full_address", "")));
            String location = (String) FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "");
            if (!location.isEmpty()) {
                map.put("latitude", location.split(",")[0]);
                map.put("longitude", location.split(",")[1]);
            }
        }
        map.put("itemadd", isAdd ? "1" : "2");
        lastRequestWasAdd = isAdd;

        apiDisposable = status != 2 ? RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().removeCart(map),
                this, 287, this) :
                RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().addToCart(map), this, 226, this);
    }

    /**
     * Reports whether a menu type is still held by a non-extra product, which decides whether its
     * extras must be removed. It returns true at once when the entry itself has a positive
     * quantity and its product is not an extra; otherwise it scans every non-extra product for a
     * menu type of the same name, ignoring case, with a positive quantity. An entry at 0 with no
     * other holder of that type gives false.
     */
    public boolean checkMenuTypeAvailability(int productPos, int menutypePos) {
        List<CartproductlistItem> productlists = cartDetails.getCartproductlist();
        MenutypesItem menutypesItem = productlists.get(productPos).getMenutypes().get(menutypePos);
        if (Integer.parseInt(menutypesItem.getQuantity()) > 0 && productlists.get(productPos).getIsextras() != 1)
            return true;
        else {
            for (CartproductlistItem item : productlists) {
                if (item.getIsextras() == 1)
                    continue;
                for (MenutypesItem mType : item.getMenutypes()) {
                    Log.i("Result", (mType.getMenutype().equalsIgnoreCase(menutypesItem.getMenutype()) && Integer.parseInt(mType.getQuantity()) > 0) + " " + mType.getMenutype() + " - " + menutypesItem.getMenutype() + " - " + mType.getQuantity());
                    if (mType.getMenutype().equalsIgnoreCase(menutypesItem.getMenutype()) && Integer.parseInt(mType.getQuantity()) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds the checkout body for the payment screen or orderPaymentApi. amount is the wallet
     * part or the full payable total, as onViewClicked chooses, and payment_type 1 marks wallet
     * use; partial is 1 only when the wallet is used but covers less than payableTotal. Only
     * accessories with a positive quantity are listed. A JSONException discards the partly filled
     * object and returns an empty one.
     */
    public JSONObject formJson(double amount, int payment_type) {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
            object.put("deliverytaxpercentage", deliveryTaxPercentage);
            // The fee uses the count saved by the last updatePrice, so that call must have run
            // first.
            object.put("deliveryfee", (distinctMenuTypeCount * deliveryChargePerType));
            object.put("deliveryaddressid", FeastoPrefUtils.getParam(this, "address_id", ""));
            if (FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
                object.put("deliveryaddress", FeastoPrefUtils.getParam(this, "full_address", ""));
                String location = (String) FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "");
                if (!location.isEmpty()) {
                    object.put("latitude", location.split(",")[0]);
                    object.put("longitude", location.split(",")[1]);
                }
            }
            object.put("ordertype", "checkout");
            object.put("code", tv_applied_coupon_code.getText().toString());
            object.put("paymentmode", payment_type);
            object.put("amount", amount);
            object.put("deliverynotes", edt_instructions.getText().toString().trim());
            // The cart id is taken from the first product, so the product list must not be empty
            // here.
            object.put("cartid", cartDetails.getCartproductlist().get(0).getId());
            object.put("partial", payment_type == 1 && payableTotal != walletAmountApplied ? 1 : 0);

            JSONArray jsonArray = new JSONArray();
            for (AccessorieslistItem item : cartDetails.getAccessorieslist()) {
                if (item.getQty() > 0) {
                    JSONObject json_accessories = new JSONObject();
                    json_accessories.put("id", item.getId());
                    json_accessories.put("qty", item.getQty());
                    jsonArray.put(json_accessories);
                }
            }
            object.put("accessorieslist", jsonArray);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return new JSONObject();
        }
        return object;
    }

    /**
     * Collects one RemoveExtrasItem for each menu type of an extras product (isextras 1) whose
     * name equals menuType ignoring case, keeping product index j and menu type index i so
     * openDialog can find and zero that entry. The list is empty when nothing matches.
     */
    public List<RemoveExtrasItem> getExtrasByMenuType(String menuType) {

        List<CartproductlistItem> productlists = cartDetails.getCartproductlist();

        List<RemoveExtrasItem> ids = new ArrayList<>();
        for (int j = 0; j < productlists.size(); j++) {
            CartproductlistItem item = productlists.get(j);
            if (item.getIsextras() == 1) {
                List<MenutypesItem> menuTypes = item.getMenutypes();
                for (int i = 0; i < menuTypes.size(); i++) {
                    MenutypesItem menutypesItem = menuTypes.get(i);
                    if (menuType.equalsIgnoreCase(menutypesItem.getMenutype())) {
                        ids.add(new RemoveExtrasItem(0, item.getProductId(), menutypesItem.getVid(), Integer.parseInt(menutypesItem.getBiid()), j, i));
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Overloads the platform getIntent() with parameters, so onCreate's getIntent() still reads
     * the launching intent. With no stored mobile number it opens the mobile-number sheet; with a
     * number but no address id it opens the map screen for result 102; otherwise it starts the
     * payment screen. The text "null" counts as missing. For wallet use the total passed is what
     * the wallet leaves, so 142.5 less 40 gives 102.5; otherwise it is payableTotal.
     */
    public void getIntent(JSONObject object, int paymentType) {
        String mobile = FeastoPrefUtils.getParam(this, "mobile_no", "").toString();
        String addressId = FeastoPrefUtils.getParam(this, "address_id", "").toString();
        if (!mobile.isEmpty() && !mobile.equals("null") && !mobile.equals("")) {
            if (addressId.isEmpty() || addressId.equals("null") || addressId.equals("")) {
                Intent intent = new Intent(this, MapLocationActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("flag", 1);
                intent.putExtra("request_from", 5);
                intent.putExtra("cart_id", cartDetails.getCartid());
                startActivityForResult(intent, 102);
            } else {
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("json", object.toString());
                intent.putExtra("total_amount", paymentType == 1 ? CommonUtils.parseDouble(CommonUtils.roundOffValue(payableTotal - walletAmountApplied)) : payableTotal);
                intent.putExtra("total_items", getItemCount());
                intent.putExtra("partial_amount", walletAmountApplied);
                intent.putExtra("partial", paymentType == 1 && payableTotal != walletAmountApplied ? 1 : 0);
                startActivity(intent);
            }
        } else
            LoginUtils.getOurInstance().showBottomsheetDialog_mobNum(this, 108);
    }

    /**
     * Sums every menu type quantity across all products, extras included, for the payment screen's
     * item count.
     */
    public int getItemCount() {
        int count = 0;
        for (CartproductlistItem item : cartDetails.getCartproductlist()) {
            for (MenutypesItem menutypesItem : item.getMenutypes()) {
                count += Integer.parseInt(menutypesItem.getQuantity());
            }
        }
        return count;
    }

    /**
     * Returns the promo discount as a percentage of the total of the promo's listed products and
     * sets promoDiscount on the way: a discount of 20 on listed products worth 200 returns 10.
     * With no promo, or an "offerprice" one, it sets promoDiscount to 0 and returns 0.
     */
    public double getItemTotalAfterPromoCode() {
        if (appliedPromo != null) {
            if (!appliedPromo.getCashbacktype().equalsIgnoreCase("offerprice")) {
                ArrayList<Integer> selectedProducts = appliedPromo.getList();
                double totalAmount = 0;
                for (CartproductlistItem item : cartDetails.getCartproductlist()) {
                    if (selectedProducts.contains(item.getProductid())) {
                        List<MenutypesItem> types = item.getMenutypes();
                        double totalAmountPerItem = 0;
                        for (MenutypesItem mTypesItem : types) {
                            totalAmountPerItem += Integer.parseInt(mTypesItem.getQuantity()) * CommonUtils.parseDouble(mTypesItem.getPrice());
                        }
                        totalAmount += totalAmountPerItem;
                    }
                }
                promoDiscount = appliedPromo.getDiscount();
                return (appliedPromo.getDiscount() / totalAmount) * 100;
            } else {
                promoDiscount = 0;
                return 0;
            }
        } else {
            promoDiscount = 0;
            return 0;
        }

    }

    /**
     * Requests the user's wallet balance; onSuccess stores it in walletBalance under code 264.
     */
    public void getWalletAmount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getWalletAmount(map), this, 264, this);
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 106 is the coupon screen: the returned promo and discount are stored, and showing
        // the offer row also reprices the cart.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            String promoCode = intent.getStringExtra("promo_code");
            appliedPromo = (PromoCodeModel) intent.getSerializableExtra("bean");
            promoDiscount = appliedPromo.getDiscount();
            visibleOfferDetails(promoCode, View.VISIBLE);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
            tv_address_type.setText("Deliver to " + FeastoPrefUtils.getParam(this, "location_type", "").toString());
            tv_proceed_to_pay.setText(getResources().getString(R.string.label_proceed_to_pay));
        }
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_recipe_menu.setLayoutManager(layoutManager);
        rcv_accessories_list.setLayoutManager(new LinearLayoutManager(this));
        // Starts as an empty response so the payment type listener below can test for a null
        // product list before the cart reply arrives.
        cartDetails = new CartDetailsResponse();
        rcv_accessories_list.setNestedScrollingEnabled(false);
        rcv_recipe_menu.setNestedScrollingEnabled(false);
        VerticalDivider decoration = new VerticalDivider(this, R.color.colorGreyC5);
        rcv_recipe_menu.addItemDecoration(decoration);
        img_close.setOnClickListener(view -> finish());
        // Switching payment type clears the wallet amount; updatePrice then applies the full
        // balance for rb_full, or keeps 0 for partial until btn_pay is pressed. Pricing is skipped
        // until the cart has loaded.
        rg_payment_type.setOnCheckedChangeListener((radioGroup, id) -> {
            edt_amount.setVisibility(id == R.id.rb_partial ? View.VISIBLE : View.GONE);
            btn_pay.setVisibility(id == R.id.rb_partial ? View.VISIBLE : View.GONE);
            walletAmountApplied = 0;
            if (cartDetails.getCartproductlist() != null)
                updatePrice();
        });
        tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
        tv_address_type.setText("Deliver to " + FeastoPrefUtils.getParam(this, "location_type", "").toString());
        // Both requests are started here and their replies are handled in onSuccess by request
        // code.
        getWalletAmount();
        getCartDetails();
    }

    @Override
    public void onFailure(Throwable throwable, int requestCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onSelected(AddressItem item) {
        tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
        tv_address_type.setText("Deliver to " + FeastoPrefUtils.getParam(this, "location_type", "").toString());
    }

    @Override
    public void onSuccess(String json, int requestCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
        if (json == null || json.isEmpty())
            return;
        try {
            // The mapper ignores unknown fields, reads empty arrays as null objects and binds
            // fields of any visibility.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            switch (requestCode) {
                // Reply to orderPaymentApi: a true status opens the success screen with the
                // inserted order id and invoice number, otherwise the failure screen; this
                // activity closes either way.
                case 237:
                    JSONObject jsonResponse = new JSONObject(json);
                    Intent intent = jsonResponse.getBoolean("status") ?
                            new Intent(this, PaymentSuccessActivity.class).putExtra("order_id", jsonResponse.getJSONObject("msg").getInt("insert_id")).
                                    putExtra("invoicenumber", jsonResponse.getJSONObject("msg").getString("invoicenumber")) :
                            new Intent(this, PaymentFailure.class);
                    startActivity(intent);
                    finish();
                    break;
                // Cart reply: parses the cart, reads the first delivery fee and credit point
                // entries when present, creates both adapters and prices the cart before wiring
                // the click listeners.
                case 238:
                    jsonResponse = new JSONObject(json);
                    if (jsonResponse.getBoolean("status")) {
                        rl_content.setVisibility(View.VISIBLE);
                        tv_no_data_found.setVisibility(View.GONE);
                        cartDetails = objectMapper.readValue(json, CartDetailsResponse.class);
                        if (jsonResponse.has("deliveryfees") && jsonResponse.getJSONArray("deliveryfees").length() > 0) {
                            deliveryChargePerType = jsonResponse.getJSONArray("deliveryfees").getJSONObject(0).getDouble("amount");
                            deliveryTaxPercentage = jsonResponse.getJSONArray("deliveryfees").getJSONObject(0).getDouble("tax_percentage");
                        }
                        if (jsonResponse.has("creditpoints") && jsonResponse.getJSONArray("creditpoints").length() > 0) {
                            creditPointsDiscount = CommonUtils.parseDouble(CommonUtils.roundOffValue(jsonResponse.getJSONArray("creditpoints").getJSONObject(0).getDouble("amount")));
                        }
                        cartAdapter = new ShoppingCartAdapter(this, cartDetails.getCartproductlist());
                        rcv_recipe_menu.setAdapter(cartAdapter);
                        accessoriesAdapter = new AccessoriesListAdapter(this, cartDetails.getAccessorieslist());
                        rcv_accessories_list.setAdapter(accessoriesAdapter);
                        updatePrice();
                        // On each stepper change a decrease first drops any promo. When the menu
                        // type is no longer held by a non-extra product and extras of that type
                        // exist, the dialog removes them before the change is sent; otherwise the
                        // change is priced and sent at once.
                        cartAdapter.setOnItemClickListener((productpos, pos, isAdd) -> {
                            Log.i("isAdd", "" + isAdd);
                            if (!isAdd)
                                removePromoCode();
                            if (!checkMenuTypeAvailability(productpos, pos)) {
                                List<CartproductlistItem> productlists = cartDetails.getCartproductlist();
                                MenutypesItem menutypesItem = productlists.get(productpos).getMenutypes().get(pos);
                                List<RemoveExtrasItem> extrasItems = getExtrasByMenuType(menutypesItem.getMenutype());
                                if (extrasItems.size() != 0) {
                                    openDialog(extrasItems, productpos, pos, isAdd);
                                } else {
                                    updateList(productpos, pos, isAdd);
                                }
                            } else {
                                updateList(productpos, pos, isAdd);
                            }
                        });
                        accessoriesAdapter.setOnItemClickListener(pos -> {
                            updatePrice();
                        });
                    } else {
                        rl_content.setVisibility(View.GONE);
                        tv_no_data_found.setVisibility(View.VISIBLE);
                    }
                    break;
                // Reply to an add: the entry is found through the positions the adapter last
                // reported as selected, and its available quantity becomes its current quantity
                // plus the server's availablequantity.
                case 226:
                    jsonResponse = new JSONObject(json);
                    MenutypesItem types = cartDetails.getCartproductlist().get(cartAdapter.getSelected_pos()).getMenutypes().get(cartAdapter.getMenu_type_pos());
                    types.setAvailablequantity(Integer.parseInt(types.getQuantity()) + jsonResponse.getInt("availablequantity"));
                    if (!jsonResponse.getBoolean("status")) {
                        AppToast.getInstance().showToast(this, jsonResponse.getString("msg"));
                        // A rejected change rolls back the single unit changed locally, in the totals and
                        // the badge too.
                        int delta = lastRequestWasAdd ? -1 : 1;
                        types.setAvailablequantity(types.getAvailablequantity() + delta);
                        types.setQuantity(String.valueOf(Integer.parseInt(types.getQuantity()) + delta));
                        CommonUtils.updateCartCount(this, delta);
                        updatePrice();

                    }
                    // The adapter refreshes the changed row whether the change was accepted or
                    // rejected.
                    cartAdapter.updateResultsByPos();
                    break;
                // Wallet reply: the balance is stored and shown with two decimals only when the
                // status is true.
                case 264:
                    jsonResponse = new JSONObject(json);
                    if (jsonResponse.getBoolean("status")) {
                        walletBalance = jsonResponse.getDouble("walletamount");
                        tv_wallet_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.format("%.2f", walletBalance)));
                    }
                    break;
                // Reply to removeCart: only a rejection message is shown.
                case 287:
                    try {
                        jsonResponse = new JSONObject(json);
                        if (!jsonResponse.getBoolean("status"))
                            AppToast.getInstance().showToast(this, jsonResponse.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_pay, R.id.ic_close, R.id.rl_offer, R.id.tv_change_address, R.id.tv_proceed_to_pay})
    public void onViewClicked(View mView) {
        switch (mView.getId()) {
            // btn_pay is visible only in partial mode. An amount up to the balance is applied and
            // repriced; a larger one shows a toast and the break skips repricing. updatePrice
            // still caps it, so typing 300 with balance 500 and a payable 142.5 applies 142.5.
            case R.id.btn_pay:
                if (rg_payment_type.getCheckedRadioButtonId() == R.id.rb_partial) {
                    double walletAmount = CommonUtils.parseDouble(edt_amount.getText().toString().trim());
                    if (walletAmount <= walletBalance) {
                        walletAmountApplied = walletAmount;
                        AppToast.getInstance().showToast(this, getResources().getString(R.string.label_message_wallet_amount_applied));
                    } else {
                        AppToast.getInstance().showToast(this, getResources().getString(R.string.label_message_insufficient_wallet_amount));
                        break;
                    }
                }
                updatePrice();
                break;
            case R.id.ic_close:
                removePromoCode();
                break;
            // The coupon screen gets itemTotal from the last updatePrice and answers through
            // onActivityResult with code 106.
            case R.id.rl_offer:
                Intent intent = new Intent(this, ApplyCouponActivity.class);
                intent.putExtra("total_amount", itemTotal);
                intent.putExtra("from", ApplyCouponActivity.TYPE_NORMAL_ORDER);
                startActivityForResult(intent, 106);
                break;
            case R.id.tv_change_address:
                Utils.showBottomsheetDialog(this, this);
                break;
            // A wallet amount equal to payableTotal pays the whole order through orderPaymentApi;
            // a smaller one goes to checkout with the wallet part as amount and mode 1; with no
            // wallet the full payable total goes with mode 0.
            case R.id.tv_proceed_to_pay:
                if (walletAmountApplied > 0) {
                    if (walletAmountApplied == payableTotal)
                        orderPaymentApi();
                    else
                        getIntent(formJson(walletAmountApplied, 1), 1);
                } else
                    getIntent(formJson(payableTotal, 0), 0);
                break;
        }
    }

    /**
     * Posts the checkout JSON with the full payable total and mode 1 as a UTF-8 JSON body,
     * answered under code 237. The call in onViewClicked runs only when the wallet covers
     * payableTotal, so partial comes out 0.
     */
    public void orderPaymentApi() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJson(payableTotal, 1).toString());
            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().orderpaymentApi(body), this, 237, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the promo state and hides the offer row; visibleOfferDetails reprices, so the
     * discount leaves the totals at once.
     */
    public void removePromoCode() {
        promoDiscount = 0;
        appliedPromo = null;
        visibleOfferDetails("", View.GONE);
    }

    @Override
    public void serverError(String error, int requestCode, int statusCode) {
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    /**
     * Applies a quantity change already made in cartDetails: reprices, sends the entry's current
     * quantity (status 3 at 0, else 2, with the product's isextras flag), then prunes empty
     * entries. checkProductCount must come after addToCart reads the entry, because it may remove
     * that entry and shift the positions.
     */
    public void updateList(int pos, int menuTypePos, boolean isAdd) {
        updatePrice();
        MenutypesItem item = cartDetails.getCartproductlist().get(pos).getMenutypes().get(menuTypePos);
        addToCart(Integer.parseInt(item.getQuantity()), cartDetails.getCartproductlist().get(pos).getProductId(), item.getVid(), String.valueOf(item.getBiid()), ((Integer.parseInt(item.getQuantity()) == 0) ? 3 : 2), cartDetails.getCartproductlist().get(pos).getIsextras(), isAdd);
        checkProductCount();
    }

    /**
     * Shows or hides the applied-coupon row and close icon together, with the apply label and
     * arrow taking the opposite state; an empty promo string clears the code that formJson sends.
     */
    public void visibleOfferDetails(String promo, int visibility) {
        tv_applied_coupon_code.setText(promo);
        ll_offer_applied.setVisibility(visibility);
        tv_label_apply_coupon.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        ic_close.setVisibility(visibility);
        iv_arrow.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        updatePrice();
    }
}

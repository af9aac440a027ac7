/*
 * Runs the checkout screen for a meal subscription. onCreate reads the subscription, the delivery
 * fee and its tax from the launching intent, builds the bill rows, and asks the server for the
 * wallet balance and the accessories. updatePrice recomputes every total whenever the payment
 * option, an accessory quantity, a coupon or a server reply changes, and it sets the shared
 * totalToPay and walletApplied. Proceed-to-pay checks the stored mobile number and address, then
 * saves the schedule order. On that reply the order is either paid from the wallet alone or handed
 * to PaymentActivity. Every network reply comes back through onSuccess and is routed by its
 * request code.
 */
package com.WelreVio.subscription;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.WelreVio.model.cartinfo.FooddooBillItem;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.subscription.BusinessTimings;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.Utils;
import com.WelreVio.view.activity.ApplyCouponActivity;
import com.WelreVio.view.activity.PaymentActivity;
import com.WelreVio.view.activity.PaymentFailure;
import com.WelreVio.view.activity.PaymentSuccessActivity;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;
import com.WelreVio.view.adapters.AccessoriesListAdapter;
import com.WelreVio.view.adapters.FooddooBillAdapter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IResponseListener, so the wallet (264), accessories (279), save-order (276) and
 * payment (237) calls all report back to this activity and are told apart by request code.
 */
public class SubscriptionCartActivity extends BaseActivity implements BaseActivity.OnceTimeChangeConnection,
        SelectAddressListener, IResponseListener{

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.rcv_fooddoo_bill)
    RecyclerView rcv_fooddoo_bill;
    @BindView(R.id.rcv_accessories_list)
    RecyclerView rcv_accessories_list;
    @BindView(R.id.tv_applied_coupon_code)
    TextView tv_applied_coupon_code;
    @BindView(R.id.tv_label_apply_coupon)
    TextView tv_label_apply_coupon;
    @BindView(R.id.imDeliverwork)
    ImageView imDeliverwork;
    @BindView(R.id.ic_close)
    ImageView ic_close;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.ll_offer_applied)
    LinearLayout ll_offer_applied;
    @BindView(R.id.tv_address_type)
    TextView tv_address_type;
    @BindView(R.id.tv_address_text)
    TextView tv_address_text;
    @BindView(R.id.tv_wallet_amount)
    TextView tv_wallet_amount;
    @BindView(R.id.rg_payment_type)
    RadioGroup rg_payment_type;
    @BindView(R.id.edt_amount)
    EditText edt_amount;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.ll_tax_details)
    LinearLayout ll_tax_details;
    @BindView(R.id.ll_subscription_timings)
    LinearLayout ll_subscription_timings;
    @BindView(R.id.edt_instructions)
    EditText edt_instructions;
    @BindView(R.id.tv_proceed_to_pay)
    TextView tv_proceed_to_pay;
    @BindView(R.id.tvDisplaytotal)
    TextView tvDisplaytotal;
    @BindView(R.id.tvPaidWalletAmount)
    TextView tvPaidWalletAmount;
    @BindView(R.id.tvtoPay)
    TextView tvtoPay;

    /**
     * Bill rows are shared by reference with billAdapter. The fixed ids 105 to 112 let
     * updateFooddooBill find a row to overwrite; the per-menu rows use id 0 and are never updated.
     */
    List<FooddooBillItem> billItems;
    FooddooBillAdapter billAdapter;
    List<AccessorieslistItem> accessoriesList;
    List<BusinessTimings> businessTimings;
    AccessoriesListAdapter accessoriesAdapter;
    /**
     * deliveryFee is charged per delivery and multiplied by the subscription's total number of
     * deliveries. subscriptionTotal is the sum of the menu amounts and is added up once in
     * createFooddooBill.
     */
    double deliveryFee, deliveryTaxPercentage, walletAmount, subscriptionTotal;
    /**
     * walletApplied is the share of walletAmount used for this order, and updatePrice caps it at
     * totalToPay. creditPointsDiscount comes from the first credit-point entry in the wallet
     * reply.
     */
    double walletApplied, promoDiscount, creditPointsDiscount;
    SubscriptionOutputModel subscriptionData;
    PromoCodeModel appliedPromoCode;
    TaxBean deliveryFeeTax;
    /**
     * Grand total including all taxes and discounts but before the wallet share. It is set by
     * updatePrice and read by redirectToPayment, formJson and getIntent.
     */
    double totalToPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_cart);

        ButterKnife.bind(this);

        // Missing extras fall back to 0.0 here. "data" and "business_timings" have no fallback and
        // are dereferenced in createFooddooBill and addBusinessTimingLayout, so they must be
        // present.
        deliveryTaxPercentage = getIntent().getDoubleExtra("delivery_fee_tax_percentage", 0.0);
        deliveryFee = getIntent().getDoubleExtra("delivery_fees", 0.0);
        deliveryFeeTax = ((TaxBean) getIntent().getSerializableExtra("bean"));
        businessTimings = ((List<BusinessTimings>) getIntent().getSerializableExtra("business_timings"));
        subscriptionData = ((SubscriptionOutputModel)getIntent().getSerializableExtra("data"));

        // Both lists are created empty and handed to their adapters before anything fills them.
        // Later code mutates the same instances.
        billItems = new ArrayList<>();
        billAdapter = new FooddooBillAdapter(this, billItems);

        accessoriesList = new ArrayList<>();
        accessoriesAdapter = new AccessoriesListAdapter(this, accessoriesList);

        rcv_accessories_list.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so both lists scroll with the outer page instead of on
        // their own.
        rcv_accessories_list.setNestedScrollingEnabled(false);
        rcv_accessories_list.setAdapter(accessoriesAdapter);

        rcv_fooddoo_bill.setLayoutManager(new LinearLayoutManager(this));
        rcv_fooddoo_bill.setNestedScrollingEnabled(false);
        rcv_fooddoo_bill.setAdapter(billAdapter);

       img_close.setOnClickListener(view -> SubscriptionCartActivity.this.finish());

       // The amount field and apply button show only for the partial option. Switching options
       // drops any earlier partial amount. When the full option is picked, updatePrice applies the
       // whole wallet at once.
       rg_payment_type.setOnCheckedChangeListener((radioGroup, checkedId) -> {
           edt_amount.setVisibility(checkedId == R.id.rb_partial ? View.VISIBLE : View.GONE);
           btn_pay.setVisibility(checkedId == R.id.rb_partial ? View.VISIBLE : View.GONE);

           //Reset the applied wallet amount
           walletApplied = 0.0;

           //Update the price based on radio button selection
           updatePrice();
       });

       // Address labels come from stored preferences, the same source that onSelected and the map
       // result reuse.
       tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
       tv_address_type.setText("Deliver to "+FeastoPrefUtils.getParam(this, "location_type", "").toString());

       // Any accessory quantity change recomputes the totals and tax rows.
       accessoriesAdapter.setOnItemClickListener(updatedQty -> {
           updatePrice();
       });


        // createFooddooBill must run first because it sums subscriptionTotal and adds the rows
        // that updatePrice overwrites. The wallet and accessory requests answer later, in any
        // order, through onSuccess.
        createFooddooBill();
        getWalletAmount();
        getAccessories();
        addBusinessTimingLayout();

        // With no saved address the button asks to confirm one. updatePrice changes this label
        // only once an address id exists.
        if (FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
            tv_proceed_to_pay.setText(getResources().getString(R.string.label_confirm_address));
        }
    }

    /**
     * Clears earlier rows so a repeat call doesn't duplicate them, then inflates one row per menu
     * showing its name and its delivery start and cutoff times.
     */
    private void addBusinessTimingLayout() {
        if (ll_subscription_timings.getChildCount() > 0) ll_subscription_timings.removeAllViews();

        for (BusinessTimings businessTimings : businessTimings) {
            View view = getLayoutInflater().inflate(R.layout.include_subscription_timings, null);

            TextView tv_menu_name = view.findViewById(R.id.tv_menu_name);
            TextView menu_timings = view.findViewById(R.id.menu_timings);

            tv_menu_name.setText(getResources().getString(R.string.label_subscription_delivery_time, businessTimings.getMenuname()));
            menu_timings.setText(getResources().getString(R.string.label_subscription_time, businessTimings.getDelivery_strat_time(),
                    businessTimings.getDelivery_cutoff_time()));

            ll_subscription_timings.addView(view);
        }

    }

    /**
     * Single click handler for the bound views. It switches on the view id.
     */
    @OnClick({R.id.tv_proceed_to_pay, R.id.rl_offer, R.id.ic_close, R.id.tv_change_address, R.id.btn_pay})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_change_address:
                // The bottom sheet reports the chosen address through onSelected.
                Utils.showBottomsheetDialog(SubscriptionCartActivity.this, this);
                break;
            case R.id.btn_pay:
                // check wallet balance needs to be applied,if yes apply the same and update price
                if(rg_payment_type.getCheckedRadioButtonId() == R.id.rb_partial){
                    // The typed amount is checked only against the wallet balance here.
                    // updatePrice then caps it at totalToPay; for example, 800 typed against a
                    // total of 600 becomes 600.
                    Double walletAppliedAmount = CommonUtils.parseDouble(edt_amount.getText().toString().trim());

                    if(walletAppliedAmount > walletAmount){
                        AppToast.getInstance().showToast(this, getResources().getString(R.string.label_message_insufficient_wallet_amount));
                        return; //Validate for sufficient amount
                    }
                    walletApplied = walletAppliedAmount; //Apply the wallet amount
                    AppToast.getInstance().showToast(this, getResources().getString(R.string.label_message_wallet_amount_applied));
                }

                //Update price
                updatePrice();
                break;
            case R.id.ic_close: //Remove the apply coupon
                // Clearing the model and the discount before visibleOfferDetails means its
                // updatePrice call recomputes without the coupon.
                appliedPromoCode = null;
                promoDiscount = 0.0;
                visibleOfferDetails("", View.GONE);
                break;
            case R.id.rl_offer:
                intent = new Intent(this, ApplyCouponActivity.class);
                // The coupon screen receives only the menu total, without accessories, delivery or
                // tax. Its result comes back under request 106 in onActivityResult.
                intent.putExtra("total_amount", subscriptionTotal);
                intent.putExtra("from",ApplyCouponActivity.TYPE_SCHEDULE_ORDER);
                startActivityForResult(intent, 106);
                break;
            case R.id.tv_proceed_to_pay:

                String mobileNo = FeastoPrefUtils.getParam(this, "mobile_no", "").toString();
                String addressId = FeastoPrefUtils.getParam(this, "address_id", "").toString();

                // A missing number opens the mobile-number sheet under code 108 and stops here, so
                // no order is saved.
                if (mobileNo.isEmpty() || mobileNo.equals("null") || mobileNo.equals("")) {
                    LoginUtils.getOurInstance().showBottomsheetDialog_mobNum(SubscriptionCartActivity.this, 108);
                    return;
                }

                if (addressId.isEmpty() || addressId.equals("null") || addressId.equals("")) {
                    // Without an address the map screen is opened under request 102. After it
                    // returns the user must tap again to save the order.
                    intent = new Intent(this, MapLocationActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("flag", 1);
                    intent.putExtra("request_from",4);
                    startActivityForResult(intent, 102);
                } else {
                    savescheduleorderApi();
                }
                break;
        }
    }

    /**
     * Recomputes the bill from the current fields and accessory quantities. It updates the bill
     * rows, the wallet label, the totals and the proceed label, then rebuilds the tax rows.
     * Example without tax: menus 1500, accessories 200, delivery 20 × 30 = 600, promo 100 and
     * credit points 50 give a subtotal row of 2150. totalToPay is 2150 plus all tax.
     */
    private void updatePrice() {

        // Tax lines keyed by display name. Lines with the same key are merged by adding their
        // amounts.
        HashMap<String, TaxBean> set = new HashMap<String, TaxBean>();
        // resultant collects every tax: on the menu total, on the accessories and on the delivery
        // fees.
        double resultant = 0;

        //Delivery Total add
        double totalDeliveryFees = deliveryFee * subscriptionData.getTotal_no_of_times();

        //Promo code discount, unless the code gives an offer price
        if(appliedPromoCode != null && !appliedPromoCode.getCashbacktype().equalsIgnoreCase("offerprice")) {
            promoDiscount = appliedPromoCode.getDiscount();
        } else {
            promoDiscount = 0.0;
        }

        //Tax on the subscription total
        if (deliveryFeeTax != null) {
            resultant = CommonUtils.getOurInstance().calculatePercentage(subscriptionTotal, CommonUtils.parseDouble(deliveryFeeTax.getTaxpercentage()));

            // Resetting the bean's amount on each pass keeps the delivery tax added further down
            // from piling up over repeated recalculations, because the same bean object is reused.
            deliveryFeeTax.setTaxamount(resultant);
            set.put(deliveryFeeTax.getTaxName(), deliveryFeeTax);
        }

        //Accessories Total add
        double accessoriesTotal = 0;
        // Every item adds qty × sales price to the accessory total, so items with quantity 0 add
        // nothing.
        for (AccessorieslistItem item : accessoriesList) {
            accessoriesTotal += (item.getQty() * CommonUtils.parseDouble(item.getSalesPrice()));
            if (item.getQty() > 0) { //Add only when selected quantity

                //For tax
                if (set.get(item.getTaxname() + "(" + item.getTaxpercentage() + "%)") != null) {
                    TaxBean t = set.get(item.getTaxname() + "(" + item.getTaxpercentage() + "%)");
                    t.setTaxamount(t.getTaxamount() + CommonUtils.getOurInstance().calculatePercentage(item.getQty() * CommonUtils.parseDouble(item.getSalesPrice()), CommonUtils.parseDouble(item.getTaxpercentage())));
                } else {
                    // A new line stores the item's tax group names and percentages, which
                    // addTaxLayout splits into its second row.
                    TaxBean t = new TaxBean(item.getTaxgroupname(), item.getTaxgrouppercentage(), CommonUtils.getOurInstance().calculatePercentage(item.getQty() * CommonUtils.parseDouble(item.getSalesPrice()), CommonUtils.parseDouble(item.getTaxpercentage())), item.getTaxpercentage());
                    set.put(item.getTaxname() + "(" + item.getTaxpercentage() + "%)", t);
                }
                resultant += CommonUtils.getOurInstance().calculatePercentage((item.getQty() * CommonUtils.parseDouble(item.getSalesPrice())), CommonUtils.parseDouble(item.getTaxpercentage()));
            }
        }

        //Tax on the delivery fees of all the deliveries
        double deliveryTax = CommonUtils.getOurInstance().calculatePercentage(totalDeliveryFees, deliveryTaxPercentage);

        resultant += deliveryTax;

        if (deliveryTax > 0) {
            // When the delivery rate matches the menu tax bean's rate, the delivery tax joins that
            // bean's line, which the block above has already put in the map. Otherwise it gets its
            // own "GST" entry, which takes the place of any line already stored under exactly that
            // key.
            if (deliveryFeeTax != null && CommonUtils.parseDouble(deliveryFeeTax.getTaxpercentage()) == deliveryTaxPercentage) {
                TaxBean t = set.get(deliveryFeeTax.getTaxName());
                t.setTaxamount(t.getTaxamount() + deliveryTax);

            } else {
                set.put("GST", new TaxBean("", "", deliveryTax, String.valueOf(deliveryTaxPercentage)));
            }
        }

        updateFooddooBill(110, CommonUtils.getOurInstance().appendPriceCode(String.valueOf(accessoriesTotal)));
        updateFooddooBill(112, CommonUtils.getOurInstance().appendPriceCode(String.valueOf(totalDeliveryFees)));

        //set subtotal
        updateFooddooBill(107, CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(subscriptionTotal + accessoriesTotal + totalDeliveryFees - promoDiscount - creditPointsDiscount)));
        updateFooddooBill(108, "-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(promoDiscount)));
        updateFooddooBill(109, "-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(creditPointsDiscount)));

        // Rounded and parsed back to a double, so the equality checks against walletApplied in
        // redirectToPayment and getIntent compare the same rounded value.
        totalToPay = CommonUtils.parseDouble(CommonUtils.roundOffValue(subscriptionTotal + accessoriesTotal + resultant + totalDeliveryFees - promoDiscount - creditPointsDiscount));

        //Wallet amount applied
        walletApplied = rg_payment_type.getCheckedRadioButtonId() == R.id.rb_full ?
                Math.min(walletAmount, totalToPay) : Math.min(walletApplied, totalToPay);

        if (walletAmount > 0) {
            // The label shows the wallet balance left after this order's share.
            tv_wallet_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.format("%.2f",walletAmount - walletApplied)));
        }

        //Displays discount total
        String displayTotal = CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(totalToPay - walletApplied));

        tvDisplaytotal.setText(displayTotal);
        tvtoPay.setText(displayTotal);
        tvPaidWalletAmount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(walletApplied)));

        if (!FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
            // When the wallet covers the whole total the button reads place order, matching
            // redirectToPayment's wallet-only path.
            tv_proceed_to_pay.setText(totalToPay == walletApplied ? getResources().getString(R.string.label_place_order) : getResources().getString(R.string.label_proceed_to_pay));
        }
        addTaxLayout(set);
    }

    @SuppressLint("SetTextI18n")
    private void addTaxLayout(HashMap<String, TaxBean> set) {
        if (ll_tax_details.getChildCount() > 0) ll_tax_details.removeAllViews();

        int index = 0;
        for (Map.Entry<String, TaxBean> entry : set.entrySet()) {
            View view = getLayoutInflater().inflate(R.layout.row_tax_item, null);

            LinearLayout tax_details_layout = view.findViewById(R.id.tax_details);
            TextView tv_tax_name = view.findViewById(R.id.tv_tax_name);
            TextView tv_tax = view.findViewById(R.id.tvTax);

            tax_details_layout.setBackgroundColor(index % 2 == 0 ?
                    getResources().getColor(R.color.colorGreyEB) : getResources().getColor(android.R.color.transparent));
            index++;

            TaxBean taxBean = entry.getValue();

            // Group names and percentages are parallel comma-separated lists. The percentage list
            // needs at least as many entries as the name list, or the index below runs past its
            // end.
            String[] taxName = taxBean.getTaxgroupname().split(",");
            String[] taxPercentage = taxBean.getTaxgrouppercentage().split(",");
            StringBuilder taxGroupName = new StringBuilder();

            for (int i = 0; i < taxName.length; i++) {
                if (i != 0) taxGroupName.append(" ");
                taxGroupName.append(taxName[i]).append("(").append(taxPercentage[i]).append("%)");
            }

            // First line is the map key, e.g. "GST(5%)"; the second lists each group part with its
            // rate.
            tv_tax_name.setText(entry.getKey() + "\n" + taxGroupName.toString());

            tv_tax.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(taxBean.getTaxamount())));

            ll_tax_details.addView(view);
        }
    }

    /**
     * Sets the amount on the first row with this id and refreshes the adapter. Ids that match no
     * row change nothing.
     */
    public void updateFooddooBill(int id, String newvalue) {
        for (FooddooBillItem item : billItems) {
            if (item.getId() == id) {
                item.setAmount(newvalue);
                billAdapter.updateAdapter(billItems);
                break;
            }
        }
    }

    /**
     * Adds persons and days, then one row per subscribed menu while summing subscriptionTotal,
     * then zeroed rows for the ids updatePrice fills. A second call would add the rows and the
     * menu amounts again.
     */
    public void createFooddooBill() {

        billItems.add(new FooddooBillItem(105, getResources().getString(R.string.label_number_of_persons), subscriptionData.getNo_of_persons()));
        billItems.add(new FooddooBillItem(106, getResources().getString(R.string.label_number_of_days), subscriptionData.getNo_of_days()));

        //Adds the subscription total of every subscribed menu
        for(SubscriptionOutputMapping mapping : subscriptionData.getList()){
            subscriptionTotal += mapping.getAmount();
            billItems.add(new FooddooBillItem(0, mapping.getMenu_name()+" Total Subscription",CommonUtils.getOurInstance().appendPriceCode(String.valueOf(mapping.getAmount()))));
        }

        //Add promocode discount
        billItems.add(new FooddooBillItem(108, getResources().getString(R.string.label_promocode_discount),CommonUtils.getOurInstance().appendPriceCode("0.0")));
        //Add offer discount of the price
        billItems.add(new FooddooBillItem(109, getResources().getString(R.string.label_offers_discount),CommonUtils.getOurInstance().appendPriceCode("0.0")));
        billItems.add(new FooddooBillItem(110, getResources().getString(R.string.label_accessories), CommonUtils.getOurInstance().appendPriceCode("0.0")));
        billItems.add(new FooddooBillItem(112, getResources().getString(R.string.delivery_fees), CommonUtils.getOurInstance().appendPriceCode("0.0")));

        billItems.add(new FooddooBillItem(107, getResources().getString(R.string.label_subtotal), CommonUtils.getOurInstance().appendPriceCode("0.0")));
        billAdapter.updateAdapter(billItems);

        // Fills the zeroed rows straight away, before any server reply arrives.
        updatePrice();
    }

    @Override
    public void onChangeConnection(boolean isConnected) {
    }

    @Override
    public void onSelected(AddressItem item) {
        // Reads the stored preferences rather than the passed item.
        tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
        tv_address_type.setText("Deliver to "+FeastoPrefUtils.getParam(this, "location_type", "").toString());
    }

    /**
     * Gets the wallet amount of the customer
     */
    public void getWalletAmount() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The answer arrives in onSuccess under 264, where the balance and credit points are
        // stored.
        params.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());


        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getWalletAmount(params),
                SubscriptionCartActivity.this, 264, this);
    }

    @Override
    public void onSuccess(String responseBody, int requestCode) {
        // Every reply first dismisses the shared progress dialog, including replies to calls that
        // never showed it.
        ProgressDialogUtils.getInstance(SubscriptionCartActivity.this).dismiss();
        if (responseBody == null || responseBody.isEmpty()) return;
        try {
            // Lenient mapper used only for the accessory items: unknown properties are ignored, an
            // empty array becomes null, and fields bind at any visibility.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));

            JSONObject jsonObject = new JSONObject(responseBody);

            switch (requestCode) {
                case 264: // Wallet amount
                    // A false status leaves the balance at 0 and skips updatePrice.
                    if (!jsonObject.getBoolean("status")) return;
                    walletAmount = jsonObject.getDouble("walletamount");
                    tv_wallet_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.format("%.2f",walletAmount)));

                    // With an empty credit-points array this returns before updatePrice, so the
                    // totals are not recomputed for the new balance until the next change.
                    if (jsonObject.getJSONArray("creditpoints").length() <= 0) return;
                    creditPointsDiscount = CommonUtils.parseDouble(CommonUtils.roundOffValue(jsonObject.getJSONArray("creditpoints").getJSONObject(0).getDouble("amount")));
                    break;
                case 284: // Delivery price
                    // Takes the fee and its tax rate from the first entry. A missing or empty list
                    // leaves the current values untouched.
                    if (!jsonObject.getBoolean("status") || !jsonObject.has("deliveryfee") || jsonObject.getJSONArray("deliveryfee").length() <= 0) return;
                    deliveryFee = jsonObject.getJSONArray("deliveryfee").getJSONObject(0).getDouble("amount");
                    deliveryTaxPercentage = jsonObject.getJSONArray("deliveryfee").getJSONObject(0).getDouble("tax_percentage");
                    break;

                case 279: // Add accessories list into the Recyclerview
                    // The list is cleared before the status check, so a false status leaves it
                    // empty. The adapter isn't refreshed in that case.
                    accessoriesList.clear();
                    if (!jsonObject.getBoolean("status")) return;

                    JSONArray accessories = jsonObject.getJSONArray("accessories");

                    for(int i = 0; i < accessories.length(); i++){
                        JSONObject acs =  accessories.getJSONObject(i);
                        accessoriesList.add(objectMapper.readValue(acs.toString(), AccessorieslistItem.class));
                    }
                    accessoriesAdapter.updateAdapter(accessoriesList);
                    // Returns without recomputing. updatePrice runs again when a quantity changes
                    // through the adapter's listener.
                    return;

                case 276: // Schedule order saved
                    if (!jsonObject.getBoolean("status")) return;
                    // The saved order's cart items are passed on and become "cartid" in the
                    // payment JSON.
                    redirectToPayment(jsonObject.getJSONArray("cartitem"));
                    return;
                case 237: // Order payment
                    JSONObject msg = new JSONObject(responseBody);
                    boolean status = msg.getBoolean("status");
                    if (status) {
                        // Both outcomes open a result screen and then finish this activity.
                        Intent intent = new Intent(this, PaymentSuccessActivity.class);
                        intent.putExtra("order_id", msg.getJSONObject("msg").getInt("insert_id"));
                        intent.putExtra("invoicenumber", msg.getJSONObject("msg").getString("invoicenumber"));
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, PaymentFailure.class));
                    }
                    finish();
                    return;
                default:
                    return;
            }

            // Only the wallet (264) and delivery-fee (284) cases break out of the switch and reach
            // this recomputation. Any parse or missing-key error is caught below and the reply is
            // dropped.
            updatePrice();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        // Network failures dismiss the dialog and show the application's generic server error
        // message.
        ProgressDialogUtils.getInstance(this).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @Override
    public void serverError(String error, int requestCode, int statusCode) {
        // Server errors only dismiss the dialog; no message is shown.
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The coupon screen returns the code text and its PromoCodeModel. visibleOfferDetails then
        // shows them and recomputes.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            String promoCode = data.getStringExtra("promo_code");
            appliedPromoCode = ((PromoCodeModel) data.getSerializableExtra("bean"));
            visibleOfferDetails(promoCode, View.VISIBLE);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
            tv_address_type.setText("Deliver to "+FeastoPrefUtils.getParam(this, "location_type", "").toString());
            // An address now exists, so the button switches from confirm to proceed.
            tv_proceed_to_pay.setText(getResources().getString(R.string.label_proceed_to_pay));
        }
    }

    /**
     * Shows or hides the applied-coupon block. The apply label and arrow take the opposite
     * visibility. Always ends with updatePrice.
     */
    public void visibleOfferDetails(String appliedCode, int visibility) {
        tv_applied_coupon_code.setText(appliedCode);
        ll_offer_applied.setVisibility(visibility);
        tv_label_apply_coupon.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        ic_close.setVisibility(visibility);
        iv_arrow.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        updatePrice();
    }

    /**
     * Builds the order request json.
     * @return the request json, empty on a json error
     */
    public JSONObject formJson(double orderAmount, int ordertype, JSONArray cartitems) {
        // Request body for the payment. orderAmount and ordertype come from redirectToPayment or
        // orderPaymentApi; paymentmode 1 means a wallet share is applied.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
            jsonObject.put("deliveryaddressid", FeastoPrefUtils.getParam(this, "address_id", ""));
            if (FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
                jsonObject.put("deliveryaddress", FeastoPrefUtils.getParam(this, "full_address", ""));
                String userLocation = (String) FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "");
                if (!userLocation.isEmpty()) {
                    // The stored location must read "latitude,longitude". Without a comma the [1]
                    // index throws, and only JSONException is caught here.
                    jsonObject.put("latitude", userLocation.split(",")[0]);
                    jsonObject.put("longitude", userLocation.split(",")[1]);
                }

            }

            //Delivery fees of all the deliveries
            double totalDeliveryFees = deliveryFee * subscriptionData.getTotal_no_of_times();

            jsonObject.put("deliveryfee", totalDeliveryFees);
            jsonObject.put("deliverytaxpercentage", deliveryTaxPercentage);
            jsonObject.put("ordertype", "scheduleorder");
            // Sends whatever the coupon label shows; visibleOfferDetails sets it to an empty
            // string when a coupon is removed.
            jsonObject.put("code", tv_applied_coupon_code.getText().toString());
            jsonObject.put("paymentmode", ordertype);
            jsonObject.put("amount", orderAmount);
            jsonObject.put("deliverynotes", edt_instructions.getText().toString().trim());
            jsonObject.put("cartid", cartitems);

            //Partial when the wallet pays only a part of the total
            boolean isPartialPayment = (ordertype == 1 && totalToPay != walletApplied);
            jsonObject.put("partial", isPartialPayment ? 1 :0);

            JSONArray accessoriesArray = new JSONArray();
            // Only accessories with a positive quantity go into the order, as id and qty pairs.
            for(AccessorieslistItem item : accessoriesList){
                if(item.getQty() > 0){
                    JSONObject accessory = new JSONObject();
                    accessory.put("id", item.getId());
                    accessory.put("qty", item.getQty());
                    accessoriesArray.put(accessory);
                }
            }
            jsonObject.put("accessorieslist", accessoriesArray);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException. Keys put before the failure are lost because a fresh
        // object is returned.
        return new JSONObject();
    }

    /**
     * save schedule order
     */
    public void savescheduleorderApi() {
        try {
            // The dialog stays up until onSuccess, onFailure or serverError dismisses it.
            ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
            JSONObject adddatajson = new JSONObject();
            adddatajson.put("fk_zones_id", FeastoPrefUtils.getParam(this, "zone_id", "").toString());
            adddatajson.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
            // An empty id means no saved address, and the raw address plus coordinates are sent
            // instead.
            adddatajson.put("deliveryaddressid",String.valueOf(FeastoPrefUtils.getParam(this, "address_id", "")));

            if (FeastoPrefUtils.getParam(this, "address_id", "").equals("")) {
                adddatajson.put("deliveryaddress", String.valueOf(FeastoPrefUtils.getParam(this, "full_address", "")));

                String userLocation = (String) FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "");
                if (!userLocation.isEmpty()) {
                    adddatajson.put("latitude", userLocation.split(",")[0]);
                    adddatajson.put("longitude", userLocation.split(",")[1]);
                }
            }

            // The subscription's own JSON string is parsed into an array. A malformed string
            // throws a JSONException, which is caught below.
            adddatajson.put("data", new JSONArray(subscriptionData.getJsonArray()));
            adddatajson.put("same", subscriptionData.getOrder_type());

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), adddatajson.toString());
            // The reply arrives under 276, and onSuccess then calls redirectToPayment.
            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().savescheduleorderApi(body), SubscriptionCartActivity.this, 276, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply arrives under 279 and replaces accessoriesList.
     */
    public void getAccessories(){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", FeastoPrefUtils.getParam(SubscriptionCartActivity.this, "userId", "").toString());

        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().accessoriesApi(params),
                SubscriptionCartActivity.this, 279, this);
    }

    /**
     * Picks the payment path. With no wallet share, the full total goes to PaymentActivity with
     * paymentmode 0. If the wallet equals the total, the order is paid directly through
     * orderPaymentApi. Otherwise the JSON carries the wallet share with paymentmode 1, e.g. 500 of
     * 2300.
     */
    public void redirectToPayment(JSONArray cartItems){
        double amount = totalToPay;
        int type = 0;

        if(walletApplied > 0){
            if(walletApplied == totalToPay){
                orderPaymentApi(cartItems);
                return;
            }else{
                amount = walletApplied;
                type = 1;
            }
        }

        JSONObject jsonObject = formJson(amount , type, cartItems);
        // Calls the two-argument overload below, not Activity.getIntent().
        Intent paymentintent = getIntent(jsonObject, type);
        startActivity(paymentintent);
    }

    /**
     *
     * @param jsonObject
     * @return intent
     */
    public Intent getIntent(JSONObject jsonObject, int paymentype) {

        // Different signature from Activity.getIntent(), so onCreate's getIntent() calls still
        // return the launching intent.
        Intent intent = new Intent(SubscriptionCartActivity.this, PaymentActivity.class);
        intent.putExtra("json", jsonObject.toString());

        // With a wallet share the screen charges the remainder, e.g. 2300 − 500 = 1800; otherwise
        // the full total.
        intent.putExtra("total_amount", paymentype==1 ?
                        CommonUtils.parseDouble(CommonUtils.roundOffValue(totalToPay - walletApplied)) : totalToPay);

        intent.putExtra("total_items", subscriptionData.getTotal_items());
        // Same partial rule as formJson, so the extra matches the JSON's partial flag.
        intent.putExtra("partial", paymentype == 1 &&
                totalToPay!=walletApplied ? 1 : 0);
        intent.putExtra("partial_amount",walletApplied);
        return intent;
    }

    //Order Payment API
    public void orderPaymentApi(JSONArray cartItems) {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        try {
            // Reached only when the wallet covers the whole total. The reply arrives under 237 and
            // opens the success or failure screen.
            JSONObject jsonObject = formJson(totalToPay, 1, cartItems);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().orderpaymentApi(body), SubscriptionCartActivity.this, 237, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a party-order cart and collects the wallet, coupon, tax and delivery figures into a
 * payable total, then submits the order. onCreate loads the order, tax bean and delivery settings
 * from the intent and asks the server for the wallet balance. Every change (coupon, payment radio,
 * partial amount, wallet reply) runs updatePrice, which recomputes totalQuantity, payableTotal and
 * walletApplied from scratch. Proceeding first saves the products (request 278); the returned cart
 * items go either straight to a wallet-only order call (237) or to PaymentActivity. All server
 * replies arrive in onSuccess and are routed by request id.
 */
package com.WelreVio.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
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
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.partyorder.OtherservicesItem;
import com.WelreVio.model.partyorder.PartyOrderOutputModel;
import com.WelreVio.model.partyorder.PartyOrderTypeMapping;
import com.WelreVio.model.partyorder.ProductsItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.Utils;
import com.WelreVio.view.activity.mapLocation.MapLocationActivity;
import com.WelreVio.view.adapters.PartyOrderCartAdapter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for address selection and network callbacks, so replies from the
 * wallet, save and order calls all come back to onSuccess, onFailure or serverError.
 */
public class PartyOrderCartActivity extends BaseActivity implements SelectAddressListener, IResponseListener, BaseActivity.OnceTimeChangeConnection {
    @BindView(R.id.rcv_party_order)
    RecyclerView rcv_party_order;
    @BindView(R.id.tv_proceed_to_pay)
    TextView tv_proceed_to_pay;
    @BindView(R.id.tv_address_text)
    TextView tv_address_text;
    @BindView(R.id.tv_address_type)
    TextView tv_address_type;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.tv_wallet_amount)
    TextView tv_wallet_amount;
    @BindView(R.id.tv_applied_coupon_code)
    TextView tv_applied_coupon_code;
    @BindView(R.id.ic_close)
    ImageView ic_close;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_label_apply_coupon)
    TextView tv_label_apply_coupon;
    @BindView(R.id.ll_offer_applied)
    LinearLayout ll_offer_applied;
    @BindView(R.id.rg_payment_type)
    RadioGroup rg_payment_type;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.edt_amount)
    EditText edt_amount;
    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;
    @BindView(R.id.tvPromocodeDiscountAmount)
    TextView tvPromocodeDiscountAmount;
    @BindView(R.id.tvOfferDiscount)
    TextView tvOfferDiscount;
    @BindView(R.id.tvItemTotal)
    TextView tvItemTotal;
    @BindView(R.id.tvPaidWalletAmount)
    TextView tvPaidWalletAmount;
    @BindView(R.id.tvtoPay)
    TextView tvtoPay;
    @BindView(R.id.tvdeliveryFee)
    TextView tvdeliveryFee;
    @BindView(R.id.tvDisplaytotal)
    TextView tvDisplaytotal;
    @BindView(R.id.imDeliverwork)
    ImageView imDeliverwork;
    @BindView(R.id.ll_tax_details)
    LinearLayout ll_tax_details;
    /**
     * Item tax settings from the intent; updatePrice overwrites its tax amount on every pass, so
     * the stored amount reflects only the latest calculation.
     */
    TaxBean taxBean;
    PromoCodeModel promoCode;
    PartyOrderOutputModel orderModel;
    PartyOrderCartAdapter cartAdapter;
    /**
     * Wallet balance from the server; it stays 0 until the wallet reply (request 264) arrives, so
     * the first price pass applies no wallet money.
     */
    double walletAmount;
    /**
     * Grand total after tax, discounts, credit points and delivery, rounded; redirectToPayment,
     * getIntent and formJson all read the value from the most recent updatePrice.
     */
    double payableTotal;
    double promoDiscount;
    double deliveryFee;
    /**
     * Sum of pack quantities over all mappings; delivery is charged per unit, so deliveryFee is
     * multiplied by this.
     */
    double totalQuantity;
    double deliveryTaxPercentage;
    /**
     * Wallet money used for this order, always capped at payableTotal by updatePrice; it is 0 when
     * no wallet option applies.
     */
    double walletApplied;
    /**
     * Amount of the first credit-points entry from the wallet reply; it is subtracted from the
     * total like a discount.
     */
    double creditPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_order_cart);
        ButterKnife.bind(this);
        // The order model must be present, because the adapter and every total below read its
        // mapping list without a null check.
        orderModel = (PartyOrderOutputModel) getIntent().getSerializableExtra("data");
        deliveryTaxPercentage = getIntent().getDoubleExtra("delivery_fee_tax_percentage", 0);
        deliveryFee = getIntent().getDoubleExtra("delivery_fees", 0);
        taxBean = (TaxBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_party_order.setLayoutManager(manager);
        cartAdapter = new PartyOrderCartAdapter(this, orderModel.getPartyOrderOutputModels());
        rcv_party_order.setAdapter(cartAdapter);
        // The wallet request runs asynchronously; its reply triggers another updatePrice once the
        // balance is known.
        getWalletAmount();
        img_close.setOnClickListener(v -> finish());
        // Switching payment type drops any earlier partial amount; updatePrice then derives
        // walletApplied again (the full balance for rb_full, 0 otherwise).
        rg_payment_type.setOnCheckedChangeListener((group, checkedId) -> {
            edt_amount.setVisibility(checkedId == R.id.rb_partial ? View.VISIBLE : View.GONE);
            btn_pay.setVisibility(checkedId == R.id.rb_partial ? View.VISIBLE : View.GONE);
            walletApplied=0;
            updatePrice();
        });
        tv_address_text.setText(FeastoPrefUtils.getParam(this,"full_address","").toString());
        tv_address_type.setText("Deliver to " + FeastoPrefUtils.getParam(this,"location_type","").toString());
        // The first pass runs before the wallet balance is known, so the wallet shows no deduction
        // yet.
        updatePrice();
    }

    @OnClick({R.id.rl_offer, R.id.ic_close, R.id.tv_change_address, R.id.tv_proceed_to_pay,R.id.btn_pay})
    public void onViewClicked(View view) {
        Intent intent;
        int request_code;
        switch (view.getId()) {
            // The coupon screen gets the raw item total (quantity times pack price, before tax and
            // discounts) so it can check coupon eligibility; the result comes back under request
            // code 106.
            case R.id.rl_offer:
                intent = new Intent(PartyOrderCartActivity.this, ApplyCouponActivity.class);
                intent.putExtra("total_amount", getItemTotal());
                intent.putExtra("from", ApplyCouponActivity.TYPE_PARTY_ORDER);
                request_code = 106;
                startActivityForResult(intent, request_code);
                break;
            case R.id.ic_close:
                // Clearing promoCode is what makes updatePrice drop the discount;
                // visibleOfferDetails then hides the offer row and recalculates.
                promoDiscount = 0;
                promoCode = null;
                visibleOfferDetails("", View.GONE);
                break;
            case R.id.tv_change_address:
                Utils.showBottomsheetDialog(this, this);
                break;
            case R.id.tv_proceed_to_pay:
                String mobileNo = FeastoPrefUtils.getParam(this, "mobile_no", "").toString();

                // A missing number is stored either as an empty string or as the text "null", so
                // both count as absent and the login sheet asks for one instead.
                if (mobileNo.isEmpty() || mobileNo.equals("null") || mobileNo.equals("")) {
                    LoginUtils.getOurInstance().showBottomsheetDialog_mobNum(this, 108);
                    return;
                }

                String addressId = FeastoPrefUtils.getParam(this, "address_id", "").toString();
                // With no saved address the user is sent to pick a location (request 102), and the
                // order is not saved until they come back.
                if (addressId.isEmpty() || addressId.equals("null") || addressId.equals("")) {
                    request_code = 102;
                    intent = new Intent(PartyOrderCartActivity.this, MapLocationActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("flag", 1);
                    intent.putExtra("request_from", 3);
                    intent.putExtra("cart_id", "");
                    startActivityForResult(intent, request_code);
                    return;
                }
                savePartyProducts();
                break;
            case R.id.btn_pay:
                // Only the partial option reads the typed amount; for other options this click
                // just recalculates.
                if (rg_payment_type.getCheckedRadioButtonId() == R.id.rb_partial) {
                    double wallet_amount = 0;
                    String am = edt_amount.getText().toString().trim();

                    // An empty field counts as 0, so pressing pay with no amount clears the
                    // partial wallet use.
                    if (!am.isEmpty())
                        wallet_amount = CommonUtils.parseDouble(am);


                    // The entered amount is checked only against the balance; updatePrice later
                    // also caps it at payableTotal, so entering 800 against a 500 total applies
                    // 500.
                    if (wallet_amount > walletAmount) {
                        AppToast.getInstance().showToast(PartyOrderCartActivity.this, getResources().getString(R.string.label_message_insufficient_wallet_amount));
                        return;
                    }
                    walletApplied = wallet_amount;
                    AppToast.getInstance().showToast(PartyOrderCartActivity.this, getResources().getString(R.string.label_message_wallet_amount_applied));
                }
                updatePrice();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void addTaxLayout(HashMap<String, TaxBean> taxDetails) {
        // Rows are rebuilt on every price pass so stale tax lines never remain.
        if (ll_tax_details.getChildCount() > 0)
            ll_tax_details.removeAllViews();

        int i = 0;

        for (Map.Entry<String, TaxBean> entry : taxDetails.entrySet()) {
            // Row backgrounds alternate grey and transparent in HashMap iteration order, so row
            // order is not fixed.
            View rowView = getLayoutInflater().inflate(R.layout.row_tax_item, null);
            LinearLayout tax_details = rowView.findViewById(R.id.tax_details);
            TextView tv_tax_name = rowView.findViewById(R.id.tv_tax_name);
            TextView tv_tax = rowView.findViewById(R.id.tvTax);

            tax_details.setBackgroundColor(i % 2 == 0 ? getResources().getColor(R.color.colorGreyEB) : getResources().getColor(android.R.color.transparent));
            i++;
            TaxBean taxBean = entry.getValue();
            // Group names and percentages are comma lists paired by position; for example
            // "CGST,SGST" with "2.5,2.5" gives "CGST(2.5%) SGST(2.5%)".
            String[] taxGroups = taxBean.getTaxgroupname().split(",");
            String[] taxGroupPercentage = taxBean.getTaxgrouppercentage().split(",");
            StringBuilder tax = new StringBuilder();

            for (int j = 0; j < taxGroups.length; j++) {
                if (j != 0) tax.append(" ");
                tax.append(taxGroups[j]).append("(").append(taxGroupPercentage[j]).append("%)");
            }

            tv_tax_name.setText(entry.getKey() + "\n" + tax.toString());
            tv_tax.setText(CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(taxBean.getTaxamount())));
            ll_tax_details.addView(rowView);
        }
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A returned coupon is stored before visibleOfferDetails runs, so the recalculation inside
        // it already sees the new discount.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            String couponCode = data.getStringExtra("promo_code");
            promoCode = (PromoCodeModel) data.getSerializableExtra("bean");

            visibleOfferDetails(couponCode, View.VISIBLE);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            tv_address_text.setText(FeastoPrefUtils.getParam(this,"full_address","").toString());
            tv_address_type.setText("Deliver to " + FeastoPrefUtils.getParam(this,"location_type","").toString());
            tv_proceed_to_pay.setText(getResources().getString(R.string.label_proceed_to_pay));
        }
    }

    /**
     * Shows or hides the applied-coupon row, swapping it with the "apply coupon" label and arrow,
     * then reprices so the totals match the coupon state.
     */
    public void visibleOfferDetails(String promoCode, int visibility) {
        tv_applied_coupon_code.setText(promoCode);
        ll_offer_applied.setVisibility(visibility);
        tv_label_apply_coupon.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        ic_close.setVisibility(visibility);
        iv_arrow.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        updatePrice();
    }

    @Override
    public void onSelected(AddressItem addressItem) {
        tv_address_text.setText(FeastoPrefUtils.getParam(this,"full_address","").toString());
        tv_address_type.setText("Deliver to " + FeastoPrefUtils.getParam(this,"location_type","").toString());
    }

    /**
     * Sends the cart to the server with status "pay": one entry per mapping with its id, pack
     * count and product ids, plus the checked extra services and delivery address. The reply
     * (request 278) holds the cart item ids that the payment step needs.
     */
    public void savePartyProducts() {
        try {

            ProgressDialogUtils.getInstance(this).show(this, this.getString(R.string.str_progress_msg));
            JSONObject jsonObject = new JSONObject();


            jsonObject.put("user_id", FeastoPrefUtils.getParam(this,"userId","").toString());
            jsonObject.put("party_order_id", orderModel.getOccassionId());
            jsonObject.put("menutype", orderModel.getTypeOfFood());
            jsonObject.put("occassion_date", orderModel.getOccassionDate());
            jsonObject.put("occassion_time", orderModel.getOccasionTime());
            jsonObject.put("status", "pay");
            List<PartyOrderTypeMapping> productMappersList = orderModel.getPartyOrderOutputModels();
            JSONArray jArry = new JSONArray();
            for (PartyOrderTypeMapping productMapper : productMappersList) {

                JSONObject object = new JSONObject();
                JSONArray array = new JSONArray();
                object.put("id", productMapper.getId());


                object.put("no_of_pack", productMapper.getQty());

                List<ProductsItem> products = productMapper.getList();

                for (ProductsItem product : products) {
                    JSONObject pObj = new JSONObject();
                    pObj.put("id", product.getPid());
                    array.put(pObj);
                }
                object.put("products", array);
                jArry.put(object);
            }
            jsonObject.put("list", jArry);

            JSONArray jarray = new JSONArray();
            List<OtherservicesItem> otherservicesItems = orderModel.getOtherservicesItems();
            for (OtherservicesItem servicesItem : otherservicesItems) {
                // Unchecked extra services are left out entirely rather than sent with a flag.
                if (!servicesItem.isChecked()) continue;
                JSONObject object = new JSONObject();
                object.put("id", servicesItem.getId());
                jarray.put(object);
            }
            jsonObject.put("otherservice", jarray);


            jsonObject.put("deliveryaddressid", String.valueOf(FeastoPrefUtils.getParam(this,"address_id","")));
            // The free-text address and coordinates are sent only when no saved address id exists;
            // the stored location is a "lat,lng" string split on the comma.
            if (FeastoPrefUtils.getParam(this,"address_id","").equals("")) {
                jsonObject.put("deliveryaddress", String.valueOf(FeastoPrefUtils.getParam(this,"full_address","")));

                String lat = (String) FeastoPrefUtils.getParam(PartyOrderCartActivity.this,"PREF_KEY_USER_LOCATION","");


                if (!lat.isEmpty()) {
                    String[] locationCoordinates = lat.split(",");
                    jsonObject.put("latitude", locationCoordinates[0]);
                    jsonObject.put("longitude", locationCoordinates[1]);
                }
            }


            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


            // The progress dialog shown above stays open until onSuccess, onFailure or serverError
            // dismisses it.
            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().savepartyorderApi(body), this, 278, this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String response, int requestId) {
        // The dialog is dismissed for every reply, including the wallet request, which never
        // showed it.
        ProgressDialogUtils.getInstance(this).dismiss();
        if (response != null && !response.isEmpty()) {
            try {
                // The mapper is configured but parsing below goes through org.json directly.
                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
                objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
                JSONObject jsonOb = new JSONObject(response);
                switch (requestId) {
                    case 278:
                        // A false status ends the flow silently; only a true status hands the cart
                        // item ids to the payment routing.
                        if (jsonOb.getBoolean("status")) {
                            redirectToPayment(jsonOb.getJSONArray("cartitem"));
                        }
                        break;
                    case 264:
                        if (jsonOb.getBoolean("status")) {
                            walletAmount = jsonOb.getDouble("walletamount");
                            tv_wallet_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.format("%.2f", walletAmount)));
                            // Only the first credit-points entry is used; its amount is rounded
                            // and parsed back to a double so it matches the rounded totals.
                            JSONArray creditPoints = jsonOb.getJSONArray("creditpoints");
                            if (creditPoints.length() > 0) {
                                this.creditPoints = CommonUtils.parseDouble(CommonUtils.roundOffValue(creditPoints.getJSONObject(0).getDouble("amount")));
                            }
                            updatePrice();
                        }
                        break;
                    case 237:
                        jsonOb = new JSONObject(response);
                        // On success the new order id and invoice number go to the success screen;
                        // either way this cart screen closes.
                        startActivity(jsonOb.getBoolean("status") ? new Intent(this, PaymentSuccessActivity.class).
                                putExtra("order_id", jsonOb.getJSONObject("msg").getInt("insert_id")).
                                putExtra("invoicenumber", jsonOb.getJSONObject("msg").getString("invoicenumber"))
                                : new Intent(this, PaymentFailure.class));
                        finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable response, int requestId) {
        ProgressDialogUtils.getInstance(this).dismiss();
        CommonUtils.getOurInstance().showOnRequestFailure(this, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
    }

    @Override
    public void serverError(String error, int requestId, int code) {
        ProgressDialogUtils.getInstance(this).dismiss();
    }

    /**
     * Chooses how to pay using the last computed totals. With payableTotal 500: walletApplied 500
     * places the order directly; walletApplied 200 opens PaymentActivity with amount 200 and isPay
     * 1; walletApplied 0 opens it with amount 500 and isPay 0.
     */
    public void redirectToPayment(JSONArray jsonArray) {
        double amount;
        int isPay;
        if (walletApplied > 0) {
            isPay = 1;
            // Wallet covers the whole amount: place the order directly
            if (walletApplied == payableTotal) {
                // No gateway step is needed here; orderPaymentApi submits with paymentmode 1 and
                // its reply comes back as request 237.
                orderPaymentApi(jsonArray);
                return;
            }
            amount = walletApplied;
        }

          else{
            isPay=0;
            amount = payableTotal;
          }
        startActivity(getIntent(formJson(amount, isPay,jsonArray), isPay));

    }

    /**
     * Builds the PaymentActivity intent. total_amount is what the gateway must still collect: with
     * payableTotal 500 and walletApplied 200 it is 300, otherwise the full 500. The partial flag
     * is 1 only when the wallet covers part of the total.
     */
    public Intent getIntent(JSONObject jsonObject, int isPay) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("json", jsonObject.toString());
        intent.putExtra("total_amount", isPay == 1 ? CommonUtils.parseDouble(CommonUtils.roundOffValue(payableTotal - walletApplied)) : payableTotal);
        intent.putExtra("total_items",orderModel.getTotal_items());

        intent.putExtra("partial", (isPay == 1 && payableTotal != walletApplied) ? 1 : 0);
        intent.putExtra("partial_amount", walletApplied);
        return intent;
    }

    /**
     * The payableTotal parameter is written as "amount", but the partial flag compares the field
     * this.payableTotal with walletApplied, so both must come from the same updatePrice pass.
     */
    public JSONObject formJson(double payableTotal, int isPay,JSONArray cartid) {
        try {
         JSONObject param=new JSONObject();

            param.put("user_id", FeastoPrefUtils.getParam(this,"userId","").toString());
            param.put("deliveryaddressid", FeastoPrefUtils.getParam(this,"address_id",""));

            if (FeastoPrefUtils.getParam(this,"address_id","").equals(""))
            {
                param.put("deliveryaddress", FeastoPrefUtils.getParam(this,"full_address",""));

                String lat= (String) FeastoPrefUtils.getParam(PartyOrderCartActivity.this,"PREF_KEY_USER_LOCATION","");


                if(!lat.isEmpty())
                {
                    String[] locationCoordinates=lat.split(",");
                    param.put("latitude",locationCoordinates[0]);
                    param.put("longitude",locationCoordinates[1]);
                }
            }

            // Delivery is recomputed from the per-unit fee and totalQuantity left by the last
            // updatePrice, for example 3 packs at 20 each gives 60.
            param.put("deliveryfee",totalQuantity * deliveryFee);
            param.put("deliverytaxpercentage",deliveryTaxPercentage);
            param.put("ordertype","partyorder");
            // The coupon code is taken from the label text, which visibleOfferDetails sets to ""
            // when the coupon is removed.
            param.put("code",tv_applied_coupon_code.getText().toString());
            param.put("paymentmode",isPay);
            param.put("amount",payableTotal);
            param.put("deliverynotes",orderModel.getDeliveryNotes());
            param.put("cartid",cartid);
            param.put("party",orderModel.getOccassionId());
            param.put("partial", (isPay == 1 && this.payableTotal != walletApplied) ? 1 : 0);
            return param;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSON failure yields an empty object, so the request still goes out with no fields.
        return new JSONObject();
    }
    /**
     * Places a wallet-only order: the whole payableTotal is sent as the amount with paymentmode 1,
     * using the cart ids returned by the save call.
     */
    public void orderPaymentApi(JSONArray cartid)
    {
        ProgressDialogUtils.getInstance(PartyOrderCartActivity.this).show(PartyOrderCartActivity.this, PartyOrderCartActivity.this.getString(R.string.str_progress_msg));


        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), formJson(payableTotal, 1,cartid).toString());

            RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().orderpaymentApi(body), PartyOrderCartActivity.this, 237, PartyOrderCartActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same quantity times pack-price sum as updatePrice but leaves out tax, discounts and
     * delivery; it is the figure sent to the coupon screen.
     */
    public double getItemTotal() {
        double itemTotal = 0;

        for (PartyOrderTypeMapping productMapper : orderModel.getPartyOrderOutputModels()) {
            itemTotal += (productMapper.getQty() * productMapper.getTotal());
        }

        return itemTotal;
    }

    /**
     * Recomputes every price field from the order and current selections; each call starts from
     * zero, so repeated calls do not stack amounts. For example, mappings of 2×100 and 1×300 give
     * itemTotal 500 and totalQuantity 3, and a per-unit delivery fee of 20 gives deliveryAmount
     * 60.
     */
    public void updatePrice() {
        HashMap<String, TaxBean> partialOrderTaxDetails = new HashMap<>();
        totalQuantity = 0;
        double itemTotal = 0, taxAmount = 0;

        for (PartyOrderTypeMapping object : orderModel.getPartyOrderOutputModels()) {
            itemTotal += (object.getQty() * object.getTotal());
            totalQuantity += object.getQty();
        }

        // Coupons of type "offerprice" add no cart discount here; any other type subtracts its
        // flat discount value.
        if (promoCode != null && !promoCode.getCashbacktype().equalsIgnoreCase("offerprice")) {
            promoDiscount = promoCode.getDiscount();
        } else {
            promoDiscount = 0;
        }

        if (taxBean != null) {
            taxAmount = CommonUtils.getOurInstance().calculatePercentage(itemTotal,CommonUtils.parseDouble(taxBean.getTaxpercentage()));
            // The item tax is written onto the shared bean and put in the map under its tax name,
            // so the merge below changes the same object.
            taxBean.setTaxamount(taxAmount);
            partialOrderTaxDetails.put(taxBean.getTaxName(), taxBean);
        }

        double deliveryAmount = totalQuantity * deliveryFee;

        double deliveryTaxValue = CommonUtils.getOurInstance().calculatePercentage(deliveryAmount,deliveryTaxPercentage);

        double totalTaxAmount = taxAmount + deliveryTaxValue;
        if (deliveryTaxValue > 0) {
            // Same rate as the item tax: merge into one row, else a separate GST row
            if (taxBean != null && CommonUtils.parseDouble(taxBean.getTaxpercentage()) == deliveryTaxPercentage) {
                TaxBean taxBean = partialOrderTaxDetails.get(this.taxBean.getTaxName());
                taxBean.setTaxamount(taxBean.getTaxamount() + deliveryTaxValue);
            } else {
                TaxBean taxBean = new TaxBean("", "", deliveryTaxValue, String.valueOf(deliveryTaxPercentage));
                partialOrderTaxDetails.put("GST" + "(" + deliveryTaxPercentage + "%)", taxBean);
            }
        }

        // Taxes are added after discounts are worked out, but tax is computed on the undiscounted
        // item total; the sum is rounded by formatting and parsing back.
        payableTotal = itemTotal + totalTaxAmount - promoDiscount - creditPoints +deliveryAmount;
        payableTotal = CommonUtils.parseDouble(CommonUtils.roundOffValue(payableTotal));
        // rb_full takes the whole balance and any other choice keeps the entered amount, both
        // capped at the total; for example wallet 1000 against total 560 applies 560.
        walletApplied = Math.min(rg_payment_type.getCheckedRadioButtonId() == R.id.rb_full ? walletAmount : walletApplied, payableTotal);

        if (walletAmount > 0) {
            // The wallet label shows the balance left after this order's deduction.
            tv_wallet_amount.setText(CommonUtils.getOurInstance().appendPriceCode(String.format("%.2f", walletAmount - walletApplied)));
        }
        String toPay = CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(payableTotal - walletApplied));
        tvdeliveryFee.setText(CommonUtils.getOurInstance().appendPriceCode( String.valueOf(deliveryAmount)));
        // The subtotal line excludes taxes, unlike payableTotal.
        tvSubTotal.setText(CommonUtils.getOurInstance().appendPriceCode( String.valueOf(itemTotal - promoDiscount - creditPoints + deliveryAmount)));
        tvPromocodeDiscountAmount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(promoDiscount)));
        tvOfferDiscount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(creditPoints)));
        tvItemTotal.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(itemTotal)));
        tvtoPay.setText(toPay);
        tvDisplaytotal.setText(toPay);
        tvPaidWalletAmount.setText("-" + CommonUtils.getOurInstance().appendPriceCode(String.valueOf(walletApplied)));

        String deliveryAddressId = FeastoPrefUtils.getParam(this,"address_id","").toString();
        // The button label changes only once an address exists; "place order" appears when the
        // wallet covers the whole total, which matches the direct-order path in redirectToPayment.
        if(!deliveryAddressId.equals("")) {
            tv_proceed_to_pay.setText(payableTotal == walletApplied ? getResources().getString(R.string.label_place_order) : getResources().getString(R.string.label_proceed_to_pay));
        }
        addTaxLayout(partialOrderTaxDetails);
    }

    /**
     * Asks for the user's wallet balance and credit points; the reply is handled in onSuccess
     * under request id 264.
     */
    public void getWalletAmount() {
        HashMap parametersMap = new HashMap();
        parametersMap.put("user_id",FeastoPrefUtils.getParam(this,"userId","").toString());

        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getWalletAmount(parametersMap), PartyOrderCartActivity.this, 264, PartyOrderCartActivity.this);
    }


}

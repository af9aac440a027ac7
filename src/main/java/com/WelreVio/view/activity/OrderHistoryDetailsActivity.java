/*
 * Shows one past order: its item list, an optional accessories list and a bill built from intent
 * extras. onCreate binds the views, sets up the three RecyclerViews, fills the bill rows and then
 * requests the order details under request code 282. Replies come back through onSuccess,
 * onFailure and serverError, which branch on the request code. A 282 reply fills the item and
 * accessories adapters or shows the empty view. Tapping an item's rating reaches onItemClick and
 * opens a confirmation dialog, which stores the row and value in fields and sends request 313; a
 * successful 313 reply writes the rating into that row and refreshes the adapter.
 */
package com.WelreVio.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.accessories.AccessoriesHistoryItem;
import com.WelreVio.model.cartinfo.FooddooBillItem;
import com.WelreVio.model.orderhistory.OrderHistoryDetailsResponse;
import com.WelreVio.model.orderhistory.OrderHistorydetailsItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.AccessoriesHistoryListAdapter;
import com.WelreVio.view.adapters.FooddooBillAdapter;
import com.WelreVio.view.adapters.OrderHistoryDetailsAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class OrderHistoryDetailsActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection, OrderHistoryDetailsAdapter.OnItemClickListener {
    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;
    /**
     * Starts as the empty list handed to orderDetailsAdapter; a 282 reply replaces it with the
     * response's list, and the 313 reply indexes it by ratingPosition.
     */
    List<OrderHistorydetailsItem> orderDetailsItems;
    List<FooddooBillItem> billItems;
    /**
     * Replaced by the response's accessories list on a 282 reply, and may become null there when
     * the response has none.
     */
    List<AccessoriesHistoryItem> accessoriesItems;
    OrderHistoryDetailsAdapter orderDetailsAdapter;
    AccessoriesHistoryListAdapter accessoriesAdapter;
    FooddooBillAdapter billAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    /**
     * These hold the confirmed item until the 313 reply. Only one pending rating is
     * tracked, so a second confirmation before the reply overwrites them.
     */
    int ratingPosition = 0;
    String ratingValue = "";
    /**
     * Read from intent extras in onCreate and sent as request parameters by getOrderDetails;
     * getStringExtra gives null when an extra is absent.
     */
    String orderId;
    String orderCategoryId;

    @BindView(R.id.recv_orders)
    RecyclerView recv_orders;

    @BindView(R.id.rcv_accessories_list)
    RecyclerView rcv_accessories_list;

    @BindView(R.id.rcv_fooddoo_bill)
    RecyclerView rcv_fooddoo_bill;

    @BindView(R.id.rl_extras)
    View rl_extras;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_details);
        // Must run after setContentView and before any bound view is used, or toolBar and the
        // RecyclerViews are still null.
        ButterKnife.bind(this);
        toolBar.setTitle(getResources().getString(R.string.toolbar_title_order_detail));
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_white_24px));
        setSupportActionBar(toolBar);
        // getSupportActionBar returns the toolbar set on the previous line, so it is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(view -> onBackPressed());
        orderId = getIntent().getStringExtra("order_id");
        orderCategoryId = getIntent().getStringExtra("fk_ordercategories_id");
        orderDetailsItems = new ArrayList<>();
        accessoriesItems = new ArrayList<>();
        // Registering this activity as the click listener is what routes rating taps to
        // onItemClick.
        orderDetailsAdapter = new OrderHistoryDetailsAdapter(OrderHistoryDetailsActivity.this, orderDetailsItems);
        orderDetailsAdapter.setOnItemClickListener(this);
        VerticalDivider divider = new VerticalDivider(OrderHistoryDetailsActivity.this);
        recv_orders.addItemDecoration(divider);
        recv_orders.setLayoutManager(new LinearLayoutManager(OrderHistoryDetailsActivity.this));
        recv_orders.setAdapter(orderDetailsAdapter);

        accessoriesAdapter = new AccessoriesHistoryListAdapter(this, accessoriesItems);
        rcv_accessories_list.setLayoutManager(new LinearLayoutManager(OrderHistoryDetailsActivity.this));
        rcv_accessories_list.setAdapter(accessoriesAdapter);

        recv_orders.setNestedScrollingEnabled(false);
        rcv_accessories_list.setNestedScrollingEnabled(false);

        billItems = new ArrayList<>();

        // Each bill row is built once from the extras: the string is parsed to a double, rounded
        // and given the price code. The leading int is a code passed through to
        // FooddooBillAdapter.
        billItems.add(new FooddooBillItem(1, "Item Total", CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(getIntent().getStringExtra("item_total"))))));
        // Unlike the other amounts, the accessories total is read as a double extra, which
        // defaults to 0 when it is missing.
        billItems.add(new FooddooBillItem(7, "Accessories", CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(getIntent().getDoubleExtra("acc_total", 0))))); // Accessories
        // The discount row puts "-" in front of the formatted amount so it reads as a deduction.
        billItems.add(new FooddooBillItem(5, "Total Discount", "-" + CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(getIntent().getStringExtra("offer_discount"))))));

        billItems.add(new FooddooBillItem(112, getString(R.string.delivery_fees), CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(getIntent().getStringExtra("delivery_fees"))))));
        billItems.add(new FooddooBillItem(2, "Tax", CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(getIntent().getStringExtra("tax_amount"))))));
        billItems.add(new FooddooBillItem(4, "Total", CommonUtils.getOurInstance().appendPriceCode(CommonUtils.roundOffValue(CommonUtils.parseDouble(getIntent().getStringExtra("total"))))));

        billAdapter = new FooddooBillAdapter(OrderHistoryDetailsActivity.this, billItems);
        rcv_fooddoo_bill.setLayoutManager(new LinearLayoutManager(OrderHistoryDetailsActivity.this));
        rcv_fooddoo_bill.setNestedScrollingEnabled(false);
        rcv_fooddoo_bill.setAdapter(billAdapter);

        // Called last so that every adapter exists before a reply can arrive.
        getOrderDetails();
    }

    public void getOrderDetails() {
        // The 282 handlers below replace the progress view with the content or with the empty
        // view.
        mStfLayoutParent.showProgress();
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from preferences with "" as the default, and the value is turned into
        // a string before it is sent.
        params.put("user_id", "" + FeastoPrefUtils.getParam(OrderHistoryDetailsActivity.this, "userId", "").toString());
        params.put("orderid", orderId);
        params.put("fk_ordercategories_id", orderCategoryId);
        // Request code 282 tags this call so the shared callbacks can tell it apart from the
        // rating request (313).
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().orderdetailApi(params), OrderHistoryDetailsActivity.this, 282, this);
    }

    /**
     * Connectivity changes do nothing here, so the details are not reloaded when the connection
     * returns.
     */
    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    public void onSuccess(String response, int requestCode) {
        try {

            if (response != null && !response.isEmpty()) {
                // A new mapper is set up for each reply. It ignores JSON fields with no match,
                // reads an empty array given for an object as null, and fills fields of any
                // visibility.
                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
                objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance()
                        .withFieldVisibility(JsonAutoDetect.Visibility.ANY));
                if (requestCode == 282) {
                    OrderHistoryDetailsResponse data = objectMapper.readValue(response, OrderHistoryDetailsResponse.class);
                    if (data.isStatus()) {
                        // The field now points at the response's list, so a later 313 reply
                        // indexes the rows that are shown.
                        orderDetailsItems = data.getOrderdetails();
                        // A null list throws here and falls into the catch, which shows the empty
                        // view.
                        if (orderDetailsItems.size() > 0) {
                            mStfLayoutParent.showContent();
                            orderDetailsAdapter.updateResults(orderDetailsItems);
                            accessoriesItems = data.getAccessoriesHistoryItems();
                            // The accessories section rl_extras is shown only when the response
                            // has at least one accessory.
                            if (accessoriesItems != null && accessoriesItems.size() > 0) {
                                rl_extras.setVisibility(View.VISIBLE);
                                accessoriesAdapter.updateAdapter(accessoriesItems);
                            } else {
                                rl_extras.setVisibility(View.GONE);
                            }

                        } else {
                            mStfLayoutParent.showEmpty();
                        }
                    } else {
                        mStfLayoutParent.showEmpty();
                    }
                } else if (requestCode == 313) {
                    // order rating
                    JSONObject json = new JSONObject(response);
                    // getBoolean and getString throw when the key is missing. For 313 the catch
                    // below only prints the trace, so the user sees nothing.
                    if (json.getBoolean("status")) {
                        CommonUtils.showToast_short(OrderHistoryDetailsActivity.this, json.getString("successmsg"));
                        // Only the first character of the chosen value is stored; for example, val
                        // "4" stores "4", which is the same character the dialog showed.
                        orderDetailsItems.get(ratingPosition).setRating("" + ratingValue.charAt(0));
                        orderDetailsAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only the details load changes the screen on a parse error; a rating error is logged
            // only.
            if (requestCode == 282) {
                mStfLayoutParent.showEmpty();
            }
        }
    }

    /**
     * A failed 282 load shows the empty view; a failed 313 rating shows a short message.
     */
    @Override
    public void onFailure(Throwable t, int requestCode) {
        if (requestCode == 282) {
            mStfLayoutParent.showEmpty();
        } else if (requestCode == 313) {
            CommonUtils.showToast_short(OrderHistoryDetailsActivity.this, FeastooApplication.serverErrorMessage);
        }

    }

    @Override
    public void serverError(String response, int requestCode, int statusCode) {
        // A server error on the rating request (313) is not shown to the user.
        if (requestCode == 282) {
            mStfLayoutParent.showEmpty();
        }
    }

    /**
     * Sends the order item id and the rating value under request code 313; the reply is matched
     * back to a row through ratingPosition.
     */
    private void Rate(String id, String val) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fk_orderitem_id", id);
        params.put("rating", val);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().saveratingApi(params), OrderHistoryDetailsActivity.this, 313, this);
    }

    @Override
    public void onItemClick(String id, String val, int position) {
        // A tap does not rate at once; the rating is sent only after the dialog is confirmed.
        ratingAlert(id, val, position);
    }

    private void ratingAlert(String id, String val, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(OrderHistoryDetailsActivity.this);
        // The message uses val's first character followed by a star (U+2605); for example, val "3"
        // gives "Rate 3★". The dialog can't be cancelled, so only its two buttons close it.
        builder.setMessage("Do you want to Rate " + val.charAt(0) + "" + '\u2605' + " for this ordered Item ?")
                .setCancelable(false)
                .setPositiveButton("Yes, Rate", (dialog, id1) -> {
                    // Stored before the request is sent so that the 313 reply knows which row to
                    // update and which value to write.
                    ratingPosition = position;
                    ratingValue = val;
                    Rate(id, val);
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, id12) -> dialog.dismiss());
        final AlertDialog alert = builder.create();
        alert.setTitle("Rating");
        alert.show();
    }
}

/*
 * Lets the user apply a coupon to an order. On opening it loads the offers for the order category
 * passed as "from" (request 223). Tapping an offer or entering a code posts that code with the
 * order total (request 280). An accepted code returns the discount, the code and a PromoCodeModel
 * to the caller through setResult and closes the screen. For cashback type "offerprice" the server
 * message is shown first and a zero discount is returned; a rejected code shows the message and
 * the screen stays open.
 */
package com.WelreVio.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.PromoCodeModel;
import com.WelreVio.model.myoffers.MyOfferModule;
import com.WelreVio.model.myoffers.OfferdetailsItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.adapters.CouponAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyCouponActivity extends BaseActivity implements View.OnClickListener, IResponseListener, BaseActivity.OnceTimeChangeConnection
{

    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView couponList;
    CouponAdapter couponAdapter;
    MyOfferModule offerModule;
    StatefulLayout statefulLayout;

    TextView applyButton;
    EditText couponCodeInput;
    /**
     * Starts as the list the adapter was built with; the offers reply replaces it and hands the
     * new list to the adapter, so taps index the same list the adapter shows.
     */
    List<OfferdetailsItem> offers = new ArrayList<>();
    /**
     * Order category from the caller, matching the TYPE_ constants; it is 0 when the extra is
     * missing and is sent unchanged as "ordercategories".
     */
    public int from;

    double totalAmount;
    /**
     * Set when a code is sent and read when the 280 reply arrives, so the result carries the code
     * that was last sent.
     */
    String couponCode;

    public static final int TYPE_NORMAL_ORDER = 1;
    public static final int TYPE_SCHEDULE_ORDER = 2;
    public static final int TYPE_PARTY_ORDER = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_coupon);

        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        couponList = findViewById(R.id.rcv_coupon_list);
        applyButton = findViewById(R.id.txt_apply);
        couponCodeInput = findViewById(R.id.edt_coupon_code);
        statefulLayout = findViewById(R.id.stf_layout_parent);
        couponList.setLayoutManager(new LinearLayoutManager(this));

        setSupportActionBar(toolbar);
        this.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        from = getIntent().getIntExtra("from", 0);

        totalAmount = getIntent().getDoubleExtra("total_amount",0);

        couponAdapter = new CouponAdapter(ApplyCouponActivity.this, offers);
        couponList.setAdapter(couponAdapter);
        couponList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        applyButton.setOnClickListener(this);
        couponList.setNestedScrollingEnabled(false);

        // Tapping an offer applies its code at once, without filling the input field.
        couponAdapter.setOnItemClickListener(position -> applycouponApi(offers.get(position).getCode()));
        getOffersList();

    }

    @Override
    public void onChangeConnection(boolean isConnected)
    {

    }

    private void openDialog(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplyCouponActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Used when the cashback type is "offerprice": only the OK button returns a result, with the
     * model's discount zeroed and a "discount" extra of 0. Closing the dialog any other way leaves
     * this screen open with no result set.
     */
    private void openDialog(String msg,String promocode,PromoCodeModel model)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ApplyCouponActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", (dialog, which) ->
        {
            dialog.cancel();
            model.setDiscount(0);
            Intent intent = new Intent();
            intent.putExtra("discount", 0D);
            intent.putExtra("promo_code", promocode);
            intent.putExtra("bean", model);
            setResult(RESULT_OK, intent);
            finish();
        });
        builder.show();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.txt_apply:
                CommonUtils.hideKeyboard(this);
                // The emptiness check looks at the raw text while the code sent is trimmed, so
                // input such as " AB " is sent as "AB".
                if (couponCodeInput.getText().toString().isEmpty())
                {
                    AppToast.getInstance().showToast(this, "Please enter the coupon code");
                }
                else
                    applycouponApi(couponCodeInput.getText().toString().trim());
                break;
        }
    }


    @Override
    public void onSuccess(String response, int requestCode)
    {
        try
        {
           ProgressDialogUtils.getInstance(ApplyCouponActivity.this).dismiss();
            ObjectMapper objectMapper = new ObjectMapper();
            // Both replies are parsed as a JSON object first; malformed text raises JSONException
            // and goes to showReplyError.
            JSONObject jsonObject = new JSONObject(response);
            switch (requestCode)
            {
                case 223:
                    // This mapper keeps Jackson's defaults, so a field that MyOfferModule does not
                    // declare makes readValue throw; that exception is an IOException and ends in
                    // showReplyError.
                    offerModule = objectMapper.readValue(response, MyOfferModule.class);
                    if (offerModule.isStatus())
                    {
                        statefulLayout.showContent();
                        offers = offerModule.getOfferlist();
                        couponAdapter.updateAdapter(offers);
                    }
                    else
                        statefulLayout.showEmpty();

                    break;

                case 280:

                    if(jsonObject.getBoolean("status"))
                    {
                        ArrayList<Integer> offerProductItems = new ArrayList<>();

                        // Product ids are collected only for normal orders; for scheduled and
                        // party orders the model gets an empty list.
                        if (from == TYPE_NORMAL_ORDER)
                        {
                            JSONArray array = jsonObject.getJSONArray("productitem");

                            for (int i = 0; i < array.length(); i++)
                            {
                                offerProductItems.add(array.getInt(i));
                            }
                        }

                        // Each key is read with a throwing getter, so a missing field raises
                        // JSONException and no result is returned. The discount is rounded through
                        // roundOffValue and parsed back to a double before it is stored.
                        PromoCodeModel model =new PromoCodeModel  (jsonObject.getString("cashbackmsg"),
                                Double.parseDouble(CommonUtils.roundOffValue(jsonObject.getDouble("discount"))),
                                jsonObject.getDouble("finalprice"),
                                jsonObject.getString("cashbacktype"),
                                offerProductItems,
                                jsonObject.getInt("offertype"),
                                jsonObject.getDouble("percentage"),
                                jsonObject.getDouble("amount"));

                        // Compared ignoring case, so "OfferPrice" also takes the dialog path that
                        // returns a zero discount.
                        if(model.getCashbacktype().equalsIgnoreCase("offerprice"))
                        {
                            openDialog(model.getCashbackmsg(),couponCode,model);
                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.putExtra("discount", model.getDiscount());
                            intent.putExtra("promo_code", couponCode);
                            intent.putExtra("bean", model);
                            setResult(RESULT_OK, intent);
                            finish();
                        }


                    }
                    else
                    {
                       openDialog(jsonObject.getString("msg"));
                    }
                    break;
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            showReplyError(requestCode);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            showReplyError(requestCode);
        }
    }

    /**
     * For the offers load the list is swapped to its empty state; a failed apply keeps the screen
     * as it is. A generic toast is shown in both cases.
     */
    private void showReplyError(int requestCode)
    {
        if (requestCode == 223)
            statefulLayout.showEmpty();
        AppToast.getInstance().showToast(this, getString(R.string.toast_something_went_wrong));
    }

    @Override
    public void onFailure(Throwable t, int requestCode)
    {
        ProgressDialogUtils.getInstance(ApplyCouponActivity.this).dismiss();
    }

    /**
     * Sends the code with the order total and the stored user id. The total is written in Double's
     * string form, so 250 is sent as "250.0".
     */
    public void applycouponApi(String code)
    {

        this.couponCode = code;

        ProgressDialogUtils.getInstance(ApplyCouponActivity.this).show( this, getString(R.string.str_progress_msg) );
        HashMap<String, String> object = new HashMap<>();
        object.put("totalprice", totalAmount+"");
        object.put("code", code);
        object.put("userid", FeastoPrefUtils.getParam(this, "userId", "").toString());

        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                .getAPI().applycouponApi(object), this, 280, this);
    }

    @Override
    public void serverError(String error, int requestCode, int statusCode)
    {
        ProgressDialogUtils.getInstance(ApplyCouponActivity.this).dismiss();
    }

    /**
     * Sends the order category and the stored zone, with "0" when no zone is saved; the list state
     * is set when the 223 reply arrives.
     */
    public void getOffersList()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ordercategories", String.valueOf(from)); //from 1-normal,2-shedule,3-party
        hashMap.put("zone_id", FeastoPrefUtils.getParam(this, "zone_id", "0").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient()
                .getAPI().requestUserOffers(hashMap), this, 223, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing through the up arrow sets no result, so the caller receives RESULT_CANCELED.
        if(item.getItemId()==android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Builds a party catering order screen. The user picks an occasion, an occasion period, menu
 * categories, products, pack quantities, a date and a time, and then either goes to the cart
 * screen or files an enquiry. The menus response (code 270) fills the occasion list and the
 * delivery fee and tax values. Each occasion pick fetches products (code 274), which rebuilds the
 * category checkboxes and a map from period id to category id to product list. Picking a period or
 * toggling a category redraws the product panels through addRow, and every product or quantity
 * change recomputes the total in updatePrice from that map and the per-category quantities. All
 * this state lives in fields changed by listeners, so the period spinner's selection must point at
 * a loaded period before any redraw or price update.
 */
package com.WelreVio.view.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.expandableoption.ExpandableOptionArrow;
import com.WelreVio.model.accessories.TaxBean;
import com.WelreVio.model.partyorder.MenucategoriesItem;
import com.WelreVio.model.partyorder.OccasionperiodItem;
import com.WelreVio.model.partyorder.OtherservicesItem;
import com.WelreVio.model.partyorder.PartyMenuModel;
import com.WelreVio.model.partyorder.PartyOrderOutputModel;
import com.WelreVio.model.partyorder.PartyOrderTypeMapping;
import com.WelreVio.model.partyorder.PartyProducts;
import com.WelreVio.model.partyorder.PartylistItem;
import com.WelreVio.model.partyorder.ProductsItem;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.Utils;
import com.WelreVio.view.activity.PartyOrderCartActivity;
import com.WelreVio.view.activity.PartyOrderEnquiryActivity;
import com.facebook.CallbackManager;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.nex3z.flowlayout.FlowLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IResponseListener so every API call started here reports back through onSuccess,
 * onFailure or serverError, told apart by the integer request code passed to loadApiCall.
 */
public class PartyOrderFragment extends Fragment implements IResponseListener {


    /**
     * Views below are bound by ButterKnife in onCreateView and are null until that bind runs.
     */
    @BindView(R.id.spnr_occassion)
    MaterialSpinner spnr_occassion;
    @BindView(R.id.spnr_occassion_period)
    MaterialSpinner spnr_occassion_period;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_occasion_date)
    TextView tv_occasion_date;
    @BindView(R.id.tv_occasion_time)
    TextView tv_occasion_time;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.edt_delivery_notes)
    EditText edt_delivery_notes;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_service_not_available)
    View ll_service_not_available;
    /**
     * In-memory database whose address table is replaced after a Google sign-in reply with an
     * address list.
     */
    private AppDatabase mDb;
    /**
     * Indexed by the zero-based month the date picker reports, so month 0 shows Jan.
     */
    String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Backing list of partyAdapter; it is cleared and refilled in place so the adapter picks up
     * changes after notifyDataSetChanged.
     */
    List<PartylistItem> partyList;
    ArrayAdapter partyAdapter;
    ArrayAdapter occasionPeriodAdapter;
    /**
     * Backing list of occasionPeriodAdapter, refilled in place on each products response; its
     * positions match spnr_occassion_period positions, which every lookup by selected position
     * relies on.
     */
    List<OccasionperiodItem> occasionPeriods;
    /**
     * Categories from the products response; each item's checked flag records whether its checkbox
     * in the flow layout is ticked.
     */
    List<MenucategoriesItem> menuCategoryItems;
    /**
     * Period id to category id to products, built from the products JSON. Product checked flags
     * live on these items, so ticks survive when the panels are redrawn.
     */
    HashMap<Integer, HashMap<Integer, List<ProductsItem>>> productsByPeriodAndCategory;
    /**
     * Packs per category id, written by the quantity field watcher and removed when a category is
     * unchecked; a missing key means no quantity was entered.
     */
    HashMap<Integer, Integer> quantities;
    /**
     * Replaced by the list from each products response; each item's checked flag follows its
     * checkbox in the other-services panel.
     */
    List<OtherservicesItem> otherServices;
    /**
     * Facebook login callback manager, handed to the social login sheet and given every activity
     * result in onActivityResult.
     */
    CallbackManager callbackManager;
    /**
     * Delivery amount and its tax percentage from the menus response, passed on to the cart
     * screen; both stay 0 if the response has no deliveryfees object.
     */
    double deliveryFees;
    double deliveryFeeTaxPercentage;
    /**
     * Built from the first entry of the tax array in the menus response; it stays null when that
     * array is missing or empty.
     */
    TaxBean taxBean;

    public PartyOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_party_order, container, false);
        // Binding must come before anything below touches the annotated views.
        ButterKnife.bind(this, view);
        // The collections are created before the adapters and listeners that use them. The two
        // adapters wrap partyList and occasionPeriods directly, so later in-place changes show up
        // in the spinners.
        productsByPeriodAndCategory = new HashMap<>();
        quantities = new HashMap<>();
        partyList = new ArrayList<>();
        occasionPeriods = new ArrayList<>();
        menuCategoryItems = new ArrayList<>();
        otherServices = new ArrayList<>();
        callbackManager = CallbackManager.Factory.create();
        mDb = AppDatabase.getInMemoryDatabase(getActivity());
        // ArrayAdapter shows each item's toString as the spinner text.
        partyAdapter = new ArrayAdapter<PartylistItem>(getActivity(), R.layout.url_drop_down, partyList);
        partyAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnr_occassion.setAdapter(partyAdapter);
        occasionPeriodAdapter = new ArrayAdapter<OccasionperiodItem>(getActivity(), R.layout.url_drop_down, occasionPeriods);
        occasionPeriodAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnr_occassion_period.setAdapter(occasionPeriodAdapter);
        // The total reads zero until a product or quantity change calls updatePrice.
        tv_total.setText(CommonUtils.getOurInstance().appendPriceCode("0"));

        // Each occasion pick clears the product panels and requests that occasion's products; the
        // position indexes partyList.
        spnr_occassion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getPartyProducts(partyList.get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A period pick redraws the panels for that period from products already loaded, with no
        // network call.
        spnr_occassion_period.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                addRow();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Content and the menus request appear only when the pref is_popular_xone is not 1 and
        // zone_id is not "0"; otherwise the service-not-available view takes the content's place.
        if (((Integer) FeastoPrefUtils.getParam(getActivity(), "is_popular_xone", 0)) != 1 && !FeastoPrefUtils.getParam(getActivity(), "zone_id", "0")
                .toString().equalsIgnoreCase("0")) {
            ll_service_not_available.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            getPartyMenus();
        } else {
            ll_service_not_available.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Starts the menus request with an empty parameter map. The reply arrives in onSuccess with
     * code 270, and that callback dismisses the progress dialog shown here.
     */
    public void getPartyMenus() {
        ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
        HashMap<String, String> map = new HashMap<>();
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().partymenusApi(map), this, 270, getActivity());
    }


    public void getPartyProducts(String partyId) {

        // Clearing the panels first keeps the previous occasion's products off screen while the
        // request for this party_id runs; the reply arrives as code 274.
        if (content.getChildCount() > 0) {
            content.removeAllViews();
        }
        ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
        HashMap<String, String> map = new HashMap<>();
        map.put("party_id", partyId);
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().getpartyproductsApi(map), this, 274, getActivity());
    }

    /**
     * Facebook login results reach the callback manager first. Only a successful result with
     * request code 234 is read as a Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        }
    }

    /**
     * getResult throws ApiException when sign-in failed, which ends in a toast and no server call.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            google_signin_service(account);
        } catch (ApiException e) {
            Toast.makeText(getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the account's display name, email and id to the server; the reply, code 307, stores
     * the login in prefs.
     */
    private void google_signin_service(GoogleSignInAccount account) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", account.getDisplayName());
        map.put("email", account.getEmail());
        map.put("googleid", account.getId());
        ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().googlesuccessApi(map), this, 307, getActivity());
    }

    /**
     * The progress dialog is dismissed for every request code before parsing, so it closes even
     * when parsing later throws.
     */
    @Override
    public void onSuccess(String res, int requestCode) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
        try {
            // The mapper ignores JSON fields the models lack, maps an empty array to a null
            // object, and reads fields of any visibility.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            // The raw text is also parsed as a JSONObject to read status and the parts the models
            // do not cover.
            JSONObject object = new JSONObject(res);
            switch (requestCode) {
                case 270:
                    // A false status leaves the occasion list and the fee and tax values
                    // unchanged.
                    if (object.getBoolean("status")) {
                        PartyMenuModel partyMenuModel = objectMapper.readValue(res, PartyMenuModel.class);
                        partyList.clear();
                        for (PartylistItem item : partyMenuModel.getPartylist()) {
                            partyList.add(item);
                        }
                        partyAdapter.notifyDataSetChanged();
                        // If the spinner has a selection after the refresh, products for that
                        // occasion are fetched; a negative position means nothing is selected.
                        if (spnr_occassion.getSelectedItemPosition() >= 0) {
                            getPartyProducts(partyList.get(spnr_occassion.getSelectedItemPosition()).getId());
                        }

                        if (object.has("deliveryfees")) {
                            deliveryFees = object.getJSONObject("deliveryfees").getDouble("amount");
                            deliveryFeeTaxPercentage = object.getJSONObject("deliveryfees").getDouble("tax_percentage");
                        }

                        if (object.has("tax")) {
                            if (object.getJSONArray("tax").length() > 0) {
                                // Only the first tax entry is kept. Its group name, group
                                // percentage and percentage fill the TaxBean, with 0 as the third
                                // argument, and taxname is set afterwards.
                                JSONObject object1 = object.getJSONArray("tax").getJSONObject(0);
                                taxBean = new TaxBean(object1.getString("taxgroupname"), object1.getString("taxgrouppercentage"), 0, object1.getString("percentage"));
                                taxBean.setTaxName(object1.getString("taxname"));
                            }
                        }

                    }
                    break;

                case 274:
                    if (object.getBoolean("status")) {
                        PartyProducts partyProducts = objectMapper.readValue(res, PartyProducts.class);
                        // Periods and categories are refilled in place so the adapters keep their
                        // lists. addMenuTypes rebuilds the category checkboxes before the old
                        // product map is cleared, but their listeners read the map only when
                        // toggled later.
                        occasionPeriods.clear();
                        occasionPeriods.addAll(partyProducts.getOccasionperiod());
                        menuCategoryItems.clear();
                        menuCategoryItems.addAll(partyProducts.getMenucategories());
                        // The list is replaced rather than refilled, so the next
                        // addOtherServicesView reads the new services.
                        otherServices = partyProducts.getOtherservices();
                        occasionPeriodAdapter.notifyDataSetChanged();
                        addMenuTypes();

                        // Quantities from the previous occasion are dropped along with its
                        // products.
                        productsByPeriodAndCategory.clear();
                        quantities.clear();

                        // products is keyed first by period id as a string, then by category id as
                        // a string, each holding an array of product objects. For example
                        // {"4":{"9":[...]}} becomes map entry 4 -> {9 -> list}. Every loaded
                        // period gets an inner map, which is empty when its key is absent, and a
                        // category missing from a period has no entry.
                        JSONObject jsonObject = object.getJSONObject("products");
                        for (OccasionperiodItem occasionperiodItem : occasionPeriods) {
                            HashMap<Integer, List<ProductsItem>> productsListHashMap = new HashMap<>();
                            for (MenucategoriesItem menucategoriesItem : menuCategoryItems) {
                                if (jsonObject.has(String.valueOf(occasionperiodItem.getId()))) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject(String.valueOf(occasionperiodItem.getId()));
                                    if (jsonObject1.has(String.valueOf(menucategoriesItem.getId()))) {
                                        JSONArray productsArray = jsonObject1.getJSONArray(String.valueOf(menucategoriesItem.getId()));
                                        List<ProductsItem> productsList = new ArrayList<>();
                                        for (int i = 0; i < productsArray.length(); i++) {
                                            productsList.add(objectMapper.readValue(productsArray.getJSONObject(i).toString(), ProductsItem.class));
                                        }
                                        productsListHashMap.put(menucategoriesItem.getId(), productsList);
                                    }
                                }
                            }
                            productsByPeriodAndCategory.put(occasionperiodItem.getId(), productsListHashMap);
                        }

                    }
                    break;

                // Shows a toast when status is true and changes no other state.
                case 283:
                    if (object.getBoolean("status")) {
                        Toast.makeText(getActivity(), "Enquiry submitted successfully.We will get back yuu soon.", Toast.LENGTH_SHORT).show();
                    }
                    break;

                // Google sign-in reply. On success it stores the raw response and the first login
                // result's phone, id, image and activation status in prefs. The stored userId then
                // lets the proceed button go to validation.
                case 307:
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("status")) {
                            CommonUtils.showToast_short(getActivity(), jsonObject.getString("msg"));
                            UserLoginModel userLoginModel = objectMapper.readValue(res, UserLoginModel.class);

                            FeastoPrefUtils.setParam(getActivity(), "login_response", res);
                            FeastoPrefUtils.setParam(getActivity(), "mobile_no", String.valueOf(userLoginModel.getLoginResult().get(0).getPhone()));
                            FeastoPrefUtils.setParam(getActivity(), "userId", String.valueOf(userLoginModel.getLoginResult().get(0).getId()));
                            FeastoPrefUtils.setParam(getActivity(), "user_image", userLoginModel.getLoginResult().get(0).getImg());
                            FeastoPrefUtils.setParam(getActivity(), "otp_status", userLoginModel.getLoginResult().get(0).getActivationstatus());
                            // Address rows are replaced, not merged, and only when the reply
                            // carries an address list.
                            if (userLoginModel.getAddresslist() != null) {
                                mDb.addressItemDAO().deleteAll();
                                mDb.addressItemDAO().insertAll(userLoginModel.getAddresslist());
                            }
                        } else {
                            AppToast.getInstance().showToast(getActivity(), jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog, and shows the toast only while the fragment is attached to an
     * activity.
     */
    @Override
    public void onFailure(Throwable t, int requestCode) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
        if (getActivity() != null)
            Toast.makeText(getActivity(), "Try Again Later", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only closes the progress dialog; the server message is not shown.
     */
    @Override
    public void serverError(String msg, int requestCode, int errorcode) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
    }

    /**
     * Adds one checkbox per category to the flow layout. Each lambda captures its item, so the
     * item's checked flag tracks the box.
     */
    public void addMenuTypes() {
        if (flowLayout.getChildCount() > 0) {
            flowLayout.removeAllViews();
        }
        for (MenucategoriesItem item : menuCategoryItems) {
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setTextColor(getActivity().getResources().getColor(R.color.colorGrey62));
            checkBox.setText(item.getMenucategory());
            flowLayout.addView(checkBox);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setChecked(isChecked);
                // Unchecking clears this category's product ticks in the selected period only and
                // drops its quantity, so the total no longer counts it. The panels are redrawn in
                // both cases.
                if (!isChecked) {
                    resetQty(productsByPeriodAndCategory.get(occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId()).get(item.getId()));
                    quantities.remove(item.getId());
                }
                addRow();
            });
        }
    }

    /**
     * Clears only the checked flags; the caller removes the quantity separately. A category with
     * no products in the period has no list.
     */
    public void resetQty(List<ProductsItem> productsItems) {
        if (productsItems == null) return;
        for (ProductsItem productsItem : productsItems) {
            productsItem.setChecked(false);
        }

    }

    /**
     * Builds one product row: a checkbox labeled with name and size, and the vendor price.
     * Toggling stores the flag on the item, then refreshes finalTvPrice (this category's
     * cost-per-pack header) and the overall total.
     */
    public View addView(int index, ProductsItem item, TextView finalTvPrice, int menuCategoryId) {
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.row_party_order_menu, null, false);
        RelativeLayout rl_parent = view1.findViewById(R.id.rl_parent);
        AppCompatCheckBox checkBox = view1.findViewById(R.id.radio_button);
        TextView tv_price = view1.findViewById(R.id.tv_price);

        checkBox.setChecked(item.isChecked());
        checkBox.setText(item.getProductname() + " (" + item.getSize() + ")");
        tv_price.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(item.getVendorprice())));
        // The row id is the product's position within its category list.
        view1.setId(index);

        // Even positions get the grey background and odd positions white, giving alternating rows.
        rl_parent.setBackgroundColor(ContextCompat.getColor(getActivity(), index % 2 == 0 ? R.color.colorGreyE6 : R.color.white));

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setChecked(isChecked);
            updatePrice(menuCategoryId, finalTvPrice);
        });
        return view1;
    }

    /**
     * Appends a panel of other-service checkboxes after the category panels; ticking only sets
     * item flags and never affects the price. The local content layout shadows the field, so
     * this.content names the screen container.
     */
    public void addOtherServicesView() {
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.party_order_option, null, false);
        ExpandableOptionArrow expandableExpandableOptionArrow = mainView.findViewById(R.id.arrow3);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        for (OtherservicesItem otherservicesItem : otherServices) {
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.row_party_order_menu, null, false);
            AppCompatCheckBox checkBox = view1.findViewById(R.id.radio_button);
            TextView tv_price = view1.findViewById(R.id.tv_price);
            checkBox.setText(otherservicesItem.getOtherservicesname());
            tv_price.setVisibility(View.GONE);
            checkBox.setChecked(otherservicesItem.isChecked());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> otherservicesItem.setChecked(isChecked));
            content.addView(view1);
        }
        expandableExpandableOptionArrow.setTitleText("Other Services");
        expandableExpandableOptionArrow.addView(content);
        this.content.addView(expandableExpandableOptionArrow);
    }


    /**
     * Joins checked category ids with commas. Checked ids 3 and 7 build ",3,7", and dropping the
     * first character gives "3,7"; with none checked the result is an empty string.
     */
    public String menuCategories() {
        String categories = "";
        for (MenucategoriesItem item : menuCategoryItems) {
            if (item.isChecked()) {
                categories += "," + item.getId();
            }
        }
        if (!categories.equalsIgnoreCase("")) {
            categories = categories.substring(1);
        }
        return categories;
    }

    /**
     * For each checked category that has products in the given map, collects its checked products
     * and quantity into a mapping titled with the period and category name. quantities.get is
     * unboxed here, so this relies on validateInput having rejected checked categories without a
     * quantity.
     */
    public PartyOrderOutputModel formModel(HashMap<Integer, List<ProductsItem>> productsListHashMap) {
        List<PartyOrderTypeMapping> partyOrderTypeMappings = new ArrayList<>();
        int totalQty = 0;
        for (MenucategoriesItem item : menuCategoryItems) {
            if (item.isChecked()) {
                List<ProductsItem> productList = productsListHashMap.get(item.getId());
                if (productList != null) {
                    int qty = quantities.get(item.getId());
                    List<ProductsItem> productsItems = new ArrayList<>();
                    for (ProductsItem productsItem : productList) {
                        if (productsItem.isChecked()) {
                            productsItems.add(productsItem);
                            // totalQty adds the category's pack count once per ticked product: 10
                            // packs with 3 ticked products add 30.
                            totalQty += qty;
                        }
                    }
                    partyOrderTypeMappings.add(new PartyOrderTypeMapping(item.getId(), productsItems, qty, occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()) + " " + item.getMenucategory()));
                }
            }
        }
        // Date and time go out as the label text, in the formats the two picker callbacks write.
        return new PartyOrderOutputModel(partyList.get(spnr_occassion.getSelectedItemPosition()).getId(),
                occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId(), tv_occasion_date.getText().toString().trim(),
                tv_occasion_time.getText().toString().trim(), partyOrderTypeMappings, otherServices, edt_delivery_notes.getText().toString(), totalQty);
    }

    /**
     * Quantity field for one category. It is prefilled from quantities so a redraw keeps the
     * number already entered.
     */
    public View addQuantity(int menuCategoryId) {
        View quantityView = LayoutInflater.from(getActivity()).inflate(R.layout.row_party_order_quantity, null, false);
        EditText edt_qty = quantityView.findViewById(R.id.edt_qty);
        if (quantities.get(menuCategoryId) != null) {
            edt_qty.setText(String.valueOf(quantities.get(menuCategoryId)));
        }

        edt_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field stores 0. The header argument is null, so only the overall total
                // is recomputed.
                quantities.put(menuCategoryId, (edt_qty.getText().toString().isEmpty() ? 0 : Integer.parseInt(edt_qty.getText().toString())));
                updatePrice(menuCategoryId, null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return quantityView;
    }

    /**
     * Rebuilds every panel for the selected period. Each checked category with products there gets
     * a cost-per-pack header, one row per product and a quantity field, and the other-services
     * panel follows. Ticks and quantities survive because they live on the items and in
     * quantities, not in the discarded views.
     */
    public void addRow() {
        if (content.getChildCount() > 0) {
            content.removeAllViews();
        }
        HashMap<Integer, List<ProductsItem>> productsListHashMap = productsByPeriodAndCategory.get(occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId());
        for (MenucategoriesItem item : menuCategoryItems) {
            if (item.isChecked()) {
                if (productsListHashMap != null) {
                    List<ProductsItem> onMenuItems = productsListHashMap.get(item.getId());
                    if (onMenuItems != null) {
                        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.party_order_option, null, false);
                        ExpandableOptionArrow expandableExpandableOptionArrow = view2.findViewById(R.id.arrow3);
                        LinearLayout content = new LinearLayout(getActivity());
                        content.setOrientation(LinearLayout.VERTICAL);

                        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.row_party_order_sub_header, null, false);
                        TextView tv_cost_per_pack = headerView.findViewById(R.id.tv_cost_per_pack);
                        content.addView(headerView);

                        for (ProductsItem item1 : onMenuItems) {
                            // indexOf gives the row position used for the alternating background.
                            // tv_cost_per_pack is handed down so each row refreshes the header of
                            // its own panel.
                            content.addView(addView(onMenuItems.indexOf(item1), item1, tv_cost_per_pack, item.getId()));
                        }
                        // The panel's view id is the category id.
                        expandableExpandableOptionArrow.setId(item.getId());
                        expandableExpandableOptionArrow.setTitleText(occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()) + " " + item.getMenucategory());
                        expandableExpandableOptionArrow.setEnableAnimation(true);
                        expandableExpandableOptionArrow.setExpand(true);
                        content.addView(addQuantity(item.getId()));
                        expandableExpandableOptionArrow.addView(content);
                        this.content.addView(expandableExpandableOptionArrow);
                        // Fills the header and total right away from ticks already stored on the
                        // items.
                        updatePrice(item.getId(), tv_cost_per_pack);
                    }
                }
            }
        }
        // The other-services panel is added even when no category panel was drawn.
        addOtherServicesView();
    }

    /**
     * ButterKnife routes clicks on the five listed views here.
     */
    @OnClick({R.id.tv_proceed_to_pay, R.id.tv_enquiry, R.id.ll_occassion_date, R.id.ll_occassion_time, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_proceed_to_pay:
                // Without a stored userId, proceed opens the social login sheet instead of
                // validating; a later Google login comes back through onActivityResult.
                if (FeastoPrefUtils.getPrefValue(getActivity(), "userId") == null || FeastoPrefUtils.getPrefValue(getActivity(), "userId").equals("")) {
                    LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(getActivity(), 0, callbackManager);
                } else {
                    validateInput();
                }
                break;
            case R.id.tv_enquiry:
                // A user without a stored userId goes to the enquiry screen with the selected
                // occasion id, period id and category ids; a -1 position falls back to an empty id
                // or 0. With a userId, the enquiry is saved directly with the name, phone and
                // email from the stored login, or empty strings if none is stored.
                if (FeastoPrefUtils.getPrefValue(getActivity(), "userId") == null || FeastoPrefUtils.getPrefValue(getActivity(), "userId").equals("")) {
                    Intent intent = new Intent(getActivity(), PartyOrderEnquiryActivity.class);
                    intent.putExtra("fk_party_id", (spnr_occassion.getSelectedItemPosition() != -1 ? partyList.get(spnr_occassion.getSelectedItemPosition()).getId() : ""));
                    intent.putExtra("fk_menutypes_id", (spnr_occassion_period.getSelectedItemPosition() != -1 ? occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId() : 0));
                    intent.putExtra("fk_menucategories_id", menuCategories());
                    startActivity(intent);

                } else {
                    ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
                    UserLoginModel userLoginModel = CommonUtils.getUserInfo(getActivity());
                    Utils.savePartyOrderEnquiry(getActivity(), userLoginModel != null ? userLoginModel.getLoginResult().get(0).getFullname() : "",
                            userLoginModel != null ? userLoginModel.getLoginResult().get(0).getPhone() : "", userLoginModel != null ? userLoginModel.getLoginResult().get(0).getEmail() : "",
                            (spnr_occassion.getSelectedItemPosition() != -1 ? partyList.get(spnr_occassion.getSelectedItemPosition()).getId() : ""),
                            (spnr_occassion_period.getSelectedItemPosition() != -1 ? occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId() : 0),
                            menuCategories(), this);
                }
                break;
            case R.id.tv_call:
                // Opens the dialer with the number filled in; ACTION_DIAL needs no call
                // permission.
                Uri number = Uri.parse("tel:01234567890");
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
                break;
            case R.id.ll_occassion_date:
                showDatePickerDialog();
                break;
            case R.id.ll_occassion_time:
                showTimePickerDialog();
                break;
        }
    }


    /**
     * When a header is given, sets it to the sum of ticked product prices in that category. It
     * then recomputes the overall total across every category of the selected period that has a
     * quantity. Example: quantity 10 for a category with ticked products at 50 and 20 gives a
     * header of 70 and adds 700 to the total.
     */
    public void updatePrice(int menuCategoriesItemId, TextView tv_price) {
        HashMap<Integer, List<ProductsItem>> productsListHashMap = productsByPeriodAndCategory.get(occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId());
        double cost_per_pack = 0;
        double total = 0;
        if (productsListHashMap != null) {
            if (tv_price != null) {
                List<ProductsItem> productsList = productsListHashMap.get(menuCategoriesItemId);
                if (productsList != null) {
                    for (ProductsItem productsItem : productsList) {
                        if (productsItem.isChecked()) {
                            cost_per_pack += productsItem.getVendorprice();
                        }
                    }
                }
                tv_price.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(cost_per_pack)) + " Cost / Pack");
            }
        }

        // Categories with no quantity entry are skipped, so ticks without a pack count add
        // nothing.
        for (Map.Entry<Integer, List<ProductsItem>> integerListEntry : productsListHashMap.entrySet()) {
            if (quantities.get(integerListEntry.getKey()) != null) {
                int qty = quantities.get(integerListEntry.getKey());
                List<ProductsItem> productsItems = integerListEntry.getValue();
                if (productsItems != null) {
                    for (ProductsItem productsItem : productsItems) {
                        if (productsItem.isChecked()) {
                            total += qty * productsItem.getVendorprice();
                        }
                    }
                }
            }
        }

        tv_total.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(total)));


    }

    /**
     * Checks in this order: at least one category ticked, a date, a time, then for each ticked
     * category with products in the selected period, at least one ticked product and a nonzero
     * quantity. The first failure shows its message and stops.
     */
    private void validateInput() {
        boolean isCategorySelected = false;
        for (MenucategoriesItem menucategoriesItem : menuCategoryItems) {
            if (menucategoriesItem.isChecked()) {
                isCategorySelected = true;
                break;
            }
        }
        if (!isCategorySelected) {
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_type_of_food));
            return;
        }

        if (tv_occasion_date.getText().toString().isEmpty()) {
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_occassion_date));
            return;
        }

        if (tv_occasion_time.getText().toString().isEmpty()) {
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_food_required_time));
            return;
        }

        HashMap<Integer, List<ProductsItem>> productsListHashMap = productsByPeriodAndCategory.get(occasionPeriods.get(spnr_occassion_period.getSelectedItemPosition()).getId());

        for (MenucategoriesItem item : menuCategoryItems) {
            if (item.isChecked()) {
                List<ProductsItem> productsItems = productsListHashMap.get(item.getId());
                if (productsItems != null) {
                    int count = 0;
                    for (ProductsItem productsItem : productsItems) {
                        if (productsItem.isChecked()) {
                            count += 1;
                        }
                    }
                    if (count == 0) {
                        AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_the_products));
                        return;
                    }
                    // A missing quantity and a quantity of 0 get the same message.
                    if (quantities.get(item.getId()) != null) {
                        if (quantities.get(item.getId()) == 0) {
                            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_enter_no_of_pack));
                            return;
                        }
                    } else {
                        AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_enter_no_of_pack));
                        return;
                    }
                }
            }
        }

        // The cart screen receives the order model plus the tax and delivery values from the menus
        // response.
        Intent intent = new Intent(getActivity(), PartyOrderCartActivity.class);
        intent.putExtra("data", formModel(productsListHashMap));
        intent.putExtra("bean", taxBean);
        intent.putExtra("delivery_fees", deliveryFees);
        intent.putExtra("delivery_fee_tax_percentage", deliveryFeeTaxPercentage);
        startActivity(intent);

    }

    /**
     * Opens on today's date, but the minimum date is 86400000 ms (24 hours) from now, so the
     * earliest choice is tomorrow.
     */
    public void showDatePickerDialog() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // monthOfYear is zero-based and indexes monthNames, so month 2, day 5 shows "Mar 5,"
        // followed by the year.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) ->
                tv_occasion_date.setText(monthNames[monthOfYear] + " " + dayOfMonth + "," + year), mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() + 86400000);
        datePickerDialog.show();
    }

    /**
     * 24-hour picker starting at the current time. Minutes under 10 get a leading zero and the
     * hour is not padded, so 9 h 5 min shows "9:05".
     */
    public void showTimePickerDialog() {
        // Get Current Time
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (view, hourOfDay, minute) ->
                tv_occasion_time.setText(hourOfDay + ":" + (minute < 10 ? "0" : "") + minute), mHour, mMinute, true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }


}

/*
 * Builds a multi-day meal subscription screen: it loads the zone's menu types and food categories,
 * lets the user pick a date range, fetches products per menu type for the chosen day, and records
 * per-day quantities before handing a JSON order to the cart screen. Every network reply comes
 * back through onSuccess, which switches on the request id each call passed to RetroBase. Product
 * state is shared across three maps: defaultProducts and originalProducts keyed by menu type, and
 * selectedProducts keyed by menu type and then by day. Each CalendarDaysBean also holds per-day
 * counts for the day strip. Checkout needs a stored user id; without one a social login sheet is
 * shown, and a Google sign-in result is posted back to the server.
 */
package com.WelreVio.subscription;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.WelreVio.model.CalendarDaysBean;
import com.WelreVio.model.accessories.TaxBean;
import com.WelreVio.model.subscription.BusinessTimings;
import com.WelreVio.model.subscription.ListItem;
import com.WelreVio.model.subscription.MenucategoriesItem;
import com.WelreVio.model.subscription.MenutypesItem;
import com.WelreVio.model.subscription.ProductsItem;
import com.WelreVio.model.subscription.ScheduleMenuList;
import com.WelreVio.model.subscription.SubscriptionMenu;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.activity.DateSettingsActivity;
import com.WelreVio.view.adapters.CalendarDaysAdapter;
import com.WelreVio.view.adapters.SubscriptionItemsAdapter;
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

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class SubscriptionFragment extends Fragment implements IResponseListener, SubscriptionItemsAdapter.OnItemClickListener {

    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.food_preference)
    FlowLayout food_preference;
    @BindView(R.id.tv_total_days)
    TextView tv_total_days;
    @BindView(R.id.segmented_control)
    SegmentedControl segmentedControl;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rcv_menu_list)
    RecyclerView rcv_menu_list;
    @BindView(R.id.rcv_days)
    RecyclerView rcv_days;
    @BindView(R.id.tv_no_data_found)
    TextView tv_no_data_found;
    @BindView(R.id.tv_occasion_date)
    TextView tv_occasion_date;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_service_not_available)
    View ll_service_not_available;

    /**
     * Created in onCreateView and handed to the login sheet; onActivityResult forwards every
     * result to it before handling its own request codes.
     */
    CallbackManager callbackManager;
    /**
     * In-memory database opened in onCreateView; only the id 307 login reply writes to it,
     * replacing the stored address list.
     */
    private AppDatabase mDb;

    SubscriptionItemsAdapter itemsAdapter;
    CalendarDaysAdapter daysAdapter;

    List<MenucategoriesItem> menuCategories;
    /**
     * Days of the chosen range, rebuilt by getDatesBetween; after the first range is picked,
     * calendarDays refers to this same list because getDatesBetween returns it.
     */
    ArrayList<CalendarDaysBean> days;
    /**
     * Menu type id, then the day's server date string, then that day's own product list with
     * quantities. A day gets an entry only once a quantity changes on it, and updateQty builds it
     * from a clone of originalProducts.
     */
    HashMap<String, HashMap<String, List<ProductsItem>>> selectedProducts;
    /**
     * Product lists as first fetched, keyed by menu type id; a later fetch adds only menu types not
     * yet held (the lists go when the preferences change or the menu type is unticked). reloadData
     * shows them for days without their own selection and zeroes their quantities in place.
     * originalProducts holds clones of the same lists and serves only as the template for per-day
     * copies in updateQty.
     */
    HashMap<String, List<ProductsItem>> defaultProducts;
    HashMap<String, List<ProductsItem>> originalProducts;
    ArrayList<MenutypesItem> selectedMenuTypes;
    /**
     * Holds the list the days adapter was built with, then is reassigned to the result of
     * getDatesBetween on each date pick; reloadData and updateQty read days, not this field.
     */
    ArrayList<CalendarDaysBean> calendarDays;

    SubscriptionMenu subscriptionMenu;
    ScheduleMenuList scheduleMenuList;
    /**
     * Selected day in yyyy-MM-dd form, converted from the day bean's slash form and sent as
     * scheduledate in the product request.
     */
    String scheduleDate = "";
    double deliveryFees;
    double deliveryFeeTaxPercentage;

    /**
     * Text from the id 314 reply; the calendar icon shows it only when it is not empty.
     */
    String content ="";

    /**
     * Built from the first entry of the menu reply's tax array; stays null if that array is absent
     * or empty, and is passed to the cart as "bean".
     */
    TaxBean tax;

    /**
     * Posts the Google account's name, email and id as form params; the reply arrives in onSuccess
     * under id 307, which stores the login fields.
     */
    private void google_signin_service(GoogleSignInAccount acct) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", acct.getDisplayName());
        params.put("email", acct.getEmail());
        params.put("googleid", acct.getId());
        ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().googlesuccessApi(params), this, 307, getActivity());
    }

    /**
     * getResult throws ApiException when the sign-in task failed, so a failed sign-in only shows a
     * toast and no server call is made.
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
     * Reuses the location-denied layout as a yes/no prompt for an order that does not cover every
     * day and menu type: btn_retry acts as yes and btn_im_sure as no. Yes opens the cart with the
     * same extras as the complete-order path in formJSON; no only closes the dialog.
     */
    private void openDialog(SubscriptionOutputModel data) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.popup_location_denied, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_title.setText(getResources().getString(R.string.label_title_subscription_incomplete));
        tv_message.setText(getResources().getString(R.string.label_message_subscription_incomplete));
        AlertDialog alertDialog = alertBuilder.create();
        Button btn_not = view.findViewById(R.id.btn_im_sure);
        Button btn_yes = view.findViewById(R.id.btn_retry);
        btn_yes.setText(getResources().getString(R.string.dialog_positive_yes));
        btn_not.setText(getResources().getString(R.string.dialog_positive_no));
        btn_not.setOnClickListener(v -> {
            alertDialog.cancel();
        });
        btn_yes.setOnClickListener(v -> {
            alertDialog.cancel();
            Intent intent = new Intent(getActivity(), SubscriptionCartActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("bean", tax);
            intent.putExtra("delivery_fees", deliveryFees);
            intent.putExtra("delivery_fee_tax_percentage", deliveryFeeTaxPercentage);
            intent.putExtra("business_timings", (Serializable) getBusinessTimings());
            startActivity(intent);
        });
        alertDialog.show();
    }

    /**
     * Redraws the product list for the selected day and segment. If that day already has its own
     * list in selectedProducts, that list is shown with its quantities. Otherwise the shared
     * default list is shown after its quantities are zeroed in place. Does nothing before a date
     * range exists.
     */
    private void reloadData() {
        if (days.size() > 0) {
            String selectedDate = days.get(daysAdapter.getSelected_pos()).getServerDateFromat();
            String menuTypeId = ((MenutypesItem) segmentedControl.getSelectedData()).getFkMenutypesId();
            // A null here means no day has quantities for this menu type yet, so every day falls
            // back to the default list.
            HashMap<String, List<ProductsItem>> productsHashMap = selectedProducts.get(menuTypeId);
            if (productsHashMap != null) {
                List<ProductsItem> list = productsHashMap.get(selectedDate);
                if (list == null) {
                    list = defaultProducts.get(menuTypeId);
                    list = resetQty(list);
                }
                tv_no_data_found.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                rcv_menu_list.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                itemsAdapter.updateAdapter(list);
            } else {
                // Empty states follow whether any product list was fetched for the menu type, not
                // the list's size.
                if (defaultProducts.get(menuTypeId) != null) {
                    List<ProductsItem> list = defaultProducts.get(menuTypeId);
                    list = resetQty(list);
                    itemsAdapter.updateAdapter(list);
                } else {
                    itemsAdapter.updateAdapter(new ArrayList<>());
                }
                tv_no_data_found.setVisibility(defaultProducts.get(menuTypeId) != null ? View.GONE : View.VISIBLE);
                rcv_menu_list.setVisibility(defaultProducts.get(menuTypeId) != null ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Rebuilds one checkbox per food category. Ticking or unticking any of them throws away all
     * fetched and selected products and every day's counts, because product lists depend on the
     * chosen categories. Then it refetches for the current day.
     */
    public void addFoodPreferencesTypes(List<MenucategoriesItem> list) {
        if (food_preference.getChildCount() > 0) {
            food_preference.removeAllViews();
        }
        for (MenucategoriesItem item : list) {
            CheckBox cb = new CheckBox(getActivity());
            cb.setTextColor(getActivity().getResources().getColor(R.color.colorGrey62));
            cb.setText(item.getMenucategoryname());
            food_preference.addView(cb);
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                defaultProducts.clear();
                originalProducts.clear();
                selectedProducts.clear();
                resetItemQty();
                updatePrice();
                // The checked flag must be set before the fetch, because
                // getscheduleorderproductsApi sends only categories whose isChecked is true.
                item.setChecked(isChecked);
                getscheduleorderproductsApi(scheduleDate);
            });
        }
    }

    /**
     * Rebuilds one checkbox per menu type. Unticking drops that type's fetched lists, its per-day
     * counts and its selections. Either change rebuilds the segments from the ticked types. Only
     * ticking triggers a fetch, since lists already held for other types are kept. The price is
     * recomputed last so removed selections drop out of the total.
     */
    public void addMenuTypes(List<MenutypesItem> list) {
        if (flowLayout.getChildCount() > 0) {
            flowLayout.removeAllViews();
        }
        for (MenutypesItem item : list) {
            CheckBox cb = new CheckBox(getActivity());
            cb.setTextColor(getActivity().getResources().getColor(R.color.colorGrey62));
            cb.setText(item.getMenuname());
            flowLayout.addView(cb);
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    defaultProducts.remove(item.getFkMenutypesId());
                    originalProducts.remove(item.getFkMenutypesId());
                    reCalculateItemQty(item.getFkMenutypesId());
                    selectedProducts.remove(item.getFkMenutypesId());
                }
                // Set before updateSegmentViews and the fetch, because both read isChecked to
                // decide which menu types to include.
                item.setChecked(isChecked);
                updateSegmentViews(list);
                if (isChecked)
                    getscheduleorderproductsApi(scheduleDate);
                updatePrice();
            });
        }
    }

    /**
     * Turns selectedProducts into a JSON array with one object per menu type and day that has at
     * least one positive quantity. Each object holds parallel arrays of menu name, product,
     * vendor, timing and quantity. It counts those objects and compares them with the number of
     * day and menu type pairs the user should cover.
     */
    public void formJSON() {
        List<SubscriptionOutputMapping> mappingList = new ArrayList<>();
        HashMap<String, TaxBean> hashMap = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        int cartCount = 0;
        int totalItems = 0;
        try {
            for (Map.Entry<String, HashMap<String, List<ProductsItem>>> entrys : selectedProducts.entrySet()) {
                String key = getMenuType(entrys.getKey());
                HashMap<String, List<ProductsItem>> datesHashMap = entrys.getValue();
                double totalMenuAmt = 0;
                for (Map.Entry<String, List<ProductsItem>> entry : datesHashMap.entrySet()) {
                    String date = entry.getKey();
                    List<ProductsItem> valueList = entry.getValue();
                    JSONArray menuTypeArr = new JSONArray();
                    JSONArray productIdsArr = new JSONArray();
                    JSONArray vendorArr = new JSONArray();
                    JSONArray timingArr = new JSONArray();
                    JSONArray qtyArr = new JSONArray();
                    for (ProductsItem item : valueList) {
                        // Zero quantities are skipped, so a day whose list was created and then
                        // decremented back to zero adds nothing and is not counted in cartCount.
                        if (item.getQty() > 0) {
                            menuTypeArr.put(key);
                            productIdsArr.put(item.getpviid());
                            vendorArr.put(item.getvid());
                            timingArr.put(item.getbiid());
                            qtyArr.put(item.getQty());
                            totalItems += item.getQty();
                            // Per-menu-type total is the sum of quantity times parsed vendor price
                            // over every day. For example, 2 at 50 and 1 at 30 gives 130.
                            totalMenuAmt += item.getQty() * CommonUtils.parseDouble(item.getVendorprice());
                        }
                    }
                    if (qtyArr.length() > 0) {
                        JSONObject object = new JSONObject();
                        object.put("date", date);
                        object.put("menutype", menuTypeArr);
                        object.put("products", productIdsArr);
                        object.put("vendorids", vendorArr);
                        object.put("bussineestimimings", timingArr);
                        object.put("qtys", qtyArr);
                        jsonArray.put(object);
                        cartCount++;
                    }
                }
                // The mapping carries the whole day map for the menu type, including entries whose
                // quantities are all zero.
                mappingList.add(new SubscriptionOutputMapping(key, totalMenuAmt, datesHashMap));
            }
            // One entry is expected per ticked menu type per day. For example, 2 menu types over 3
            // days need 6. If only 5 day and type pairs have items, the incomplete-order dialog is
            // shown instead of opening the cart directly.
            int totalRequiredTabs = selectedMenuTypes.size() * calendarDays.size();
            // The TaxBean map passed here is always empty, and the leading argument is the literal
            // "1".
            SubscriptionOutputModel model = new SubscriptionOutputModel(String.valueOf(1), tv_total_days.getText().toString(), mappingList, jsonArray.toString(), hashMap, 0, cartCount, totalItems);
            if (cartCount != totalRequiredTabs) {
                openDialog(model);
            } else {
                Intent intent = new Intent(getActivity(), SubscriptionCartActivity.class);
                intent.putExtra("data", model);
                intent.putExtra("bean", tax);
                intent.putExtra("delivery_fees", deliveryFees);
                intent.putExtra("delivery_fee_tax_percentage", deliveryFeeTaxPercentage);
                intent.putExtra("business_timings", (Serializable) getBusinessTimings());
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the business timings whose menu id has an entry in selectedProducts, so the cart
     * gets timings just for menu types that have per-day selections.
     */
    public List<BusinessTimings> getBusinessTimings() {
        List<BusinessTimings> data = new ArrayList<>();
        for (BusinessTimings timings : subscriptionMenu.getBusinessTimings()) {
            if (selectedProducts.get(timings.getMenuid()) != null) data.add(timings);
        }
        return data;
    }

    /**
     * Rebuilds days from start to end inclusive and returns the days list itself. A day that
     * existed before keeps its count map, looked up by its year/month/day string; the month is
     * Calendar.MONTH plus one and nothing is zero-padded. Afterwards every menu type's day map
     * keeps only dates inside the new range, and the price is recomputed. If a date fails to
     * parse, days has already been cleared and is returned empty.
     */
    public ArrayList<CalendarDaysBean> getDatesBetween(String start, String end) {
        try {
            // The snapshot must be taken before clearing, because days is rebuilt in place and the
            // old beans are needed to carry counts over.
            Map<String, CalendarDaysBean> temp = CalendarDaysBean.cloneList(days);
            days.clear();
            List<String> dates = new ArrayList<>();
            SimpleDateFormat sdf = AppConstants.sdfDateSettings;
            Date startDate = sdf.parse(start);
            Date endDate = sdf.parse(end);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
            String currentDate = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
            CalendarDaysBean daysBean = new CalendarDaysBean(CommonUtils.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)), new SimpleDateFormat("MMM").format(calendar.getTime()), String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), true, currentDate);
            if (temp.get(currentDate) != null) daysBean.setHashMap(temp.get(currentDate).getHashMap());
            days.add(daysBean);
            // Each pass records the current date and then advances one day. The date reached last
            // is appended after the loop, so the list holds every day of the range. If the start
            // is not before the end, only the start day is produced.
            while (calendar.before(endCalendar)) {
                dates.add(currentDate);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                currentDate = calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
                daysBean = new CalendarDaysBean(CommonUtils.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)), new SimpleDateFormat("MMM").format(calendar.getTime()), String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), true, currentDate);
                if (temp.get(currentDate) != null) daysBean.setHashMap(temp.get(currentDate).getHashMap());
                days.add(daysBean);
            }
            dates.add(currentDate);
            tv_total_days.setText(String.valueOf(days.size()));
            for (Map.Entry<String, HashMap<String, List<ProductsItem>>> entry : selectedProducts.entrySet()) {
                // retainAll removes selections for dates that fell outside the new range, so they
                // stop counting toward the price and the order.
                entry.getValue().keySet().retainAll(dates);
            }
            updatePrice();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Matches ids case-insensitively against the loaded menu types and returns "" when none
     * matches; formJSON uses the result as the menutype value.
     */
    public String getMenuType(String id) {
        for (MenutypesItem item : subscriptionMenu.getMenutypes()) {
            if (id.equalsIgnoreCase(item.getFkMenutypesId())) {
                return item.getMenuname();
            }
        }
        return "";
    }

    /**
     * Sums only positive quantities across every menu type and day; savescheduleorderApi refuses
     * to continue when this is zero.
     */
    public int getProductCount() {
        int count = 0;
        for (Map.Entry<String, HashMap<String, List<ProductsItem>>> entry : selectedProducts.entrySet()) {
            for (Map.Entry<String, List<ProductsItem>> productsEntry : entry.getValue().entrySet()) {
                for (ProductsItem item : productsEntry.getValue()) {
                    if (item.getQty() > 0) count += item.getQty();
                }
            }
        }
        return count;
    }

    /**
     * Requests the menu for the stored zone, sending "0" when no zone is stored; the reply is
     * handled in onSuccess under id 271.
     */
    public void getSubscriptionMenu() {
        ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
        HashMap<String, String> params = new HashMap<>();
        params.put("fk_zones_id", FeastoPrefUtils.getParam(getActivity(), "zone_id", "0").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().getscheduleordermenusApi(params), this, 271, getActivity());
    }

    /**
     * Requests the page content with an empty parameter map, behind a progress dialog; the reply
     * is handled under id 314.
     */
    public void getWhyScheduleOrder() {
        ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
        HashMap<String, String> params = new HashMap<>();
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().scheduleorderpgcontentApi(params), this, 314, getActivity());
    }
    public void getWhyScheduleOrder1() {
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().scheduleorderpgcontentApi(), this, 314, getActivity());
    }

     /**
      * Builds a JSON body from the stored zone, the ids of the checked categories and menu types,
      * and the given date, then posts it; the reply arrives under id 272. With no category checked
      * it shows the empty state and sends nothing. With no menu type checked it returns before the
      * progress dialog is shown.
      */
     public void getscheduleorderproductsApi(String date) {
        try {
            JSONObject object = new JSONObject();
            object.put("fk_zones_id", FeastoPrefUtils.getParam(getActivity(), "zone_id", "").toString());
            JSONArray ids = new JSONArray();
            for (MenucategoriesItem cat : subscriptionMenu.getMenucategories()) {
                if (cat.isChecked()) ids.put(Integer.parseInt(cat.getId()));
            }
            AppLogger.e("requestParame_get", ids);
            if (ids.length() == 0) {
                itemsAdapter.updateAdapter(new ArrayList<>());
                tv_no_data_found.setVisibility(View.VISIBLE);
                rcv_menu_list.setVisibility(View.GONE);
                return;
            }
            object.put("fk_menucategories_id", ids);
            JSONArray menuIds = new JSONArray();
            for (MenutypesItem cat : subscriptionMenu.getMenutypes()) {
                if (cat.isChecked()) menuIds.put(Integer.parseInt(cat.getMenutypeId()));
            }
            object.put("fk_menutypes_id", menuIds);
            object.put("scheduledate", date);
            Log.e("requestParame_set", object.toString());
            if (menuIds.length() == 0) return;
            ProgressDialogUtils.getInstance(getActivity()).show(getActivity(), getString(R.string.str_progress_msg));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetroBase.getInstance().loadApiCall(((FeastooApplication) getActivity().getApplication()).getNetworkClient().getAPI().scheduleproductApi(body), this, 272, getActivity());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request 105 comes back from DateSettingsActivity with start and end strings read as
     * dd-MM-yyyy for the label. Both must be non-empty. It rebuilds the days, selects the first
     * one, fetches its products, and reveals the content area. Request 234 carries a Google
     * sign-in result.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null) {
            if (AppConstants.isNullOrEmpty(data.getStringExtra("startDate")) || AppConstants.isNullOrEmpty(data.getStringExtra("endDate")))
                return;
            tv_occasion_date.setText(CommonUtils.getOurInstance().changeDateFromat("dd-MM-yyyy", "MMM dd,yyyy", data.getStringExtra("startDate")) + " - " + CommonUtils.getOurInstance().changeDateFromat("dd-MM-yyyy", "MMM dd,yyyy", data.getStringExtra("endDate")));
            calendarDays = getDatesBetween(data.getStringExtra("startDate"), data.getStringExtra("endDate"));
            // Resetting the selection to the first day keeps getSelected_pos inside the rebuilt
            // list, which reloadData and updateQty index with it.
            daysAdapter.setSelected_pos(0);
            daysAdapter.updateAdapter(calendarDays);
            scheduleDate = CommonUtils.get_date_format("yyyy/MM/dd", "yyyy-MM-dd", calendarDays.get(0).getServerDateFromat());
            getscheduleorderproductsApi(scheduleDate);
            ll_content.setVisibility(View.VISIBLE);
            // reloadData casts the segment's selected data, so it runs only once at least one menu
            // type has been ticked.
            if (selectedMenuTypes.size() > 0)
                reloadData();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        ButterKnife.bind(this, view);
        menuCategories = new ArrayList<>();
        days = new ArrayList<>();
        selectedProducts = new HashMap<>();
        defaultProducts = new HashMap<>();
        originalProducts = new HashMap<>();
        selectedMenuTypes = new ArrayList<>();
        calendarDays = new ArrayList<>();
        callbackManager = CallbackManager.Factory.create();

        // Lists are created before the adapters and listeners below use them; the adapters receive
        // these same instances.
        mDb = AppDatabase.getInMemoryDatabase(getActivity());
        tv_price.setText(CommonUtils.getOurInstance().appendPriceCode("0"));
        Drawable horizontalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.rcv_vertical_divider);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        horizontalDecoration.setDrawable(horizontalDivider);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_days.setLayoutManager(manager);
        rcv_days.addItemDecoration(horizontalDecoration);
        daysAdapter = new CalendarDaysAdapter(getActivity(), calendarDays);
        rcv_days.setAdapter(daysAdapter);
        rcv_days.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rcv_days.getItemAnimator()).setSupportsChangeAnimations(false);

        rcv_menu_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemsAdapter = new SubscriptionItemsAdapter(getActivity(), new ArrayList<>(), 1);
        itemsAdapter.setOnItemClickListener(this);
        rcv_menu_list.setAdapter(itemsAdapter);
        rcv_menu_list.setNestedScrollingEnabled(false);

        segmentedControl.addOnSegmentSelectListener((holder, selected, fromUser) -> {
            if (selected)
                reloadData();
        });
        // Choosing a day stores its date, refetches products for it (only menu types not yet held
        // are added), and redraws the list from that day's selections.
        daysAdapter.setOnItemClickListener(position -> {
            scheduleDate = CommonUtils.get_date_format("yyyy/MM/dd", "yyyy-MM-dd", calendarDays.get(position).getServerDateFromat());
            getscheduleorderproductsApi(scheduleDate);
            if (selectedMenuTypes.size() > 0)
                reloadData();
        });

        // The content area and the menu request are skipped when the stored "is_popular_xone" flag
        // is 1 or no zone is stored, since zone_id then defaults to "0". The page content is still
        // fetched either way.
        if (((int)FeastoPrefUtils.getParam(getActivity(), "is_popular_xone", 0) == 1) ||
                FeastoPrefUtils.getParam(getActivity(), "zone_id", "0").toString().equalsIgnoreCase("0")) {
            ll_service_not_available.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        } else {
            ll_service_not_available.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            getSubscriptionMenu();
        }

        getWhyScheduleOrder();

        return view;
    }

    /**
     * Only closes the progress dialog; the failed request is neither retried nor reported.
     */
    @Override
    public void onFailure(Throwable t, int id) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
    }

    /**
     * The adapter reports the row position, its new quantity and whether it was an increment; all
     * of it is forwarded to updateQty.
     */
    @Override
    public void onItemClick(int position, int qty, boolean action) {
        updateQty(position, qty, action);
    }

    @Override
    public void onSuccess(String jsonObject, int id) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
        // Unknown fields are ignored, empty arrays read as null objects, and fields are bound
        // whatever their visibility, so the models can be read from these replies as they come.
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        switch (id) {
            case 271:
                try {
                    JSONObject object = new JSONObject(jsonObject);
                    if (object.getBoolean("status")) {
                        subscriptionMenu = objectMapper.readValue(jsonObject, SubscriptionMenu.class);
                        menuCategories.clear();
                        // Categories are copied into menuCategories, while the checkboxes below
                        // are built from the same subscriptionMenu objects, whose checked flags
                        // the requests later read.
                        for (MenucategoriesItem item : subscriptionMenu.getMenucategories()) {
                            menuCategories.add(item);
                        }
                        addMenuTypes(subscriptionMenu.getMenutypes());
                        addFoodPreferencesTypes(subscriptionMenu.getMenucategories());
                        if(object.has("deliveryfees")) {
                            deliveryFees = object.getJSONObject("deliveryfees").getDouble("amount");
                            deliveryFeeTaxPercentage = object.getJSONObject("deliveryfees").getDouble("tax_percentage");
                        }
                        if (object.has("tax") && object.getJSONArray("tax").length() > 0) {
                            JSONObject object1 = object.getJSONArray("tax").getJSONObject(0);
                            tax = new TaxBean(object1.getString("taxgroupname"), object1.getString("taxgrouppercentage"), 0, object1.getString("percentage"));
                            tax.setTaxName(object1.getString("taxname"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 272:
                try {
                    JSONObject object = new JSONObject(jsonObject);
                    if (object.getBoolean("status")) {
                        scheduleMenuList = objectMapper.readValue(jsonObject, ScheduleMenuList.class);
                        for (ListItem item : scheduleMenuList.getList()) {
                            // A menu type already held is not replaced, so selections made against
                            // its list keep matching positions after another fetch.
                            if (defaultProducts.get(item.getId()) == null) {
                                defaultProducts.put(item.getId(), item.getProducts());
                                originalProducts.put(item.getId(), ProductsItem.cloneList(item.getProducts()));
                            }
                        }
                        // Selecting the first segment lets the segment listener set in
                        // onCreateView reload the list for the current day.
                        segmentedControl.setSelectedSegment(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case 307:
                JSONObject mainObj;
                try {
                    mainObj = new JSONObject(jsonObject);

                    if (mainObj.getBoolean("status")) {
                        CommonUtils.showToast_short(getActivity(), mainObj.getString("msg"));

                        // The first login result supplies phone, id, image and activation status;
                        // the raw reply is stored as well under "login_response".
                        UserLoginModel userLoginModel = objectMapper.readValue(jsonObject, UserLoginModel.class);
                        FeastoPrefUtils.setParam(getActivity(), "login_response", jsonObject);
                        FeastoPrefUtils.setParam(getActivity(), "mobile_no", String.valueOf(userLoginModel.getLoginResult().get(0).getPhone()));
                        FeastoPrefUtils.setParam(getActivity(), "userId", String.valueOf(userLoginModel.getLoginResult().get(0).getId()));
                        FeastoPrefUtils.setParam(getActivity(), "user_image", userLoginModel.getLoginResult().get(0).getImg());
                        FeastoPrefUtils.setParam(getActivity(), "otp_status", userLoginModel.getLoginResult().get(0).getActivationstatus());

                        // The stored address table is replaced only when the reply includes an
                        // address list.
                        if (userLoginModel.getAddresslist() != null) {
                            mDb.addressItemDAO().deleteAll();
                            mDb.addressItemDAO().insertAll(userLoginModel.getAddresslist());
                        }

                    } else {
                        AppToast.getInstance().showToast(getActivity(), mainObj.getString("msg"));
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

                break;

            case 314:
                try {
                    JSONObject object = new JSONObject(jsonObject);
                    if (object.getBoolean("status")) {
                        JSONObject object1 = object.getJSONObject("content");
                        content= object1.getString("content");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Proceed needs a non-empty stored userId and otherwise opens the social login sheet. The date
     * label opens DateSettingsActivity with request 105. The calendar icon shows the fetched page
     * content when there is any.
     */
    @OnClick({R.id.tv_occasion_date, R.id.tv_proceed_to_pay,R.id.iv_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_proceed_to_pay:

                if (FeastoPrefUtils.getPrefValue(getActivity(), "userId") != null &&
                        !FeastoPrefUtils.getPrefValue(getActivity(), "userId").equals(""))
                {
                    savescheduleorderApi(0);
                }
                else
                    LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(getActivity(), 0, callbackManager);
                break;
            case R.id.tv_occasion_date:
                startActivityForResult(new Intent(getActivity(), DateSettingsActivity.class), 105);
                break;
            case R.id.iv_calendar:
                if(!content.isEmpty() || !content.equals(""))
                {
                    CommonUtils.show_custom_single_textview_alert(getActivity(), content);
                }
                break;
        }
    }

    /**
     * Removes one menu type's count from every day's map, then refreshes the day strip so the
     * removed counts disappear.
     */
    public void reCalculateItemQty(String key) {
        for (CalendarDaysBean bean : days) {
            bean.getHashMap().remove(key);
        }
        daysAdapter.updateAdapter(days);
    }

    /**
     * Clears every day's counts for all menu types, used when a category change discards all
     * selections.
     */
    public void resetItemQty() {
        for (CalendarDaysBean bean : days) {
            bean.getHashMap().clear();
        }
        daysAdapter.updateAdapter(days);
    }

    /**
     * Zeroes quantities on the given list in place and returns that same list, so the shared
     * default list in defaultProducts is changed too.
     */
    public List<ProductsItem> resetQty(List<ProductsItem> list) {
        for (ProductsItem product : list) {
            product.setQty(0);
        }
        return list;
    }

    /**
     * Checks in this order: a food category, a menu type, a chosen date range (judged by the date
     * label being non-empty), then a positive product count. The first failing check shows its
     * toast; only when all pass does formJSON build the order.
     */
    public void savescheduleorderApi(int id) {
        boolean isValid = false;
        for (MenutypesItem item : subscriptionMenu.getMenutypes()) {
            if (item.isChecked()) {
                isValid = true;
                break;
            }
        }
        boolean hasSelectedFoodPreference = false;
        for (MenucategoriesItem categoriesItem : subscriptionMenu.getMenucategories()) {
            if (categoriesItem.isChecked()) {
                hasSelectedFoodPreference = true;
                break;
            }
        }
        if (!hasSelectedFoodPreference)
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_the_food_preference));
        else if (!isValid)
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_the_period));
        else if (tv_occasion_date.getText().toString().isEmpty())
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_subscription_date));
        else if (getProductCount() == 0)
            AppToast.getInstance().showToast(getActivity(), getResources().getString(R.string.label_please_select_products));
        else {
            formJSON();
        }
    }

    @Override
    public void serverError(String error_msg, int id, int error_code) {
        ProgressDialogUtils.getInstance(getActivity()).dismiss();
    }

    /**
     * Recomputes the total from every positive quantity in selectedProducts, as quantity times
     * parsed vendor price. For example, 2 at 50 plus 1 at 30 shows 130.0, the double turned to
     * text before the price code is added.
     */
    public void updatePrice() {
        double totalAmount = 0;
        for (Map.Entry<String, HashMap<String, List<ProductsItem>>> entry : selectedProducts.entrySet()) {
            for (Map.Entry<String, List<ProductsItem>> pItems : entry.getValue().entrySet()) {
                for (ProductsItem item : pItems.getValue()) {
                    if (item.getQty() > 0)
                        totalAmount += item.getQty() * CommonUtils.parseDouble(item.getVendorprice());
                }
            }
        }
        tv_price.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(totalAmount)));
    }

    /**
     * First adjusts the selected day's count for the current menu type, then stores the quantity
     * in that day's own product list. The count goes up or down by one from its stored value, and
     * a missing value starts at 1 or -1. For example, two increments then one decrement leave 1.
     * The position must index the list in the same order as originalProducts.
     */
    public void updateQty(int position, int qty, boolean isIncrement) {
        String menuTypeKey = ((MenutypesItem) segmentedControl.getSelectedData()).getFkMenutypesId();
        CalendarDaysBean bean = days.get(daysAdapter.getSelected_pos());
        Integer count = bean.getHashMap().get(menuTypeKey);
        if (count != null) {
            bean.getHashMap().put(menuTypeKey, isIncrement ? ++count : --count);
        } else {
            bean.getHashMap().put(menuTypeKey, isIncrement ? 1 : -1);
        }
        // Only the selected day's cell is refreshed, since only its count changed.
        daysAdapter.notifyItemChanged(daysAdapter.getSelected_pos());
        String scheduleDate = bean.getServerDateFromat();
        HashMap<String, List<ProductsItem>> datesHashMap = selectedProducts.get(menuTypeKey);
        if (datesHashMap != null) {
            List<ProductsItem> items = datesHashMap.get(scheduleDate);
            if (items != null) {
                items.get(position).setQty(qty);
            } else {
                // A day's first change clones the template rather than using the shown default
                // list, so quantities on one day never change another day's list.
                List<ProductsItem> temp = ProductsItem.cloneList(originalProducts.get(menuTypeKey));
                temp.get(position).setQty(qty);
                datesHashMap.put(scheduleDate, temp);
            }
        } else {
            List<ProductsItem> temp = ProductsItem.cloneList(originalProducts.get(menuTypeKey));
            temp.get(position).setQty(qty);
            datesHashMap = new HashMap<>();
            datesHashMap.put(scheduleDate, temp);
            selectedProducts.put(menuTypeKey, datesHashMap);
        }
        updatePrice();
    }

    /**
     * Rebuilds segments from the ticked menu types in list order and tries to keep the previously
     * selected index. It falls back to 0 when nothing was selected or the index is now out of
     * range. For example, index 2 with two ticked types left becomes 0. With no ticked types, the
     * product list is emptied instead.
     */
    public void updateSegmentViews(List<MenutypesItem> list) {
        int selectedSegment = segmentedControl.getSelectedAbsolutePosition();
        selectedMenuTypes.clear();
        for (MenutypesItem item : list) {
            if (item.isChecked()) {
                selectedMenuTypes.add(item);
            }
        }
        segmentedControl.removeAllSegments();
        segmentedControl.addSegments(selectedMenuTypes);
        segmentedControl.notifyConfigIsChanged();
        if (selectedMenuTypes.size() > 0) {
            segmentedControl.setSelectedSegment((selectedSegment >= selectedMenuTypes.size() || selectedSegment == -1 ? 0 : selectedSegment));
        } else {
            ArrayList<ProductsItem> emptyList = new ArrayList<>();
            itemsAdapter.updateAdapter(emptyList);
        }
    }

}

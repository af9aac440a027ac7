/*
 * Runs the home screen: a delivery-address bar, a horizontal category strip, an auto-scrolling
 * offer banner, a categories fragment in the main scroll area, and a bottom navigation that swaps
 * that area for other fragments. Network replies come back through onSuccess, onFailure and
 * serverError tagged with an integer request code: 212 for the category menu, 238 for filter data
 * and 307 for the Google sign-in reply. The filter bottom sheet, category taps and address changes
 * share filterResponse, filtersApplied and filterStatus, so changing one flow affects the others.
 * FeastoPrefUtils preferences carry the zone, address, user id and cart count between this screen
 * and others.
 */
package com.WelreVio.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.banner.AutoScrollViewPager;
import com.WelreVio.banner.BannerAdapter;
import com.WelreVio.banner.BannerPagerListener;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.model.BannerimageItem;
import com.WelreVio.model.categorymenu.CatagoryMenuResponse;
import com.WelreVio.model.categorymenu.CategoryItem;
import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.filter.FilterItemsItem;
import com.WelreVio.model.filter.FiltersItem;
import com.WelreVio.model.filter.OrgFilterResponse;
import com.WelreVio.model.userlogin.Logindetails;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.subscription.SubscriptionFragment;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.Utils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.CategoryAdapter;
import com.WelreVio.view.adapters.FilterHeaderAdapter;
import com.WelreVio.view.adapters.FilterItemsAdapter;
import com.WelreVio.view.fragments.CategoriesFragment;
import com.WelreVio.view.fragments.MyOffersFragment;
import com.WelreVio.view.fragments.PartyOrderFragment;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Receives every API result through the IResponseListener callbacks, told apart only by request
 * code. It also implements the connection-change callback, but its handler is empty.
 */
public class HomeActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {

    /**
     * Holds one dot per banner image, rebuilt on every addBanners call.
     */
    @BindView(R.id.ll_circle_indicator)
    LinearLayout mllCircleIndicator;
    @BindView(R.id.banner_slider)
    AutoScrollViewPager mBannerSlider;

    /**
     * In-memory database; the 307 sign-in reply writes the user's address list into it and reads
     * back the default address.
     */
    AppDatabase mDb;

    /**
     * Created in onCreate before any click can pass it to the login sheet, and fed every activity
     * result so the Facebook SDK sees its own results.
     */
    CallbackManager callbackManager;
    @BindView(R.id.iv_shopping_cart)
    ImageView iv_shopping_cart;

    /**
     * Replaced with a fresh adapter each time addBanners receives a non-empty list.
     */
    private BannerAdapter mBannerAdapter;

    /**
     * Hosts the fragment tagged "categories"; it sits inside the coordinator shown for the home
     * tab.
     */
    @BindView(R.id.frame)
    FrameLayout frame;

    /**
     * Hosts the fragment of the non-home tabs; its visibility is always the opposite of the
     * coordinator's.
     */
    @BindView(R.id.frame1)
    FrameLayout frame1;

    @BindView(R.id.rcv_categories)
    RecyclerView rcv_categories;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.ib_filter)
    ImageButton ibFilter;

    @BindView(R.id.tv_address_text)
    TextView tv_address_text;


    /**
     * Declared as a TextView: tapping it opens SearchActivity instead of taking input here, and it
     * is also a showcase target.
     */
    @BindView(R.id.edt_search)
    TextView edtSearch;

    /**
     * Routes taps on the address bar, search box, profile, cart and filter button. Request code
     * 102 comes back in onActivityResult; 103 and 104 go to the login sheet so the sign-in flow
     * can tell cart from profile.
     */
    @OnClick({R.id.ll_address_container, R.id.edt_search, R.id.iv_profile, R.id.iv_shopping_cart, R.id.ib_filter})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.ll_address_container:
                startActivityForResult(new Intent(this, SelectAddressActivity.class), 102);
                break;
            case R.id.edt_search:
                i = new Intent(this, SearchActivity.class);
                startActivity(i);
                break;
            case R.id.iv_shopping_cart:

                // A user counts as signed in only when the "userId" preference is non-null and
                // non-empty; otherwise the social login sheet is shown.
                if (FeastoPrefUtils.getPrefValue(this, "userId") != null && !FeastoPrefUtils.getPrefValue(this, "userId").equals("")) {
                    i = new Intent(this, MyCartActivity.class);
                    startActivity(i);
                } else {
                    LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(this, 103, callbackManager);
                }


                break;
            case R.id.iv_profile:
                if (FeastoPrefUtils.getPrefValue(this, "userId") != null && !FeastoPrefUtils.getPrefValue(this, "userId").equals("")) {
                    i = new Intent(this, ProfileActivity.class);
                    startActivity(i);
                } else {
                    LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(this, 104, callbackManager);
                }


                break;
            // If filter data is already loaded the sheet opens at once; otherwise apiService
            // fetches it, and its 238 reply opens the sheet.
            case R.id.ib_filter:
                if (filterResponse != null) {
                    // Selections left over from a sheet closed without Apply are wiped first.
                    // Example: the user ticks two items, dismisses the sheet, then taps filter
                    // again and sees nothing ticked; after Apply, filtersApplied is true and the
                    // ticks stay.
                    if (!filtersApplied)
                        resetFilters(false);
                    showBottomsheetDialog();
                } else {
                    apiService();
                }
                break;
        }
    }

    @BindView(R.id.iv_profile)
    ImageView iv_profile;

    @BindView(R.id.tv_address_type)
    TextView tv_address_type;

    @BindView(R.id.ll_address_container)
    LinearLayout ll_address_container;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    /**
     * Rebuilds the banner slider from the given list: new adapter, new page listener, one
     * indicator dot per item. A null or empty list hides the slider instead.
     */
    private void addBanners(final List<BannerimageItem> mUrlList) {
        if (mUrlList != null && mUrlList.size() > 0) {
            mBannerSlider.setVisibility(View.VISIBLE);
            mBannerAdapter = new BannerAdapter(this);
            mBannerSlider.setAdapter(mBannerAdapter);
            mBannerSlider.setShowTime(3000);
            mBannerSlider.setDirection(AutoScrollViewPager.Direction.LEFT);
            // Removes the listener from an earlier call, so repeated category reloads do not stack
            // page-change listeners on the same pager.
            if (mBannerListerner != null)
                mBannerSlider.removeOnPageChangeListener(mBannerListerner);
            mBannerListerner = new BannerPagerListener();
            mBannerSlider.addOnPageChangeListener(mBannerListerner);
            // The click handler reads the list captured by this call, so the position must index
            // the list handed to the adapter below.
            mBannerAdapter.setOnItemClickListener(position -> {
                BannerimageItem imageItem = mUrlList.get(position);
                Intent intent = new Intent(HomeActivity.this, WebviewActivity.class);
                intent.putExtra("title", "Offers");
                intent.putExtra("url", imageItem.getUrl());
                startActivity(intent);


            });
            // Every dot shares this one 15 by 15 params object with a 10 px right gap.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.rightMargin = 10;
            mllCircleIndicator.removeAllViews();
            for (int i = 0; i < mUrlList.size(); i++) {
                ImageView mImageView = new ImageView(this);
                mImageView.setBackgroundResource(R.drawable.banner_indicator_selector);
                // Dots start disabled, and the first is enabled below to mark page 0; the selector
                // background draws the two states differently.
                mImageView.setEnabled(false);
                mImageView.setLayoutParams(params);
                mllCircleIndicator.addView(mImageView);
            }
            View child = mllCircleIndicator.getChildAt(0);
            if (child != null) {
                child.setEnabled(true);
            }

            // Hands the list and dot container to the page listener, which is replaced on every
            // call.
            mBannerListerner.setDotChangeData(mUrlList, mllCircleIndicator);

            mBannerAdapter.addUrlList(mUrlList);
            // With a single banner auto-scroll is stopped, so the lone image stays put; two or
            // more start scrolling.
            if (mUrlList.size() > 1) {
                mBannerSlider.start();
            } else {
                mBannerSlider.stop();
            }

        } else
            mBannerSlider.setVisibility(View.GONE);
    }


    /**
     * Kept as a field so the next addBanners call can detach it from the pager.
     */
    private BannerPagerListener mBannerListerner;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.nested_scrollview)
    NestedScrollView nested_scrollview;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Filled by the 238 reply with one entry per filter header, copied from
     * CommonUtils.resFilterLinkedMap so earlier selections carry over.
     */
    private LinkedHashMap<String, String> resFilterLinkedMapLocal = new LinkedHashMap<>();

    /**
     * Requests filter data for the saved zone, sending "0" when no zone is stored. The progress
     * dialog shown here is dismissed by whichever callback handles request 238.
     */
    private void apiService() {

        //get new filter response from service
        HashMap<String, String> params = new HashMap<>();
        params.put("fk_zones_id", FeastoPrefUtils.getParam(this, "zone_id", "0").toString());
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));

        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().normalFilter(params), this, 238, this);
    }

    /**
     * Null until a 238 reply succeeds, and set back to null when the address changes.
     * showBottomsheetDialog and resetFilters dereference it, so they are reached only after it is
     * set.
     */
    private OrgFilterResponse filterResponse;

    /**
     * One list owned by the activity and shared with the category adapter; the 212 reply clears
     * and refills it in place rather than swapping it.
     */
    ArrayList<CategoryItem> categoryItems = new ArrayList<>();
    CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before anything below touches the annotated views, and
        // callbackManager must exist before any click passes it on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        callbackManager = CallbackManager.Factory.create();

        mDb = AppDatabase.getInMemoryDatabase(this);

        CommonUtils.disableShiftMode(navigation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_categories.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(this, categoryItems);
        rcv_categories.setAdapter(categoryAdapter);

        // The "categories" tag is how the scroll listener, the filter sheet and the address result
        // find this fragment later.
        FragmentTransaction localFT = getSupportFragmentManager().beginTransaction();
        localFT.replace(R.id.frame, new CategoriesFragment(), "categories");
        localFT.commitAllowingStateLoss();

        // The home tab shows the coordinator and rebuilds the categories fragment; each other
        // known tab hides it and puts its fragment in frame1. An unmatched item returns after only
        // the visibility change.
        navigation.setOnNavigationItemSelectedListener(item -> {

            if (item.getItemId() == R.id.action_home) {
                frame1.setVisibility(View.GONE);
                coordinator.setVisibility(View.VISIBLE);
            } else {
                coordinator.setVisibility(View.GONE);
                frame1.setVisibility(View.VISIBLE);
            }

            Fragment f;
            if (item.getItemId() == R.id.action_party_order) {
                f = new PartyOrderFragment();
            } else if (item.getItemId() == R.id.action_subscription) {
                f = new SubscriptionFragment();
            } else if (item.getItemId() == R.id.action_special_offers) {
                f = new MyOffersFragment();
            } else {
                if (item.getItemId() == R.id.action_home) {
                    replaceFragment(new CategoriesFragment(), "categories", R.id.frame);
                }
                return true;

            }
            // Tab fragments are added with an empty tag, so nothing looks them up later.
            replaceFragment(f, "", R.id.frame1);
            return true;

        });

        tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
        tv_address_type.setText(FeastoPrefUtils.getParam(this, "location_type", "").toString());


        // The user_details analytics event, with address and location type, is logged only when a
        // user id is stored.
        if (FeastoPrefUtils.getParam(HomeActivity.this, "userId", "").toString() != null && !FeastoPrefUtils.getParam(HomeActivity.this, "userId", "").toString().isEmpty()) {


            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(HomeActivity.this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
            Bundle params = new Bundle();
            params.putString("address_name", FeastoPrefUtils.getParam(HomeActivity.this, "full_address", "").toString());
            params.putString("location_type", FeastoPrefUtils.getParam(HomeActivity.this, "location_type", "").toString());
            firebaseAnalytics.logEvent("user_details", params);


        }
        // A category tap opens search with the category, the full list and the tapped position.
        // The filter extra is the string "nulll" while filterStatus is "no"; otherwise it is the
        // JSON built from current selections, e.g. {"sortbyid":[2]} when one item with id "2" is
        // ticked in the group keyed "sortbyid".
        categoryAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
            intent.putExtra("category_id", categoryItems.get(position).getCatId());
            intent.putExtra("category_name", categoryItems.get(position).getCatName());
            intent.putExtra("filter", filterStatus.equals("no") ? "nulll" : addFilterLayout(filterResponse.getFilters()).toString());
            intent.putExtra("list", categoryItems);
            intent.putExtra("selected_pos", position);
            startActivity(intent);


        });
        nested_scrollview.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // grab the last child placed in the ScrollView, we need it to determinate the bottom position.
            View view = nested_scrollview.getChildAt(nested_scrollview.getChildCount() - 1);
            // calculate the diff (bottom Y value e.g. 1230) - (sum of the heights  e.g. 730 ) - (current ScrollView Y position e.g. 500)
            // if diff is zero, then the bottom has been reached
            int diff = (view.getBottom() - (nested_scrollview
                    .getHeight() + nested_scrollview.getScrollY()));

            // Needs exact equality, so it fires only when the scroll position lands exactly on the
            // bottom edge, and then asks the categories fragment for more rows.
            if (diff == 0) {
                // notify that we have reached the bottom
                CategoriesFragment f = ((CategoriesFragment) getSupportFragmentManager().findFragmentByTag("categories"));
                if (f != null) {
                    f.scrollLoad();
                }
            }
        });

        // Loads the category strip, cart count and banners as request 212.
        getCategories();

        // The stored flag is read as an Integer; 1 shows the popular-location notice, and the 307
        // sign-in path stores 0 to stop it.
        if ((Integer) FeastoPrefUtils.getParam(this, "is_popular_xone", 0) == 1)
            popularLocationDialog();
    }

    /**
     * True for 2000 ms after the first back press; a second press in that window exits.
     */
    boolean exitPrompted = false;

    @Override
    public void onBackPressed() {
        if (exitPrompted) {
            super.onBackPressed();
        } else {
            exitPrompted = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Clears the flag after the window, so a later single press only prompts again.
            new Handler().postDelayed(() -> exitPrompted = false, 2000);
        }

    }


    /**
     * Sends zone (default "0") and user id (default empty); the reply arrives as 212. Called on
     * create and after each address change.
     */
    public void getCategories() {
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        HashMap<String, Object> params = new HashMap<>();
        params.put("fk_zone_id", FeastoPrefUtils.getParam(this, "zone_id", "0").toString());
        params.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getCategoryMenu(params), this, 212, this);


    }


    /**
     * Dismisses the progress dialog before parsing, so it closes even when parsing fails below.
     */
    @Override
    public void onSuccess(String response, int request_code) {

        ProgressDialogUtils.getInstance(this).dismiss();


        // Unknown JSON fields are ignored, an empty array where an object is expected becomes
        // null, and fields bind whatever their visibility.
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        switch (request_code) {


            // Category menu reply: refreshes the cart count, the category list and the banners.
            case 212:
                try {

                    JSONObject jsonobject = new JSONObject(response);
                    AppLogger.e("Organic_REP" + jsonobject.toString());
                    // Mapping runs before the status check, so a mapping error skips the banners
                    // too; the catch only prints the error.
                    CatagoryMenuResponse menuResponse = mapper.readValue(response, CatagoryMenuResponse.class);
                    if (jsonobject.getBoolean("status")) {


                        // Stored under the key "court_count", which onResume and the badge code
                        // read back.
                        FeastoPrefUtils.setParam(this, "court_count", jsonobject.getInt("cart_count"));

                        Utils.setCartBadgeCount(this, (LayerDrawable) iv_shopping_cart.getDrawable(), (Integer) FeastoPrefUtils.getParam(HomeActivity.this, "court_count", 0));


                        // An empty or missing category list leaves the previous items on screen.
                        if (menuResponse.getCategory() != null && menuResponse.getCategory().size() > 0) {
                            categoryItems.clear();
                            categoryItems.addAll(menuResponse.getCategory());

                            categoryAdapter.updateAdapter(categoryItems);
                        }
                    }
                    // Runs whatever the status, so banners appear even when status is false.
                    addBanners(menuResponse.getBannerimage());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                break;
            // Google sign-in reply: on success stores the user's details and default address, then
            // reloads the home content for that address.
            case 307:

                try {
                    JSONObject jsonobject = new JSONObject(response);

                    if (jsonobject.getBoolean("status")) {


                        CommonUtils.showToast_short(this, jsonobject.getString("msg"));

                        UserLoginModel user = mapper.readValue(response, UserLoginModel.class);

                        FeastoPrefUtils.setParam(this, "login_response", response);
                        // Reads element 0 of the login result list, so the reply must hold at
                        // least one entry.
                        FeastoPrefUtils.setParam(this, "mobile_no", String.valueOf(user.getLoginResult().get(0).getPhone()));
                        FeastoPrefUtils.setParam(this, "userId", String.valueOf(user.getLoginResult().get(0).getId()));
                        FeastoPrefUtils.setParam(this, "user_image", user.getLoginResult().get(0).getImg());
                        FeastoPrefUtils.setParam(this, "otp_status", user.getLoginResult().get(0).getActivationstatus());


                        if (user.getAddresslist() != null) {
                            // Deleting before inserting makes the local table a copy of the server
                            // list instead of a merge.
                            mDb.addressItemDAO().deleteAll();
                            mDb.addressItemDAO().insertAll(user.getAddresslist());
                            // Only addresses flagged "1" as default are returned; the first one
                            // drives the zone and address labels, and no default leaves them
                            // unchanged.
                            List<AddressItem> libraryItemList = mDb.addressItemDAO().getDefaultAddress("1");

                            if (libraryItemList.size() > 0) {
                                try {
                                    AddressItem addressItem = libraryItemList.get(0);

                                    // A null zone becomes "0", the same default the request
                                    // builders use when no zone is stored.
                                    FeastoPrefUtils.setParam(this, "zone_id", addressItem.getFkZonesId() == null ? "0" : addressItem.getFkZonesId());
                                    FeastoPrefUtils.setParam(this, "address_id", addressItem.getId());
                                    FeastoPrefUtils.setParam(this, "PREF_KEY_USER_LOCATION", addressItem.getLatitude() + "," + addressItem.getLongitude());
                                    FeastoPrefUtils.setParam(this, "full_address", addressItem.getAddress1());
                                    FeastoPrefUtils.setParam(this, "location_type", addressItem.getAddresstype());
                                    // Clearing this flag keeps the popular-location notice from
                                    // showing on the next launch.
                                    FeastoPrefUtils.setParam(this, "is_popular_xone", 0);
                                    tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
                                    tv_address_type.setText(FeastoPrefUtils.getParam(this, "location_type", "").toString());
                                    // A fresh categories fragment loads content for the newly
                                    // stored zone.
                                    replaceFragment(new CategoriesFragment(), "categories", R.id.frame);


                                } catch (Exception ex) {

                                    ex.printStackTrace();
                                }
                            }
                        }


                    } else {
                        AppToast.getInstance().showToast(this, jsonobject.getString("msg"));
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;


            // Filter reply: stores the filter data, re-ticks previously chosen items, then opens
            // the sheet.
            case 238:


                try {

                    JSONObject jsonobject = new JSONObject(response);
                    if (jsonobject.getBoolean("status")) {
                        filterResponse = mapper.readValue(response, OrgFilterResponse.class);

                        // Runs only when the shared map already holds selections; each item whose
                        // header is a key gets selected when CommonUtils.isStringContains finds
                        // its id in that header's stored value.
                        if (CommonUtils.resFilterLinkedMap.size() > 0) {

                            for (int k = 0; k < filterResponse.getFilters().size(); k++) {

                                String header = filterResponse.getFilters().get(k).getFilterName();
                                for (int j = 0; j < filterResponse.getFilters().get(k).getFilterItems().size(); j++) {
                                    String id = filterResponse.getFilters().get(k).getFilterItems().get(j).getId();
                                    if (CommonUtils.resFilterLinkedMap.containsKey(header)) {
                                        boolean result = CommonUtils.isStringContains(CommonUtils.resFilterLinkedMap.
                                                get(header), id);
                                        filterResponse.getFilters().get(k).getFilterItems().get(j).setSelected(result);
                                    }
                                }
                                //add all existing item of restrurent to temp linked map so that filter can retain
                                resFilterLinkedMapLocal.put(header, CommonUtils.resFilterLinkedMap.get(header));

                            }
                        }

                        showBottomsheetDialog();


                    } else {


                        // When errorcode is "1" the server's ERRORMESSAGE is shown; any other
                        // failure gets the generic text.
                        if (jsonobject.optString("errorcode").equalsIgnoreCase("1")) {
                            AppToast.getInstance().showToast(this, jsonobject.optString("ERRORMESSAGE"));
                        } else {
                            AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_something_went_wrong));
                        }

                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * On return from another screen, syncs the address labels with the saved preferences and
     * refreshes the cart badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Label text is captured before being overwritten, so it can be compared with the saved
        // values.
        String address_str = tv_address_text.getText().toString().trim();
        String location_type = tv_address_type.getText().toString().trim();
        String latest_address = FeastoPrefUtils.getParam(this, "full_address", "").toString();
        String latest_location_type = FeastoPrefUtils.getParam(this, "location_type", "").toString();
        tv_address_text.setText(latest_address);
        tv_address_type.setText(latest_location_type);

        // Needs both fields to differ. Example: "12 Main St"/"Home" changed to "40 Park Rd"/"Home"
        // does not reload, since the type matches.
        if (!address_str.equals(latest_address) && !location_type.equals(latest_location_type)) {
            replaceFragment(new CategoriesFragment(), "categories", R.id.frame);
        }


        // The cast to Integer and LayerDrawable can throw; the catch keeps a bad badge update from
        // breaking resume.
        try {
            Utils.setCartBadgeCount(this, (LayerDrawable) iv_shopping_cart.getDrawable(), (Integer) FeastoPrefUtils.getParam(HomeActivity.this, "court_count", 0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Sends the Google account's name, email and id, the Firebase token and the device id; the
     * reply arrives as 307.
     */
    private void google_signin_service(GoogleSignInAccount account) {

        HashMap<String, String> params = new HashMap<>();
        params.put("name", account.getDisplayName());
        params.put("email", account.getEmail());
        params.put("googleid", account.getId());
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        params.put("devicetoken", refreshedToken);
        params.put("deviceid", CommonUtils.getDeviceID(HomeActivity.this));
        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));
        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().googlesuccessApi(params), this, 307, this);
    }


    /**
     * Fills the sort radio group with one button per item and keeps each item's selected flag in
     * step with the checked button.
     */
    public void addItemsToRadioGroup(RadioGroup radioGroup, List<FilterItemsItem> filterItemsItems) {
        radioGroup.removeAllViews();
        for (int i = 0; i < filterItemsItems.size(); i++) {
            FilterItemsItem itemsItem = filterItemsItems.get(i);
            View v = getLayoutInflater().inflate(R.layout.list_item_radio_button, null);
            RadioButton rbtn = (RadioButton) v.findViewById(R.id.radio_button);
            // The button id is the item's index, which is how the listener below maps checkedId
            // back to an item.
            rbtn.setId(i);
            rbtn.setText(itemsItem.getFilterName());
            radioGroup.addView(rbtn);
            if (itemsItem.isSelected()) {
                // Clearing before each check means the last selected item in the list is the one
                // left checked.
                radioGroup.clearCheck();
                rbtn.setChecked(true);


            }
        }
        // After any change exactly one item is selected: the one whose index equals checkedId,
        // with all others cleared.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < filterItemsItems.size(); i++) {
                FilterItemsItem itemsItem = filterItemsItems.get(i);

                if (i == checkedId) {
                    itemsItem.setSelected(true);
                } else {
                    itemsItem.setSelected(false);
                }
            }
        });


    }

    /**
     * Builds a JSON object mapping each filter group's keyid to an array of its selected item ids.
     * For each selected item it also inflates a row view whose click unticks that item and
     * rebuilds the result.
     */
    public JSONObject addFilterLayout(List<FiltersItem> filtersItems) {
        JSONObject filterRes = new JSONObject();

        for (FiltersItem filtersItem : filtersItems) {
            JSONArray jsonArray = new JSONArray();
            for (FilterItemsItem itemsItem : filtersItem.getFilterItems()) {
                if (itemsItem.isSelected()) {
                    View view = getLayoutInflater().inflate(R.layout.row_flow_layout_filter, null);
                    TextView filterName = view.findViewById(R.id.filter_text);
                    filterName.setText(itemsItem.getFilterName());
                    filterName.setTag(filtersItem.getFilterItems().indexOf(itemsItem));
                    // Ids are parsed as integers, so a non-numeric id throws NumberFormatException
                    // out of this method.
                    jsonArray.put(Integer.parseInt(itemsItem.getId()));

                    view.setOnClickListener(v -> {

                        TextView tv = v.findViewById(R.id.filter_text);
                        int pos = Integer.parseInt(tv.getTag().toString());
                        itemsItem.setSelected(false);
                        // Re-running the whole method after unticking recomputes the selections
                        // from the shared item objects.
                        addFilterLayout(filtersItems);

                    });


                }
            }
            // Groups with no selection are left out. Example: "sortbyid" with id "2" ticked and
            // "cuisine" with none gives {"sortbyid":[2]}.
            if (jsonArray.length() > 0)
                try {
                    filterRes.put(filtersItem.getKeyid(), jsonArray);
                    // filterStatus moves from "no" to "yes" here, and back to "no" only when an
                    // address change drops the filter data.
                    filterStatus = "yes";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        return filterRes;
    }

    /**
     * Holds the string "no" or "yes"; the category tap sends no filter while it is "no".
     */
    String filterStatus = "no";


    /**
     * Opens the filter sheet from filterResponse. It expects at least one filter group, since the
     * title reads group 0 with no size check.
     */
    @SuppressLint("SetTextI18n")
    public void showBottomsheetDialog() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_filter, null);
        RecyclerView rcv_menu_list = view.findViewById(R.id.rcv_menu_list);
        EditText edt_search = view.findViewById(R.id.edt_search);
        RecyclerView rcv_filter_list = view.findViewById(R.id.rcv_filter_list);
        Button apply_filter_btn = view.findViewById(R.id.btn_apply_filter);
        ImageView action_up_btn = view.findViewById(R.id.action_up_btn);
        RelativeLayout rl_parent = view.findViewById(R.id.rl_parent);
        TextView tv_clear_all = view.findViewById(R.id.tv_clear_all);
        TextView tv_title = view.findViewById(R.id.tv_title);
        LinearLayout ll_sort_by = view.findViewById(R.id.ll_sort_by);
        LinearLayout ll_filter = view.findViewById(R.id.ll_filter);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);

        // Touches on the background or either list close the soft keyboard opened by the search
        // field.
        outsideTouchHideKeyBoard(rl_parent);
        outsideTouchHideKeyBoard(rcv_menu_list);
        outsideTouchHideKeyBoard(rcv_filter_list);


        // A dialog stretched to full width, sized to its content and pinned to the bottom, so it
        // behaves like a bottom sheet.
        Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();


        VerticalDivider headerDividerItemDecoration = new VerticalDivider(HomeActivity.this, R.color.colorGreyA1SemiTransparent);
        rcv_menu_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_menu_list.addItemDecoration(headerDividerItemDecoration);

        FilterHeaderAdapter filterHeaderAdapter = new FilterHeaderAdapter(this, filterResponse.getFilters());
        rcv_menu_list.setAdapter(filterHeaderAdapter);
        rcv_filter_list.setLayoutManager(new LinearLayoutManager(this));

        // The item list starts on the first group, matching the first title set below.
        FilterItemsAdapter filterItemsAdapter = new FilterItemsAdapter(this, (filterResponse.getFilters().size() > 0 ? filterResponse.getFilters().get(0).getFilterItems() : new ArrayList<>()));
        rcv_filter_list.setAdapter(filterItemsAdapter);
        tv_title.setText("SHOW " + (filterResponse.getFilters().get(0).getFilterName().toUpperCase()) + " BY");
        // A header with keyid "sortbyid" (any case) shows the radio section; any other shows its
        // items, clears the search text and sets a title such as "SHOW CUISINE BY".
        filterHeaderAdapter.setOnItemClickListener(position -> {
            if (filterResponse.getFilters().get(position).getKeyid().equalsIgnoreCase("sortbyid")) {
                ll_sort_by.setVisibility(View.VISIBLE);
                ll_filter.setVisibility(View.GONE);
            } else {
                ll_sort_by.setVisibility(View.GONE);
                ll_filter.setVisibility(View.VISIBLE);

                filterItemsAdapter.updateAdapter(filterResponse.getFilters().get(position).getFilterItems());
                edt_search.setText("");
                tv_title.setText("SHOW " + (filterResponse.getFilters().get(position).getFilterName().toUpperCase()) + " BY");


            }
        });

        // The radio group is filled once, from the first group's items.
        if (filterResponse.getFilters().size() > 0)
            addItemsToRadioGroup(radioGroup, filterResponse.getFilters().get(0).getFilterItems());

        // After an item is ticked or unticked, the selected header row is redrawn.
        filterItemsAdapter.setOnItemClickListener(position -> {
            filterHeaderAdapter.notifyItemChanged(filterHeaderAdapter.getSelected_pos());
        });

        action_up_btn.setOnClickListener(v -> mBottomSheetDialog.cancel());
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the item list shown for the current group.
                filterItemsAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Apply pushes the selections to the categories fragment and rebuilds this screen's filter
        // JSON, which sets filterStatus to "yes" when anything is ticked. filtersApplied keeps the
        // ticks for the next opening.
        apply_filter_btn.setOnClickListener(v -> {
            CategoriesFragment f = ((CategoriesFragment) getSupportFragmentManager().findFragmentByTag("categories"));
            Log.e("-----------<>", "" + f);
            if (f != null) {
                f.addFilterLayout(filterResponse.getFilters());
                addFilterLayout(filterResponse.getFilters());
            }

            mBottomSheetDialog.cancel();
            filtersApplied = true;
        });

        // Clear all closes the sheet, unticks every item and tells the categories fragment to drop
        // its filter.
        tv_clear_all.setOnClickListener(v -> {
            mBottomSheetDialog.cancel();
            filtersApplied = false;
            resetFilters(false);
            CategoriesFragment f = ((CategoriesFragment) getSupportFragmentManager().findFragmentByTag("categories"));
            if (f != null) {
                f.clearFilter();
            }
        });
    }

    /**
     * Tells the filter button whether to keep the ticks from the last sheet (true after Apply) or
     * wipe them first.
     */
    boolean filtersApplied;

    /**
     * Sets every item in every group to the given value; it needs filterResponse to be non-null.
     */
    public void resetFilters(boolean b) {
        for (FiltersItem filtersItem : filterResponse.getFilters()) {
            for (FilterItemsItem itemsItem : filtersItem.getFilterItems()) {
                itemsItem.setSelected(b);
            }
        }
    }

    /**
     * Any failed request, whatever its code, closes the progress dialog and shows the generic
     * error text.
     */
    @Override
    public void onFailure(Throwable t, int request_code) {
        ProgressDialogUtils.getInstance(this).dismiss();
        AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_something_went_wrong));
    }

    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    public void serverError(String error, int request_code, int status_code) {
        ProgressDialogUtils.getInstance(this).dismiss();
        AppToast.getInstance().showToast(this, getResources().getString(R.string.toast_something_went_wrong));
    }


    /**
     * The Facebook SDK gets each result first; code 102 is the address picker and code 234 a
     * Google sign-in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // A new address was picked: labels and the categories fragment refresh from the saved
        // preferences before the category menu is fetched again.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
            tv_address_type.setText(FeastoPrefUtils.getParam(this, "location_type", "").toString());

            CategoriesFragment f = ((CategoriesFragment) getSupportFragmentManager().findFragmentByTag("categories"));

            if (f != null) {
                f.refreshData();
            }
            // Forgets the filter data fetched for the previous zone, so the next filter tap
            // fetches it again for the new address, and a category tap sends no filter.
            filterResponse = null;
            filterStatus = "no";
            // Fetches the category strip, cart count and banners for the new zone.
            getCategories();
        }


        // The labels refresh from preferences right away; the 307 reply updates them again if the
        // account has a default address.
        if (resultCode == RESULT_OK && requestCode == 234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
            tv_address_text.setText(FeastoPrefUtils.getParam(this, "full_address", "").toString());
            tv_address_type.setText(FeastoPrefUtils.getParam(this, "location_type", "").toString());
        }

    }

    /**
     * A failed Google sign-in shows a toast and sends no server request.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            google_signin_service(account);

        } catch (ApiException e) {


            Toast.makeText(HomeActivity.this, "Try Again Later", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Hides the soft keyboard on any touch of the given view. Returning false leaves the touch
     * unconsumed, so scrolling and clicks still work.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void outsideTouchHideKeyBoard(View parent) {
        parent.setOnTouchListener((v, event) -> {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr != null)
                mgr.hideSoftInputFromWindow(parent.getWindowToken(), 0);
            return false;
        });
    }

    /**
     * Replaces whatever is in the container. commitAllowingStateLoss lets this run from network
     * callbacks after state is saved without throwing, at the cost of losing the change if the
     * state is restored.
     */
    public void replaceFragment(Fragment fragment, String tagFragmentName, int container) {
        FragmentTransaction trans = getSupportFragmentManager()
                .beginTransaction();
        trans.replace(container, fragment, tagFragmentName);
        trans.commitAllowingStateLoss();
    }

    /**
     * Shows the popular-location notice in the location-denied layout: the retry button is hidden
     * and the one OK button closes the dialog.
     */
    private void popularLocationDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_location_denied, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);

        tv_title.setText(getResources().getString(R.string.label_title_popular_location));
        tv_message.setText(getResources().getString(R.string.label_message_popular_location));


        AlertDialog alertDialog = builder.create();

        Button btn_im_sure = (Button) view.findViewById(R.id.btn_im_sure);
        Button btn_retry = (Button) view.findViewById(R.id.btn_retry);

        btn_retry.setVisibility(View.GONE);
        btn_im_sure.setText(getResources().getString(R.string.dialog_positive_ok));

        btn_im_sure.setOnClickListener(v -> {
            alertDialog.cancel();

        });

        alertDialog.show();
    }


    /**
     * Builds a four-step tour of the address bar, search, filter button and bottom navigation,
     * shown 500 ms apart. The SHOWCASE_ID lets the library remember that this sequence was shown.
     */
    private void presentShowcaseSequence() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, AppConstants.SHOWCASE_ID);

        sequence.setConfig(config);

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(ll_address_container)
                .setSkipText("Skip")
                .setDismissText("Next")
                .setContentText("Your Delivery Location")
                .withRectangleShape()
                .build()
        );
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(edtSearch)
                .setSkipText("Skip")
                .setDismissText("Next")
                .setContentText("Search Food Items")
                .withRectangleShape()
                .build()
        );
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(ibFilter)
                .setSkipText("Skip")
                .setDismissText("Next")
                .setContentText("Filter Option Here")
                .withRectangleShape()
                .build()
        );

        // The last step has no skip text, only "GOT IT", since nothing follows it.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(navigation)
                .setDismissText("GOT IT")
                .setContentText("Your Order Types")
                .withRectangleShape()
                .build()
        );
        sequence.start();
    }
}

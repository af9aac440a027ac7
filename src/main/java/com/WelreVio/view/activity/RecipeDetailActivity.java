/*
 * Shows one dish's detail page and lets the user change how many of each of its menu types and
 * extras are in the cart. The page is first filled from the item list passed in the intent, then a
 * details request (code 212) loads the full record into menuDetailsInfo, which rebuilds the
 * quantity steppers, the extras list and the related, today's-menu and kitchen-photo rows. Each
 * stepper or extras tap first updates the local count, the badge and the total, then sends an add
 * or remove request whose reply comes back as code 226. A refused reply puts the remembered count
 * back. Google sign-in replies use code 307 and store the login in preferences and the local
 * database.
 */
package com.WelreVio.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.database.AppDatabase;
import com.WelreVio.interfaces.AppBarStateChangeListener;
import com.WelreVio.model.categorymenudetail.MenuItem;
import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.WelreVio.model.menuinfo.ExtrasItem;
import com.WelreVio.model.menuinfo.MenuDetailsInfo;
import com.WelreVio.model.menuinfo.RemoveExtrasItem;
import com.WelreVio.model.menuinfo.VendorItem;
import com.WelreVio.model.userlogin.UserLoginModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.LoginUtils;
import com.WelreVio.utils.NumberStepper;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.CatersTodayMenuAdapter;
import com.WelreVio.view.adapters.ExtrasInfoAdapter;
import com.WelreVio.view.adapters.KitchenPhotosAdapter;
import com.WelreVio.view.adapters.RelatedMenusAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.nex3z.flowlayout.FlowLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The activity is its own network listener for every request it sends, and its own click listener
 * for the extras adapter. Replies are told apart only by their integer request code.
 */
public class RecipeDetailActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection, ExtrasInfoAdapter.onClickListener {
    RelatedMenusAdapter relatedMenusAdapter;
    KitchenPhotosAdapter kitchenPhotosAdapter;
    /**
     * Created in onCreate before anything else uses it. It is passed to the login bottom sheets
     * and the extras adapter, and it receives every activity result first.
     */
    CallbackManager callbackManager;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.action_up_btn)
    ImageView goBack;
    CatersTodayMenuAdapter catersTodayMenuAdapter;
    /**
     * Always this activity. It is used as the Context inside listeners and dialog callbacks, where
     * a bare this would mean the anonymous class.
     */
    RecipeDetailActivity detailActivity;
    @BindView(R.id.rl_about_cater_container)
    ConstraintLayout rlAboutCaterContainer;
    @BindView(R.id.img_food_type)
    ImageView img_food_type;
    @BindView(R.id.rcv_extras_recipe_menu)
    RecyclerView rcvExtrasRecipeMenu;
    @BindView(R.id.img_cater)
    ImageView imgCater;
    @BindView(R.id.img_recipe_url)
    ImageView imgRecipeUrl;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.txt_cater_name_)
    TextView txtCaterName_;
    @BindView(R.id.tv_about_mom_description)
    TextView tvAboutMomDescription;
    @BindView(R.id.txt_overall_rating)
    TextView txtOverallRating;
    @BindView(R.id.txt_rating_count)
    TextView txtRatingCount;
    @BindView(R.id.tvMenuDetails)
    TextView tvMenuDetails;
    @BindView(R.id.txt_cater_name)
    TextView txtCaterName;
    @BindView(R.id.tvMenuDescription)
    TextView tvMenuDescription;
    @BindView(R.id.txt_cater_cooking_style)
    TextView txtCaterCookingStyle;
    @BindView(R.id.txt_cater_area)
    TextView txtCaterArea;
    @BindView(R.id.txt_recipe_name)
    TextView txtRecipeName;
    @BindView(R.id.txt_recipe_price)
    TextView txtRecipePrice;
    @BindView(R.id.tv_view_cart)
    TextView tvViewCart;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stf_layout_mom_today_menu)
    StatefulLayout catersTodayMenuLoader;
    @BindView(R.id.ll_caters_today_menu_container)
    LinearLayout llCatersTodayMenuContainer;
    @BindView(R.id.recv_caters_todays_menu)
    RecyclerView recvCatersTodaysMenu;
    @BindView(R.id.ll_kitcher_photos_container)
    LinearLayout llKitcherPhotosContainer;
    @BindView(R.id.ll_related_menu_container)
    LinearLayout llRelatedMenuContainer;
    @BindView(R.id.recv_related_menu)
    RecyclerView recvRelatedMenu;
    @BindView(R.id.recv_kitchen_photos)
    RecyclerView recvKitchenPhotos;
    /**
     * Read from the intent extras in onCreate and sent with both the details request and the
     * main-item cart requests.
     */
    String vendorId;
    /**
     * The image position from the intent, passed unchanged to the details request.
     */
    int productImagePosition;
    /**
     * Null until a successful 212 reply. The steppers, the price total and the extras lookups all
     * read it, so they only run after that reply has arrived.
     */
    MenuDetailsInfo menuDetailsInfo;
    /**
     * Holds the details-request subscription so that onDestroy can drop it together with any other
     * added work.
     */
    CompositeDisposable disposables;
    @BindView(R.id.stf_layout_kitchen)
    StatefulLayout kitchenMenuLoader;
    @BindView(R.id.stf_layout_releated_menu)
    StatefulLayout releatedMenuLoader;
    @BindView(R.id.tv_exclusive)
    TextView tv_exclusive;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.txt_discount_percent)
    TextView txt_discount_percent;
    @BindView(R.id.tv_Discount_Price)
    TextView tvDiscountPrice;
    @BindView(R.id.tvExtra)
    TextView tvExtra;
    @BindView(R.id.tv_food_rating)
    TextView tv_food_rating;
    @BindView(R.id.rl_extras)
    RelativeLayout rl_extras;
    /**
     * The last cart subscription. Each addToCart call replaces it.
     */
    Disposable requestDisposable;
    // The count that the cart request in flight changed, and its value before, put back if the
    // server refuses the change.
    MenutypesItem changedItem;
    int previousQty;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * An in-memory database. On Google login it receives the user's address list.
     */
    private AppDatabase mDb;
    ExtrasInfoAdapter extrasInfoAdapter;
    private VerticalDivider verticalDivider;
    /**
     * Shared by every list setup method. Each one builds a new instance before assigning it,
     * because one RecyclerView LayoutManager cannot serve two RecyclerViews.
     */
    LinearLayoutManager layoutManager;
    String menuId;
    private String supplyId = null, menuType = null, slotID = null, overwrite = "0";
    ArrayList<MenuItem> menuItems = new ArrayList<>();
    ArrayList menuTypeSelections = new ArrayList();
    ArrayList extrasSelections = new ArrayList();
    ArrayList relatedSelections = new ArrayList();
    private String resultParentObject = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that a pending Facebook login sheet gets its result whatever the
        // request code is.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // 234 is the Google sign-in request. Only a successful result is read, and it goes on to
        // the 307 login call.
        if (resultCode == RESULT_OK && requestCode == 234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        // With no details loaded there are no counts to reset, and the fresh fetch happens only
        // through the path below.
        if (menuDetailsInfo == null) return;

        // reset cart
        for (MenutypesItem item : menuDetailsInfo.getMenuDetails().getMenutypes()) {
            item.setEnteredQty(0);
        }

        List<ExtrasItem> extrasItems = menuDetailsInfo.getExtrasproduct();

        for (ExtrasItem extrasItem : extrasItems) {
            for (MenutypesItem item : extrasItem.getMenutypes()) {
                item.setEnteredQty(0);
            }
        }

        // Rebuilds the steppers so that they start again from the zeroed counts.
        addMenuTypes();

        if (extrasInfoAdapter != null) {
            extrasInfoAdapter.updateResults(extrasItems);
        }


        // reset total
        txtTotal.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(0.0)));

        // Reloads the dish. initializeValue then recreates the adapters and steppers from the new
        // data.
        apiService(212, "");
    }

    /**
     * Posts the Google display name, email and account id. The reply arrives in onSuccess as code
     * 307, where the progress dialog is dismissed.
     */
    private void google_signin_service(GoogleSignInAccount account) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("name", account.getDisplayName());
        params.put("email", account.getEmail());
        params.put("googleid", account.getId());

        ProgressDialogUtils.getInstance(this).show(this, getString(R.string.str_progress_msg));

        RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().googlesuccessApi(params), this, 307, this);

    }

    /**
     * getResult throws ApiException when sign-in failed. The user then sees a short retry toast
     * and no request is sent.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            google_signin_service(account);
        } catch (ApiException e) {
            Toast.makeText(this, "Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A dialog that cannot be dismissed by back or by touching outside. OK sets overwrite to "1"
     * and passes the saved parent object to apiService with code 226. CANCEL only closes the
     * dialog.
     */
    private void overWriteConfirmationDialog() {
        new MaterialDialog.Builder(detailActivity).content("Can't merge items from two different regions in the same cart. Click OK to clear previous cart items and add current item.").positiveText("OK").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                overwrite = "1";
                apiService(226, resultParentObject);
            }
        }).negativeText("CANCEL").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).cancelable(false).canceledOnTouchOutside(false).show();
    }

    /**
     * Fills the header from the first intent item before the server reply arrives, so the caller
     * must have checked that menuItems is not empty. It also logs a home_food_views analytics
     * event with the menu and vendor names each time it runs.
     */
    @SuppressLint("SetTextI18n")
    private void initalizeTexts() {
        MenuItem menuItem = menuItems.get(0);

        txtRecipeName.setText(menuItem.getProductname());
        // The description stays hidden when the server sends an empty value or the literal text
        // "null". When shown, the view only says "Description", and a tap opens the full text in
        // an alert.
        if (menuItem.getDescription().isEmpty() || menuItem.getDescription().equals("null") || (menuItem.getDescription().equals(""))) {
            tvMenuDescription.setVisibility(View.GONE);
        } else {
            tvMenuDescription.setVisibility(View.VISIBLE);
        }

        tvMenuDescription.setText(R.string.description);
        tvMenuDescription.setOnClickListener(v -> {
            CommonUtils.show_custom_single_textview_alert(detailActivity, menuItem.getDescription());
        });



        // A positive display price marks the item as discounted. The display price is then shown
        // struck through, and the vendor price becomes the price the user pays.
        tv_exclusive.setVisibility(menuItem.getDisplayprice() > 0 ? View.VISIBLE : View.GONE);
        if (menuItem.getDisplayprice() > 0) {
            // This is the percentage the vendor price is below the display price, truncated to a
            // whole number. For example, display 200 and vendor 150 give 50 * 100 / 200 = 25,
            // shown as "25%" over "OFF". A vendor price at or above the display price gives 0 or
            // less, and the badge is then hidden.
            int discountValue = (int) ((menuItem.getDisplayprice() - menuItem.getVendorprice()) * 100 / (menuItem.getDisplayprice()));
            txt_discount_percent.setVisibility(discountValue > 0 ? View.VISIBLE : View.GONE);
            if (discountValue > 0) {
                txt_discount_percent.setText(discountValue + "%\nOFF");
            }
            txtRecipePrice.setVisibility(View.VISIBLE);
            txtRecipePrice.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(menuItem.getDisplayprice())));
            txtRecipePrice.setPaintFlags(txtRecipePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            txtRecipePrice.setVisibility(View.GONE);
        }
        tvDiscountPrice.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(menuItem.getVendorprice())));
        tvMenuDetails.setVisibility(View.GONE);
        // The menu names are passed to CommonUtils.textCapSentence together with a "," argument.
        tvMenuDetails.setText("Available for " + CommonUtils.textCapSentence(menuItem.getMenuname(), ","));
        // The extras hint shows for any non-zero extras value.
        tvExtra.setVisibility(menuItem.getExtras() != 0 ? View.VISIBLE : View.GONE);

        try {
            // A rating that formats to "0.0" is treated as unrated and hidden. Any formatting
            // exception only skips the rating.
            if (CommonUtils.getFormatedRatingVal(String.valueOf(menuItem.getProductrating())).equals("0.0")) {
                tv_food_rating.setVisibility(View.GONE);
            } else {
                tv_food_rating.setVisibility(View.VISIBLE);
                tv_food_rating.setText(CommonUtils.getFormatedRatingVal(String.valueOf(menuItem.getProductrating())));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle bundle = new Bundle();
        bundle.putString("menu_name", menuItem.getMenuname());
        bundle.putString("vendor_name", menuItem.getVendorname());
        firebaseAnalytics.logEvent("home_food_views", bundle);
        // Colour class "1" shows the veg icon and any other value shows the non-veg icon. A null
        // class leaves the layout's default image.
        if (menuItems.get(0).getColorclass() != null) {
            if (menuItems.get(0).getColorclass().equals("1")) {
                img_food_type.setImageResource(R.drawable.veg_icon);
            } else {
                img_food_type.setImageResource(R.drawable.non_veg_icon);
            }
        }
        // Every ".." is stripped from the stored image path before it is loaded. The same is done
        // for the dish image below.
        CommonUtils.getOurInstance().loadImageFarmer(menuItem.getVendorimg().replace("..", ""), imgCater, true, false);

        if (menuItem.getVendorname() != null && !menuItem.getVendorname().isEmpty()) {
            txtCaterName.setText(CommonUtils.getOurInstance().capitalize(menuItem.getVendorname()));
            txtCaterName_.setText(CommonUtils.getOurInstance().capitalize(menuItem.getVendorname()));
        }

        try {
            // A vendor rating whose text is empty or "0.0" hides the overall rating. The text is
            // still set either way.
            if (String.valueOf(menuItem.getVendorrating()).isEmpty() || String.valueOf(menuItem.getVendorrating()).equals(null) || String.valueOf(menuItem.getVendorrating()).equals("0.0")) {
                txtOverallRating.setVisibility(View.GONE);
            } else {
                txtOverallRating.setVisibility(View.VISIBLE);
            }
            txtOverallRating.setText(String.valueOf(menuItem.getVendorrating()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (menuItem.getImage() != null && !menuItem.getImage().isEmpty()) {
            CommonUtils.getOurInstance().loadImageURL(detailActivity, menuItem.getImage().replace("..", ""), imgRecipeUrl);
        }

    }

    /**
     * Runs on each successful 212 reply. It replaces the header price, rating and food-type icon
     * with the server's values, which arrive here as strings and an int colour class, and fills
     * the cook section from the first about entry. It then rebuilds every dynamic section of the
     * page.
     */
    @SuppressLint("SetTextI18n")
    private void initializeValue(MenuDetailsInfo menuDetailsInfo) {
        if (menuDetailsInfo != null) {
            tvDiscountPrice.setText(CommonUtils.getOurInstance().appendPriceCode(menuDetailsInfo.getMenuDetails().getVendorprice()));
            tv_food_rating.setText(CommonUtils.getFormatedRatingVal(menuDetailsInfo.getMenuDetails().getProductrating()));
            if (menuDetailsInfo.getMenuDetails().getColorclass() == 1) {
                img_food_type.setImageResource(R.drawable.veg_icon);
            } else {
                img_food_type.setImageResource(R.drawable.non_veg_icon);
            }
            if (menuDetailsInfo.getAboutmom().size() > 0) {
                VendorItem aboutMomVAl = menuDetailsInfo.getAboutmom().get(0);
                String stringArea = "";
                // Builds "zone,city" when both are present, or whichever one exists, and "" when
                // neither does. For example, zone "A" with city "B" gives "A,B".
                if (aboutMomVAl.getZonename() != null || aboutMomVAl.getCityname() != null) {
                    if (aboutMomVAl.getZonename() != null) {
                        if (aboutMomVAl.getCityname() == null) {
                            stringArea = aboutMomVAl.getZonename();
                        } else {
                            stringArea = aboutMomVAl.getZonename() + "," + aboutMomVAl.getCityname();
                        }
                    } else {
                        stringArea = aboutMomVAl.getCityname();
                    }
                }
                txtCaterArea.setVisibility(View.GONE);
                txtCaterArea.setText(stringArea);
                txtCaterCookingStyle.setText(aboutMomVAl.getFoodtypename());


                try {
                    // An empty or "0.0" cook rating hides the overall rating. Unlike the header
                    // version, the text is only replaced when the rating is shown.
                    if (aboutMomVAl.getmom_ratingdetail().isEmpty() || aboutMomVAl.getmom_ratingdetail().equals(null) || aboutMomVAl.getmom_ratingdetail().equals("0.0")) {
                        txtOverallRating.setVisibility(View.GONE);
                    } else {
                        txtOverallRating.setVisibility(View.VISIBLE);
                        txtOverallRating.setText(aboutMomVAl.getmom_ratingdetail());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                txtRatingCount.setVisibility(View.GONE);
                // The count is followed by "+ ratings", so 40 reads "40+ ratings".
                txtRatingCount.setText(aboutMomVAl.getMomrating() + "+ ratings");
                // The about text follows the same rule as the dish description: empty or the
                // literal "null" hides it, and otherwise a tap opens the full text.
                if ((aboutMomVAl.getAboutus().isEmpty()) || (aboutMomVAl.getAboutus().equals("null")) || (aboutMomVAl.getAboutus().equals(""))) {
                    tvAboutMomDescription.setVisibility(View.GONE);
                } else {
                    tvAboutMomDescription.setVisibility(View.VISIBLE);
                }
                tvAboutMomDescription.setText(R.string.description);
                tvAboutMomDescription.setOnClickListener(v -> {
                    CommonUtils.show_custom_single_textview_alert(detailActivity, aboutMomVAl.getAboutus());
                });
            }

            // Fresh selection lists for each load, so that nothing carries over from a previous
            // reply.
            menuTypeSelections = new ArrayList<>();
            extrasSelections = new ArrayList<>();
            relatedSelections = new ArrayList<>();
            // Must come after menuDetailsInfo is assigned, because every builder below reads that
            // field and not the parameter.
            addMenuTypes();
            isAvailableExtras();
            setRelatedMenu();
            setCatersTodayMenu();
            setKitchenPhotos();
        }
    }

    /**
     * Shows the extras section only when the reply has at least one extras product. The adapter
     * gets this activity as its click listener, and its taps arrive in extrasOnClick.
     */
    private void isAvailableExtras() {
        if (menuDetailsInfo.getExtrasproduct() != null && menuDetailsInfo.getExtrasproduct().size() > 0) {
            rl_extras.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            // The divider is added only once. Later reloads reuse the same RecyclerView and would
            // otherwise stack one more divider on each load.
            if (verticalDivider == null) {
                verticalDivider = new VerticalDivider(this, R.color.colorGrey80);
                rcvExtrasRecipeMenu.addItemDecoration(verticalDivider);
            }
            rcvExtrasRecipeMenu.setNestedScrollingEnabled(false);
            // A new adapter is made on every load, over the list that lives inside
            // menuDetailsInfo. Counts changed through it are therefore the same objects that
            // updatePrice and the reset loops read.
            extrasInfoAdapter = new ExtrasInfoAdapter(detailActivity, menuDetailsInfo.getExtrasproduct(), this, callbackManager);
            rcvExtrasRecipeMenu.setLayoutManager(layoutManager);
            rcvExtrasRecipeMenu.setAdapter(extrasInfoAdapter);
        } else {
            rl_extras.setVisibility(View.GONE);
        }
    }

    /**
     * Connection changes are accepted but nothing is done with them.
     */
    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipet_detail);
        ButterKnife.bind(this);
        detailActivity = this;
        disposables = new CompositeDisposable();

        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must exist before the extras adapter, the login sheets or onActivityResult can use it.
        callbackManager = CallbackManager.Factory.create();
        mDb = AppDatabase.getInMemoryDatabase(this);
        goBack.setOnClickListener(v -> {
            finish();
        });
        // The details request and the intent list are only read when a menu id was passed.
        // Otherwise menuItems stays the empty list set at declaration, and the header is not
        // filled.
        if (getIntent().getStringExtra("menu_id") != null) {
            menuItems = getIntent().getParcelableArrayListExtra("menu_list");
            menuId = getIntent().getStringExtra("menu_id");
            vendorId = getIntent().getStringExtra("vendor_id");
            productImagePosition = getIntent().getIntExtra("prodimgpostion", 0);
            // Logs the menu id and vendor id run together under the "menu_id" tag.
            Log.d("menu_id", menuId + vendorId);
            apiService(212, "");
        }
        // Fills the header from the passed list right away, while the 212 request is still in
        // flight.
        if (!menuItems.isEmpty()) {
            initalizeTexts();
        }
        tvViewCart.setOnClickListener(v -> {
            // A missing user id opens the social login sheet with request code 103 instead of the
            // cart.
            if (FeastoPrefUtils.getParam(detailActivity, "userId", "").toString() == null || FeastoPrefUtils.getParam(detailActivity, "userId", "").toString().isEmpty()) {
                LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(RecipeDetailActivity.this, 103, callbackManager);
                return;
            }

            // With no details loaded, or a dish with no menu types, there is nothing to order, so
            // a sold-out or closed message is shown.
            if (menuDetailsInfo == null || menuDetailsInfo.getMenuDetails().getMenutypes() == null || menuDetailsInfo.getMenuDetails().getMenutypes().isEmpty()) {
                AppToast.getInstance().showToastDialog(detailActivity, "This item may be sold out or order time closed");
                return;
            }
            // Opens the cart with request code 107. Whatever it returns, onActivityResult zeroes
            // the local counts and reloads the dish.
            startActivityForResult(new Intent(this, MyCartActivity.class), 107);
        });
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        initAppBarListener();
    }

    /**
     * Rebuilds one stepper row per main menu type. Each row keeps a reference to its own
     * MenutypesItem, so later taps write straight into menuDetailsInfo. It is called again after
     * any reset or rollback so that the rows show the current counts.
     */
    private void addMenuTypes() {
        flowLayout.removeAllViews();

        List<MenutypesItem> menutypesItems = menuDetailsInfo.getMenuDetails().getMenutypes();

        for (int i = 0; i <= menutypesItems.size() - 1; i++) {
            final MenutypesItem menuTypeItem = menutypesItems.get(i);

            View actualView = getLayoutInflater().inflate(R.layout.include_number_stepper, null);

            final NumberStepper stepper = actualView.findViewById(R.id.numberStepper);

            TextView tv_time = actualView.findViewById(R.id.tv_time);
            tv_time.setText(menuTypeItem.getMenuname());

            TextView tv_out_of_stock = actualView.findViewById(R.id.tv_out_of_stock);

            // The out-of-stock label is shown for zero or negative stock. The stepper is still
            // added, with a maximum of 0.
            if (menuTypeItem.getAvailablequantity() <= 0) {
                tv_out_of_stock.setVisibility(View.VISIBLE);
            }

            // The tag is the row's index in the menu type list.
            stepper.setTag(i);
            stepper.setMenutype(menuTypeItem.getMenutype());
            // The third argument is the available quantity, clamped at 0 so a negative stock value
            // never reaches the stepper. A rebuilt stepper starts from the item's count.
            stepper.init(1, 0,
                    menuTypeItem.getAvailablequantity() > 0 ? menuTypeItem.getAvailablequantity() : 0,
                            menuTypeItem.getEnteredQty());

            stepper.setOnKeyPressListener(new NumberStepper.onKeyPressListener() {
                @Override
                public void onIncreaseKeyPres(int d, View v) {
                    menuTypeItem.setEnteredQty(d);
                    CommonUtils.updateCartCount(RecipeDetailActivity.this, 1);
                    updatePrice();
                    changedItem = menuTypeItem;
                    previousQty = d - 1;
                    // Request code 2 sends an add. The main dish's menu id and vendor id are used,
                    // with isExtras 0.
                    addToCart(d, menuId, vendorId, String.valueOf(menuTypeItem.getBiid()), 2, 0, true);
                }

                @Override
                public void onDecreaseKeyPres(int d, View v) {
                    // The count goes down locally first and the badge by 1. If the server refuses,
                    // the row is restored to d + 1.
                    menuTypeItem.setEnteredQty(d);
                    CommonUtils.updateCartCount(RecipeDetailActivity.this, -1);
                    updatePrice();
                    changedItem = menuTypeItem;
                    previousQty = d + 1;
                    // A count still above zero is sent as an update through the add request (2).
                    // Reaching zero sends a remove (3).
                    addToCart(d, menuId, vendorId, String.valueOf(menuTypeItem.getBiid()), d > 0 ? 2 : 3, 0, false);
                    // When a menu type drops to zero, any extras still counted against that same
                    // menu type are collected. The user is then told that they will be removed as
                    // well.
                    if (d == 0) {
                        List<RemoveExtrasItem> removeExtras = getExtrasByMenuType(menuTypeItem.getMenutype());

                        if (removeExtras.size() > 0) {
                            openDialog(removeExtras);
                        }
                    }
                }

                @Override
                public void onLoginRequired() {
                    // Shown with request code 0 when the stepper reports that the user must log in
                    // first.
                    LoginUtils.getOurInstance().showBottomsheetDialog_socialLogin(RecipeDetailActivity.this, 0, callbackManager);
                }
            });

            flowLayout.addView(actualView);
        }
    }

    /**
     * Uses a shared two-button popup layout, but hides the second button and blocks cancelling, so
     * OK is the only way out. OK removes every listed extra from the cart and from the local
     * counts.
     */
    private void openDialog(List<RemoveExtrasItem> items) {
        View confirmationDialog = LayoutInflater.from(this).inflate(R.layout.popup_location_denied, null);

        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setView(confirmationDialog);

        TextView tv_title = confirmationDialog.findViewById(R.id.tv_title);
        TextView tv_message = confirmationDialog.findViewById(R.id.tv_message);

        tv_title.setText(getResources().getString(R.string.label_information));
        tv_message.setText(getResources().getString(R.string.label_remove_extras_product));

        final android.app.AlertDialog alertDialog = alert.create();
        alertDialog.setCancelable(false);

        Button btnOk = confirmationDialog.findViewById(R.id.btn_im_sure);

        View btnCancel = confirmationDialog.findViewById(R.id.btn_retry);
        btnCancel.setVisibility(View.GONE);

        btnOk.setText(getResources().getString(R.string.dialog_positive_ok));

        btnOk.setOnClickListener(v -> {
            alertDialog.cancel();
            // A refused removal here has no single count to put back.
            changedItem = null;
            int totalCount = 0;
            int pos;
            int menuPos;

            List<ExtrasItem> extrasItems = menuDetailsInfo.getExtrasproduct();

            for (RemoveExtrasItem item : items) {
                totalCount = totalCount + item.getEnteredQty();
                // One remove request (code 3, isExtras 1) is sent per extra, using that extra's
                // own product, vendor and time ids.
                addToCart(item.getEnteredQty(), item.getProductId(), item.getFkVendorId(), String.valueOf(item.getBiid()), 3, 1, false);
                pos = item.getPos();
                menuPos = item.getMenuTypePos();

                // The stored indexes point back into the extras list so the exact entry can be
                // zeroed. They stay valid only while that list is not replaced by a reload.
                MenutypesItem menuTypeItem = extrasItems.get(pos).getMenutypes().get(menuPos);
                menuTypeItem.setEnteredQty(0);
            }

            // The badge drops by the sum of the removed counts. For example, extras with counts 2
            // and 1 lower it by 3.
            CommonUtils.updateCartCount(this, -totalCount);

            extrasInfoAdapter.updateResults(extrasItems);
            updatePrice();
        });
        alertDialog.show();
    }

    /**
     * Builds and sends server requests by code. Only 212, the dish details request, has a case, so
     * any other code sends nothing. parentObj is not read by that case.
     */
    private void apiService(int request, String parentObj) {
        HashMap<String, Object> params = new HashMap<>();
        switch (request) {
             case 212:
                ProgressDialogUtils.getInstance(detailActivity).show(detailActivity, getString(R.string.str_progress_msg));
                // The zone defaults to "0" and the customer id to an empty string, so a signed-out
                // user can still load the page.
                params.put("fk_zones_id", FeastoPrefUtils.getParam(this, "zone_id", "0").toString());
                params.put("pid", menuId);
                params.put("customerid", FeastoPrefUtils.getParam(detailActivity, "userId", "").toString());
                params.put("vid", vendorId);
                params.put("prodimgpostion", productImagePosition);
                // Added to the composite so that onDestroy can drop it together with any other
                // added work. The reply comes back to onSuccess with code 212.
                disposables.add(RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getParticularMenuInfo(params), this, 212, this));
                break;
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // The progress dialog is dismissed first, for every request code and also for an empty
        // reply.
        ProgressDialogUtils.getInstance(detailActivity).dismiss();
        if (response != null && !response.isEmpty()) {
            final ObjectMapper objectMapper = new ObjectMapper();
            // The mapper ignores fields the models lack, reads an empty JSON array as null where
            // an object is expected, and binds fields of any visibility directly. That lets models
            // without setters be filled.
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            try {
                switch (requestCode) {
                    case 212:
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The JSON "status" flag decides the path. A false status shows the
                            // server's message and closes the page, because there is nothing to
                            // display.
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                menuDetailsInfo = objectMapper.readValue(response, MenuDetailsInfo.class);
                                initializeValue(menuDetailsInfo);
                            } else {
                                Toast.makeText(detailActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // The local quantities were updated before the request went out. A refused
                    // change shows the server's message and puts the changed count back, with the
                    // badge, the steppers and the total.
                    case 226:
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a refused change is handled here. An accepted one keeps the
                            // counts the UI already shows.
                            if (!jsonObject.getBoolean("status")) {
                                AppToast.getInstance().showToast(detailActivity, jsonObject.getString("msg"));
                                if (changedItem != null) {
                                    // The badge moves by the difference between the restored and
                                    // the current count. For example, if the current count is 3
                                    // and previousQty is 2, the badge changes by -1 before the
                                    // count is set back to 2.
                                    CommonUtils.updateCartCount(this, previousQty - changedItem.getEnteredQty());
                                    changedItem.setEnteredQty(previousQty);
                                    // The steppers are rebuilt because the restored item may be a
                                    // main menu type. The extras adapter is refreshed in case it
                                    // is an extra.
                                    addMenuTypes();
                                    if (extrasInfoAdapter != null)
                                        extrasInfoAdapter.updateResults(menuDetailsInfo.getExtrasproduct());
                                    updatePrice();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 307:
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success the login reply is saved whole, and the first login
                            // record supplies the phone, id, image and activation status. A later
                            // stepper tap then finds a user id.
                            boolean isSuccess = jsonObject.getBoolean("status");
                            if (isSuccess) {
                                CommonUtils.showToast_short(RecipeDetailActivity.this, jsonObject.getString("msg"));
                                UserLoginModel userDetail = objectMapper.readValue(response, UserLoginModel.class);
                                FeastoPrefUtils.setParam(this, "login_response", response);
                                FeastoPrefUtils.setParam(this, "mobile_no", String.valueOf(userDetail.getLoginResult().get(0).getPhone()));
                                FeastoPrefUtils.setParam(this, "userId", String.valueOf(userDetail.getLoginResult().get(0).getId()));
                                FeastoPrefUtils.setParam(this, "user_image", userDetail.getLoginResult().get(0).getImg());
                                FeastoPrefUtils.setParam(this, "otp_status", userDetail.getLoginResult().get(0).getActivationstatus());

                                // The stored address list is replaced, not merged: everything is
                                // deleted first, then the reply's addresses are inserted.
                                if (userDetail.getAddresslist() != null) {
                                    mDb.addressItemDAO().deleteAll();
                                    mDb.addressItemDAO().insertAll(userDetail.getAddresslist());
                                }

                            } else {
                                AppToast.getInstance().showToast(this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } catch (JsonParseException e1) {
                e1.printStackTrace();
            } catch (JsonMappingException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } else {
            // A null or empty body gets the same generic message as a server error.
            AppToast.getInstance().showToast(detailActivity, "Server not Response/ Please try again Later");
        }
    }

    @Override
    public void serverError(String message, int requestCode, int statusCode) {
        ProgressDialogUtils.getInstance(detailActivity).dismiss();
        AppToast.getInstance().showToast(detailActivity, "Server not Response/ Please try again Later");
    }

    @Override
    public void onFailure(Throwable throwable, int requestCode) {
        ProgressDialogUtils.getInstance(detailActivity).dismiss();
        AppToast.getInstance().showToast(detailActivity, "Server not Response/ Please try again Later");
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still showing, then drops the subscriptions held in the
        // composite before the activity goes away.
        ProgressDialogUtils.getInstance(this).dismiss();
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Sends one cart change and shows the progress dialog until the 226 reply arrives. quant is
     * the new total count for that entry, not a step. isAdd is sent as itemadd "1" for an add tap
     * and "2" otherwise. The zone defaults to an empty string here, not "0".
     */
    public void addToCart(int quant, String menuId, String vendorId, String busiID, int requestCode, int isExtras, boolean isAdd) {

        ProgressDialogUtils.getInstance(detailActivity).show(detailActivity, getString(R.string.str_progress_msg));
        HashMap<String, String> params = new HashMap<>();

        params.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        params.put("businees_time", busiID);
        params.put("product_id", menuId);
        params.put("vendor_id", vendorId);
        params.put("quantity", String.valueOf(quant));
        params.put("isextras", String.valueOf(isExtras));
        params.put("itemadd", isAdd ? "1" : "2");
        params.put("fk_zones_id", FeastoPrefUtils.getParam(this, "zone_id", "").toString());

        Observable<Response<ResponseBody>> observable;

        // 2 adds to the cart, anything else removes from it
        if (requestCode == 2) {
            observable = ((FeastooApplication) getApplication()).getNetworkClient().getAPI().addToCart(params);
        } else {
            observable = ((FeastooApplication) getApplication()).getNetworkClient().getAPI().removeCart(params);
        }

        // Whichever endpoint was used, the reply is routed as 226, where a refusal rolls back
        // changedItem.
        requestDisposable = RetroBase.getInstance().loadApiCall(observable, this, 226, this);
    }

    @Override
    public void extrasOnClick(int position, int menuTypePos, boolean isAdd) {
        updatePrice();
        ExtrasItem item = menuDetailsInfo.getExtrasproduct().get(position);
        changedItem = item.getMenutypes().get(menuTypePos);
        previousQty = changedItem.getEnteredQty() + (isAdd ? -1 : 1);
        addToCart(item.getMenutypes().get(menuTypePos).getEnteredQty(), item.getFk_products_id(), item.getFkVendorId(), String.valueOf(item.getMenutypes().get(menuTypePos).getBiid()), item.getMenutypes().get(menuTypePos).getEnteredQty() == 0 ? 3 : 2, 1, isAdd);
    }

    /**
     * Sums the counts of main menu types whose type matches, ignoring case. For example, two
     * matching rows with counts 2 and 1 give 3.
     */
    public int getNumOfPackages(String menuType) {
        int count = 0;

        for (MenutypesItem item : menuDetailsInfo.getMenuDetails().getMenutypes()) {
            if (item.getMenutype().equalsIgnoreCase(menuType)) {
                count = count + item.getEnteredQty();
            }
        }

        return count;
    }

    /**
     * Lists the extras with a positive count for the given menu type, matched without case. Each
     * record keeps the extra's list index and menu-type index so openDialog can zero the same
     * entry later. An empty list means nothing needs removing.
     */
    public List<RemoveExtrasItem> getExtrasByMenuType(String menuType) {
        List<RemoveExtrasItem> list = new ArrayList<>();

        List<ExtrasItem> extrasItems = menuDetailsInfo.getExtrasproduct();

        for (int i = 0; i < extrasItems.size(); i++) {
            ExtrasItem extrasItem = extrasItems.get(i);
            List<MenutypesItem> conflicts = extrasItem.getMenutypes();
            for (int j = 0; j < conflicts.size(); j++) {
                MenutypesItem extrasMenuType = conflicts.get(j);
                if (extrasMenuType.getMenutype().equalsIgnoreCase(menuType) && extrasMenuType.getEnteredQty() > 0) {
                    list.add(new RemoveExtrasItem(extrasMenuType.getEnteredQty(), extrasItem.getFk_products_id(), extrasItem.getFkVendorId(), extrasMenuType.getBiid(), i, j));
                }
            }
        }

        return list;
    }

    /**
     * Recomputes the shown total from the local counts only. Every main menu type is priced at the
     * dish's single vendor price, and each extra at its own price. For example, price "120" with
     * counts 2 and 1 gives 360, plus an extra at "30" with count 2 gives 60, for 420.
     */
    private void updatePrice() {
        double totalAmount = 0;

        for (MenutypesItem item : menuDetailsInfo.getMenuDetails().getMenutypes()) {
            double enteredQty = item.getEnteredQty();

            // A null price adds nothing. Otherwise the price string is converted with
            // CommonUtils.parseDouble.
            double vendorPrice = menuDetailsInfo.getMenuDetails().getVendorprice() != null ?
                    CommonUtils.parseDouble(menuDetailsInfo.getMenuDetails().getVendorprice()) : 0;

            totalAmount += enteredQty * vendorPrice;
        }

        // Null extras lists or entries are skipped, so a dish without extras is totalled from its
        // menu types alone.
        if (menuDetailsInfo.getExtrasproduct() != null) {
            for (ExtrasItem extrasItem : menuDetailsInfo.getExtrasproduct()) {
                if (extrasItem != null && extrasItem.getMenutypes() != null) {
                    for (MenutypesItem item : extrasItem.getMenutypes()) {
                        double enteredQty = item.getEnteredQty();

                        double vendorPrice = extrasItem.getVendorprice() != null ?
                                CommonUtils.parseDouble(extrasItem.getVendorprice()) : 0;

                        totalAmount += enteredQty * vendorPrice;
                    }
                }
            }
        }

        txtTotal.setText(CommonUtils.getOurInstance().appendPriceCode(String.valueOf(totalAmount)));
    }

    /**
     * Shows the row only when the reply has at least one item. It then switches the loader from
     * its placeholder to the list. An empty or null list hides the whole container.
     */
    private void setCatersTodayMenu() {
        if (menuDetailsInfo.getMomstodaymenu() != null && menuDetailsInfo.getMomstodaymenu().size() > 0) {
            llCatersTodayMenuContainer.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(RecipeDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
            catersTodayMenuAdapter = new CatersTodayMenuAdapter(RecipeDetailActivity.this, menuDetailsInfo.getMomstodaymenu());
            recvCatersTodaysMenu.setLayoutManager(layoutManager);
            recvCatersTodaysMenu.setAdapter(catersTodayMenuAdapter);
            catersTodayMenuLoader.showContent();
        } else {
            llCatersTodayMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same pattern for kitchen photos: a non-empty list shows the row and its content
     * state, and anything else hides the container.
     */
    private void setKitchenPhotos() {
        if (menuDetailsInfo.getKitchenimage() != null && menuDetailsInfo.getKitchenimage().size() > 0) {
            llKitcherPhotosContainer.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(RecipeDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
            kitchenPhotosAdapter = new KitchenPhotosAdapter(RecipeDetailActivity.this, menuDetailsInfo.getKitchenimage());
            recvKitchenPhotos.setLayoutManager(layoutManager);
            recvKitchenPhotos.setAdapter(kitchenPhotosAdapter);
            kitchenMenuLoader.showContent();
        } else {
            llKitcherPhotosContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same pattern for related menus: a non-empty list fills a horizontal list and
     * shows the content, and anything else hides the container.
     */
    private void setRelatedMenu() {
        if (menuDetailsInfo.getRelatedmenus() != null && menuDetailsInfo.getRelatedmenus().size() > 0) {
            llRelatedMenuContainer.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(RecipeDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
            relatedMenusAdapter = new RelatedMenusAdapter(RecipeDetailActivity.this, menuDetailsInfo.getRelatedmenus());
            recvRelatedMenu.setLayoutManager(layoutManager);
            recvRelatedMenu.setAdapter(relatedMenusAdapter);
            releatedMenuLoader.showContent();
        } else {
            llRelatedMenuContainer.setVisibility(View.GONE);
        }
    }

    public void initAppBarListener() {

        // Only the offset callback is used. Collapsing copies the recipe name into the toolbar
        // title, the idle state clears it, and any other state leaves the title unchanged.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }

            @Override
            public void onOffsetChanged(State state, float verticalOffset) {
                if (state == State.COLLAPSED) {
                    toolbar_title.setText(txtRecipeName.getText().toString());
                } else if (state == State.IDLE) {
                    toolbar_title.setText("");
                }
            }
        });
    }
}

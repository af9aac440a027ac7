/*
 * Shows a paged, searchable product list for a category, with an optional horizontal category
 * strip and voice input. Every text change goes through searchFood, whether it is typed, cleared
 * or filled in from speech. searchFood resets paging and the shared menuArrayList and calls
 * fetchData, which either sends apiService's JSON request or reports a failure when offline.
 * Replies come back through onSuccess, onFailure or serverError; these hide the spinner, append
 * items and decide through loadMoreState whether the scroll listener may ask for the next page.
 * Paging adds a null loading row, waits on loadMoreHandler and then bumps pageNumber, and
 * onFailure undoes that so the same page is retried.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.categorymenu.CategoryItem;
import com.WelreVio.model.categorymenudetail.CategoryMenuDetailsResponse;
import com.WelreVio.model.categorymenudetail.MenuItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppConstants;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.utils.EndlessRecyclerOnScrollListener;
import com.WelreVio.utils.NetworkUtils;
import com.WelreVio.utils.VerticalDivider;
import com.WelreVio.view.adapters.CategoryAdapter;
import com.WelreVio.view.adapters.ProductListAdapter;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.skyfishjy.library.RippleBackground;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class SearchActivity extends BaseActivity implements IResponseListener, BaseActivity.OnceTimeChangeConnection {
    @BindView(R.id.rcv_food)
    RecyclerView recvRecipeList;
    @BindView(R.id.edt_search_food)
    EditText edt_search_food;
    @BindView(R.id.action_empty_btn)
    ImageView action_empty_btn;
    @BindView(R.id.fl_input_box)
    RelativeLayout fl_input_box;
    @BindView(R.id.tv_no_result_found)
    TextView tv_no_result_found;
    @BindView(R.id.spin_kit)
    ProgressBar spin_kit;

    private SpeechRecognizer speechRecognizer;
    private static final String TAG = "Speech Recognition";

    /**
     * Re-pointed to the current voice sheet's views each time the sheet is built; the recognition
     * listener shows it on error.
     */
    LinearLayout errorLayout;
    CategoryMenuDetailsResponse menuResponse;
    /**
     * Zero-based count of extra pages loaded. The request sends pageNumber + 1, so 0 asks for page
     * 1.
     */
    int pageNumber = 0;
    /**
     * Empty means no category chosen, and apiService then sends "all" as cid.
     */
    String categoryId = "";
    ProductListAdapter productAdapter;
    int loadMoreState = 0;
    /**
     * This same list object is handed to productAdapter, so every add or remove here is followed
     * by an adapter notify or updateResults call.
     */
    private ArrayList<MenuItem> menuArrayList = new ArrayList<>();
    Disposable apiDisposable;
    /**
     * Runs the delayed page request from callLoadMore. searchFood and onDestroy clear it, so a
     * queued page does not fire after a reset or after the activity is gone.
     */
    private final Handler loadMoreHandler = new Handler();
    RippleBackground rippleBackground;
    BottomSheetDialog bottomSheetDialog;

    @BindView(R.id.rcv_categories)
    RecyclerView rcv_categories;
    List<CategoryItem> categoryList;
    int selectedPosition;
    CategoryAdapter categoryAdapter;

    /**
     * Raw filter text from the intent and its parsed form. Only the parsed object is sent, under
     * the key filter.
     */
    String filterJson = null;
    JSONObject filterObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Extras are present when the screen is opened for a category. They supply the id, the
        // filter, the hint text, the category list and which entry to highlight. Without them the
        // strip is hidden and no initial fetch runs.
        if (getIntent().getExtras() != null) {
            categoryId = getIntent().getExtras().getString("category_id");
            filterJson = getIntent().getExtras().getString("filter");
            // A filter that fails to parse is logged and left null, so requests go out without it.
            try {
                if(!filterJson.equals("nulll")) {
                    filterObject = new JSONObject(filterJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            edt_search_food.setHint("Search in " + getIntent().getExtras().getString("category_name"));
            categoryList = (List<CategoryItem>) getIntent().getSerializableExtra("list");
            selectedPosition = getIntent().getIntExtra("selected_pos", 0);
            rcv_categories.setVisibility(View.VISIBLE);
        } else {
            rcv_categories.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_categories.setLayoutManager(layoutManager);
        categoryAdapter = new CategoryAdapter(SearchActivity.this, categoryList);
        categoryAdapter.setSelected_pos(selectedPosition);
        categoryAdapter.setHighlightReq(true);
        rcv_categories.setAdapter(categoryAdapter);
        // Choosing a category switches the id and the hint, then clears the text. The text
        // watcher's handling of that change runs a new search for the new category.
        categoryAdapter.setOnItemClickListener(position -> {
            categoryId = categoryList.get(position).getCatId();
            edt_search_food.setHint("Search in " + categoryList.get(position).getCatName());
            edt_search_food.setText("");
        });

        // Recognition callbacks arrive in the inner listener class, which writes the first result
        // into the search box.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new listener());
        recvRecipeList.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        VerticalDivider itemRecipeDecoration = new VerticalDivider(SearchActivity.this);
        recvRecipeList.addItemDecoration(itemRecipeDecoration);

        // The watcher calls productAdapter, which is assigned further down. No text is set before
        // that point, so the adapter exists by the first change.
        edt_search_food.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including a clear, restarts the search from page one. With text, the
                // adapter gets the query after the new search starts; without text, search mode is
                // turned off before the fetch.
                if (s.length() > 0) {
                    action_empty_btn.setVisibility(View.VISIBLE);
                    searchFood();
                    productAdapter.setSearchApplied(true);
                    productAdapter.setSearchText(s.toString());
                } else {
                    action_empty_btn.setVisibility(View.GONE);
                    productAdapter.setSearchApplied(false);
                    searchFood();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        productAdapter = new ProductListAdapter(this, menuArrayList);
        recvRecipeList.setAdapter(productAdapter);
        // Opens the detail screen for the tapped item alone, passing it as a one-item list along
        // with its ids and image position. Items the adapter reports as unavailable only show a
        // closed message.
        productAdapter.setOnClickListener((view, position) -> {
            MenuItem menuItem = menuArrayList.get(position);
            if (productAdapter.isProductAvailable(menuItem.getMenutypes())) {
                ArrayList<MenuItem> menuItems = new ArrayList<>();
                menuItems.add(menuArrayList.get(position));
                startActivity(new Intent(SearchActivity.this, RecipeDetailActivity.class)
                        .putParcelableArrayListExtra("menu_list", menuItems)
                        .putExtra("menu_id", String.valueOf(menuItem.getPid()))
                        .putExtra("prodimgpostion", menuItem.getProdimgpostion())
                        .putExtra("isCart", false)
                        .putExtra("vendor_id", String.valueOf(menuItem.getVid())));
            } else {
                AppToast.getInstance().showClosedToast(SearchActivity.this, CommonUtils.getOurInstance().getSoldClosedMsg("2"));
            }
        });
        // The scroll listener is attached once here and stays for the life of the activity.
        scrollLoad();
        // Only a category launch loads right away; otherwise the list stays empty until text is
        // entered.
        if (getIntent().getExtras() != null) {
            fetchData();
            fl_input_box.setFocusable(true);
            fl_input_box.setFocusableInTouchMode(true);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the recognizer, drops any queued page task and disposes the in-flight call.
        speechRecognizer.destroy();
        loadMoreHandler.removeCallbacksAndMessages(null);
        if (apiDisposable != null) {
            apiDisposable.dispose();
        }
    }

    private void apiService(String searchText) {
        try {
            // Only one request is kept. The previous one is disposed before a new one is built, so
            // fast typing replaces calls instead of stacking them.
            if (apiDisposable != null) {
                apiDisposable.dispose();
            }
            JSONObject jsonObject = new JSONObject();
            // Without a saved zone, the stored location is sent with an empty zone id. With a
            // zone, the zone id and the user id are sent instead. In both cases an empty
            // categoryId becomes "all".
            if (FeastoPrefUtils.getParam(this, "zone_id", "").toString().isEmpty()) {
                jsonObject.put("latlong", FeastoPrefUtils.getParam(this, "PREF_KEY_USER_LOCATION", "").toString());
                jsonObject.put("fk_zones_id", "");
                jsonObject.put("cid", !categoryId.isEmpty() ? categoryId : "all");
            } else {
                jsonObject.put("fk_zones_id", FeastoPrefUtils.getParam(this, "zone_id", "").toString());
                jsonObject.put("cid", !categoryId.isEmpty() ? categoryId : "all");
                jsonObject.put("customerid", FeastoPrefUtils.getParam(this, "userId", "").toString());
                AppLogger.e("ELSE ->" + jsonObject.toString());
            }
            if (filterObject != null) {
                jsonObject.put("filter", filterObject);
            }
            // Pages are one-based in the request. pageNumber 0 sends "1", and after two load-mores
            // pageNumber 2 sends "3".
            jsonObject.put("page", String.valueOf(pageNumber + 1));
            jsonObject.put("count", AppConstants.PAGE_COUNT);

            // An empty query leaves txtSearch out of the body rather than sending an empty value.
            if (!searchText.isEmpty()) {
                jsonObject.put("txtSearch", searchText);
            }

            AppLogger.e("FILTERR" + jsonObject.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // This activity is passed as the listener, so the reply comes back through its
            // IResponseListener methods. The returned Disposable is kept so the call can be
            // cancelled.
            apiDisposable = RetroBase.getInstance().loadApiCall(((FeastooApplication) getApplication()).getNetworkClient().getAPI().getCategoryMenuList(requestBody), SearchActivity.this, 213, SearchActivity.this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void fetchData() {
        if (NetworkUtils.isNetworkConnected(SearchActivity.this)) {
            apiService(edt_search_food.getText().toString().trim());
        } else {
            // Being offline is handled as a failure: the spinner hides, a pending loading row is
            // rolled back and the error toast shows.
            onFailure(null, 0);
        }

    }

    @OnClick({R.id.action_empty_btn, R.id.action_up_btn,R.id.iv_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.action_empty_btn:
                // Clearing the text fires the watcher, which reloads the list without a query.
                edt_search_food.setText("");

                break;
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.iv_mic:
                // The voice sheet opens only after the audio permission is granted; a denial does
                // nothing.
                askMicPermission();
                break;
        }
    }

    public void askMicPermission() {

        askCompactPermission("android.permission.RECORD_AUDIO", new PermissionResult() {
            @Override
            public void permissionGranted() {
                showBottomsheetDialog();


            }

            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionForeverDenied() {
            }
        });

    }

    @Override
    public void onSuccess(String listBeans, int requestCode) {
        spin_kit.setVisibility(View.GONE);
        // The mapping is lenient. Unknown fields are ignored, an empty array where an object is
        // expected becomes null, and fields are read whatever their visibility.
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
        mapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
        // A null or empty body only hides the spinner; the list, any loading row and loadMoreState
        // stay as they were.
        if (listBeans != null && !listBeans.isEmpty()) {
            // drop the loading placeholder added by callLoadMore
            if (pageNumber > 0) {
                menuArrayList.remove(productAdapter.getItemCount() - 1);
                productAdapter.notifyItemRemoved(productAdapter.getItemCount());
            }
            try {
                menuResponse = null;
                // A false status leaves menuResponse null, so nothing is appended and paging is
                // not re-armed.
                if (new JSONObject(listBeans).getBoolean("status")) {
                    menuResponse = mapper.readValue(listBeans, CategoryMenuDetailsResponse.class);
                    if (menuResponse != null && menuResponse.getMenu().size() > 0) {
                        menuArrayList.addAll(menuResponse.getMenu());
                    }
                }
                // The empty check covers the whole list, so a later page with no items still keeps
                // the earlier results on screen.
                if (menuArrayList.size() == 0) {
                    tv_no_result_found.setVisibility(View.VISIBLE);
                    recvRecipeList.setVisibility(View.GONE);
                } else {
                    tv_no_result_found.setVisibility(View.GONE);
                    recvRecipeList.setVisibility(View.VISIBLE);
                    productAdapter.updateResults(menuArrayList);
                    // loadMoreState is 0 before the first full page, 1 when the scroll trigger is
                    // armed, and 2 while a page is pending. Only a page of PAGE_COUNT items
                    // re-arms it to 1, so paging stops after a short or empty last page.
                    if (menuResponse != null && menuResponse.getMenu().size() >= AppConstants.PAGE_COUNT) {
                        loadMoreState = 1;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connection changes are ignored on this screen.
     */
    @Override
    public void onChangeConnection(boolean isConnected) {

    }

    @Override
    public void onFailure(Throwable t, int requestCode) {
        Log.i("OnFailure", "OnFailure");
        spin_kit.setVisibility(View.GONE);
        // A trailing null means a load-more was pending. Removing it and stepping pageNumber back
        // lets the next scroll ask for the same page. Example: pageNumber 2 had requested page 3;
        // after the failure it is 1, the next load-more raises it to 2, and page 3 is requested
        // again.
        if (!menuArrayList.isEmpty() && menuArrayList.get(menuArrayList.size() - 1) == null) {
            menuArrayList.remove(menuArrayList.size() - 1);
            productAdapter.notifyItemRemoved(menuArrayList.size());
            pageNumber--;
            loadMoreState = 1;
        }
        AppToast.getInstance().showToast(this, FeastooApplication.serverErrorMessage);
    }

    @Override
    public void serverError(String error, int requestCode, int statusCode) {
        // Server errors take the same rollback and toast path as network failures.
        onFailure(null, requestCode);
    }

    public void callLoadMore() {
        // null entry shows the loading row
        menuArrayList.add(null);
        productAdapter.notifyItemInserted(productAdapter.getItemCount() - 1);
        // The page counter moves only when the delayed task runs. So if searchFood runs within the
        // 500 ms, it removes the task and pageNumber stays at 0.
        loadMoreHandler.postDelayed(() -> {
            pageNumber++;
            fetchData();
        }, 500);
    }

    public void scrollLoad() {
        recvRecipeList.addOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager) recvRecipeList.getLayoutManager()) {
            @Override
            public void onLoadMore(int current_page) {
                // Moving from 1 to 2 before loading keeps repeated scroll callbacks from queuing
                // more than one page. current_page is not used; paging follows pageNumber.
                if (loadMoreState == 1) {
                    loadMoreState = 2;
                    callLoadMore();
                }
            }
        });
    }

    public void searchFood() {
        spin_kit.setVisibility(View.VISIBLE);
        tv_no_result_found.setVisibility(View.GONE);
        recvRecipeList.setVisibility(View.GONE);
        // The queued page task is removed before pageNumber is reset, so that task cannot bump the
        // counter of the new search.
        loadMoreHandler.removeCallbacksAndMessages(null);
        pageNumber = 0;
        // Clearing also drops any loading row. loadMoreState is not touched here; only the
        // response and scroll handlers change it.
        menuArrayList.clear();
        productAdapter.updateResults(menuArrayList);
        fetchData();
    }

    public void showBottomsheetDialog() {
        // A new sheet is built on each tap, and errorLayout and rippleBackground are re-pointed to
        // its views for the recognition listener to use.
        bottomSheetDialog = new BottomSheetDialog(SearchActivity.this);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_voice_search, null);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        ImageButton actionCancleBtn = sheetView.findViewById(R.id.action_empty_btn);
        errorLayout = sheetView.findViewById(R.id.ll_error);
        TextView txtTryAgain = sheetView.findViewById(R.id.txt_try_again);
        rippleBackground = (RippleBackground) sheetView.findViewById(R.id.content);
        // Starting through post defers the ripple to a later pass of the main thread, after the
        // sheet has been shown.
        rippleBackground.post(() -> rippleBackground.startRippleAnimation());
        actionCancleBtn.setOnClickListener(view -> bottomSheetDialog.cancel());
        txtTryAgain.setOnClickListener(view -> {
            errorLayout.setVisibility(View.GONE);
            // Try again restarts listening and the ripple, which the error stopped.
            speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
            rippleBackground.startRippleAnimation();
        });
        speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        // However the sheet closes, including the cancel button and the close after a result, this
        // listener stops the recognizer.
        bottomSheetDialog.setOnDismissListener(dialogInterface -> speechRecognizer.stopListening());
    }

    /**
     * Only onError and onResults change state; the other callbacks just log.
     */
    class listener implements RecognitionListener {
        public void onReadyForSpeech(Bundle params) {
            Log.d(TAG, "onReadyForSpeech");
        }

        public void onBeginningOfSpeech() {
            Log.d(TAG, "onBeginningOfSpeech");
        }

        public void onRmsChanged(float rmsdB) {
            Log.d(TAG, "onRmsChanged");
        }

        public void onBufferReceived(byte[] buffer) {
            Log.d(TAG, "onBufferReceived");
        }

        public void onEndOfSpeech() {
            Log.d(TAG, "onEndofSpeech");
        }

        public void onError(int error) {

            // While the sheet is showing, any error shows the retry row and stops the ripple.
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                errorLayout.setVisibility(View.VISIBLE);
                speechRecognizer.stopListening();
                rippleBackground.stopRippleAnimation();

            }

            Log.d(TAG, "error " + error);
        }

        public void onResults(Bundle results) {
            Log.d(TAG, "onResults " + results);
            // Only the first candidate is used. Setting it as the search text starts a search
            // through the watcher.
            ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);


            String result = "";

            for (int i = 0; i < data.size(); i++) {

                Log.d(TAG, "result " + data.get(i));

                result += "\n" + data.get(i);

            }
            // An empty candidate list leaves the sheet open and the text unchanged.
            if (data.size() > 0) {
                edt_search_food.setText(data.get(0).toString());
                speechRecognizer.stopListening();
                if(bottomSheetDialog!=null) {
                    bottomSheetDialog.cancel();
                }
            }
        }

        public void onPartialResults(Bundle partialResults) {
            Log.d(TAG, "onPartialResults");
        }

        public void onEvent(int eventType, Bundle params) {
            Log.d(TAG, "onEvent " + eventType);
        }
    }

}

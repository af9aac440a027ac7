/*
 * Loads the signed-in user's notifications from the server and shows them in a list with sticky
 * headers. onCreate binds views, sets the title and starts the request. RetroBase then reports
 * back through onSuccess, serverError or onFailure, which parse the JSON and switch the
 * StatefulLayout between content and empty. Tapping a row opens a dialog with that notification's
 * title, message and image, and the up button finishes the activity.
 */
package com.WelreVio.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.notification.DetailsItem;
import com.WelreVio.model.notification.GetNotificationModel;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.AppToast;
import com.WelreVio.utils.BaseActivity;
import com.WelreVio.utils.CommonUtils;
import com.WelreVio.view.adapters.NotificationsAdapter;
import com.WelreVio.view.viewhelpers.StatefulLayout;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

import java.io.IOException;
import java.util.HashMap;

import org.mym.ui.decoration.library.StickyHeaderDecoration;

public class NotificationActivity extends BaseActivity implements IResponseListener,BaseActivity.OnceTimeChangeConnection{

    @BindView(R.id.toolbar_title)
    TextView toolbar_titlebar;
    @BindView(R.id.recv_notifications)
    RecyclerView recvNotifications;
    @BindView(R.id.stf_layout_parent)
    StatefulLayout mStfLayoutParent;
    /**
     * Set to this activity in onCreate and used as the Context for the layout manager, the adapter
     * and the failure toast.
     */
    NotificationActivity activity;
    /**
     * Holds the last parsed reply. The row click listener reads its data at tap time, so positions
     * index into this model's list.
     */
    GetNotificationModel notificationModel;
    @Override
    public void onChangeConnection(boolean isConnectedToInternet) {

    }

    @OnClick(R.id.action_up_btn)
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.action_up_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        // activity is assigned before the request starts, because the response handlers use it.
        activity=this;
        toolbar_titlebar.setText("Notifications");
        getNotificationsAPI();
    }
    private void getNotificationsAPI() {
        // Each reply or failure moves the layout out of progress.
        mStfLayoutParent.showProgress();
        HashMap<String, String> mParams = new HashMap<>();
        // The user_id sent is the stored userId preference, read with an empty-string default.
        mParams.put("user_id", FeastoPrefUtils.getParam(this, "userId", "").toString());
        FeastooApplication application = ((FeastooApplication) getApplication());
        // 253 is the request type passed back to the callbacks; onSuccess does not check it.
        RetroBase.getInstance().loadApiCall(application.getNetworkClient().getAPI().getNotification(mParams), this, 253, this);
    }

    @Override
    public void onSuccess(String response, int requestType) {
        try {
            // A new mapper is built for each reply. It skips JSON properties the model lacks,
            // reads an empty array as null where an object is expected, and fills fields of any
            // visibility, so the model needs no public setters.
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            objectMapper.enable(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT);
            objectMapper.setVisibility(VisibilityChecker.Std.defaultInstance().withFieldVisibility(JsonAutoDetect.Visibility.ANY));
            if (!(response == null || response.isEmpty())) {
                notificationModel = objectMapper.readValue(response, GetNotificationModel.class);
                // A false status is treated like having no data and shows the empty state, as does
                // a true status with an empty data list.
                if (notificationModel.isStatus()) {
                    if(!notificationModel.getData().isEmpty()) {
                        mStfLayoutParent.showContent();
                        recvNotifications.setNestedScrollingEnabled(false);
                        recvNotifications.setHasFixedSize(true);
                        recvNotifications.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        NotificationsAdapter notificationsAdapter = new NotificationsAdapter(activity, notificationModel.getData());
                        recvNotifications.setAdapter(notificationsAdapter);
                        // StickyHeaderDecoration takes the same adapter so it can draw headers for
                        // that adapter's rows.
                        recvNotifications.addItemDecoration(new StickyHeaderDecoration(notificationsAdapter));
                        notificationsAdapter.setOnItemClickListener(position -> {
                            showAlertDialog(notificationModel.getData().get(position));

                        });

                    }
                    else {
                        mStfLayoutParent.showEmpty();
                    }
                } else {
                    mStfLayoutParent.showEmpty();
                }
            }

        } catch (IOException e) {
            // A parse failure is printed, and the layout shows its empty state.
            e.printStackTrace();
            mStfLayoutParent.showEmpty();

        }
    }
    @Override
    public void serverError(String message, int requestType, int code) {
        // The log line joins message and code with no separator, so "Not found" with 404 becomes
        // "Not found404".
        AppLogger.e("serverError", message + code);
        mStfLayoutParent.showEmpty();
    }
    @Override
    public void onFailure(Throwable exception, int requestType) {
        // The user sees the application's shared server-error message, not the exception's own
        // text.
        CommonUtils.getOurInstance().showOnRequestFailure(
                activity, AppToast.getInstance(), FeastooApplication.serverErrorMessage);
        mStfLayoutParent.showEmpty();
    }
    public void showAlertDialog(DetailsItem model) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(NotificationActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_notifications_readmore, null);
        dialogBuilder.setView(dialogView);

        ImageView cancelPopup=dialogView.findViewById(R.id.img_close);
        TextView tv_title=dialogView.findViewById(R.id.tv_title);
        TextView tv_desc=dialogView.findViewById(R.id.tv_description);
        ImageView img_banner=dialogView.findViewById(R.id.img_notification_banner);
        // The dialog is created before the close listener is set so the lambda can capture
        // alertDialog; cancel then dismisses it.
        AlertDialog alertDialog = dialogBuilder.create();
        tv_title.setText(model.getNotificationTitle());
        tv_desc.setText(model.getNotificationMessage());
        // The banner is loaded from the item's image URL through the shared CommonUtils helper.
        CommonUtils.getOurInstance().loadImageURL(this, model.getImage(), img_banner);

        cancelPopup.setOnClickListener((View v) -> {
            alertDialog.cancel();
        });


        alertDialog.show();
    }
}

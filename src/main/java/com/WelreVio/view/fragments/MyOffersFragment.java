/*
 * Fetches the offers for the saved zone and shows each one as a page in a ViewPager, with a row of
 * dot indicators and left and right arrows. onViewCreated starts the request under a progress
 * dialog. onSuccess, matched by request code 223, parses the reply with Jackson, appends one
 * MyOffersDetailsFragment per offer to the shared fragments list, and wires up the adapter, page
 * listener and arrows. Page changes redraw the dots and enable or disable each arrow by comparing
 * the current item with that list's bounds. onFailure and serverError only dismiss the dialog,
 * leaving the slider empty.
 */
package com.WelreVio.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelreVio.R;
import com.WelreVio.application.FeastooApplication;
import com.WelreVio.model.myoffers.MyOfferModule;
import com.WelreVio.model.myoffers.OfferdetailsItem;
import com.WelreVio.network.IResponseListener;
import com.WelreVio.network.RetroBase;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.ProgressDialogUtils;
import com.WelreVio.view.adapters.MyOffersPagerAdapter;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyOffersFragment extends Fragment implements IResponseListener {

    @BindView(R.id.banner_slider)
    ViewPager mBannerSlider;

    @BindView(R.id.mLeftArrow)
    ImageView mLeftArrow;

    @BindView(R.id.mRightArrow)
    ImageView mRightArrow;

    @BindView(R.id.ll_circle_indicator)
    LinearLayout mllCircleIndicator;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    MyOfferModule offerModule;

    MyOffersPagerAdapter pagerAdapter;

    /**
     * Created empty in onCreateView and filled by getFragments. The same list backs the adapter,
     * so its size also sets the dot count and the last page in isLastPage.
     */
    List<Fragment> fragments;

    /**
     * The only offer type for which loadMyOffers sends a request.
     */
    private final int NORMAL_OFFER = 1;

    private final int ORGANIC_OFFER = 2;


    int currentPage = 0;

    boolean canScrollLeft = true;

    boolean canScrollRight = true;

    int loadAttempts = 0;
    final long transitionDelay = 500L;
    final long autoScrollInterval = 3000L;

    /**
     * Rebuilds the whole dot row on each call: one 25x25-pixel ImageView per page with a 10-pixel
     * right margin, all disabled, then enables the dot at position so the selector drawable shows
     * it as selected. With three pages and position 1 the middle dot is enabled; for an
     * out-of-range position getChildAt returns null and no dot is enabled.
     */
    private void CircleIndicator(int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25,25);
        params.setMargins(0,0,10,0);

        mllCircleIndicator.removeAllViews();

        for (int i = 0; i < fragments.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(R.drawable.banner_indicator_selector);
            imageView.setEnabled(false);
            imageView.setLayoutParams(params);
            mllCircleIndicator.addView(imageView);
        }

        View child = mllCircleIndicator.getChildAt(position);
        if (child != null) {
            child.setEnabled(true);
        }


    }



    public MyOffersFragment newInstance() {
        Bundle b = new Bundle();
        MyOffersFragment fragment = new MyOffersFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Appends to the fragments field rather than to a new list and returns that same field, so a
     * second call adds its pages after the first set.
     */
    private List<Fragment> getFragments(List<OfferdetailsItem> offerdetailsItemList) {

        for (OfferdetailsItem offerdetailsItem : offerdetailsItemList) {

                fragments.add(MyOffersDetailsFragment.newInstance(offerdetailsItem));
        }
        return fragments;
    }


    /*
     * Enables or disables the left and right arrows of the slider
     * depending on whether the first or last page is shown
     * */
    private void handleVisibility()
    {
        if(isFirstPage())
        {
            mLeftArrow.setEnabled(false);
        }
        else
        {
            mLeftArrow.setEnabled(true);
        }
        if(isLastPage())
        {
            mRightArrow.setEnabled(false);
        }
        else
        {
            mRightArrow.setEnabled(true);
        }
    }

    /*
     * Helper to know whether we are on the last page
     * */
    private boolean isLastPage()
    {
        // With an empty list this compares against -1, so it is never true and the right arrow
        // stays enabled.
        return mBannerSlider.getCurrentItem() == fragments.size()-1;
    }

    /*
     * Helper to know whether we are on the first page
     * */
    private boolean isFirstPage()
    {
        return mBannerSlider.getCurrentItem() == 0;
    }

    private void loadMyOffers ( int OFFER_TYPE ) {
        // Dismissed again in onSuccess, onFailure or serverError.
        ProgressDialogUtils.getInstance( getActivity() ).show( getActivity(), getString( R.string.str_progress_msg ) );

        HashMap< String, String > offersRequest = new HashMap<>();
        // The zone id saved in preferences, or "0" when none is stored.
        offersRequest.put( "zone_id", FeastoPrefUtils.getParam( getActivity(), "zone_id", "0").toString() );

        if ( OFFER_TYPE == NORMAL_OFFER ) {
            // Request code 223 routes the reply to the matching branch in onSuccess.
            RetroBase.getInstance().loadApiCall( (( FeastooApplication ) (getActivity().getApplication( ) )).getNetworkClient( ).getAPI( )
                    .requestUserOffers( offersRequest ), this, 223,getActivity() );
        }
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate( R.layout.activity_myoffers, container, false );
         unbinder = ButterKnife.bind( this, layout);
        fragments = new ArrayList<>();
        return layout;
    }

    @Override
    public void onViewCreated ( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        loadMyOffers(NORMAL_OFFER);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onFailure ( Throwable e, int request_code ) {
        ProgressDialogUtils.getInstance( FeastooApplication.getInstance() ).dismiss();

    }

    @Override
    public void onSuccess ( String response, int request_code ) {

        try {
            ProgressDialogUtils.getInstance( getActivity() ).dismiss();
            ObjectMapper mapper = new ObjectMapper();
            // Building a JSONObject first throws for a reply that is not a JSON object; the catch
            // below then leaves the slider without an adapter.
            JSONObject response_object = new JSONObject( response );
            if ( request_code == 223 ) {
                // A default ObjectMapper fails on any property MyOfferModule does not declare,
                // which also ends in the catch.
                offerModule = mapper.readValue( response, MyOfferModule.class );

                if ( offerModule.isStatus() ) {

                    List<Fragment> pages = getFragments(offerModule.getOfferlist());

                     pagerAdapter=
                            new MyOffersPagerAdapter(getChildFragmentManager(),pages);

                    mBannerSlider.setAdapter(pagerAdapter);

                    /*
                     * Listening for page changes , updating the circle indicator
                     * */
                    mBannerSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The dots and arrow states follow the selected page, so both are
                            // refreshed on each selection.
                            CircleIndicator(position);
                            handleVisibility();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    /* Handling clicks over the left navigation arrow */
                    mLeftArrow.setOnClickListener(view -> {
                        if (canScrollLeft) {

                            int selectedItem = mBannerSlider.getCurrentItem();

                            // Steps back only above page 0; on page 0 it reselects page 0, which
                            // does not move the pager.
                            if (selectedItem > 0) {
                                selectedItem = selectedItem - 1;
                            } else if (selectedItem != 0) {
                                return;
                            }
                            //Issuing transition to the selected page
                            mBannerSlider.setCurrentItem(selectedItem);
                        }
                    });

                    /* Handling clicks over the right navigation arrow */
                    mRightArrow.setOnClickListener(view -> {
                        if (canScrollRight) {
                            // Past the last page ViewPager clamps the index to its last item.
                            // handleVisibility also disables this arrow there, and a disabled view
                            // does not deliver clicks.
                            int selectedItem = mBannerSlider.getCurrentItem() + 1;
                            mBannerSlider.setCurrentItem(selectedItem);
                        }
                    });

                    // ViewPager does not call onPageSelected for the page shown at start, so the
                    // dots and arrows for page 0 are set here.
                    CircleIndicator(0);
                    handleVisibility();
                }

            }


        }catch(Exception e){
            e.printStackTrace();

        }



    }

    @Override
    public void serverError ( String responseBody, int requestCode, int type ) {
        ProgressDialogUtils.getInstance( FeastooApplication.getInstance() ).dismiss();
    }
}

/*
 * Shows one offer as a single image page: newInstance stores the OfferdetailsItem as a
 * Serializable argument, and onCreateView reads it back and loads its promo code image URL into
 * the ImageView through CommonUtils.
 */
package com.WelreVio.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.WelreVio.R;
import com.WelreVio.model.myoffers.OfferdetailsItem;
import com.WelreVio.utils.CommonUtils;

public class MyOffersDetailsFragment extends Fragment {

    private static final String KEY_PARAM1 = "param1";

    public static Fragment newInstance(OfferdetailsItem offerdetailsItem) {
        Bundle bundle = new Bundle();
        // Stored in the arguments Bundle so the item is still there when the fragment is recreated
        // from its arguments.
        bundle.putSerializable(KEY_PARAM1, offerdetailsItem);
        MyOffersDetailsFragment fragment = new MyOffersDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_offers_details_fragment, container, false);
        // The fragment must be created through newInstance; without arguments getArguments()
        // returns null here and this line throws.
        OfferdetailsItem offerdetailsItem = (OfferdetailsItem) getArguments().getSerializable(KEY_PARAM1);

        ImageView offer_image = (ImageView) view.findViewById(R.id.image);
        CommonUtils.getOurInstance().loadImageURL(getActivity(),
                offerdetailsItem.getPromoCodeImage(), offer_image);

        return view;
    }
}

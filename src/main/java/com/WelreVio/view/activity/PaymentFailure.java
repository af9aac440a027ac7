/*
 * Shows the payment failure screen and turns the phrase "click here" in its go-back text into a
 * red, underlined link. Both that link and the back button send the user to HomeActivity. onCreate
 * binds the views before makeTextClickable uses tv_go_back, then passes 0 for the "court_count"
 * key to FeastoPrefUtils.setParam.
 */
package com.WelreVio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.prefs.FeastoPrefUtils;
import com.WelreVio.utils.TextDecorator;

public class PaymentFailure extends AppCompatActivity
{
    @BindView(R.id.tv_go_back)
    TextView tv_go_back;
    public void makeTextClickable() {
        PaymentFailure paymentFailure=this;

        TextDecorator
                .decorate(tv_go_back, getResources().getString(R.string.label_please_click_here_to_go_back))
                .underline("click here")

                        .makeTextClickable(
                                (view, spannableString) ->
                                {
                                    String theTappedText = spannableString.toString();
                                    // The literal "click here" is given to underline, the
                                    // clickable call and setTextColor, and is compared here;
                                    // changing the phrase means changing all four.
                                    if(theTappedText.equals("click here"))
                                    {
                                        Intent intent = new Intent(paymentFailure, HomeActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
                                        // existing HomeActivity in the task rather than stacking
                                        // another copy on top.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                },false
                                ,"click here"


                        ).setTextColor(R.color.red,"click here").build();


    }


    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen, and the home screen is then started with
        // the same flag the link uses.
        super.onBackPressed();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_failure);
        ButterKnife.bind(this);
        makeTextClickable();
        FeastoPrefUtils.setParam(this,"court_count",0);

    }
}

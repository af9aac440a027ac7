// Stand-in for Google's account sign-in screen (Google's sign-in service can't be reached here): the
// person types the name and, when the options ask for it, the e-mail address of the account to sign
// in with. Signing in finishes with RESULT_OK and the account in the extras, which
// GoogleSignIn.getSignedInAccountFromIntent reads; Cancel or Back finishes with RESULT_CANCELED.
// The account id is derived from the e-mail address (or the name), so the same account always
// gets the same id.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class SignInStandInActivity extends Activity {

    static final String EXTRA_REQUEST_EMAIL = "request_email";
    static final String EXTRA_ID = "id";
    static final String EXTRA_NAME = "display_name";
    static final String EXTRA_EMAIL = "email";

    // View ids, for finding the fields.
    public static final int ID_NAME = 1;
    public static final int ID_EMAIL = 2;
    public static final int ID_SIGN_IN = 3;
    public static final int ID_CANCEL = 4;

    private EditText nameField;
    private EditText emailField;
    private boolean requestEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestEmail = getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false);
        setTitle("Sign in with Google");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);

        TextView message = new TextView(this);
        message.setText("Sign in with your Google account");
        layout.addView(message);

        nameField = new EditText(this);
        nameField.setId(ID_NAME);
        nameField.setHint("Name");
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        layout.addView(nameField);

        emailField = new EditText(this);
        emailField.setId(ID_EMAIL);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (requestEmail)
            layout.addView(emailField);

        // The account signed in last is offered again until the app signs out.
        GoogleSignInAccount account = GoogleSignIn.signedInAccount;
        if (account != null) {
            nameField.setText(account.getDisplayName());
            emailField.setText(account.getEmail());
        }

        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setId(ID_CANCEL);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        buttons.addView(cancel);
        Button signIn = new Button(this);
        signIn.setId(ID_SIGN_IN);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn());
        buttons.addView(signIn);
        layout.addView(buttons);

        setContentView(layout);
    }

    private void signIn() {
        String name = nameField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        if (name.isEmpty()) {
            nameField.setError("Enter your name");
            return;
        }
        if (requestEmail && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Enter a valid e-mail address");
            return;
        }
        String key = (requestEmail ? email : name).toLowerCase(Locale.ROOT);
        long id = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE;
        Intent data = new Intent()
                .putExtra(EXTRA_ID, Long.toString(id))
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_EMAIL, requestEmail ? email : null);
        setResult(RESULT_OK, data);
        finish();
    }
}

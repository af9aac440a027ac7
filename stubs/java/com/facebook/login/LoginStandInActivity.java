// Stand-in for Facebook's login screen (Facebook's service can't be reached here): the person types
// the name and e-mail address to log in with, and sees the permissions the app asks for. Logging in
// finishes with RESULT_OK and the person in the extras, which LoginManager reads through the
// CallbackManager; Cancel or Back finishes with RESULT_CANCELED. The user id is derived from the
// e-mail address, so the same person always gets the same id.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.PersonStore;
import com.facebook.Profile;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public class LoginStandInActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_ID = "id";
    static final String EXTRA_FIRST_NAME = "first_name";
    static final String EXTRA_LAST_NAME = "last_name";
    static final String EXTRA_EMAIL = "email";

    // View ids, for finding the fields.
    public static final int ID_NAME = 1;
    public static final int ID_EMAIL = 2;
    public static final int ID_LOG_IN = 3;
    public static final int ID_CANCEL = 4;

    private EditText nameField;
    private EditText emailField;
    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null)
            permissions = new ArrayList<>();
        setTitle("Log in with Facebook");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);

        TextView message = new TextView(this);
        message.setText("Log in with your Facebook account"
                + (permissions.isEmpty() ? "" : "\nThe app asks for: " + TextUtils.join(", ", permissions)));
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
        layout.addView(emailField);

        // The person logged in now is offered again until the app logs out.
        Profile profile = Profile.getCurrentProfile();
        JSONObject person = profile == null ? null : PersonStore.get(profile.getId());
        if (person != null) {
            nameField.setText(person.optString("name"));
            emailField.setText(person.optString("email"));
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
        Button logIn = new Button(this);
        logIn.setId(ID_LOG_IN);
        logIn.setText("Log in");
        logIn.setOnClickListener(v -> logIn());
        buttons.addView(logIn);
        layout.addView(buttons);

        setContentView(layout);
    }

    private void logIn() {
        String name = nameField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        if (name.isEmpty()) {
            nameField.setError("Enter your name");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError("Enter a valid e-mail address");
            return;
        }
        // The first word is the first name, the rest the last name.
        String[] names = name.split("\\s+", 2);
        long id = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits() & Long.MAX_VALUE;
        Intent data = new Intent()
                .putExtra(EXTRA_ID, Long.toString(id))
                .putExtra(EXTRA_FIRST_NAME, names[0])
                .putExtra(EXTRA_LAST_NAME, names.length > 1 ? names[1] : "")
                .putExtra(EXTRA_EMAIL, email)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions);
        setResult(RESULT_OK, data);
        finish();
    }
}

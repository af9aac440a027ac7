// Stand-in for Google Play services' PlusShare (play-services-plus is not served here): the builder
// makes an ACTION_SEND intent carrying the text and the content URL.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PlusShare {

    private PlusShare() {
    }

    public static class Builder {

        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private String text;
        private Uri contentUrl;

        public Builder(Activity activity) {
        }

        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text == null ? null : text.toString();
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Intent getIntent() {
            String body = text == null ? "" : text;
            if (contentUrl != null)
                body = body.isEmpty() ? contentUrl.toString() : body + "\n" + contentUrl;
            intent.putExtra(Intent.EXTRA_TEXT, body);
            return intent;
        }
    }
}

// Stand-in for MaterialShowcaseView's MaterialShowcaseSequence (the library is not served here): shows
// its items one after another over the activity, each after the config's delay. Dismissing an item
// shows the next; skipping ends the sequence. A finished or skipped sequence is remembered by its
// id (in SharedPreferences), so it is shown only once.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private static final String PREFS_NAME = "material_showcase_sequences";

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShowcaseConfig config = new ShowcaseConfig();
    private int nextItem;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        if (prefs().getBoolean(sequenceId, false))
            return;
        nextItem = 0;
        showNext();
    }

    private void showNext() {
        if (nextItem >= items.size()) {
            finish();
            return;
        }
        MaterialShowcaseView item = items.get(nextItem++);
        handler.postDelayed(() -> item.show(activity, skipped -> {
            if (skipped)
                finish();
            else
                showNext();
        }), config.getDelay());
    }

    private void finish() {
        prefs().edit().putBoolean(sequenceId, true).apply();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

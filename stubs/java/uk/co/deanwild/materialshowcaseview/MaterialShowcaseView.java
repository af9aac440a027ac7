// Stand-in for MaterialShowcaseView (the library is not served here): an overlay over the whole
// activity that dims everything but its target (cut out as a circle, or a rectangle with
// withRectangleShape) and shows the content text with a dismiss button and, if given, a skip
// button. It takes all touches while shown.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    interface DismissListener {
        void onDismissed(boolean skipped);
    }

    private static final int PADDING = 16;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final LinearLayout content;
    private final TextView contentText;
    private final Button dismissButton;
    private final Button skipButton;
    private View target;
    private boolean rectangleShape;
    private DismissListener dismissListener;

    private MaterialShowcaseView(Activity activity) {
        super(activity);
        setWillNotDraw(false);
        setClickable(true);
        overlayPaint.setColor(Color.argb(0xDD, 0x10, 0x10, 0x10));
        overlayPath.setFillType(Path.FillType.EVEN_ODD);

        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        contentText = new TextView(activity);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(18);
        content.addView(contentText);
        LinearLayout buttons = new LinearLayout(activity);
        dismissButton = new Button(activity);
        dismissButton.setOnClickListener(v -> dismiss(false));
        buttons.addView(dismissButton);
        skipButton = new Button(activity);
        skipButton.setVisibility(GONE);
        skipButton.setOnClickListener(v -> dismiss(true));
        buttons.addView(skipButton);
        content.addView(buttons);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Adds the overlay to the activity's window, with the text on the half away from the target.
    void show(Activity activity, DismissListener listener) {
        dismissListener = listener;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Rect bounds = targetBounds(decor);
        ((LayoutParams) content.getLayoutParams()).gravity =
                bounds.centerY() < decor.getHeight() / 2 ? Gravity.BOTTOM : Gravity.TOP;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss(boolean skipped) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
            parent.removeView(this);
        if (dismissListener != null)
            dismissListener.onDismissed(skipped);
    }

    // The target's bounds in the coordinates of the given view, widened by the padding.
    private Rect targetBounds(View relativeTo) {
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        relativeTo.getLocationInWindow(ownLocation);
        int left = targetLocation[0] - ownLocation[0];
        int top = targetLocation[1] - ownLocation[1];
        return new Rect(left - PADDING, top - PADDING, left + target.getWidth() + PADDING,
                top + target.getHeight() + PADDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = targetBounds(this);
        overlayPath.reset();
        overlayPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (rectangleShape)
            overlayPath.addRect(bounds.left, bounds.top, bounds.right, bounds.bottom, Path.Direction.CW);
        else
            overlayPath.addCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.max(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        canvas.drawPath(overlayPath, overlayPaint);
    }

    public static class Builder {

        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissButton.setText(text);
            return this;
        }

        public Builder setSkipText(CharSequence text) {
            view.skipButton.setText(text);
            view.skipButton.setVisibility(VISIBLE);
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangleShape = true;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}

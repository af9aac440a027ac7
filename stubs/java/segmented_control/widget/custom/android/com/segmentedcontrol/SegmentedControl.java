// Stand-in for SegmentedControl (the library is not served here): a row of segments, one per data
// item, labelled with the item's toString(). Tapping a segment, or setSelectedSegment, selects it;
// the listeners hear the newly selected segment and the one that lost its selection. Nothing is
// selected (-1) until then, and after removeAllSegments.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControl extends LinearLayout {

    private static final int SELECTED_COLOR = Color.rgb(0x30, 0x3F, 0x9F);
    private static final int UNSELECTED_COLOR = Color.WHITE;

    private final List<SegmentViewHolder> segments = new ArrayList<>();
    private final List<OnSegmentSelectedListener> listeners = new ArrayList<>();
    private int selectedPosition = -1;

    public SegmentedControl(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addOnSegmentSelectListener(OnSegmentSelectedListener listener) {
        listeners.add(listener);
    }

    public void addSegments(List<?> segmentData) {
        for (Object data : segmentData) {
            int position = segments.size();
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(16, 24, 16, 24);
            view.setOnClickListener(v -> select(position, true));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            segments.add(new SegmentViewHolder(view, data, position));
        }
        notifyConfigIsChanged();
    }

    public void removeAllSegments() {
        segments.clear();
        selectedPosition = -1;
        removeAllViews();
    }

    // Redraws every segment's label and selected state.
    public void notifyConfigIsChanged() {
        for (SegmentViewHolder segment : segments) {
            boolean selected = segment.getAbsolutePosition() == selectedPosition;
            TextView view = segment.getView();
            view.setText(String.valueOf(segment.getSegmentData()));
            view.setBackgroundColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            view.setTextColor(selected ? UNSELECTED_COLOR : SELECTED_COLOR);
            view.setSelected(selected);
        }
    }

    public void setSelectedSegment(int position) {
        select(position, false);
    }

    public int getSelectedAbsolutePosition() {
        return selectedPosition;
    }

    public Object getSelectedData() {
        return selectedPosition == -1 ? null : segments.get(selectedPosition).getSegmentData();
    }

    private void select(int position, boolean fromUser) {
        int previousPosition = selectedPosition;
        selectedPosition = position;
        notifyConfigIsChanged();
        for (OnSegmentSelectedListener listener : new ArrayList<>(listeners)) {
            if (previousPosition != -1 && previousPosition != position)
                listener.onSegmentSelected(segments.get(previousPosition), false, fromUser);
            listener.onSegmentSelected(segments.get(position), true, fromUser);
        }
    }
}

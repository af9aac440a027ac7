// Stand-in for SegmentedControl's SegmentViewHolder (the library is not served here): one segment's
// view, its data and its position.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.widget.TextView;

public class SegmentViewHolder {

    private final TextView view;
    private final Object segmentData;
    private final int absolutePosition;

    SegmentViewHolder(TextView view, Object segmentData, int absolutePosition) {
        this.view = view;
        this.segmentData = segmentData;
        this.absolutePosition = absolutePosition;
    }

    TextView getView() {
        return view;
    }

    public Object getSegmentData() {
        return segmentData;
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }
}

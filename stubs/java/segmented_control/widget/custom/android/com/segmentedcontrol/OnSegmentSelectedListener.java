// Stand-in for SegmentedControl's segment listener (the library is not served here): told when a
// segment becomes selected, and when the selected one loses its selection to another.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public interface OnSegmentSelectedListener {

    void onSegmentSelected(SegmentViewHolder segmentViewHolder, boolean isSelected, boolean fromUser);
}

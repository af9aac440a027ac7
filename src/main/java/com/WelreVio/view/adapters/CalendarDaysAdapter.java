/*
 * Shows calendar days, each with month, date and weekday, a dot when the day has any quantity, and
 * colours that mark the chosen day. selectedPos links binding and clicks: tapping a row stores its
 * position, redraws every row so the old and new choices repaint, and then passes the position to
 * the listener. Callers can read or set selectedPos directly, but setting it does not redraw the
 * rows.
 */
package com.WelreVio.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelreVio.R;
import com.WelreVio.model.CalendarDaysBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDaysAdapter extends RecyclerView.Adapter<CalendarDaysAdapter.ViewHolder> {

    Context context;
    private List<CalendarDaysBean> calendarDaysBeans;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first day counts as chosen until a click or setSelected_pos changes it.
     */
    int selectedPos;
    public interface OnItemClickListener {
        void onItemClick( int postion);
    }

    public CalendarDaysAdapter(Context context, List<CalendarDaysBean> calendarDaysBeans) {
        this.context = context;
        this.calendarDaysBeans = calendarDaysBeans;
    }

    @Override
    public int getItemCount() {
        return calendarDaysBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same day
        // position.
        return position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subscription_days, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CalendarDaysBean calendarDaysBean = calendarDaysBeans.get(position);
        holder.tv_month.setText(calendarDaysBean.getMonth());
        holder.tv_date.setText(calendarDaysBean.getDate());
        holder.tv_day.setText(calendarDaysBean.getDay());

        // A day gets a dot when its quantities add up to more than zero.
        int qty= getQty(calendarDaysBean.getHashMap());

        if (qty>0){
            holder.iv_dot.setVisibility(View.VISIBLE);
            if (selectedPos == position){
                // On the chosen row the dot is white to show against the green background set
                // below.
                holder.iv_dot.setImageResource(R.drawable.dot_circle_white);
            } else {
                holder.iv_dot.setImageResource(R.drawable.dot_circle);
            }

        } else
            holder.iv_dot.setVisibility(View.GONE);

        // Only days the bean marks as selected are coloured: the chosen one is green with white
        // text, the others white with grey and black text. Unmarked days get a transparent
        // background, and their text colours are left as they were.
        if (calendarDaysBean.isSelected()) {
            if (selectedPos == position) {
                holder.ll_parent.setBackgroundColor(context.getResources().getColor(R.color.green_gps));
                holder.tv_month.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_date.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_day.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                holder.ll_parent.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_month.setTextColor(context.getResources().getColor(R.color.colorGrey62));
                holder.tv_date.setTextColor(context.getResources().getColor(R.color.black));
                holder.tv_day.setTextColor(context.getResources().getColor(R.color.colorGrey62));
            }

        } else {
            holder.ll_parent.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
    }

    public void setSelected_pos(int selected_pos) {
        // This only stores the value; call notifyDataSetChanged afterwards to repaint the rows.
        this.selectedPos = selected_pos;
    }
    public int getSelected_pos() {
        return selectedPos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Adds up all values in the map; for example, {"a"=2, "b"=3} gives 5 and an empty map gives 0.
     * A null map, or a null value in it, throws NullPointerException.
     */
    public int getQty(HashMap<String, Integer> hashMap){
        int totQty=0;
       for (Map.Entry<String, Integer> entry:hashMap.entrySet()){
           totQty=totQty+entry.getValue();
       }
       return totQty;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.iv_dot)
        ImageView iv_dot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, not just its text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) if the holder's position is pending a
            // layout, and that value would be stored and reported as-is.
            selectedPos=getAdapterPosition();
            // Redrawing every row clears the highlight on the previously chosen row as well as
            // drawing the new one.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(selectedPos);
            }
        }
    }

    public void updateAdapter(List<CalendarDaysBean> calendarDaysBeans) {
        // selectedPos is kept, so the same index stays chosen in the new list.
        this.calendarDaysBeans = calendarDaysBeans;
        notifyDataSetChanged();
    }

}

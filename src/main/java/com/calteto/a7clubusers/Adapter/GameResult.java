/*
 * Binds a list of DashboardGameResult entries into R.layout.chart_new rows, each showing a date
 * and the two result parts joined into one digit string. set_list replaces the list and rebinds
 * every visible row.
 */
package com.calteto.a7clubusers.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.R;
import com.calteto.a7clubusers.api.api;
import com.calteto.a7clubusers.model.DashboardGameResult;

import java.util.List;

public class GameResult extends RecyclerView.Adapter<GameResult.UserViewHolder> {
    private List<DashboardGameResult> userList;
    private api api;
    private Context mCtx;
    private GameResult.OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onViewClick(int index, String Id,int status);
    }
    String ins="0";
    /**
     * ins is kept as given, replacing the "0" default.
     */
    public GameResult(Context mCtx, List<DashboardGameResult> userList,String ins) {
        this.mCtx = mCtx;
        this.userList = userList;
       this.ins=ins;

    }
    /**
     * Stores the new list by reference; notifyDataSetChanged then rebinds rows from it, and
     * getItemCount reads its size.
     */
    public void set_list(List<DashboardGameResult> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(GameResult.OnItemClickListener listener) {
        mListener = listener;
    }
    @NonNull
    @Override
    public GameResult.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.chart_new, parent, false);
        return new GameResult.UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        // position comes from RecyclerView and lies below getItemCount, the current list's size.
        final DashboardGameResult data = userList.get(position);
        holder.TextDate.setText(data.getDate());

        // Digits show only when the second part is non-empty; otherwise the digit view is cleared.
        if (!TextUtils.isEmpty(data.getTwo())) {
            // Joins the parts as strings, for example "4" and "7" give "47".
            holder.Textone.setText(data.getOne() + data.getTwo());
        } else {
            holder.Textone.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Holds the date and digit views, found once per inflated row.
     */
    class UserViewHolder extends RecyclerView.ViewHolder{

        TextView TextDate, Textone;
        ImageView ImageViews;
        public UserViewHolder(@NonNull View itemView, GameResult.OnItemClickListener listner) {
            super(itemView);

            TextDate = itemView.findViewById(R.id.date);
            Textone = itemView.findViewById(R.id.digit);

        }
    }
}

/*
 * Shows PaymentResponseData entries as wallet history rows in R.layout.wallet_data: a remark, an
 * amount after a rupee sign, and a date and time. The row background and date colour come from the
 * entry's mode. A date of "1" swaps the date for a winner icon beside the remark. Each look set in
 * one case is undone in the others, so recycled holders carry nothing over.
 */
package com.calteto.a7clubusers.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.R;
import com.calteto.a7clubusers.api.api;
import com.calteto.a7clubusers.model.PaymentResponseData;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.UserViewHolder> {
    private List<PaymentResponseData> userList;
    private api api;
    private Context mCtx;
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onViewClick(int index, String Id,int status);
    }
    public WalletHistoryAdapter(Context mCtx, List<PaymentResponseData> userList) {
        this.mCtx = mCtx;
        this.userList = userList;


    }
    public void set_list(List<PaymentResponseData> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    @NonNull
    @Override
    public WalletHistoryAdapter.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.wallet_data, parent, false);
        return new WalletHistoryAdapter.UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        PaymentResponseData data = userList.get(position);
            // "withdraw" and "deposit" set their own colours; any other mode keeps the layout's
            // look, no background and the remark's text colour, even in a recycled holder.
            holder.div.setBackground(null);
            // The reset comes first so the mode branches below can override it; the date takes the
            // remark's colour state list.
            holder.TextDate.setTextColor(holder.TextRemark.getTextColors());
            // Mode matching is exact and case-sensitive, so "Withdraw" or an empty mode keeps the
            // reset look. The two checks are separate ifs, but a single value can match only one
            // of them.
            if (!TextUtils.isEmpty(data.getMode())){
                if (data.getMode().equals("withdraw"))
                {
                    holder.div.setBackgroundColor(Color.parseColor("#FFC4FFFA"));
                    holder.TextDate.setTextColor(Color.parseColor("#000000"));
                }
                if (data.getMode().equals("deposit"))
                {
                    holder.div.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    holder.TextDate.setTextColor(Color.parseColor("#000000"));
                }
            }

        // Every "Crossing" in the remark is replaced, for example "Crossing 12" shows as "Jodi
        // 12".
        holder.TextRemark.setText(data.getRemark().replace("Crossing", "Jodi"));

        // The amount is shown as given after the rupee sign, with no number formatting.
        holder.TextAmount.setText("₹ "+data.getAmount());
        // A date of "1" marks the row with the winner icon and hides the date; other rows put
        // both back, since a recycled holder may come from such a row.
        if (data.getDate().equals("1"))
        {
            holder.TextRemark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.winner_new, 0, 0, 0);
            holder.TextDate.setVisibility(View.GONE);
        }
        else
        {
            holder.TextRemark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.TextDate.setVisibility(View.VISIBLE);
        }
        // Set even when hidden, so a date of "1" with time 10:30 puts "1  10:30" in the gone view.
        holder.TextDate.setText(data.getDate()+"  "+data.getTime());

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Finds the remark, date, amount and background views once per holder.
     */
    class UserViewHolder extends RecyclerView.ViewHolder{

        TextView TextRemark, TextDate, TextAmount;
        RelativeLayout div;

        public UserViewHolder(@NonNull View itemView, OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);
            TextAmount = itemView.findViewById(R.id.amount);
            div = itemView.findViewById(R.id.div);

        }
    }
}

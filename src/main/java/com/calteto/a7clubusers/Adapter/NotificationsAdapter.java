/*
 * Shows PaymentResponseData entries as notification rows in R.layout.notification_data, each with
 * its remark and date. The list passed to the constructor or set_list is held by reference.
 * set_list calls notifyDataSetChanged so every visible row is bound again.
 */
package com.calteto.a7clubusers.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.R;
import com.calteto.a7clubusers.api.api;
import com.calteto.a7clubusers.model.PaymentResponseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.UserViewHolder> {
    private List<PaymentResponseData> userList;
    private api api;
    private Context mCtx;
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onViewClick(int index, String Id,int status);
    }
    public NotificationsAdapter(Context mCtx, List<PaymentResponseData> userList) {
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
    public NotificationsAdapter.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching; RecyclerView adds the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.notification_data, parent, false);
        return new NotificationsAdapter.UserViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        final PaymentResponseData data = userList.get(position);

        // Both texts are set on every bind, so a recycled holder always shows this entry's remark
        // and date.
        holder.TextRemark.setText(data.getRemark());

        holder.TextDate.setText(data.getDate());

    }

    @Override
    public int getItemCount() {
        // Reads the current list, so the count follows set_list.
        return userList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder{

        /**
         * Found once per holder, so each bind only sets text.
         */
        TextView TextRemark, TextDate;

        public UserViewHolder(@NonNull View itemView, OnItemClickListener listner) {
            super(itemView);

            TextRemark = itemView.findViewById(R.id.remark);
            TextDate = itemView.findViewById(R.id.date);

        }
    }
}

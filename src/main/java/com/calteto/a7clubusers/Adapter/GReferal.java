/*
 * Fills R.layout.greferal rows from a list of DashboardGame entries: open and close labels, two
 * result texts, a chart icon that opens Chart with the game's chart data, and a play or pause
 * state. The state depends on whether the current time of day lies inside the game's open–close
 * window. Times are parsed with the HH:mm pattern, so every comparison is between times of day on
 * one fixed date. set_list swaps the list and rebinds every row. The play tap reads mListener when
 * it fires, calls uiRefershcall if a listener is set, then starts GameFinal with the game's
 * details.
 */
package com.calteto.a7clubusers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.Chart;
import com.calteto.a7clubusers.GameFinal;
import com.calteto.a7clubusers.R;
import com.calteto.a7clubusers.api.api;
import com.calteto.a7clubusers.model.DashboardGame;

import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GReferal extends RecyclerView.Adapter<GReferal.UserViewHolder> {
    private List<DashboardGame> userList;
    private api api;
    private Context mCtx;
    private OnItemClickListener mListener;
    String para=null;
    public interface OnItemClickListener {
        void onViewClick(int index, String Id,int status);
        void uiRefershcall();
    }
    /**
     * Keeps the given list by reference without copying, so later changes to it show up after the
     * next notify.
     */
    public GReferal(Context mCtx, List<DashboardGame> userList) {
        this.mCtx = mCtx;
        this.userList = userList;

        this.para=null;
    }
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    @NonNull
    @Override
    public GReferal.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.greferal, parent, false);
        return new GReferal.UserViewHolder(view, mListener);
    }

    /**
     * Shared across all rows and left by the most recently bound one; a play tap checks its own
     * row's window instead.
     */
    Date finalOpenTime,finalCloseTime;
    Date userDate;
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {

        // An empty result clears its view, so a recycled holder never keeps an earlier row's result.
        final DashboardGame data = userList.get(position);
        holder.TextTime1.setText("Open \n"+ data.getTime1());
        holder.TextTime2.setText("Close \n" + data.getTime2());
        if (!TextUtils.isEmpty(data.getResult())) {
            holder.result1.setText(data.getResult());
        } else {
            holder.result1.setText("");
        }
        if (!TextUtils.isEmpty(data.getResult2())) {
            holder.result2.setText(data.getResult2());
        } else {
            holder.result2.setText("");
        }
        holder.chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mCtx, Chart.class);
                mIntent.putExtra("ins","1");
                // The cast only selects the Serializable overload of putExtra; if the list's
                // runtime class is not Serializable, the tap throws ClassCastException.
                mIntent.putExtra("list", (Serializable) data.getChart());
                mIntent.putExtra("gamename",data.getGame_name());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from mCtx even when it is not an
                // Activity context.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(mIntent);
            }
        });

        // A new parser is made on each bind, and HH:mm yields times on the epoch date, so open,
        // close and now compare as times of day only.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        Date closeTime, openTime;

        try {

            // If either time is not HH:mm, ParseException jumps to the catch. By then the texts
            // and chart listener are set, but play and pause keep whatever visibility the holder
            // last had.
            closeTime = parser.parse(data.getClose_time());
            openTime = parser.parse(data.getOpen_time());
            Calendar cal = Calendar.getInstance();
            // Minutes are not zero-padded, so 9:05 becomes "9:5", which the parser still reads as
            // 09:05.
            String Hr24 = String.valueOf(cal.get(Calendar.HOUR_OF_DAY)); // 24 hour format
            String Mm = String.valueOf(cal.get(Calendar.MINUTE)); //MINUTE

            userDate = parser.parse(Hr24+":"+Mm);

            // A window that crosses midnight, say open 22:00 and close 02:00, is split in two,
            // because lenient parsing turns "24:00" into the midnight that ends the day. At 23:30
            // the window is 22:00 to 24:00. At 01:00, which is before 02:00, it becomes 00:00 to
            // 02:00. At 03:00 it stays 22:00 to 24:00, so the row shows pause.
            if (openTime.after(closeTime)) {

                closeTime = parser.parse("24:00");
                if (userDate.before(parser.parse(data.getClose_time()))) {
                    openTime = parser.parse("00:00");
                    closeTime = parser.parse(data.getClose_time());
                }
            }

            // Both bounds are exclusive: with open 10:00 the row first shows play at 10:01, and at
            // the close minute it shows pause.
            if (userDate.after(openTime) && userDate.before(closeTime)) {
                finalOpenTime=openTime;
                finalCloseTime=closeTime;
                final Date rowOpenTime = openTime, rowCloseTime = closeTime;
                holder.pause.setVisibility(View.GONE);
                holder.TextViewPlay.setVisibility(View.VISIBLE);
                // The window is checked again on tap, against this row's window and the time of
                // day at the tap, so a row left on screen past its close time says Time Up.
                holder.TextViewPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar tapCal = Calendar.getInstance();
                        // Uses the ParsePosition overload, which throws no checked ParseException,
                        // because onClick cannot declare one.
                        Date tapDate = parser.parse(tapCal.get(Calendar.HOUR_OF_DAY) + ":" + tapCal.get(Calendar.MINUTE), new ParsePosition(0));
                        if (tapDate.after(rowOpenTime) && tapDate.before(rowCloseTime)) {
                            if (mListener != null)
                            {
                                // The listener hears of the tap before GameFinal starts; with no
                                // listener set, the tap still opens GameFinal.
                                mListener.uiRefershcall();
                            }
                            Intent mIntent = new Intent(mCtx, GameFinal.class);
                            mIntent.putExtra("game", "1");
                            mIntent.putExtra("gamename", data.getGame_name());
                            mIntent.putExtra("gamenamehindi", data.getGame_name_hindi());
                            mIntent.putExtra("opentime",data.getOpen_time());
                            mIntent.putExtra("closetime", data.getClose_time());
                            mIntent.putExtra("maxtime", data.getMax_time());
                            mIntent.putExtra("disabled", "enable");

                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(mIntent);
                        } else {
                            Toast.makeText(mCtx, "Time Up !", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else {

                // Outside the window pause shows and play hides; a click listener from an earlier
                // running bind stays attached, but the view is gone.
                holder.pause.setVisibility(View.VISIBLE);
                holder.TextViewPlay.setVisibility(View.GONE);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * Looks up each row's views once per holder, so binding only sets text, visibility and
     * listeners.
     */
    class UserViewHolder extends RecyclerView.ViewHolder{

        TextView TextName, TextTime1, TextTime2, result1, result2, pause,TextViewPlay;
        ImageView chart;
        public UserViewHolder(@NonNull View itemView, OnItemClickListener listner) {
            super(itemView);

            TextName = itemView.findViewById(R.id.gamename);
            TextTime1 = itemView.findViewById(R.id.time1);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextViewPlay = itemView.findViewById(R.id.play);
            pause = itemView.findViewById(R.id.pause);
            result1 = itemView.findViewById(R.id.result1);
            result2 = itemView.findViewById(R.id.result2);
            chart = itemView.findViewById(R.id.chart);

        }
    }
}

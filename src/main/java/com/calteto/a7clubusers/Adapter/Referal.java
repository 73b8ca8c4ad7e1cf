/*
 * Lists DashboardGame entries as game cards in R.layout.referal: name, open and result times, two
 * results, a logo passed to Utility.loadImage, and a play area. The play area's look and click
 * depend on whether the current time of day lies inside the game's open–close window. Each card's
 * background pair is picked by position from two drawable arrays. Running cards show Play and
 * Running in green; on tap they check the window again, call uiRefersh if a listener is set and
 * start GameFinal with the game's details. Closed cards show Close and Market close in red and
 * stop taking clicks.
 */
package com.calteto.a7clubusers.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.GameFinal;
import com.calteto.a7clubusers.R;
import com.calteto.a7clubusers.Utility;
import com.calteto.a7clubusers.api.api;
import com.calteto.a7clubusers.model.DashboardGame;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Referal extends RecyclerView.Adapter<Referal.UserViewHolder> {
    private List<DashboardGame> userList;
    private api api;
    private Context mCtx;
    // background drawables, cycled by item position
    private final Integer[] hexColors = {

            R.drawable.bg_homebutton_live,
            R.drawable.bg_homebutton_live_green,
            R.drawable.bg_homebutton_live_sky,
            R.drawable.bg_homebutton_live_pink};
    /**
     * Indexed with position % hexColors.length, so it must have at least as many entries as
     * hexColors; both hold four.
     */
    private final Integer[] hexColorsbottom = {


            R.drawable.bg_homebutton_bottom_sky,
            R.drawable.bg_homebutton_bottom_pink,
            R.drawable.bg_homebutton_bottom_orange,
            R.drawable.bg_homebutton_live_green
    };

    String type;
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onViewClick(int index, String Id,int status);
        void uiRefersh();
    }

    /**
     * Keeps the list by reference; mListener stays null until setOnItemClickListener runs, and the
     * play tap reads it only when it fires.
     */
    public Referal(Context mCtx, List<DashboardGame> userList) {
        this.mCtx = mCtx;
        this.userList = userList;
    }

    /**
     * Swaps the list and calls notifyDataSetChanged so every visible card is bound again.
     */
    public void set_list(List<DashboardGame> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Referal.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.referal, parent, false);
        return new Referal.UserViewHolder(view, mListener);
    }
    /**
     * Shared by all rows and left by the most recently bound running row; a play tap checks its
     * own row's window instead.
     */
    Date finalOpenTime,finalCloseTime;
    Date userDate;
    @Override
    public void onBindViewHolder(@NonNull Referal.UserViewHolder holder, int position) {

        final DashboardGame data = userList.get(position);

        holder.TextName.setText(data.getGame_name());
        holder.TextTime1.setText("Open: " + data.getTime1());
        holder.TextTime2.setText("Result Time: " + data.getTime2());
        if (!TextUtils.isEmpty(data.getResult())) {
            holder.result1.setText(data.getResult());
        } else {
            holder.result1.setText("");
        }
        if (!TextUtils.isEmpty(data.getResult2())) {
            holder.result2.setText("Last Result:" + data.getResult2());
        } else {
            holder.result2.setText("");
        }

        Utility.loadImage(mCtx, data.getGame_logo(), holder.gameLogo);

        // HH:mm gives times on one fixed date, so open, close and now compare as times of day. A
        // new parser is made on each bind and is also captured by the tap listener.
        SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
        Date closeTime, openTime;

        try {
            // If either time is not HH:mm, ParseException jumps to the catch after the texts and
            // logo are set. Colours, status and play state then stay as the holder last had them.
            closeTime = parser.parse(data.getClose_time());
            openTime = parser.parse(data.getOpen_time());

            Calendar cal = Calendar.getInstance();
            String Hr24 = String.valueOf(cal.get(Calendar.HOUR_OF_DAY)); // 24 hour format
            // Minutes are not zero-padded: 9:05 becomes "9:5", which the parser still reads as
            // 09:05.
            String Mm = String.valueOf(cal.get(Calendar.MINUTE)); //MINUTE
            userDate = parser.parse(Hr24+":"+Mm);

            // An overnight window, say open 21:00 and close 01:30, is split at midnight, since
            // lenient parsing makes "24:00" the midnight that ends the day. At 22:00 the window is
            // 21:00 to 24:00. At 00:45, which is before 01:30, it becomes 00:00 to 01:30.
            if (openTime.after(closeTime)) {
                closeTime = parser.parse("24:00");
                if (userDate.before(parser.parse(data.getClose_time()))) {
                    openTime = parser.parse("00:00");
                    closeTime = parser.parse(data.getClose_time());
                }
            }
            // Example: position 5 gives index 1, so the play area gets bg_homebutton_live_green
            // and the bottom bar gets bg_homebutton_bottom_pink.
            int color_position = position % hexColors.length;
            holder.play.setBackgroundResource(hexColors[color_position]);
            holder.layoutbottom.setBackgroundResource(hexColorsbottom[color_position]);

            // Bounds are exclusive: a card opening at 10:00 shows Running from 10:01, and at the
            // close minute it shows Market close.
            if (userDate.after(openTime) && userDate.before(closeTime)) {
                finalOpenTime=openTime;
                finalCloseTime=closeTime;
                final Date rowOpenTime = openTime, rowCloseTime = closeTime;
                holder.closebutton.setVisibility(View.GONE);

                holder.play.setVisibility(View.VISIBLE);
                holder.imgplay.setVisibility(View.VISIBLE);

                holder.txt_play.setText("Play");
                holder.marketstatus.setText("Running");
                holder.marketstatus.setTextColor(mCtx.getResources().getColor(R.color.green));
                // Closed rows turn clicking off and hide imgplay, so a recycled holder must turn
                // both back on here.
                holder.play.setClickable(true);


                holder.play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked again on tap, against this card's window and the time of day at
                        // the tap.
                        Calendar tapCal = Calendar.getInstance();
                        // The ParsePosition overload throws no checked ParseException, which
                        // onClick could not declare.
                        Date tapDate = parser.parse(tapCal.get(Calendar.HOUR_OF_DAY) + ":" + tapCal.get(Calendar.MINUTE), new ParsePosition(0));
                        if (tapDate.after(rowOpenTime) && tapDate.before(rowCloseTime)) {
                            if (mListener != null)
                            {
                                // The listener hears of the tap before GameFinal starts; with no
                                // listener set, the tap still opens GameFinal.
                                mListener.uiRefersh();
                            }
                            Intent mIntent = new Intent(mCtx, GameFinal.class);
                            mIntent.putExtra("game", "1");
                            mIntent.putExtra("gamename", data.getGame_name());
                            mIntent.putExtra("gamenamehindi", data.getGame_name_hindi());
                            mIntent.putExtra("opentime",data.getOpen_time());
                            mIntent.putExtra("closetime", data.getClose_time());
                            mIntent.putExtra("maxtime", data.getMax_time());
                            mIntent.putExtra("disabled", "enable");

                            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from mCtx even if it
                            // is not an Activity context.
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mCtx.startActivity(mIntent);
                        } else {
                            Toast.makeText(mCtx, "Time Up !", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            else {

                // A closed card keeps the play area visible but shows Close without the play icon
                // and turns clicking off.
                holder.closebutton.setVisibility(View.GONE);
                holder.play.setVisibility(View.VISIBLE);
                holder.imgplay.setVisibility(View.GONE);
                holder.txt_play.setText("Close");
                holder.marketstatus.setText("Market close");
                holder.marketstatus.setTextColor(mCtx.getResources().getColor(R.color.red));
                holder.play.setClickable(false);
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
     * Looks up the card's views once per holder; play and TextViewPlay both refer to the R.id.play
     * view.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView TextName, TextTime1, TextTime2, result1, result2, txt_play,marketstatus, closemarket;
        LinearLayout TextViewPlay, ImageViews, play, pause;
        CircleImageView gameLogo;
        ImageView btnclose, playnew, closebutton, imgplay;
        RelativeLayout layoutbottom;

        public UserViewHolder(@NonNull View itemView, OnItemClickListener listner) {
            super(itemView);

            TextName = itemView.findViewById(R.id.tv_title);
            imgplay = itemView.findViewById(R.id.imgplay);
            TextTime1 = itemView.findViewById(R.id.time1);
            txt_play = itemView.findViewById(R.id.txt_play);
            TextTime2 = itemView.findViewById(R.id.time2);
            TextViewPlay = itemView.findViewById(R.id.play);
            btnclose = itemView.findViewById(R.id.btnclose);
            closebutton = itemView.findViewById(R.id.closebutton);

            pause = itemView.findViewById(R.id.pause);
            result1 = itemView.findViewById(R.id.result1);
            result2 = itemView.findViewById(R.id.result2);
            playnew = itemView.findViewById(R.id.playnew);
            play = itemView.findViewById(R.id.play);
            marketstatus = itemView.findViewById(R.id.marketstatus);
            layoutbottom = itemView.findViewById(R.id.layoutbottom);
            gameLogo = itemView.findViewById(R.id.gamelogo);

        }
    }
}

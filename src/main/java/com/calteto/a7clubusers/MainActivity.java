package com.calteto.a7clubusers;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.Adapter.GReferal;
import com.calteto.a7clubusers.Adapter.NotificationsAdapter;
import com.calteto.a7clubusers.Adapter.Referal;
import com.calteto.a7clubusers.Adapter.WalletHistoryAdapter;
import com.calteto.a7clubusers.model.DashboardGame;
import com.calteto.a7clubusers.model.PaymentResponseData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launcher: shows the game cards, game rows, notifications and wallet history that it is started
 * with, each a JSON array in a string extra ("referal", "greferal", "notifications", "wallet").
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each list reads its own extra, so any of the four may be absent; game cards and game
        // rows both parse DashboardGame arrays.
        show(R.id.referal, new Referal(this, read("referal", DashboardGame[].class)));
        show(R.id.greferal, new GReferal(this, read("greferal", DashboardGame[].class)));
        show(R.id.notifications, new NotificationsAdapter(this, read("notifications", PaymentResponseData[].class)));
        show(R.id.wallet, new WalletHistoryAdapter(this, read("wallet", PaymentResponseData[].class)));
    }

    // an absent extra gives an empty list
    private <T> List<T> read(String extra, Class<T[]> type) {
        String json = getIntent().getStringExtra(extra);
        // Arrays.asList wraps the parsed array as a fixed-size list, so adapters can replace
        // entries but not add or remove them.
        return json == null ? new ArrayList<>() : Arrays.asList(new Gson().fromJson(json, type));
    }

    /**
     * Each RecyclerView gets a new layout manager, since one manager can't be attached to two
     * lists.
     */
    private void show(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}

package com.calteto.a7clubusers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calteto.a7clubusers.Adapter.GameResult;
import com.calteto.a7clubusers.model.DashboardGameResult;

import java.util.List;

/**
 * Chart screen, opened from a game row: the game's name and its past results ("list"), listed
 * through GameResult with the "ins" it was given.
 */
public class Chart extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.gamename)).setText(intent.getStringExtra("gamename"));
        RecyclerView list = findViewById(R.id.list);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        // The cast is unchecked: nothing here verifies the elements are DashboardGameResult, so
        // the sender must put a Serializable List of them under "list".
        list.setAdapter(new GameResult(this, (List<DashboardGameResult>) intent.getSerializableExtra("list"),
                intent.getStringExtra("ins")));
    }
}

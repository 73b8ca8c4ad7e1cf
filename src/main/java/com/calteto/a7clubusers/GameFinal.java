package com.calteto.a7clubusers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Game screen, opened by Play on a running market: shows that market's name and its open and
 * close times.
 */
public class GameFinal extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_final);
        // A missing "opentime" or "closetime" shows as "Open: null" or "Close: null", since
        // concatenation turns null into "null".
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.gamename)).setText(intent.getStringExtra("gamename"));
        ((TextView) findViewById(R.id.time1)).setText("Open: " + intent.getStringExtra("opentime"));
        ((TextView) findViewById(R.id.time2)).setText("Close: " + intent.getStringExtra("closetime"));
    }
}

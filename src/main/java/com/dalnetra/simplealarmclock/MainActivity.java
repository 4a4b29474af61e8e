/*
 * Inflates activity_main, then builds a NavController over its nav_host_fragment from nav_graph;
 * the layout must be set first, since findViewById finds nothing before that.
 */
package com.dalnetra.simplealarmclock;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

/**
 * The start: its container shows the navigation graph, the list of alarms first.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new NavController(this, findViewById(R.id.nav_host_fragment), R.xml.nav_graph);
    }
}

/*
 * Shows one static screen: creation only inflates activity_developerby and adds no listeners or
 * state.
 */
package com.velbedex.jkquiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class developerby extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developerby);
    }
}

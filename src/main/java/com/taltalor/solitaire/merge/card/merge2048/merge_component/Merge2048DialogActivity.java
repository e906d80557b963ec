/*
 * Holds no state; all of its work runs in onCreate, which passes itself as the Context to
 * Merge2048MainActivity.start and then finishes.
 */
package com.taltalor.solitaire.merge.card.merge2048.merge_component;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opens the main activity and closes itself.
 */
public class Merge2048DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Merge2048MainActivity.start(this);
        finish();
    }
}

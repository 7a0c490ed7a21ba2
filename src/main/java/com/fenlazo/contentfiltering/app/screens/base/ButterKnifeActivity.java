/*
 * Activity base that binds ButterKnife fields right after each setContentView(int) call.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

abstract class ButterKnifeActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);

        ButterKnife.bind(this);
    }


}

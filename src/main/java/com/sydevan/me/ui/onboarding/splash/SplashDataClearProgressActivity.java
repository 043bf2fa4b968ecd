/*
 * Keeps a spinning icon on screen while ClearInBackgroundAction runs on an IO thread with the data
 * types from the PUSH_DATA extra. Afterwards, on the main thread, SplashActivity is relaunched in
 * a fresh task.
 */
package com.sydevan.me.ui.onboarding.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kfc.oman.R;

import java.util.ArrayList;

import app.core.data.util.tracking.analytics.BaseActivity;
import app.core.data.util.tracking.analytics.ClearInBackgroundAction;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Opened by a ClearInBackground push while the app is in the foreground: shows a turning settings
 * icon while the data types of the "PUSH_DATA" extra are cleared, then starts the app again from
 * the splash screen.
 */
public class SplashDataClearProgressActivity extends BaseActivity {
    @BindView(R.id.iv_setting)
    AppCompatImageView ivSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_data_clear_progress);
        ButterKnife.bind(this);
        // The rotation pivots at the icon's center (0.5 of its own width and height) and turns
        // once per second without end. The linear interpolator keeps the speed even, so one turn
        // joins the next without a pause.
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        ivSetting.startAnimation(rotation);
        ArrayList<String> workTypes = getIntent().getStringArrayListExtra("PUSH_DATA");
        // A missing extra becomes an empty list, so the clear action still runs and the app still
        // restarts.
        if (workTypes == null) {
            workTypes = new ArrayList<>();
        }
        // Completion and error both call restartApp, so a failed clear does not leave the user on
        // this screen.
        Completable.fromAction(new ClearInBackgroundAction(0, this, workTypes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::restartApp, error -> restartApp());
    }

    public final void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TASK with NEW_TASK removes the task's existing activities, so the splash screen
        // starts alone, and finish ends this one too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

/*
 * Shows a splash layout, fades in its image and texts, then opens MainActivity after four seconds,
 * or sooner if the skip text is tapped. A worker thread loads the animations, posts their start to
 * the UI thread, sleeps, and launches MainActivity in its finally block. The skip listener
 * launches it too. Both paths and onPause share one AtomicBoolean, and whichever reaches getAndSet
 * first wins, so the launch happens at most once.
 */
package com.alvotro.basheer.manqoosmoulid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreen extends Activity {
    Thread timerThread;
    // Set by the first launch of MainActivity or on pause, so it opens at most once
    AtomicBoolean mainOpened =new AtomicBoolean();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        timerThread = new Thread(){
            public void run(){
                try{
                    ImageView img = (ImageView) findViewById(R.id.p);
                    TextView txt = (TextView) findViewById(R.id.texthead);
                    TextView txtLink = (TextView) findViewById(R.id.weblink);
                    TextView txtSkip = (TextView) findViewById(R.id.splashskip);

                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                    Animation anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fastfadin);
                    // startAnimation acts on views, so it is posted to the UI thread rather than
                    // run here; the skip text gets the separate fast animation.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            img.startAnimation(anim);
                            txt.startAnimation(anim);
                            txtLink.startAnimation(anim);
                            txtSkip.startAnimation(anim2);
                        }
                    });
                    // The four seconds count from when this thread starts, not from when the
                    // posted animations begin.
                    sleep(4000);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }finally{
                    // The finally block runs after the full sleep and after an interrupt alike, so
                    // MainActivity opens either way unless the flag is set.
                    if(!mainOpened.getAndSet(true)) {
                        Intent openStartingPoint = new Intent(SplashScreen.this, MainActivity.class);
                        startActivity(openStartingPoint);
                    }
                }
            }
        };
        timerThread.start();

        TextView textSkip = (TextView) findViewById(R.id.splashskip);
        textSkip.setClickable(true);
        textSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping skip races the timer thread, and getAndSet makes the check and the set
                // one atomic step, so a tap after the thread has claimed the flag does nothing.
                if(!mainOpened.getAndSet(true)) {
                    Intent openStartingPoint = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(openStartingPoint);
                }
            }
        });

    }


    protected void onPause(){
        super.onPause();
        // Setting the flag stops the still-sleeping timer thread from opening MainActivity once
        // the user has left; the thread is not interrupted and ends after its sleep.
        mainOpened.set(true);
        // Launching MainActivity pauses this activity, so the splash is always finished and back
        // does not return to it.
        finish();
    }

}

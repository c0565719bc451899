/*
 * Screen shown while an alarm rings. It keeps the device awake, appears as a dimmed system-alert
 * window with the keyguard disabled, and lets the user snooze or dismiss by button, key or shake.
 * onCreate registers the alarm with AlarmScheduler, then either sends alertType 3 to
 * OpenCVActivity or builds the alert layout. setAlarm receives the alarm's settings and rebuilds
 * the layout. snoozeAlarm and dismissAlarm act only while alertState is 0, may first show a dots
 * or math dialog, and end with stopAlarm, which releases the wake lock and the keyguard lock.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenia.smile.alarm.shake.ShakeDetector;

import java.util.Calendar;

public class AlarmAlert extends Activity implements AlarmCallback {
    private ShakeDetector shakeDetector;
    private String label;
    private AlarmScheduler alarmScheduler;
    private int alarmId;
    // 0 = ringing, 1 = snoozed, 2 = done, 3 = silenced
    int alertState = 0;
    boolean dialogShowing = false;
    
    /**
     * Once true, snooze and dismiss skip the dialog.
     */
    boolean interacted = false;
    /**
     * Dialog type required before snoozing; 0 means none.
     */
    int snoozeTarget;
    /**
     * 1 or 2 picks the dismiss dialog, 3 hands the alert to the camera activity, and 0 dismisses
     * without a dialog.
     */
    int alertType;
    private int timeout;
    Button snoozeButton;
    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Zero hides the snooze button and makes snoozeAlarm do nothing.
     */
    private int snoozeMinutes;

    
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

      
        // Acquired first so the device stays awake during setup; stopAlarm releases it.
        WakeLockHelper.acquire(this);
        
        
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A system-alert window type with a null token is sized to its content and dims what lies
        // behind it.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.token = null;  
        
        getWindow().setAttributes(params);
        
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        
        final Intent intent = getIntent();
        // Falls back to -1 when the intent carries no id.
        alarmId = intent.getIntExtra("alarm_id", -1);
       
        AlarmUtils.markAlertShown(getContentResolver(), this, alarmId);
       
        alarmScheduler = new AlarmScheduler();
        alarmScheduler.setCurrentAlarm(this, alarmId);
        readLabel(intent);
       
        AlarmUtils.clearNotifications(this);
       
        AlarmUtils.enableAlarm(this, alarmId);
        AlarmUtils.updateNextAlarm(this);
       
        alarmScheduler.setCallback(new AlarmAlertCallback(this));
        // alertType 3 disables the keyguard and starts OpenCVActivity with request code 100,
        // handled in onActivityResult; any other type shows the alert layout.
        if(alertType ==3){
        	
        	acquireKeyguard();
        Intent camera = new Intent(this,OpenCVActivity.class);
        startActivityForResult(camera, 100);
        	Log.i("TAG", "the alarm is" + alarmId);
        	
        }else if(alertType!=3){
        this.showAlertLayout();
        }
        // Shake detection is on by default; the detector starts in onResume and stops in onStop.
        SharedPreferences prefs = getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", MODE_PRIVATE);
        boolean shakeSnooze = prefs.getBoolean("allow_shake_snooze", true);
        if (shakeSnooze) {
            shakeDetector = new ShakeDetector(this);
            shakeDetector.setListener(new AlarmAlertDismissListener(this));
        }
        
    }

  
    private void readLabel(Intent intent) {
        // An absent or empty label falls back to the default string, which also becomes the window
        // title.
        label = intent.getStringExtra("alarm_label");
        if (label == null || label.length() == 0) {
            label = getString(R.string.default_label);
        }
        setTitle(label);
    }

   
    final void showSilencedMessage() {
        TextView message = (TextView) findViewById(R.id.silencedText);

        String min = getString(R.string.alarm_alert_alert_silenced,
        		timeout);

        message.setText(min);
        message.setVisibility(View.VISIBLE);
    }
    @Override 
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
    	// Result 200 carries a picture path in the nameofpic extra. The alarm ends as done (state
    	// 2), the locks are released and Image opens with that path as photoPath.
    	if(requestCode==100){
    		if(resultCode==200){
    			Log.i("TAG","this is returned for 100 result");
    			String picpath=data.getStringExtra("nameofpic");
    			alarmScheduler.setSnoozed(AlarmAlert.this, false);
    			alertState = 2;
    			stopAlarm();
    			Intent intent = new Intent(this,Image.class);
    			Log.i("nameodpic","nameofpicis"+picpath);
    			intent.putExtra("photoPath", picpath);
    			startActivity(intent);
    			finish();
    			
    		}
    		// Result 300 snoozes without the state and dialog checks that snoozeAlarm makes.
    		if((resultCode==300)){
    		Log.i("TAG","this is returned no result");
    		
                
                // Now plus snoozeMinutes in milliseconds; 10 minutes adds 600000.
                long snoozeTime = System.currentTimeMillis() + 60000*snoozeMinutes;

                
                // If the next alarm rings before the snooze would (say in 5 minutes with a
                // 10-minute snooze), no snooze is set and the alarm counts as done.
                long nextAlarm = AlarmUtils.getNextAlarm(this).getTimeInMillis();
                String toastText;
                if (nextAlarm < snoozeTime) {
                
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(nextAlarm);
                    toastText = getString(R.string.alarm_alert_snooze_not_set,
                            AlarmUtils.formatTime(this, c));
                    alertState = 2;
                } else {
            
                  
                    AlarmUtils.snoozeAlarm(this, alarmId, snoozeTime, label);
                    AlarmUtils.updateNextAlarm(this);
                    toastText = getString(R.string.alarm_alert_snooze_set,
                            snoozeMinutes);
                    alertState = 1;


                }

                
                Toast toast = Toast.makeText(this, toastText, Toast.LENGTH_LONG);
                LinearLayout group = (LinearLayout) toast.getView();
                TextView text = (TextView) group.getChildAt(0);
                Typeface font = Typeface.createFromAsset(getAssets(), "IRYekan.otf");
                text.setTypeface(font);
                text.setTextSize(12);
                toast.show();

               
                
                alarmScheduler.setSnoozed(AlarmAlert.this, alertState == 1);
                stopAlarm();
                finish();

    		
    		
    		}else{
    			
    			// Any result other than 300 ends here, including 200 after its own block has
    			// already run.
    			Log.i("TAG","this is returned for result");
    			finish();
    		}
    		
    		
    		
    	}
    }
    
   
    /**
     * Rebuilt from scratch on each call from onCreate, setAlarm and configuration changes: a fresh
     * content view, fonts, the saved user name, the chosen clock face and the button wiring.
     */
    private void showAlertLayout() {
    	
    	
    	setContentView(R.layout.alert_popup);
    	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	
    	
    	TextView tv1 = (TextView)findViewById(R.id.sartitr);
    	TextView tv2 = (TextView)findViewById(R.id.bidarshodam);
    	TextView tv3 = (TextView)findViewById(R.id.bekhabam);
    	TextView tv4 = (TextView)findViewById(R.id.tozih);
    	TextView tv5 = (TextView)findViewById(R.id.textnampop0);
    	TextView tv6 = (TextView)findViewById(R.id.textnampap);
    	
    	
    	Typeface tf =  Typeface.createFromAsset( getAssets(),"IRYekan.otf");
    	tv1.setTypeface(tf);
    	tv2.setTypeface(tf);
    	tv3.setTypeface(tf);
    	tv4.setTypeface(tf);
    	tv6.setTypeface(tf);
    	tv5.setTypeface(tf);
    	
    	
    	SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    	// Empty when no name was saved.
    	String userName = sharedPreferences.getString("myStringName", "");
    	tv6.setText(userName);
  
    	
    	
    	LayoutInflater factory = LayoutInflater.from(this);

        final SharedPreferences settings = getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", MODE_PRIVATE);
        int face = settings.getInt("face", 0);

        // An out-of-range face index, e.g. 7 with four layouts, falls back to face 0.
        if (face < 0 || face >= AlarmClock.clockLayouts.length) {
            face = 0;
        }

        View clockLayout = factory.inflate(AlarmClock.clockLayouts[face], null);
        ViewGroup clockHolder = (ViewGroup) findViewById(R.id.clockView);
        clockHolder.addView(clockLayout);

        // Begin real-time clock updates.
        if (clockLayout instanceof DigitalClock) {
            ((DigitalClock) clockLayout).start();
        }

        
       

       
        snoozeButton = (Button) findViewById(R.id.snooze);
        // Snoozing is offered only with a positive snooze length; tv3 is shown or hidden along
        // with the button.
        if (snoozeMinutes > 0) {
            snoozeButton.requestFocus();
            snoozeButton.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        } else {
            snoozeButton.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        }        
        // In the silenced state the message appears and snoozing is disabled, as hideAlarm does.
        if (alertState == 3) {

            showSilencedMessage();
            snoozeButton.setEnabled(false);

        } else {
            snoozeButton.setOnClickListener(new SnoozeClickListener(this));
        }

        (dismissButton = (Button) findViewById(R.id.dismiss)).setOnClickListener(new DismissClickListener(this));
    }
    final void snoozeAlarm() {
        // Ignored unless the alarm is ringing and snoozing is set up, so a later call from onStop
        // after a snooze does nothing.
        if ((alertState == 0) && (snoozeMinutes != 0)) {
            
            // If a required dialog hasn't been passed yet, it is shown instead, typed by
            // snoozeTarget and reporting back as a snooze.
            if (snoozeTarget != 0 && !interacted) {
                showAlertDialog(snoozeTarget, 1);
            } else {             

               
                long snoozeTime = System.currentTimeMillis() + 60000*snoozeMinutes;

             
                long nextAlarm = AlarmUtils.getNextAlarm(this).getTimeInMillis();
                String toastText;
                if (nextAlarm < snoozeTime) {
                 
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(nextAlarm);
                    toastText = getString(R.string.alarm_alert_snooze_not_set,
                            AlarmUtils.formatTime(this, c));
                    alertState = 2;
                } else {
                 

                  
                    AlarmUtils.snoozeAlarm(this, alarmId, snoozeTime, label);
                    AlarmUtils.updateNextAlarm(this);
                    toastText = getString(R.string.alarm_alert_snooze_set,
                            snoozeMinutes);
                    alertState = 1;


                }

                
                Toast toast = Toast.makeText(this, toastText, Toast.LENGTH_LONG);
                // The casts assume the toast's default view is a LinearLayout whose first child is
                // the text.
                LinearLayout group = (LinearLayout) toast.getView();
                TextView text = (TextView) group.getChildAt(0);
                Typeface font = Typeface.createFromAsset(getAssets(), "IRYekan.otf");
                text.setTypeface(font);
                text.setTextSize(12);
                toast.show();

               
                
                // Only a scheduled snooze is marked as snoozed; stopAlarm then releases the locks
                // before the screen closes.
                alarmScheduler.setSnoozed(AlarmAlert.this, alertState == 1);
                stopAlarm();
                finish();
            }
        }
    }

  
    final void dismissAlarm() {
    	if((alertState==0)){
    	// A pending dismiss dialog is shown first; a type other than 1 or 2 makes showAlertDialog
    	// return without showing anything, so alertState stays 0.
    	if(alertType!=0 && !interacted){
    		showAlertDialog(alertType, 2);
    	}else{
    		 
    		 
    		 alertState = 2;
    		 alarmScheduler.setSnoozed(this,false);
    		 
    		 stopAlarm();
    		finish();
    	}
    		 

    		
    	}
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new alarm intent restarts the running screen in the ringing state, with snooze
        // re-enabled and the silenced message hidden.
        alertState = 0;
        snoozeButton.setEnabled(true);
       
        acquireKeyguard();
        alarmId = intent.getIntExtra("alarm_id", -1);
        alarmScheduler.setCurrentAlarm(this, alarmId);
        readLabel(intent);

        TextView message = (TextView)findViewById(R.id.silencedText);
        message.setVisibility(TextView.GONE);

        AlarmUtils.updateNextAlarm(this);

        
        // Stored so later getIntent calls return the new alarm.
        setIntent(intent);
       
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disables the keyguard again each time the screen returns; acquireKeyguard does nothing
        // while a lock is held.
        acquireKeyguard();
        if(shakeDetector != null) {
            shakeDetector.start();
        }
        
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen snoozes a still-ringing alarm; alertType 3 is excluded because
        // starting the camera activity stops this one.
        if(alertType != 3) {
            snoozeAlarm();
            stopAlarm();
        }
        if(shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        showAlertLayout();
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Actions fire only on key release, and only while ringing, so one press acts once. Every
        // key not passed on is consumed, so volume keys don't change the volume here.
        int action = event.getAction();
        boolean up = action == KeyEvent.ACTION_UP;
        boolean pass = false;
        boolean volumeKeys = false;
        switch (event.getKeyCode()) {
        // Handle these events normally (for example, D-PAD navigation)
        case KeyEvent.KEYCODE_ENDCALL:
        case KeyEvent.KEYCODE_DPAD_UP:
        case KeyEvent.KEYCODE_DPAD_DOWN:
        case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        case KeyEvent.KEYCODE_DPAD_CENTER:
            pass = true;
            break;

        // Volume keys dismiss, falling through to the handling below
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            volumeKeys = true;
        default:
            // Any other key snoozes
            if (alertState == 0 && up) {
                if (volumeKeys) {
                    dismissAlarm();
                } else {
                    snoozeAlarm();
                }
            } 
            break;
        }

        // Pass on the event
        return pass ? super.dispatchKeyEvent(event) : true;
    }



   
    /**
     * Does nothing when no lock is held; clearing the field lets acquireKeyguard create a new one.
     */
    private synchronized void releaseKeyguard() {
        if(keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }
    
    
    /**
     * At most one lock exists while the field is non-null.
     */
    private synchronized void acquireKeyguard() {
        if(keyguardLock == null) {
            keyguardLock = keyguardManager.newKeyguardLock("AlarmClock");
            keyguardLock.disableKeyguard();
        }
    }

    /**
     * Releases the wake lock and re-enables the keyguard but leaves the activity open; callers
     * finish it themselves.
     */
    private synchronized void stopAlarm() {

        
        WakeLockHelper.release();
        releaseKeyguard();
    }

    @Override
    public final void setAlarm(
        final int id, 
        final boolean enabled, 
        final int hour, 
        final int minutes, 
        final AlarmDays daysOfWeek, 
        final boolean vibrate, 
        final String message, 
        final String alert, 
        final int snoozeMinutes, 
        final int timeout, 
        final int alertState,
        final boolean silent,
        final int backlightTimeout,
        final int backlightHours,
        final int snoozeTarget,
        final int alertType) {

        // Only these four settings are kept; rebuilding the layout then applies the new
        // snoozeMinutes to the snooze button.
        this.snoozeMinutes = snoozeMinutes;
        this.snoozeTarget = snoozeTarget;
        this.alertType = alertType;
        this.timeout = timeout;
        
        
        showAlertLayout();
    }

    /**
     * dialogType is 1 for dots and 2 for math. alertDialog is 1 for snooze and 2 for dismiss,
     * passed on to AlertCallback.
     */
    private void showAlertDialog(int dialogType, final int alertDialog) {
        
        // Dialog types other than 1 and 2 return before anything is shown.
        PickerDialog pd;
        switch(dialogType) {
        case 1:
            pd = new DotCaptchaDialog(this);
        	break;    
        case 2:
            pd = new MathCaptchaDialog(this);
        	break;   
       
        default:
        	return;
        }

        // Keeps a second dialog from stacking on one already open.
        if(!dialogShowing) {
            dialogShowing = true;
            pd.setListener(new AlertCallback(this, alertDialog));
            ((Dialog) pd).setOnDismissListener(new AlertDismissListener(this));
            pd.show();
        }
    }
    /**
     * Assigned in showAlertLayout.
     */
    Button dismissButton;
    /**
     * Lowered by decrementSnooze once a shake ends the ringing state.
     */
    int snoozesLeft = 1;

    final void stopSound() {
        // Clears the snoozed mark in the scheduler; the wake lock and keyguard lock stay held.
        alarmScheduler.setSnoozed(this, false);
    }

    /**
     * Shows the silenced message and blocks snoozing, as the layout does in the silenced state.
     */
    final void hideAlarm() {
        showSilencedMessage();
        snoozeButton.setEnabled(false);
    }

    /**
     * Ends the ringing (locks released) and records the silenced state; the screen stays.
     */
    static void finishAndRecord(AlarmAlert alert) {
        // State 3 makes snooze, dismiss and key handling ignore further input, since they all
        // require state 0.
        alert.alertState = 3;
        alert.stopAlarm();
    }

    /**
     * A shake snoozes; the counter reaches 0 once the alert snoozed or ended.
     */
    final void decrementSnooze() {
        snoozeAlarm();
        // A dialog leaves the state at 0, so the counter drops only once the snooze was set or
        // skipped for an earlier alarm.
        if (alertState != 0) {
            snoozesLeft--;
        }
    }
}

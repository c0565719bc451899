/*
 * Runs the app's main screen. onCreate posts a one-time rate notification, opens a help screen on
 * first run, checks for the OpenCV manager package, styles texts, wires buttons to listener
 * classes and binds the alarm cursor from AlarmUtils to a list. onResume rebuilds the clock face
 * when the stored face index changes and refreshes the snooze banner, the empty-list message and
 * clock visibility from the alarm preferences. The cursor opened in onCreate stays open for the
 * activity's life and is closed in onDestroy. A name-and-picture dialog reads a name and an image
 * path from the Prefs store, and onActivityResult writes a gallery-picked path back to it.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.milelia.design.layers.TransparentPanel;
import com.lanrobex.pageslider.MainHelp;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AlarmClock extends Activity 
{
    /**
     * Built once when the class loads, so AlarmApplication.appContext must already be set by then.
     */
    static final SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(AlarmApplication.appContext);
    /**
     * Face layouts indexed by the face preference; with a single entry, the only valid index is 0.
     */
    static final int[] clockLayouts = {R.layout.digital_clock};

    LayoutInflater inflater;
    private MenuItem addAlarmItem;
    private MenuItem bedClockItem;
    private ListView alarmsList;
    /**
     * Opened in onCreate from AlarmUtils.queryAlarms and handed to the list adapter, which reads
     * rows from it until onDestroy.
     */
    private Cursor alarmsCursor;
    private ViewGroup clockContainer;

    SharedPreferences alarmPrefs;
    private View currentClockView = null;
    boolean isReady = false;
    boolean isAlarmListShown = true;
    boolean isDialogShowing = false;
    /**
     * Starts at -1, which no index chosen in onResume can equal, so the first onResume always
     * inflates a face.
     */
    private int currentClockIndex = -1;

    /**
     * Request code that onActivityResult matches to treat a result as a gallery image pick.
     */
    static int imageRequestCode = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // store the path of the image picked from the gallery
        if (requestCode == imageRequestCode && resultCode == RESULT_OK && data != null) {
            Uri selectedImageUri = data.getData();
            String selectedImagePath = null;

            // Asks the provider for the file-system path column rather than keeping the content
            // URI itself.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
            // A provider without the DATA column, or without a row, gives no path and nothing is saved.
            if (cursor == null) return;
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex != -1) selectedImagePath = cursor.getString(columnIndex);
            cursor.close();
            if (selectedImagePath == null) return;
            // Stored under myStringName2 in Prefs, the key showNameDialog reads to load the
            // picture.
            SharedPreferences settings = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("myStringName2", selectedImagePath);
            editor.apply();

            Toast toast;
            LinearLayout toastLayout;
            TextView toastTV;

            toast = Toast.makeText(getBaseContext(), "Image Saved!" , Toast.LENGTH_SHORT);
            // The toast's default view is cast to reach its text view so the bundled IRYekan font
            // and a size of 12 can be applied.
            toastLayout = (LinearLayout) toast.getView();
            toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(Typeface.createFromAsset(getAssets(), "IRYekan.otf"));
            toastTV.setTextSize(12);
            toast.show();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Intent intent;
        // Menu items are told apart by their order value, while the item id carries the alarm's id
        // that each branch passes on.
        switch(item.getOrder()) {
            // edit
            case 1:
                intent = new Intent(this, SetAlarm.class);
                intent.putExtra("alarm_id", item.getItemId());
                this.startActivityForResult(intent, 1);
                break;

            // delete
            case 2:
                // DeleteAlarmListener receives this activity and the item, whose id is the alarm
                // id.
                new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.delete_alarm))
                    .setMessage(getString(R.string.delete_alarm_confirm))
                    .setPositiveButton(android.R.string.ok,
                            new DeleteAlarmListener(this, item))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
                break;

            // preview
            case 3:
                AlarmUtils.previewAlarm(this, item.getItemId(), getString(R.string.preview_alarm), System.currentTimeMillis());    
                break;
            default:
                break;
        }
        // Returns true for every order, unknown ones included, so the menu event is always
        // consumed.
        return true;
    }

    /**
     * Drawer entry animations: slowFadeInAnimation runs on menuLayout0 and menu1 to menu6 on
     * menuLayout1 to menuLayout6 when the menu key opens the drawer.
     */
    Animation slowFadeInAnimation ;
    Animation menuAnimation1;
    Animation menuAnimation2;
    Animation menuAnimation3;
    Animation menuAnimation4;
    Animation menuAnimation5;
    Animation menuAnimation6;
    RelativeLayout menuLayout0;
    RelativeLayout menuLayout1;
    RelativeLayout menuLayout2;
    RelativeLayout menuLayout3;
    RelativeLayout menuLayout4;
    RelativeLayout menuLayout5;
    RelativeLayout menuLayout6 ;
/**
 * Set to the current second of the minute only on the launch that first records Notificate2;
 * otherwise it stays 0.
 */
int lastSeconds;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
setContentView(R.layout.main3);
        // Two stores are used: notifi1 holds the launch flags and notifi holds the flag saying the
        // rate notification was posted.
        final SharedPreferences prefs = getSharedPreferences("notifi1", MODE_PRIVATE);
        final SharedPreferences prefs1 = getSharedPreferences("notifi", MODE_PRIVATE);
        // Notificate, default true, gates the rate notification; Notificate2 marks that the first
        // launch has been recorded.
        final boolean rateAllowed = prefs.getBoolean("Notificate", true);
        final boolean launchRecorded = prefs.getBoolean("Notificate2", false);
        if (!launchRecorded){lastSeconds = Calendar.getInstance().get(Calendar.SECOND);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("Notificate2", true);
            editor.apply();
        }

        // show the rating notification only once
        final boolean rateShown = prefs1.getBoolean("Noti1", false);
        // Noti1 is committed before the notification is posted, so later launches skip this whole
        // block.
        if (rateAllowed&&!rateShown){
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.smileclock)
                    .setAutoCancel(true)
                    .setOngoing(true);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bralenia.smile.alarm"));
            SharedPreferences.Editor editor = prefs1.edit();
            editor.putBoolean("Noti1", true);
            editor.commit();
            // NEW_TASK lets the view intent start outside this task; FLAG_UPDATE_CURRENT makes an
            // existing PendingIntent with request code 4 take this intent's data.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentText("Please rate this app!");
            builder.setContentIntent(contentIntent);
            builder.setContentTitle("Rate and Comment!")
                    .setSmallIcon(R.drawable.smileclock);
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(4, builder.build());
        }
        // Test for error starting up the app.
        if (getContentResolver() == null) {
            // Without a content resolver the alarm list cannot be queried, so only this error
            // dialog is shown and none of the setup below runs.
            new AlertDialog.Builder(this)
                .setTitle(getString(R.string.error))
                .setMessage(getString(R.string.dberror))
                .setPositiveButton(android.R.string.ok, new AlarmCloseDialogListener(this))
                .setOnCancelListener(new AlarmCancelListener(this))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .create()
                .show();
        }  
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // the smile feature needs the OpenCV manager
            if (!isPackageInstalled("org.opencv.engine")) {
                showOpenCvPopup();
            } else {hideOpenCvPopup();}
            SharedPreferences settings = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // SECONDRUN defaults to true, so the help activity opens on the first run only; the
            // OpenCV popup is hidden under it and the flag is committed as false.
            if(settings.getBoolean("SECONDRUN", true)) {
                startActivity(new Intent(getBaseContext(), MainHelp.class));
                hideOpenCvPopup();editor.putBoolean("SECONDRUN", false);editor.commit();}
          TextView timetxt=(TextView)findViewById(R.id.textzaman);
            Typeface font = Typeface.createFromAsset(getAssets(), "IRYekan.otf");
            timetxt.setTypeface(font);
            TextView alarmtxt=(TextView)findViewById(R.id.textalarm);
            alarmtxt.setTypeface(font);
            TextView chorttxt=(TextView)findViewById(R.id.textalarmchort);
            chorttxt.setTypeface(font);
            ((Button) this.findViewById(R.id.buttosnbed)).setOnClickListener(new OpenBedClockListener(this));
((Button) this.findViewById(R.id.buttonleft)).setOnClickListener(new OpenSettingsListener(this));
         // Drawer views, menu layouts and animations are kept in fields because onKeyDown uses
         // them to toggle the drawer.
         drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerView = findViewById(R.id.drawer);
            Button open=(Button) this.findViewById(R.id.opendrawer);
            slowFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slow_fade_in);
            menuAnimation1 = AnimationUtils.loadAnimation(this, R.anim.menu1);
            menuAnimation2 = AnimationUtils.loadAnimation(this, R.anim.menu2);
            menuAnimation3 = AnimationUtils.loadAnimation(this, R.anim.menu3);
            menuAnimation4 = AnimationUtils.loadAnimation(this, R.anim.menu4);
            menuAnimation5 = AnimationUtils.loadAnimation(this, R.anim.menu5);
            menuAnimation6 = AnimationUtils.loadAnimation(this, R.anim.menu6);
            menuLayout0 = (RelativeLayout) this.findViewById(R.id.lay0);
            menuLayout1 = (RelativeLayout) this.findViewById(R.id.lay1);
            menuLayout2 = (RelativeLayout) this.findViewById(R.id.lay2);
            menuLayout3 = (RelativeLayout) this.findViewById(R.id.lay3);
            menuLayout4 = (RelativeLayout) this.findViewById(R.id.lay4);
            menuLayout5 = (RelativeLayout) this.findViewById(R.id.lay5);
            menuLayout6 = (RelativeLayout) this.findViewById(R.id.lay6);
            open.setOnClickListener(new DrawerOpenListener(this));
            Button closedrawer=(Button) this.findViewById(R.id.closedrawer);
            closedrawer.setOnClickListener(new DrawerCloseListener(this));
            inflater = LayoutInflater.from(this);

            // This store holds the face, show_clock and snooze_time values read here and in
            // onResume.
            alarmPrefs = getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", MODE_PRIVATE);

            // build list
            alarmsCursor = AlarmUtils.queryAlarms(this.getContentResolver());
            alarmsList = (ListView) this.findViewById(R.id.alarms_list);
            alarmsList.setAdapter(new AlarmListAdapter(this, this, alarmsCursor));
            alarmsList.setVerticalScrollBarEnabled(true);
            alarmsList.setItemsCanFocus(true);

            clockContainer = (ViewGroup) findViewById(R.id.clock_layout);
((Button) this.findViewById(R.id.buttonsaat)).setOnClickListener(new SetAlarmListener(this));
((Button) this.findViewById(R.id.buttongaleri)).setOnClickListener(new OpenGalleryListener(this));
((Button) this.findViewById(R.id.button7)).setOnClickListener(new ShowClockListener(this));
((Button) this.findViewById(R.id.button6)).setOnClickListener(new ShowAlarmsListener(this));
((Button) this.findViewById(R.id.buttonnam)).setOnClickListener(new OpenNameDialogListener(this));
((Button) this.findViewById(R.id.buttonadd)).setOnClickListener(new SetAlarmListener(this));
((Button) this.findViewById(R.id.buttonchort)).setOnClickListener(new OpenChortListener(this));

            // setup hardware controls
            setVolumeControlStream(AudioManager.STREAM_ALARM);
            {
                String s;
                // Reads the device's ANDROID_ID through the application context and writes it to
                // the log under TAG.
                s=Settings.Secure.getString(AlarmApplication.
                        appContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Log.i("TAG","device id is"+s);
            }

            // show_clock defaults to true, so the clock stays visible until that preference is
            // turned off.
            setClockVisible(alarmPrefs.getBoolean("show_clock", true));
AdView mAdView = (AdView) findViewById(R.id.adView);
mAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Makes the notice panel visible, starts popupShowAnimation and wires the open and close
     * buttons to listeners that receive the panel and the close button; popupHideAnimation is
     * loaded here too, so it stays null until this has run once.
     */
    private void showOpenCvPopup()
    {

        final TransparentPanel popupWindow = (TransparentPanel) findViewById(R.id.popup_window);

        popupWindow.setVisibility(View.GONE);
        popupShowAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        popupHideAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
        popupWindow.setVisibility(View.VISIBLE);
        popupWindow.startAnimation(popupShowAnimation);

        final TextView locationName = (TextView) findViewById(R.id.location_name);
        final TextView locationDescription = (TextView) findViewById(R.id.location_description);
        final Button bastan = (Button) findViewById(R.id.buttonbastan);
        final Button open = (Button) findViewById(R.id.buttonopen);

        bastan.setEnabled(true);
        bastan.setOnClickListener(new PopupCloseListener(this, popupWindow, bastan));
        open.setOnClickListener(new PopupOpenListener(this, popupWindow, bastan));


        locationName.setText("Note:");
        locationDescription.setText("For using the Smile feature you should have installed Opencv manager on your device! without it all the options except for smile feature will work properly. you can install OpenCv Manager free from Google Play by taping on the below Button!");
    }

    /**
     * Hides the notice panel; called when the package is installed and after the first-run help is
     * started.
     */
    private void hideOpenCvPopup()
    {
        final TransparentPanel popupWindow = (TransparentPanel) findViewById(R.id.popup_window);
        popupWindow.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed; the key only opens this dialog, whose Yes and No
        // buttons get ExitConfirmListener and ExitCancelListener.
        Dialog dialog = new Dialog(this,R.style.PauseDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.khoruj);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = -3;

        dialog.getWindow().setAttributes(layoutParams);
        Typeface font = Typeface.createFromAsset(getAssets(), "IRYekan.otf");
        TextView text = (TextView) dialog.findViewById(R.id.textbalachort);
        text.setTypeface(font);
        TextView text2 = (TextView) dialog.findViewById(R.id.buttonNo);
        text2.setTypeface(font);
        TextView text3 = (TextView) dialog.findViewById(R.id.buttonYes);
        text3.setTypeface(font);
        TextView text4 = (TextView) dialog.findViewById(R.id.khoruj0);
        text4.setTypeface(font);
        TextView text5 = (TextView) dialog.findViewById(R.id.yadet);
        text5.setTypeface(font);
        TextView text6 = (TextView) dialog.findViewById(R.id.nam);
        text6.setTypeface(font);
        // The dialog shows the name saved under myStringName, or an empty text when none is
        // stored.
        SharedPreferences settings = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String myStringName = settings.getString("myStringName", "");
        text6.setText(myStringName);
        dialog.findViewById(R.id.buttonNo).setOnClickListener(new ExitCancelListener(this,dialog));
        dialog.findViewById(R.id.buttonYes).setOnClickListener(new ExitConfirmListener(this, dialog));
        dialog.show();}

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences settings = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // Only when help0 holds myValue0 is it moved on to myValue1 and the OpenCV check repeated,
        // so each storing of myValue0 triggers one check.
        if (settings.getString("help0", "").equals("myValue0")) {

            SharedPreferences.Editor editor = settings.edit();
            editor.putString("help0", "myValue1");
            editor.apply();
if (!isPackageInstalled("org.opencv.engine")) {
    showOpenCvPopup();
} else {hideOpenCvPopup();}
        }

        // custom face handling
        final int newIndex;
        // A changed face index swaps the clock view, and an out-of-range index falls back to 0;
        // for example, a stored face of 3 with one layout gives index 0, and because 3 never
        // equals 0, the view is rebuilt on each resume.
        if ((newIndex = alarmPrefs.getInt("face", 0)) != currentClockIndex) {
            if (newIndex < 0 || newIndex >= clockLayouts.length) {
                currentClockIndex = 0;
            } else {
                currentClockIndex = newIndex;
            }

            // The old face is removed first so the container never holds two clock views.
            if (currentClockView != null) {
                clockContainer.removeView(currentClockView);
            }

            currentClockView = inflater.inflate(clockLayouts[currentClockIndex], null);
            // Added at position 0 so the face sits first among the container's children.
            clockContainer.addView(currentClockView, 0);
        }

    
        // Refreshed on each resume so the banner, the empty message and clock visibility follow
        // the current preferences and list.
        updateSnoozeMessage();
        updateEmptyMessage();
        setClockVisible(alarmPrefs.getBoolean("show_clock", true));
    }

    /**
     * Shows the dialog for editing the user's name and picture.
     */
    static void showNameDialog(AlarmClock clock) {
        Dialog dialog = new Dialog(clock, R.style.namDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nam);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        Typeface font = Typeface.createFromAsset(clock.getAssets(), "IRYekan.otf");
        ((TextView) dialog.findViewById(R.id.textbalachort)).setTypeface(font);
        ((TextView) dialog.findViewById(R.id.tozih)).setTypeface(font);
        ((TextView) dialog.findViewById(R.id.tozihnam)).setTypeface(font);
        ((TextView) dialog.findViewById(R.id.tozihax)).setTypeface(font);
        ((EditText) dialog.findViewById(R.id.editpop)).setTypeface(font);
        ((Button) dialog.findViewById(R.id.buttonNo)).setTypeface(font);
        ((Button) dialog.findViewById(R.id.buttonYes)).setTypeface(font);
        ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clear);
        EditText nameField = (EditText) dialog.findViewById(R.id.editpop);
        TextView savedName = (TextView) dialog.findViewById(R.id.textnamsave);
        savedName.setTypeface(font);
        // The clear button starts hidden; ClearButtonWatcher receives the dialog and is attached
        // to the name field below.
        clearButton.setVisibility(View.INVISIBLE);
        SharedPreferences settings = clock.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        String myStringName = settings.getString("myStringName", "");
        savedName.setText(myStringName);
        nameField.setText(myStringName);
        dialog.findViewById(R.id.buttonNo).setOnClickListener(new CancelNameListener(clock, dialog));
        String imagePath = settings.getString("myStringName2", "");
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageax);
        // The saved image is decoded downscaled; when no path is stored, the default drawable then
        // replaces whatever that decode gave.
        imageView.setImageBitmap(loadScaledBitmap(imagePath));
        // no picture saved yet
        if ("".equals(imagePath)) {
            imageView.setImageResource(R.drawable.ba);
        }
        // Tapping the picture goes to SaveNameAndPickListener, Yes to SaveNameListener and No to
        // CancelNameListener, each given the activity and the dialog.
        dialog.findViewById(R.id.imageax).setOnClickListener(new SaveNameAndPickListener(clock, dialog));
        dialog.findViewById(R.id.buttonYes).setOnClickListener(new SaveNameListener(clock, dialog));
        ((EditText) dialog.findViewById(R.id.editpop)).addTextChangedListener(new ClearButtonWatcher(clock, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastManager.cancel();
        // The list cursor is released here and not reopened, so the adapter's data is gone after
        // this.
        alarmsCursor.close();
    }

    DrawerLayout drawerLayout;
    View drawerView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are kept in fields because onOptionsItemSelected tells them apart by identity.
        addAlarmItem = menu.add(R.string.main_add_alarm);
        bedClockItem = menu.add(R.string.main_bed_clock);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected = false;
        if(item == addAlarmItem) {
            // The alarm id is parsed from the second path segment of the URI returned by
            // AlarmUtils.getAlarmUri and handed to SetAlarm.
            int alarmId = Integer.parseInt(AlarmUtils.getAlarmUri(this).getPathSegments().get(1));

            Intent alarmSetIntent = new Intent(this, SetAlarm.class);
            alarmSetIntent.putExtra("alarm_id", alarmId);
            startActivityForResult(alarmSetIntent, 1);
            isSelected = true;
        } else if(item == bedClockItem) {
            startActivityForResult(new Intent(this, BedClock.class), 2);
            isSelected = true;
        } else {
            isSelected = false;
        }

        // Returning false lets unknown items go on to other handlers.
        return isSelected;
    }

    private void setClockVisible(boolean visible) {
        clockContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    final void updateSnoozeMessage(){
        // A value of 0 means no snooze is pending; any other value is a time in milliseconds since
        // the epoch, formatted into the banner.
        long snoozeTime = alarmPrefs.getLong("snooze_time", 0);
        View snoozePanel = findViewById(R.id.snooze_message);

        if (snoozeTime != 0) {
            TextView snoozeText = (TextView) snoozePanel.findViewById(R.id.snooze_message_text);
            Calendar targetTime = new GregorianCalendar();
            targetTime.setTimeInMillis(snoozeTime);
            String time = AlarmUtils.formatSnoozeTime(this, targetTime);
            snoozeText.setText(getString(R.string.snooze_message_text, time));
            // Tapping the banner goes to SnoozeDismissListener.
            snoozePanel.setOnClickListener(new SnoozeDismissListener(this));
            snoozePanel.setVisibility(View.VISIBLE);
        } else {
            snoozePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the empty-list message when there are no alarms.
     */
    final void updateEmptyMessage() {
        View empty = findViewById(R.id.alarms_list_empty);
        if(empty != null){
            // The empty view shows only when the adapter has no rows: a count of 0 makes it
            // VISIBLE, and a count of 2 makes it GONE.
            int alarmCount = this.alarmsList.getAdapter().getCount();
            empty.setVisibility(alarmCount > 0 ? View.GONE : View.VISIBLE);
        }
        TextView nope = (TextView) empty.findViewById(R.id.alarms_list_empty);
        Typeface font = Typeface.createFromAsset(getAssets(), "IRYekan.otf");
        nope.setTypeface(font);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        switch (keyCode) {
            // The menu key toggles the drawer instead of a menu; on opening, each row gets its own
            // animation, all started together.
            case KeyEvent.KEYCODE_MENU:
                if (drawerLayout.isDrawerOpen(drawerView)) {
                drawerLayout.closeDrawer(drawerView);}
                else{
                drawerLayout.openDrawer(drawerView);
                menuLayout0.startAnimation(slowFadeInAnimation);
                menuLayout1.startAnimation(menuAnimation1);
                menuLayout2.startAnimation(menuAnimation2);
                menuLayout3.startAnimation(menuAnimation3);
                menuLayout4.startAnimation(menuAnimation4);
                menuLayout5.startAnimation(menuAnimation5);
                menuLayout6.startAnimation(menuAnimation6);}
                isHandled = true;
                break;
            default:
                // Other keys keep the default handling and its result.
                isHandled = super.onKeyDown(keyCode, event);
                break;
        }
        return isHandled;
    }

    /**
     * Decodes an image file with power-of-two downsampling that brings both sides below 1024
     * pixels, then passes the path and bitmap to BitmapRotator.rotateBitmap and returns its
     * result.
     */
    private static Bitmap loadScaledBitmap(String imagePath) {

        int inSampleSize = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        // halve the size until both sides are below 1024 pixels
        while(srcWidth >= 1024 || srcHeight >= 1024) {
            // For example, 3000 by 2000 becomes 1500 by 1000 with size 2, then 750 by 500 with
            // size 4, where the loop stops.
            srcWidth /= 2;
            srcHeight /= 2;
            inSampleSize *= 2;
        }

        BitmapFactory.Options newOptions = new BitmapFactory.Options();
        // The decoder keeps one pixel in inSampleSize per side, so a size of 4 gives a sixteenth
        // of the pixels.
        newOptions.inSampleSize = inSampleSize;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imagePath, newOptions);

        return BitmapRotator.rotateBitmap(imagePath, scaledBitmap);
    }

    private Animation popupShowAnimation;
    Animation popupHideAnimation;

    /**
     * Reports whether the package manager knows the named package; a NameNotFoundException means
     * it is not installed.
     */
    private boolean isPackageInstalled(String packagename) {
         PackageManager pm = getPackageManager();
         try {
             pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
         } catch (PackageManager.NameNotFoundException e) {
             return false;
         }
         return true;
     }



}

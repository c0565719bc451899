package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that sends the typed message by e-mail
 * 
 */
final class EmailClickListener implements View.OnClickListener
{
    final AndroidMailActivity activity;

    /**
     * @param activity Mail activity holding the message text
     */
    EmailClickListener(final AndroidMailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Get the message from the edit text
        final String message = this.activity.messageText.getText().toString();

        // Create the Intent
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // Fill it with Data
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
        // The recipient and the subject are fixed; only the body comes from the user.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Smile Time");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        
        // Set its Type
        emailIntent.setType("message/rfc822");

        // A chooser is always shown, even if a default e-mail app is set.
        this.activity.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }
}

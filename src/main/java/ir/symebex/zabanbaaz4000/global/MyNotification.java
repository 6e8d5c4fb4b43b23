package ir.symebex.zabanbaaz4000.global;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import ir.symebex.zabanbaaz4000.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotification {

    Context context;
    String channel_id ;
    NotificationManager notificationManager;
    JSONObject notificationJson;

    public void handleJson(JSONObject json, Context _context) {

        try {
            context = _context;
            String type = json.getString("type");
            long otherSide_UserId = Long.parseLong(json.getString("user_id"));
            if (type.equals("notification") && Globals.user.getUser_id() != otherSide_UserId) {
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                int publicChatUnReadCount = Globals.settingsPreference.getInt("public chat unread count", 0);
                publicChatUnReadCount++;
                editor.putInt("public chat unread count", publicChatUnReadCount);
                editor.apply();
                notificationJson = json;
                try {
                    showNotification(notificationJson.getString("title"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (type.equals("reset_user") && Globals.user.getUser_id() != otherSide_UserId) {
                long new_user_id = Long.parseLong(json.getString("new_user_id"));
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putLong("user id", new_user_id);
                editor.apply();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String title) {

        channel_id = "[public chat channel id]";

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //Set up channels (only for Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) setupChannels();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel_id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(Globals.settingsPreference.getInt("public chat unread count", 0) + " " + "پیام خوانده نشده")
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        if (Globals.settingsPreference.getBoolean("[public chat notification sound]", true)) {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationBuilder.setSound(soundUri);
        }
        if (Globals.settingsPreference.getBoolean("[public chat notification light]", true)) {
            notificationBuilder.setLights(Color.MAGENTA, 500, 500);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(60000, notificationBuilder.build());

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels() {

        Uri adminChannelSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        String adminChannelName = "notifications_admin_channel_name";
        String adminChannelDescription = "notifications_admin_channel_description";
        int adminChannelImportance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel adminChannel = new NotificationChannel(channel_id, adminChannelName, adminChannelImportance);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }

    }
}

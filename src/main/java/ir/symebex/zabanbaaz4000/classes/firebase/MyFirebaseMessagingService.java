/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications, in-app events
 * or a user switch. The route is chosen by the "type" field of the payload. onMessageReceived is
 * the only entry point: it parses the payload and hands plain alerts to sendNotification and chat
 * messages from other users to sendChatNotification. Both of those read the same keys from the
 * "data" object, download images through getBitmapFromUrl and build their tap action through
 * setPendingIntent. State that lasts between messages lives in Globals.settingsPreference:
 * per-feature toggles, a per-chat-room unread counter and a JSON list of recent chat lines, which
 * sendChatNotification reads and rewrites on each call.
 */
package ir.symebex.zabanbaaz4000.classes.firebase;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.PublicMessageEvent;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.MessageEventBus;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds no per-instance state; anything that must survive from one message to the next is kept in
 * Globals.settingsPreference, and the logged-in user is read from Globals.user.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // FCM params
    public static final String FCM_PARAM = "picture";
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage == null)
            return;

        // Only messages that carry a data map are handled; a message whose data map is empty
        // returns here without any action.
        if(remoteMessage.getData().size() > 0)
        {
            try{
                //try to read json data from google
                JSONObject dataJsonObject = new JSONObject(remoteMessage.getData().toString());
                // The payload must contain a "data" object with a "type" string; if either is
                // absent, getJSONObject or getString throws and the catch below logs it.
                JSONObject data = dataJsonObject.getJSONObject("data");
                // Each case matches one exact type string; a type with no case, or a type in a
                // different letter case, falls out of the switch and nothing is shown.
                switch (data.getString("type"))
                {
                    case "notification":
                    {
                        // General notifications have no setting to turn them off. The whole parsed
                        // message is passed rather than data, because sendNotification reads the
                        // "data" object again itself.
                        sendNotification(dataJsonObject, "اعلان های عمومی", "General notifications", "اعلان های عمومی اپلیکیشن");
                        break;
                    }
                    case "two_player":
                    {
                        // Gated on a setting that defaults to true, so a user who has never
                        // touched it still gets these notifications.
                        if(Globals.settingsPreference.getBoolean("[two player notification]", true))
                            sendNotification(dataJsonObject, "بازی دونفره", "Two-player game notifications", "اعلان های بازی دونفره");
                        break;
                    }
                    case "tournament":
                    {
                        if(Globals.settingsPreference.getBoolean("[tournament notification]", true))
                            sendNotification(dataJsonObject, "بازی های حذفی", "Tournaments game notifications", "اعلان های بازی حذفی");
                        break;
                    }
                    case "friends":
                    {
                        if(Globals.settingsPreference.getBoolean("friend notification", true))
                            sendNotification(dataJsonObject, "دوستان و چت خصوصی", "Friends notifications", "اعلان های درخواست های دوستی، پیام های چت خصوصی و ...");
                        break;
                    }
                    case "chat":
                    {
                        // The chat arrives as a JSON string in "payload". It is parsed a second
                        // time, and its "chat" object is mapped to PublicChat by Gson.
                        JSONObject chat_json = new JSONObject(data.getString("payload"));
                        PublicChat publicChat = new Gson().fromJson(chat_json.getJSONObject("chat").toString(), PublicChat.class);
                        // Nothing happens unless someone is logged in and the sender's id differs
                        // from the current user's. The user's own echoed messages trigger neither
                        // a notification nor an event.
                        if(Globals.user != null)
                        {
                            if(publicChat.user.user_id!=Globals.user.getUser_id()) {
                                Gson gson;
                                String json;
                                Type type;
                                ArrayList<String> arrayList;
                                // Mode selects the chat room. Modes 1 to 5 each have their own
                                // on/off setting, which defaults to false so these are opt-in, and
                                // their own stored history key. Any other mode skips the
                                // notification and only posts the event below.
                                switch (publicChat.mode) {
                                    case 1: {
                                        // The stored history is a JSON list of strings. With the
                                        // empty-string default Gson returns null, and a new empty
                                        // list is passed instead, so sendChatNotification always
                                        // receives a non-null list.
                                        if (Globals.settingsPreference.getBoolean("[public chat notification]", false)) {
                                            gson = new Gson();
                                            json = Globals.settingsPreference.getString("[public chat notification messages]", "");
                                            type = new TypeToken<List<String>>() {
                                            }.getType();
                                            arrayList = new ArrayList<>();
                                            sendChatNotification(dataJsonObject, gson.fromJson(json, type) != null ? gson.fromJson(json, type) : arrayList, "چت عمومی", publicChat);
                                        }
                                        break;
                                    }
                                    case 2: {
                                        if (Globals.settingsPreference.getBoolean("[edu chat notification]", false)) {
                                            gson = new Gson();
                                            json = Globals.settingsPreference.getString("[edu chat notification messages]", "");
                                            type = new TypeToken<List<String>>() {
                                            }.getType();
                                            arrayList = new ArrayList<>();
                                            sendChatNotification(dataJsonObject, gson.fromJson(json, type) != null ? gson.fromJson(json, type) : arrayList, "چت آموزشی", publicChat);
                                        }
                                        break;
                                    }
                                    case 3: {
                                        if (Globals.settingsPreference.getBoolean("[english chat notification]", false)) {
                                            gson = new Gson();
                                            json = Globals.settingsPreference.getString("[english chat notification messages]", "");
                                            type = new TypeToken<List<String>>() {
                                            }.getType();
                                            arrayList = new ArrayList<>();
                                            sendChatNotification(dataJsonObject, gson.fromJson(json, type) != null ? gson.fromJson(json, type) : arrayList, "چت انگلیسی", publicChat);
                                        }
                                        break;
                                    }
                                    case 4: {
                                        if (Globals.settingsPreference.getBoolean("[admin chat notification]", false)) {
                                            gson = new Gson();
                                            json = Globals.settingsPreference.getString("[admin chat notification messages]", "");
                                            type = new TypeToken<List<String>>() {
                                            }.getType();
                                            arrayList = new ArrayList<>();
                                            sendChatNotification(dataJsonObject, gson.fromJson(json, type) != null ? gson.fromJson(json, type) : arrayList, "چت مدیران", publicChat);
                                        }
                                        break;
                                    }
                                    case 5: {
                                        if (Globals.settingsPreference.getBoolean("[test chat notification]", false)) {
                                            gson = new Gson();
                                            json = Globals.settingsPreference.getString("[test chat notification messages]", "");
                                            type = new TypeToken<List<String>>() {
                                            }.getType();
                                            arrayList = new ArrayList<>();
                                            sendChatNotification(dataJsonObject, gson.fromJson(json, type) != null ? gson.fromJson(json, type) : arrayList, "چت تستی", publicChat);
                                        }
                                        break;
                                    }
                                }
                                // Posted for every chat from another user, whether or not that
                                // room's notification is enabled, so EventBus subscribers receive
                                // all such messages.
                                EventBus.getDefault().post(new PublicMessageEvent(publicChat));
                            }
                        }
                        break;
                    }
                    case "change_user":
                    {
                        JSONObject change_user = new JSONObject(data.getString("payload"));
                        MessageEventBus message = new Gson().fromJson(change_user.getJSONObject("data").toString(), MessageEventBus.class);
                        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                        editor.putLong("user id", message.getUser_id());
                        // commit() writes synchronously, which matters here: the process is killed
                        // on the next line. An asynchronous apply() could be lost before reaching
                        // storage.
                        editor.commit();
                        // The process ends right after the new user id is written to storage, so
                        // the break below is never reached.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        break;
                    }
                    case "show_message":
                    {
                        JSONObject message_json = new JSONObject(data.getString("payload"));
                        MessageEventBus message = new Gson().fromJson(message_json.getJSONObject("data").toString(), MessageEventBus.class);
                        break;
                    }
                }
            }catch (Exception e){
                // Logged under the game_4000 tag. Exceptions raised inside sendNotification and
                // sendChatNotification do not reach this catch, because each has its own.
                Log.e("game_4000", "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Builds and posts one standalone notification from the fields of message.data: title,
     * message, image, picture, sound_url, vibrate, led_color, type_link, link and content_info.
     * Every key must be present, because getString throws on a missing key. An empty string picks
     * the fallback described at each step. The channel is created or refreshed on Android O and
     * later before notify is called.
     */
    private void sendNotification(JSONObject message, String channelName, String channelId, String channelDescription)
    {
        try {
            JSONObject dataJsonObject = message.getJSONObject("data");
            Bundle picBundle = new Bundle();
            picBundle.putString(FCM_PARAM, dataJsonObject.getString("picture"));
            Bitmap bigNotification;
            // An empty image falls back to the launcher icon. If the download fails,
            // getBitmapFromUrl returns null and the notification has no large icon.
            if(!dataJsonObject.getString("image").equals(""))
                bigNotification = getBitmapFromUrl(dataJsonObject.getString("image"));
            else
                bigNotification = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Uri defaultSound;
            // An empty sound_url falls back to the system's default notification sound.
            if(!dataJsonObject.getString("sound_url").equals(""))
                defaultSound = Uri.parse(dataJsonObject.getString("sound_url"));
            else
                defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int vibrate;
            // The value is lower-cased first, so "TRUE" or "True" also turn vibration on; any
            // other value uses DEFAULT_LIGHTS. setDefaults only affects devices below Android O;
            // from O onward the channel settings below govern.
            if(dataJsonObject.getString("vibrate").toLowerCase().equals("true")) {
                vibrate = Notification.DEFAULT_VIBRATE;
            }
            else {
                vibrate = Notification.DEFAULT_LIGHTS;
            }
            int ledColor;
            // led_color is parsed as a signed decimal int, so an ARGB colour must be sent as its
            // decimal value. For example, 0xff0000ff is sent as -16776961. A hex string throws
            // NumberFormatException, which the outer catch turns into no notification at all. The
            // fallback is opaque blue in ARGB.
            if(!dataJsonObject.getString("led_color").equals(""))
                ledColor = Integer.parseInt(dataJsonObject.getString("led_color"));
            else
                ledColor = 0xff0000ff;
            // Lights blink 1000 ms on and 300 ms off. The badge count is fixed at 1 because every
            // general notification is posted separately.
            @SuppressLint("WrongConstant") NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle(dataJsonObject.getString("title"))
                    .setContentText(dataJsonObject.getString("message"))
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(setPendingIntent(dataJsonObject.getString("type_link"), dataJsonObject.getString("link")))
                    .setContentInfo(dataJsonObject.getString("content_info"))
                    .setLargeIcon(bigNotification)
                    .setColor(getResources().getColor(R.color.colorAccent))
                    .setLights(ledColor, 1000, 300)
                    .setDefaults(vibrate)
                    .setNumber(1)
                    .setSmallIcon(R.mipmap.ic_launcher);

            // The big picture has its own try, which catches only IOException (a
            // MalformedURLException is one). A failed picture download therefore still posts the
            // notification, just without the big-picture style.
            try {
                String picUrl = dataJsonObject.getString("picture");
                if (!picUrl.equals("")) {
                    URL url = new URL(picUrl);
                    Bitmap bigPicture;
                    InputStream pictureStream = url.openConnection().getInputStream();
                    try {
                        bigPicture = BitmapFactory.decodeStream(pictureStream);
                    } finally {
                        // Closing in finally releases the stream even when decoding throws.
                        pictureStream.close();
                    }
                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle().bigPicture(bigPicture)
                                    .setSummaryText(dataJsonObject.getString("title")));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Call the notification manager
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist only from Android O. Recreating a channel with an existing id updates
            // its name and description but not its sound, lights or vibration, so the first
            // message on a channel id fixes those for later messages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelDescription);
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.setSound(defaultSound, attributes);
                channel.enableLights(true);
                channel.setLightColor(ledColor);
                if (dataJsonObject.getString("vibrate").equalsIgnoreCase("true")) {
                    channel.enableVibration(true);
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                } else {
                    channel.enableVibration(false);
                }
                notificationManager.createNotificationChannel(channel);
            }
            // The id is seconds since the epoch modulo Integer.MAX_VALUE, so notifications posted
            // in different seconds stay separate, while two posted in the same second share an id
            // and the second replaces the first. Example: 5,000,000,000,500 ms gives 5,000,000,000
            // s, and 5,000,000,000 mod 2,147,483,647 is 705,032,706.
            notificationManager.notify((int) (((new Date().getTime() / 1000L) % Integer.MAX_VALUE)), notificationBuilder.build());
        }
        catch (Exception e)
        {
            // Any failure while building or posting, such as a missing key or bad led_color, is
            // logged at debug level and the notification is skipped.
            Log.d("game_4000", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Posts two notifications per chat message: a child holding the newest line and a group
     * summary whose InboxStyle lists the stored history. Both share GROUP_KEY, so the system
     * bundles them. Both ids are fixed per room, so each new message replaces the room's previous
     * pair instead of adding more. The unread counter and the line history are saved to
     * preferences in a single edit before posting.
     */
    private void sendChatNotification(JSONObject message, ArrayList<String> strings, String channelName, PublicChat publicChat)
    {
        try {
            JSONObject dataJsonObject = message.getJSONObject("data");
            Bundle picBundle = new Bundle();
            picBundle.putString(FCM_PARAM, dataJsonObject.getString("picture"));
            int notificationId, summaryNotificationId, notificationCounter;
            final String GROUP_KEY, CHANNEL_ID, CHANNEL_DESCRIPTION;
            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
            // Mode 1 to 4 picks the room's counter key, notification ids, group key and channel
            // id. The counter is read, increased and queued for saving. For example, a stored 3
            // becomes 4, which is then shown as the badge number and in the summary text.
            switch (publicChat.mode)
            {
                case 1:
                {
                    notificationCounter = Globals.settingsPreference.getInt("[public chat counter]", 0) + 1;
                    editor.putInt("[public chat counter]", notificationCounter);
                    notificationId = Globals.PUBLIC_CHAT_NOTIFICATION_ID;
                    summaryNotificationId = Globals.PUBLIC_CHAT_SUMMARY_NOTIFICATION_ID;
                    GROUP_KEY = "[chat group notification]";
                    CHANNEL_ID = "[public chat channel id]";
                    CHANNEL_DESCRIPTION = "اعلان های (نوتیفیکیشن های) چت عمومی (آزاد)";
                    break;
                }
                case 2:
                {
                    notificationCounter = Globals.settingsPreference.getInt("[edu chat counter]", 0) + 1;
                    editor.putInt("[edu chat counter]", notificationCounter);
                    notificationId = Globals.EDU_CHAT_NOTIFICATION_ID;
                    summaryNotificationId = Globals.EDU_CHAT_SUMMARY_NOTIFICATION_ID;
                    GROUP_KEY = "[edu group notification]";
                    CHANNEL_ID = "[edu chat channel id]";
                    CHANNEL_DESCRIPTION = "اعلان های (نوتیفیکیشن های) چت آموزشی";
                    break;
                }
                case 3:
                {
                    notificationCounter = Globals.settingsPreference.getInt("[english chat counter]", 0) + 1;
                    editor.putInt("[english chat counter]", notificationCounter);
                    notificationId = Globals.ENGLISH_CHAT_NOTIFICATION_ID;
                    summaryNotificationId = Globals.ENGLISH_CHAT_SUMMARY_NOTIFICATION_ID;
                    GROUP_KEY = "[english group notification]";
                    CHANNEL_ID = "[english chat channel id]";
                    CHANNEL_DESCRIPTION = "اعلان های (نوتیفیکیشن های) چت انگلیسی";
                    break;
                }
                case 4:
                {
                    notificationCounter = Globals.settingsPreference.getInt("[admin chat counter]", 0) + 1;
                    editor.putInt("[admin chat counter]", notificationCounter);
                    notificationId = Globals.ADMIN_CHAT_NOTIFICATION_ID;
                    summaryNotificationId = Globals.ADMIN_CHAT_SUMMARY_NOTIFICATION_ID;
                    GROUP_KEY = "[admin group notification]";
                    CHANNEL_ID = "[admin chat channel id]";
                    CHANNEL_DESCRIPTION = "اعلان های (نوتیفیکیشن های) چت عمومی";
                    break;
                }
                // Mode 5, and any mode not listed, lands here: the counter is 0, both ids are 0,
                // and the group key and channel id are empty strings.
                default:
                {
                    notificationCounter = 0;
                    notificationId = 0;
                    summaryNotificationId = 0;
                    GROUP_KEY = "";
                    CHANNEL_ID = "";
                    CHANNEL_DESCRIPTION = "";
                    break;
                }
            }



            Bitmap bigNotification;
            if(!dataJsonObject.getString("image").equals(""))
                bigNotification = getBitmapFromUrl(dataJsonObject.getString("image"));
            else
                bigNotification = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Uri defaultSound = null;
            // One sound setting, defaulting to on, covers every chat room. When it is off,
            // defaultSound stays null, and setSound(null) leaves the notification without sound.
            if(Globals.settingsPreference.getBoolean("[public chat notification sound]", true)) {
                if(!dataJsonObject.getString("sound_url").equals(""))
                    defaultSound = Uri.parse(dataJsonObject.getString("sound_url"));
                else
                    defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            int vibrate;
            if(dataJsonObject.getString("vibrate").toLowerCase().equals("true")) {
                vibrate = Notification.DEFAULT_VIBRATE;
            }
            else {
                vibrate = Notification.DEFAULT_LIGHTS;
            }
            int ledColor;
            if(!dataJsonObject.getString("led_color").equals(""))
                ledColor = Integer.parseInt(dataJsonObject.getString("led_color"));
            else
                ledColor =0xff0000ff;
            String message_text;
            // Once the history holds six or more lines, the oldest is removed before the new one
            // is appended. Starting with 5 lines, the list grows to 6; at 6, removing one gives 5
            // and adding one gives 6 again. The history therefore stops growing at six lines.
            if(strings != null && strings.size() >= 6)
            {
                strings.remove(0);
                // The line is "name family : ..." with this precedence: the text if there is any;
                // otherwise an image label if an image is set; otherwise a voice label; otherwise
                // a poll label when poll is non-zero; otherwise the empty text.
                if(!publicChat.getMessage().equals(""))
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : " + publicChat.getMessage();
                else if(publicChat.getMessage().equals("") && !publicChat.getImage().equals(""))
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : پیام تصویری";
                else if(!publicChat.getVoice().equals(""))
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : پیام صوتی";
                else if(publicChat.poll!=0)
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : نظرسنجی";
                else
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : " + publicChat.getMessage();
                strings.add(message_text);
                // The updated list is saved under the room's own key, and onMessageReceived reads
                // it back for the room's next message. Mode 5 has a key here even though it shares
                // the default ids above.
                String json = new Gson().toJson(strings);
                switch (publicChat.mode)
                {
                    case 1:{
                        editor.putString("[public chat notification messages]", json);
                        break;
                    }
                    case 2:{
                        editor.putString("[edu chat notification messages]", json);
                        break;
                    }
                    case 3:{
                        editor.putString("[english chat notification messages]", json);
                        break;
                    }
                    case 4:{
                        editor.putString("[admin chat notification messages]", json);
                        break;
                    }
                    case 5:{
                        editor.putString("[test chat notification messages]", json);
                        break;
                    }
                }
            }else{
                // Lists with fewer than six lines simply grow by one. Apart from the trimming, the
                // text and saving steps match the branch above.
                if(!publicChat.getMessage().equals(""))
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : " + publicChat.getMessage();
                else if(publicChat.getMessage().equals("") && !publicChat.getImage().equals(""))
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : پیام تصویری";
                else if(!publicChat.getVoice().equals(""))
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : پیام صوتی";
                else if(publicChat.poll!=0)
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : نظرسنجی";
                else
                    message_text = publicChat.user.getName() + " " + publicChat.user.family + " : " + publicChat.getMessage();

                strings.add(message_text);
                String json = new Gson().toJson(strings);
                switch (publicChat.mode)
                {
                    case 1:{
                        editor.putString("[public chat notification messages]", json);
                        break;
                    }
                    case 2:{
                        editor.putString("[edu chat notification messages]", json);
                        break;
                    }
                    case 3:{
                        editor.putString("[english chat notification messages]", json);
                        break;
                    }
                    case 4:{
                        editor.putString("[admin chat notification messages]", json);
                        break;
                    }
                    case 5:{
                        editor.putString("[test chat notification messages]", json);
                        break;
                    }
                }
            }
            // apply() writes asynchronously and saves the counter and the history together,
            // because both were queued on the same editor.
            editor.apply();



            final NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            // The summary line starts with the logged-in user's name when there is one; without a
            // user the prefix is empty.
            String userName = Globals.user != null? Globals.user.getName() + " - " : "";
            inboxStyle.setSummaryText(
                    userName + notificationCounter + " پیام خوانده نشده در " + dataJsonObject.getString("title") + " دارید");
            inboxStyle.setBigContentTitle( notificationCounter + " پیام خوانده نشده");

            // Lines are added oldest first, so the newest message appears at the bottom of the
            // expanded summary.
            for (String line : strings)
                inboxStyle.addLine(line);
            // The child shows only the latest line and carries the running counter as its badge
            // number; setGroup ties it to the summary built next.
            @SuppressLint("WrongConstant") Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(dataJsonObject.getString("title"))
                    .setContentText(message_text)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(setPendingIntent(dataJsonObject.getString("type_link"), dataJsonObject.getString("link")))
                    .setContentInfo("")
                    .setLargeIcon(bigNotification)
                    .setColor(getResources().getColor(R.color.grey_1))
                    .setLights(ledColor, 1000, 300)
                    .setDefaults(vibrate)
                    .setNumber(notificationCounter)
                    .setGroup(GROUP_KEY)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();

            Notification summaryNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(dataJsonObject.getString("title"))
                    //set content text to support devices running API level < 24
                    .setContentText(notificationCounter + " پیام خوانده نشده")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    //build summary info into InboxStyle template
                    .setStyle(inboxStyle)
                    //specify which group this notification belongs to
                    .setGroup(GROUP_KEY)
                    //set this notification as the summary for the group
                    .setGroupSummary(true)
                    .setContentIntent(setPendingIntent(dataJsonObject.getString("type_link"), dataJsonObject.getString("link")))
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setLargeIcon(bigNotification)
                    .setColor(getResources().getColor(R.color.grey_1))
                    .setLights(ledColor, 1000, 300)
                    .setDefaults(vibrate)
                    .setNumber(notificationCounter)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();

            //Call the notification manager
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //Check if the Android Version is at least Oreo
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();

                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(CHANNEL_DESCRIPTION);
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.setSound(defaultSound, attributes);
                channel.enableLights(true);
                channel.setLightColor(ledColor);
                // With sound turned off, the channel's sound is cleared after having been set
                // above. As noted for channels in sendNotification, this takes effect only when
                // the channel is first created; changing the setting later leaves an existing
                // channel as it is.
                if(!Globals.settingsPreference.getBoolean("[public chat notification sound]", true))
                {
                    channel.setSound(null, null);
                }
                if (dataJsonObject.getString("vibrate").toLowerCase().equals("true")) {
                    channel.enableVibration(true);
                    channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                } else {
                    channel.enableVibration(false);
                }
                notificationManager.createNotificationChannel(channel);
            }
            // The child is posted before the summary. Reusing the same per-room ids replaces the
            // earlier pair, so the shade holds one bundle per room showing the newest message and
            // the accumulated history.
            notificationManager.notify(notificationId, notification);
            notificationManager.notify(summaryNotificationId, summaryNotification);
        }
        catch (Exception e)
        {
            Log.d("game_4000", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Downloads and decodes an image, returning null on any failure. Failures include a malformed
     * URL, a URL that is not HTTP(S) (the cast to HttpURLConnection then throws), a network error,
     * or an HTTP error status, which makes getInputStream throw. The nested finally blocks close
     * the stream and disconnect the connection even after the early return.
     */
    private Bitmap getBitmapFromUrl(String src)
    {
        try
        {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            try {
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        }
        catch (Exception err)
        {
            err.printStackTrace();
            return null;
        }
    }

    /**
     * Shows an alert through GlobalFunc, with this service as the context and the title and
     * message read from the "data" object; any failure is logged at debug level.
     */
    private void showMessage(JSONObject dataJsonObject)
    {
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        try {
            JSONObject data = dataJsonObject.getJSONObject("data");
            globalFunc.showAlert(this, data.getString("title"), data.getString("message"));
        }
        catch (Exception e)
        {
            Log.d("game_4000", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Maps a link type and value to the Intent that fires when the notification is tapped, then
     * wraps it in a PendingIntent. Any type without a case leaves the blank Intent created below,
     * which has no action, data or component.
     */
    private PendingIntent setPendingIntent(String type, String link)
    {
        int PendingIntentFlags;
        Intent intent = new Intent();
        switch (type)
        {
            // The store-app URI is tried first. resolveActivity returns null when no installed app
            // handles it, and throwing there sends control to the catch, which switches to the web
            // URL for the same package id.
            case "google_play":
                try{
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link));
                    if (intent.resolveActivity(getPackageManager()) == null)
                        throw new ActivityNotFoundException();
                }
                catch (ActivityNotFoundException e)
                {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link));
                }
                break;
            // setPackage restricts the view intent to that one store app, so other apps that
            // handle the same scheme are not offered.
            case "cafebazzar":
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("bazaar://details?id=" + link));
                intent.setPackage("com.farsitel.bazaar");
                break;
            case "browser":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "telegram":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            // The "_u/" path is combined with setPackage so the link opens in the app named there
            // instead of a chooser.
            case "instagram":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/"+link));
                intent.setPackage("com.instagram.android");
                break;
            // NEW_TASK together with CLEAR_TASK starts SplashActivity in a fresh task and removes
            // any existing activities of the app from it.
            case "app":
                intent = new Intent(getApplicationContext(), SplashActivity.class);
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(intent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
        }
        // Must come after the switch: the setFlags calls in the cases replace all earlier flags,
        // while addFlags here ORs CLEAR_TOP into whatever each case set.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE exists from API 23 (M), so older versions get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            PendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        else {
            PendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Request code 0 is shared by all notifications. An Intent that matches an existing one
        // (same action, data and component) reuses that PendingIntent, and FLAG_UPDATE_CURRENT
        // replaces its extras. It can fire any number of times.
        return PendingIntent.getActivity(this, 0, intent, PendingIntentFlags);
    }
}

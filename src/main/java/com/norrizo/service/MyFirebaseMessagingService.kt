package com.norrizo.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norrizo.R
import com.norrizo.home.MainActivity
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    fun logMessage(msg: String) {
        // Logging is disabled
    }

    private fun showNotification(message: RemoteMessage, action: String) {
        logMessage("=====action:$action")

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("pushAction", action)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val FLAG: Int
        // From API 31, every PendingIntent must declare mutability. Earlier versions use ONE_SHOT
        // instead. UPDATE_CURRENT puts this push's action into the intent.
        FLAG = if (Build.VERSION.SDK_INT < 31) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }
        // A random ID in 0..9999 keeps notifications from replacing each other unless two IDs
        // collide; as the request code, it keeps each notification's own intent and extras.
        val notificationId = Random().nextInt(10000)
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, FLAG)

        // Create a notification channel
        val channel = NotificationChannel("CHANNEL_ID", "CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "description"
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
        // Create a notification
        val notificationBuilder = NotificationCompat.Builder(this, "CHANNEL_ID")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(message.notification?.title?:"")
            .setContentText(message.notification?.body?:"")
            .setPriority(0)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // Show a notification

        val notificationManagerCompat = NotificationManagerCompat.from(this)
        notificationManagerCompat.notify(notificationId, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.from
        remoteMessage.notification?.title
        remoteMessage.notification?.body

        val data = remoteMessage.data
        var action = ""
        // action is the value of the "url" data key, or empty when that key is absent.
        for ((key, value) in data) {
            "key:$key = value:$value"
            if (key == "url") {
                action = value
            }
        }
        showNotification(remoteMessage, action)
    }

    override fun onNewToken(token: String) {
        logMessage("===onNewToken:$token")
    }

}

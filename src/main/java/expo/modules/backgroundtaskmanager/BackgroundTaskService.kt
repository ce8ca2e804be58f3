/*
 * Keeps work going as a foreground service. Each start command makes sure the low-importance
 * notification channel exists and posts a notification with the app's icon. It then enters the
 * foreground, as the microphone type when the intent's SERVICE_TYPE extra says microphone and as
 * data sync otherwise. A companion flag is set by a start command and cleared on destroy, and
 * isRunning reports it without binding to the service.
 */
package expo.modules.backgroundtaskmanager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

/** The foreground service that BackgroundTaskManagerModule starts and stops. */
class BackgroundTaskService : Service() {
  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    running = true
    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
      NotificationChannel(CHANNEL_ID, "Background tasks", NotificationManager.IMPORTANCE_LOW)
    )
    val notification = Notification.Builder(this, CHANNEL_ID)
      .setContentTitle("Running in the background")
      .setSmallIcon(applicationInfo.icon)
      .build()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // The service types declared in the manifest: dataSync, the module's default, and microphone.
      val type = if (intent?.getStringExtra("SERVICE_TYPE") == "microphone") {
        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
      } else {
        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
      }
      startForeground(NOTIFICATION_ID, notification, type)
    } else {
      startForeground(NOTIFICATION_ID, notification)
    }
    // If the process is killed, Android does not recreate the service, so the flag starts false
    // again in a new process.
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    stopForeground(STOP_FOREGROUND_REMOVE)
    running = false
    super.onDestroy()
  }

  companion object {
    private const val CHANNEL_ID = "background_tasks"
    private const val NOTIFICATION_ID = 1

    /**
     * Volatile so that a read from any thread sees the latest write from the service callbacks.
     */
    @Volatile private var running = false

    fun isRunning() = running
  }
}

/*
 * Exposes start, stop and status calls to JavaScript for BackgroundTaskService, whose own
 * isRunning check decides each outcome. start and end resolve early with success when the service
 * is already in the requested state. Otherwise they issue the Android start or stop request, emit
 * an event and resolve a result map. Any exception emits onServiceError and rejects the promise
 * with a per-call error code.
 */
package expo.modules.backgroundtaskmanager

import android.content.Intent
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class BackgroundTaskManagerModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("BackgroundTaskManager")

    Events("onServiceStarted", "onServiceStopped", "onServiceError")

    // Start the background service
    AsyncFunction("start") { serviceType: String?, promise: Promise ->
      try {
        // Without a React context no intent can be built, so the throw routes to the error event
        // and the rejection.
        val context = appContext.reactContext ?: throw Exception("React context not available")

        if (BackgroundTaskService.isRunning()) {
          promise.resolve(mapOf(
            "success" to true,
            "message" to "Service is already running"
          ))
          return@AsyncFunction
        }

        // Create intent with service type
        val intent = Intent(context, BackgroundTaskService::class.java).apply {
          // A null type from JavaScript defaults to "dataSync", the same value reported in the
          // event and the result.
          putExtra("SERVICE_TYPE", serviceType ?: "dataSync")
        }

        // The started event is emitted once this request returns, not when the service itself
        // reports that it is up.
        context.startForegroundService(intent)

        // Send event to JavaScript
        sendEvent("onServiceStarted", mapOf(
          "timestamp" to System.currentTimeMillis(),
          "serviceType" to (serviceType ?: "dataSync")
        ))

        promise.resolve(mapOf(
          "success" to true,
          "message" to "Background service started successfully",
          "serviceType" to (serviceType ?: "dataSync")
        ))

      } catch (e: Exception) {
        sendEvent("onServiceError", mapOf(
          "error" to e.message,
          "timestamp" to System.currentTimeMillis()
        ))
        promise.reject("SERVICE_START_ERROR", e.message, e)
      }
    }

    // Stop the background service
    AsyncFunction("end") { promise: Promise ->
      try {
        val context = appContext.reactContext ?: throw Exception("React context not available")

        if (!BackgroundTaskService.isRunning()) {
          promise.resolve(mapOf(
            "success" to true,
            "message" to "Service is not running"
          ))
          return@AsyncFunction
        }

        val intent = Intent(context, BackgroundTaskService::class.java)
        // stopService is true only if a matching service was running and got stopped, and that
        // flag becomes the result's success field.
        val stopped = context.stopService(intent)

        sendEvent("onServiceStopped", mapOf(
          "timestamp" to System.currentTimeMillis()
        ))

        promise.resolve(mapOf(
          "success" to stopped,
          "message" to if (stopped) "Background service stopped successfully" else "Failed to stop service"
        ))

      } catch (e: Exception) {
        sendEvent("onServiceError", mapOf(
          "error" to e.message,
          "timestamp" to System.currentTimeMillis()
        ))
        promise.reject("SERVICE_STOP_ERROR", e.message, e)
      }
    }

    // Check if service is running
    Function("isRunning") {
      return@Function BackgroundTaskService.isRunning()
    }

    // Get service status
    Function("getStatus") {
      // Status is read at call time, so the timestamp marks when this snapshot was taken.
      return@Function mapOf(
        "isRunning" to BackgroundTaskService.isRunning(),
        "timestamp" to System.currentTimeMillis()
      )
    }
  }
}

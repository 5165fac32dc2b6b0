/*
 * Downloads a file through the system DownloadManager into a Downloads directory and reports the
 * local File or an error message through optional callbacks. The public download asks for storage
 * write permission through a permission provider on Android 9 and below, then the private download
 * picks the public or the app-specific directory. It then either returns a file that already
 * exists or enqueues a request and records its id in a list shared by all instances. The broadcast
 * receiver maps a finished id back to its File, so it has to be registered before a download
 * completes. Instances come from Builder.
 */
package info.zalvirex.ss.common

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import info.zalvirex.ss.domain.model.data.Token
import info.zalvirex.ss.presentation.common.IOnRequestPermissionsResultListener
import info.zalvirex.ss.presentation.common.IOnRequestPermissionsResultProvider
import java.io.File

class FileDownloader private constructor(private val activity: Activity,
                                         private val onComplete: ((File) -> Unit)?,
                                         private val onError: ((String) -> Unit)?) {

  companion object {
    private const val DOWNLOAD_ERROR = "Unexpected error occurred while downloading the file"
    private const val INVALID_DOWNLOAD_ID = -1L
    private const val REQUEST_ID = 58493
    /**
     * Pairs the DownloadManager id with the target file so a completion broadcast, which carries
     * only the id, can be turned back into a File.
     */
    private data class DownloadTask(val id: Long, val file: File)
    private val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    /**
     * Lives in the companion object, so every FileDownloader shares it, and any instance's
     * receiver can resolve an id that another instance enqueued; access is synchronized on the
     * list itself.
     */
    private val downloads = mutableListOf<DownloadTask>()

    private fun onDownload(id: Long, file: File): Boolean {
      return synchronized(downloads) {
        downloads.add(DownloadTask(id, file))
      }
    }

    private fun pollDownload(id: Long): DownloadTask? {
      return synchronized(downloads) {
        downloads.firstOrNull { it.id == id }
      }
    }
  }

  private val downloadManager: DownloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
  private var receiverWasRegistered = false
  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
        // A broadcast without the id extra yields -1 and is ignored.
        val fileDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, INVALID_DOWNLOAD_ID)
                .takeIf { it != INVALID_DOWNLOAD_ID }
                ?: return
        val query: DownloadManager.Query = DownloadManager.Query().apply {
          setFilterById(fileDownloadId)
        }
        // A null cursor ends handling without any callback.
        val cursor: Cursor = downloadManager.query(query) ?: return
        if (cursor.moveToFirst()) {
          // Paused, pending, running and unknown statuses fire no callback.
          when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            DownloadManager.STATUS_PAUSED,
            DownloadManager.STATUS_PENDING,
            DownloadManager.STATUS_RUNNING -> { }
            DownloadManager.STATUS_SUCCESSFUL -> {
              // An id that was never recorded here gives null, so no callback fires for it.
              val downloadedFile = pollDownload(fileDownloadId)
              if (downloadedFile != null) {
                onComplete?.invoke(downloadedFile.file)
              }
            }
            // A failed download always reports the fixed message, not a reason from the cursor.
            DownloadManager.STATUS_FAILED -> onError?.invoke(DOWNLOAD_ERROR)
            else -> { }
          }
        }
        cursor.close()
      }
    }
  }

  /**
   * The flag makes repeated register or unregister calls harmless; Android throws when
   * unregistering a receiver that is not registered.
   */
  fun registerReceiver() {
    if (!receiverWasRegistered) {
      activity.registerReceiver(receiver, intentFilter)
      receiverWasRegistered = true
    }
  }

  fun unregisterReceiver() {
    if (receiverWasRegistered) {
      activity.unregisterReceiver(receiver)
      receiverWasRegistered = false
    }
  }

  fun download(link: String, fileName: String,
               permissionProvider: IOnRequestPermissionsResultProvider?,
               authToken: Token? = null) {
    // Above API 28 no permission is requested, and the app-specific directory is used; the same
    // happens when no provider is given.
    val isGranted = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
    if (permissionProvider != null && !isGranted) {
      permissionProvider.apply {
        addOnRequestPermissionsResultListener(object : IOnRequestPermissionsResultListener {
          override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            // The listener removes itself once the matching request code arrives, so it runs once,
            // and returns true to claim the result.
            return if (requestCode == REQUEST_ID) {
              removeOnRequestPermissionsResultListener(this)
              // Whatever hasPermissions reports for the grant results picks the public directory
              // or falls back to the app-specific one.
              download(link, fileName, hasPermissions(grantResults), authToken)
              true
            } else {
              false
            }
          }
        })
        // The listener is added before the request so the result cannot be missed.
        runRequestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_ID)
      }
    } else {
      download(link, fileName, false, authToken)
    }
  }

  private fun download(link: String, fileName: String, hasPermission: Boolean, authToken: Token?) {
    // android 10 and above does not need permission
    try {
      val directory = if (hasPermission) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
      } else {
        activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
      }
      // getExternalFilesDir can return null; the message-less exception reaches onError as an
      // empty string.
      if (directory == null) {
        throw IllegalStateException()
      }
      val file = File(directory, fileName)
      // An existing file skips the network and calls onComplete right away on the calling thread.
      if (file.isFile) {
        onComplete?.invoke(file)
      } else {
        val request = DownloadManager.Request(Uri.parse(link))
        authToken?.apply {
          // For example, tokenType "Bearer" and accessToken "abc" give the header value "Bearer
          // abc".
          request.addRequestHeader("Authorization", "$tokenType $accessToken")
        }
        val id = downloadManager.enqueue(
          request.apply {
            setDestinationUri(Uri.fromFile(file))
            setTitle("Загрузка видео по событию")
          }
        )
        // Recording the id lets the receiver map the completion broadcast back to this file.
        onDownload(id, file)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Falls back from the localized message to the plain message, then to an empty string.
      onError?.invoke(e.localizedMessage ?: e.message ?: "")
    }
  }

  /**
   * Both callbacks are optional; an unset one means that event is silently dropped.
   */
  class Builder(private val activity: Activity) {
    private var onComplete: ((File) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null

    fun setComplete(action: ((File) -> Unit)): Builder {
      onComplete = action
      return this
    }

    fun setError(action: ((String) -> Unit)): Builder {
      onError = action
      return this
    }

    fun build(): FileDownloader {
      return FileDownloader(activity, onComplete, onError)
    }
  }
}

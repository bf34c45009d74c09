/*
 * Handles Tinker patch results. For any non-null result it first kills the patch service process.
 * On success it deletes the raw patch file. If checkIfNeedKill is true, it tells the user and
 * registers RestartReceiver for screen-off. On screen-off the receiver schedules the launcher
 * activity one second ahead with AlarmManager and kills the current process, so the app comes back
 * with the patch loaded.
 */
package com.selrevan.ycjy

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import com.tencent.tinker.lib.service.DefaultTinkerResultService
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.util.TinkerServiceInternals
import java.io.File
import util.AppContext
import app.util.ToastUtil

class TinkerResultService : DefaultTinkerResultService() {

    // Schedules the launcher one second ahead and kills the process so the patch is loaded on restart
    class RestartReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val alarm = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier restart intent, and
            // FLAG_IMMUTABLE stops it being changed.
            val restart = PendingIntent.getActivity(context, 1, context?.let { it.packageManager.getLaunchIntentForPackage(it.packageName) }, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            try {
                alarm?.setExact(AlarmManager.RTC, System.currentTimeMillis() + 1000, restart)
            } catch (t: Throwable) {
                // If setExact throws, the same time is scheduled with the inexact set.
                alarm?.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restart)
            }
            Process.killProcess(Process.myPid())
        }

    }

    override fun onPatchResult(result: PatchResult?) {
        // A null result is only logged.
        if (result == null) {
            ToastUtil.log("TinkerResultService received null result!!!!")
            return
        }
        ToastUtil.log("TinkerResultService receive result: " + result)

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(applicationContext)

        if (result.isSuccess) {
            deleteRawPatchFile(File(result.rawPatchFilePath))

            if (checkIfNeedKill(result)) {
                AppContext.toast("已经加载了一个热更新，下一次生效！")
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                // The restart waits until the screen turns off.
                applicationContext.registerReceiver(RestartReceiver(), filter)
            }
        }
    }
}

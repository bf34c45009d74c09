/*
 * Counts started activities across the app. When an activity stops and the count falls to zero or
 * below, it resets lastUpdateCheckTime to 0. All other lifecycle events are ignored.
 */
package com.selrevan.ycjy

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.api.lastUpdateCheckTime

class ActivityCounter : Application.ActivityLifecycleCallbacks {
        /**
         * Goes up on start and down on stop, so it holds how many activities are currently
         * started.
         */
        var startedCount = 0

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount <= 0) lastUpdateCheckTime = 0L
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }
    }

/*
 * Empty JPushMessageReceiver subclass with no overrides, so base behaviour applies.
 */
package com.selrevan.ycjy

import cn.jpush.android.service.JPushMessageReceiver

class MyJPushMessageReceiver : JPushMessageReceiver()

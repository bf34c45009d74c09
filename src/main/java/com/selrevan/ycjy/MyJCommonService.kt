/*
 * Empty JCommonService subclass, so all behaviour comes from the base class.
 */
package com.selrevan.ycjy

import cn.jpush.android.service.JCommonService

class MyJCommonService: JCommonService(){

}

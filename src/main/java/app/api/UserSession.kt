/*
 * Holds the signed-in user and a live list of red-dot message entries. Setting the user also
 * updates the push alias once the "init" flag is false.
 */
package app.api

import androidx.lifecycle.MutableLiveData
import util.AppContext
import util.Prefs
import cn.jpush.android.api.JPushInterface
import com.selrevan.ycjy.bean.MsgRed
import com.selrevan.ycjy.bean.User
import java.util.ArrayList

var user:User? = null
  set(value){
    field = value
    if(!Prefs.getBoolean("init", true)){
      JPushInterface.setAlias(AppContext.getContext(), 1, value?.uid)
    }
  }
val msgRedList = MutableLiveData<ArrayList<MsgRed>>()

/*
 * Keeps flags, ints, the login token and JSON-serialized objects in one private SharedPreferences
 * file named app_store. Objects are keyed by class name, so getObject(User::class.java) reads
 * exactly what saveUser wrote.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.selrevan.ycjy.bean.User

/** The app's one key-value store; objects are kept as JSON under their class name. */
object Prefs {

    private const val TOKEN = "token"

    /**
     * Looked up again on every access. Each write below uses apply(), which commits in the
     * background.
     */
    private val sp: SharedPreferences
        get() = AppContext.getContext().getSharedPreferences("app_store", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun setFlag(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun <T> getObject(clazz: Class<T>): T? = sp.getString(clazz.name, null)?.let { JSON.parseObject(it, clazz) }

    fun saveUser(user: User?) {
        if (user == null) sp.edit().remove(User::class.java.name).apply()
        else sp.edit().putString(User::class.java.name, JSON.toJSONString(user)).apply()
    }

    /**
     * An absent or removed token reads as "".
     */
    fun getToken(): String = sp.getString(TOKEN, null) ?: ""

    /**
     * A null token makes putString remove the key, so getToken then returns "".
     */
    fun saveToken(token: String?) {
        sp.edit().putString(TOKEN, token).apply()
    }
}

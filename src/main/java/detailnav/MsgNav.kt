/*
 * Passes two values to MsgActivity: a Msg under "msg" and an Article under "meet". The builder
 * writes both into the launch Intent. MsgStateSaver reads them from it in init, then saves them to
 * and restores them from the instance-state Bundle.
 */
package detailnav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.MsgActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.Msg

class MsgIntentBuilder(private val context: Context) {
    private var msg: Msg? = null
    private var meet: Article? = null

    fun withMsg(msg: Msg) = apply { this.msg = msg }

    fun withArticle(meet: Article) = apply { this.meet = meet }

    /**
     * Either value may be left unset; it then arrives as null and init assigns null to that field.
     */
    fun build() = Intent(context, MsgActivity::class.java).putExtra("msg", msg).putExtra("meet", meet)
}

object MsgStateSaver {
    fun init(activity: MsgActivity) {
        activity.msg = activity.intent.getSerializableExtra("msg") as Msg?
        activity.meet = activity.intent.getSerializableExtra("meet") as Article?
    }

    fun restore(activity: MsgActivity, state: Bundle) {
        activity.msg = state.getSerializable("msg") as Msg?
        activity.meet = state.getSerializable("meet") as Article?
    }

    fun save(activity: MsgActivity, state: Bundle) {
        state.putSerializable("msg", activity.msg)
        state.putSerializable("meet", activity.meet)
    }
}

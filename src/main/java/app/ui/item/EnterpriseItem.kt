/*
 * Row item for one enterprise whose two labels are built once through orDefault. Clicks are passed
 * back to clickHandler with this item.
 */
package app.ui.item

import android.view.View
import app.feed.ItemListAdapter
import util.orDefault
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Enterprise

class EnterpriseItem(val enterprise: Enterprise, val clickHandler: (EnterpriseItem) -> Unit)
    : ItemListAdapter.BindingItem(null) {
    override val layoutRes =  R.layout.item_enterprise
    // data binding variable id of the item
    override val variableId =  38
    val mainBusinessLabel =  "主营：${enterprise.mainBusiness.orDefault("未知")}"
    val gradeLabel =  "企业评级：${enterprise.enterpriseGrade.orDefault("无")}"

    fun onClick(view: View) {
        clickHandler(this)
    }
}

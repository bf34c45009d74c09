package app.ui.item

import app.feed.ItemListAdapter
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.EnterpriseOperator

/**
 * Display-only row. It has no click handling and binds the operator through variable 38.
 */
class EnterpriseOperatorItem(val operator: EnterpriseOperator):ItemListAdapter.BindingItem(null) {
    override val layoutRes =  R.layout.item_enterprise_operator
    // data binding variable id of the item
    override val variableId = 38
}

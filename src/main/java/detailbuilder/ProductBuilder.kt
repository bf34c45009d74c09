/*
 * Passes a Product to ProductActivity. The builder puts it into the launch Intent under "product".
 * The state helper reads it from that Intent on first start, saves it to the instance-state
 * Bundle, and reads it back after recreation.
 */
package detailbuilder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.bean.Product

class ProductIntentBuilder(private val context: Context) {
    private var product: Product? = null

    fun setProduct(product: Product) = apply { this.product = product }

    /**
     * Without setProduct the extra is null, and initState then leaves product null.
     */
    fun build() = Intent(context, ProductActivity::class.java).putExtra("product", product)
}

object ProductStateHelper {
    fun initState(activity: ProductActivity) {
        activity.product = activity.intent.getSerializableExtra("product") as Product?
    }

    fun restoreState(activity: ProductActivity, state: Bundle) {
        activity.product = state.getSerializable("product") as Product?
    }

    fun saveState(activity: ProductActivity, state: Bundle) {
        state.putSerializable("product", activity.product)
    }
}

/*
 * Three identical sets of helpers, one per category activity. Each intent builder puts the
 * Category under the "category" extra, and the matching saver reads it back. init takes it from
 * the launching intent and save writes it into the instance state. restore reads it back from that
 * state and also writes it into the intent, so a later init returns the restored value rather than
 * the original one. A builder and its saver must keep using the same key.
 */
package categorynav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.ycjy.activity.category.ProductActivity
import com.selrevan.ycjy.activity.category.ProjectActivity
import com.selrevan.ycjy.activity.category.TradeActivity
import com.selrevan.ycjy.bean.Category

class ProductIntentBuilder(private val context: Context) {
    private var category: Category? = null

    fun withCategory(category: Category?): ProductIntentBuilder = apply { this.category = category }

    /**
     * A null category still puts the extra, with a null value.
     */
    fun build(): Intent = Intent(context, ProductActivity::class.java).putExtra("category", category)
}

class ProjectIntentBuilder(private val context: Context) {
    private var category: Category? = null

    fun withCategory(category: Category?): ProjectIntentBuilder = apply { this.category = category }

    fun build(): Intent = Intent(context, ProjectActivity::class.java).putExtra("category", category)
}

class TradeIntentBuilder(private val context: Context) {
    private var category: Category? = null

    fun withCategory(category: Category?): TradeIntentBuilder = apply { this.category = category }

    fun build(): Intent = Intent(context, TradeActivity::class.java).putExtra("category", category)
}

/** Saves and restores the category of ProductActivity. */
@Suppress("DEPRECATION")
object ProductStateSaver {

    fun init(activity: ProductActivity) {
        // A missing extra gives null. An extra of another type throws ClassCastException.
        activity.category = activity.intent.getSerializableExtra("category") as Category?
    }

    fun restore(activity: ProductActivity, savedInstanceState: Bundle) {
        activity.category = savedInstanceState.getSerializable("category") as Category?
        activity.intent.putExtra("category", activity.category)
    }

    fun save(activity: ProductActivity, outState: Bundle) {
        outState.putSerializable("category", activity.category)
    }
}

/** Saves and restores the category of ProjectActivity. */
@Suppress("DEPRECATION")
object ProjectStateSaver {

    fun init(activity: ProjectActivity) {
        activity.category = activity.intent.getSerializableExtra("category") as Category?
    }

    fun restore(activity: ProjectActivity, savedInstanceState: Bundle) {
        // Works the same way as ProductStateSaver.restore.
        activity.category = savedInstanceState.getSerializable("category") as Category?
        activity.intent.putExtra("category", activity.category)
    }

    fun save(activity: ProjectActivity, outState: Bundle) {
        outState.putSerializable("category", activity.category)
    }
}

/** Saves and restores the category of TradeActivity. */
@Suppress("DEPRECATION")
object TradeStateSaver {

    fun init(activity: TradeActivity) {
        activity.category = activity.intent.getSerializableExtra("category") as Category?
    }

    fun restore(activity: TradeActivity, savedInstanceState: Bundle) {
        // Works the same way as ProductStateSaver.restore.
        activity.category = savedInstanceState.getSerializable("category") as Category?
        activity.intent.putExtra("category", activity.category)
    }

    fun save(activity: TradeActivity, outState: Bundle) {
        outState.putSerializable("category", activity.category)
    }
}

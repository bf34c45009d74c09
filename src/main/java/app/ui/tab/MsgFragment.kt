/*
 * Hosts the message list, binding a MessageListPresenter as the selection state. Each resume or
 * unhide fetches the unread data and reloads the list pages.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.getUnreadMessages
import app.api.msgRedList
import app.base.UnderDevelopmentFragment
import app.binding2.RadioGroupBinding
import app.category.MessageListPresenter
import app.util.inflateBinding
import com.selrevan.ycjy.R

@SuppressLint("UseRequireInsteadOfGet")
class MsgFragment : UnderDevelopmentFragment() {

    /**
     * Unlike the other tabs, the presenter is given the fragment itself rather than the activity.
     */
    val model by lazy { MessageListPresenter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflateBinding<RadioGroupBinding>(R.layout.fragment_msg, container, false)

        binding.setSelectionState(model)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            return

        getUnreadMessages {
            // postValue hands the result to the main thread, so observers of msgRedList update
            // wherever this callback runs.
            msgRedList.postValue(it)
        }

        // resetPage runs before loadPage on each showing, so every load starts from the reset page
        // state.
        model.resetPage()
        model.loadPage()
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(isHidden)
    }
}

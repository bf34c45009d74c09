/*
 * Hosts the profile page bound to a Me model, created lazily from the host activity when
 * onCreateView first reads it. The model is refreshed whenever the fragment resumes or is shown
 * again, since onResume calls onHiddenChanged with isHidden and hidden calls return without
 * loading.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.UnderDevelopmentFragment
import app.binding2.MeBinding
import app.util.inflateBinding
import com.selrevan.ycjy.R
import com.selrevan.ycjy.model.main.Me

@SuppressLint("UseRequireInsteadOfGet")
class MeFragment : UnderDevelopmentFragment() {

    val model by lazy { Me(baseActivity!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflateBinding<MeBinding>(R.layout.fragment_me, container, false)

        binding.setMe(model)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            return

        model.refresh()
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(isHidden)
    }
}

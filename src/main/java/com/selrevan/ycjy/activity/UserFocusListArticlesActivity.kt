/*
 * Pages through article lists, one ArticlesFragment per followed user, in a ViewPager2 with a
 * circle indicator. UserFocusListState fills users and index from the intent or the saved bundle
 * before super.onCreate. A null or empty user list finishes the activity at once. The pager opens
 * on `index` (0 when it is null), and the indicator is set to the page the pager actually shows.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.autoScrollViewPager2
import app.binding2.CircleIndicatorBinding
import app.intent.UserFocusListIntentBuilder
import app.intent.UserFocusListState
import app.ui.tab.ArticlesFragment
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.UserInfo

class UserFocusListArticlesActivity : BaseActivity() {
    var users: ArrayList<UserInfo>? = null

    var index: Int? = null

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * It is filled with one entry per user before the adapter is attached, so createFragment's
     * fragments[position] always overwrites an existing slot; a list left empty would throw.
     * Example: 3 users give size 3, and createFragment(2) replaces slot 2.
     */
    val fragments = ArrayList<ArticlesFragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            UserFocusListState.restoreFromBundle(this, savedInstanceState)
        } else {
            UserFocusListState.restoreFromIntent(this)
        }
        // This is true when users is null (null != false) or empty. super.onCreate is still called
        // before finish, because Android requires every onCreate to call through to it.
        if (users?.isEmpty() != false) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        val binding: CircleIndicatorBinding = BindingInflater.setContentItem(this, R.layout.activity_user_focus_list_articles)
        binding.back.setOnClickListener { onBackClick(it) }
        binding.pager2.autoScrollViewPager2(binding.indicator, false)
        users!!.forEach {
            fragments.add(ArticlesFragment.newInstance(it.uid))
        }
        // The adapter builds a fresh fragment for each requested page, so the page count always
        // equals the user count.
        binding.pager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment {
                val fragment = ArticlesFragment.newInstance(users!![position].uid)
                fragments[position] = fragment
                return fragment
            }
        }
        // The indicator gets one dot per user, which matches getItemCount.
        binding.indicator.setCount(users!!.size)
        binding.pager2.setCurrentItem(index ?: 0)
        // Reading currentItem back, rather than reusing index, keeps the indicator on the page the
        // pager actually settled on.
        binding.indicator.setCurrentPosition(binding.pager2.currentItem)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        UserFocusListState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }


    companion object {
        /**
         * Both the users and the starting index go into the intent, and onCreate restores them
         * through UserFocusListState.
         */
        fun start(activity: BaseActivity, users: ArrayList<UserInfo>, index: Int) {
            activity.startActivity(
                UserFocusListIntentBuilder(activity)
                    .setUsers(users)
                    .setIndex(index)
                    .build()
            )
        }
    }
}

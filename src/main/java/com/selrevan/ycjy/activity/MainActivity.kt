/*
 * The main tabbed screen. Five fragments in a ViewPager are kept in step with a radio group by
 * their shared index in ids. msgRedList drives the unread badge. onStart checks the user role,
 * fetches unread counts and checks for a patch update; a failed role check restarts the login
 * flow. Back moves the task to the background instead of finishing.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.checkPatchUpdate
import app.api.checkUserRoleAndRoute
import app.api.getUnreadMessages
import app.api.msgRedList
import app.base.UnderDevelopmentFragment
import app.binding2.MainTabsBindingBase
import app.ui.tab.CategoryFragment
import app.ui.tab.CourseFragment
import app.ui.tab.HomeFragment
import app.ui.tab.MeFragment
import app.ui.tab.MsgFragment
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.MsgRed
import com.selrevan.ycjy.bean.UserInfo
import util.inflate

class MainActivity : BaseActivity() {
    /**
     * Order must match fragments; index i in both lists means the same tab.
     */
    private val ids = arrayListOf(R.id.home, R.id.category, R.id.course, R.id.msg, R.id.me)
    private val fragments = arrayListOf<UnderDevelopmentFragment>(HomeFragment(), CategoryFragment(), CourseFragment(), MsgFragment(), MeFragment())

    override fun onBackPressed() {
        // The activity stays alive; only the task goes to the background.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { intent.putExtras(it) }
        super.onCreate(savedInstanceState)
        val binding = inflate<MainTabsBindingBase>(R.layout.activity_main)
        // Only the current page reaches the resumed state; other pages stay at most started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(i: Int): Fragment {
                return fragments[i]
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    i: Int,
                    v: Float,
                    i1: Int
            ) {

            }

            override fun onPageSelected(i: Int) {
                // Checking the button here fires the group listener, but isPressed is false, so
                // the pager is not moved again.
                findViewById<RadioButton>(ids[i]).isChecked = true
            }

            override fun onPageScrollStateChanged(i: Int) {

            }

        })
        binding.radioGroup.setOnCheckedChangeListener { group, i ->
            // Only react to taps, not to checks made by page changes
            if (findViewById<RadioButton>(i).isPressed) {
                // For example, tapping R.id.course gives index 2 and shows CourseFragment without
                // a scroll animation.
                val index = ids.indexOf(i)
                binding.viewPager.setCurrentItem(index, false)
            }
        }
        // This check is not a press, so the pager stays on page 0.
        binding.home.isChecked = true
        msgRedList.observe(this) {
            // Only the entry with msgType 0 counts; if it is missing, the count is 0 and the badge
            // is hidden, and a count of 5 shows "5".
            val red = it.find { it.msgType == 0 }
            val num = red?.noReadCount ?: 0
            binding.msgNumText.setText("$num")
            binding.msgNumText.visibility = if (num != 0) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so returning to this screen repeats the role check and the message
        // fetch.
        checkUserRoleAndRoute(fail = OpenAuthorAction, success = UserInfoCallback)
        getUnreadMessages(MsgRedCallback)
        checkPatchUpdate()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Intent extras are merged into the restored bundle after the base restore.
        val savedState: Bundle? = getIntent().extras
        savedState?.let { savedInstanceState.putAll(it) }
    }

    /**
     * On a failed role check, the user is cleared and the login screen replaces every other
     * screen.
     */
    internal object OpenAuthorAction : Function0<Unit> {
        override fun invoke() {
            AuthorActivity.restart()
        }
    }

    /**
     * Success takes no action here.
     */
    internal object UserInfoCallback : Function1<UserInfo, Unit> {
        override fun invoke(it: UserInfo) {

        }
    }

    internal object MsgRedCallback : Function1<ArrayList<MsgRed>, Unit> {
        override fun invoke(it: ArrayList<MsgRed>) {
            publishMsgRed(it)
        }

        private fun publishMsgRed(msgReds: ArrayList<MsgRed>) {
            // postValue may be called from any thread; the observer in onCreate receives the list
            // on the main thread and updates the badge.
            msgRedList.postValue(msgReds)
        }
    }
}

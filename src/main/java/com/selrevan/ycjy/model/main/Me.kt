/*
 * Backs the personal-center page: it holds profile fields and menu counts, fills them in refresh()
 * from two independent API callbacks, and opens other screens from click handlers. The nested list
 * view models are opened through ListActivity by passing their class. Meeting and Project pick
 * their starting tab from the bundle's "index" value, which showMeetingList and showProjectList
 * put there. Collection loads pages through a load-more footer and uses a generation counter to
 * drop replies that arrive after a later tab switch.
 */
package com.selrevan.ycjy.model.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.api.getFocusUserInfo
import app.api.getMsgTypeColor
import app.api.getMyCollections
import app.api.getMyCurriculumList
import app.api.getMyMeetings
import app.api.getProjectList
import app.api.getRoleIcon
import app.api.getUserMenu
import app.base.PageViewModel
import app.category.CourseItem
import app.feed.ItemListAdapter
import app.feed.LoadMoreFooter
import app.ui.item.ArticleItem
import app.ui.item.CheckItem
import app.ui.item.ProductItem
import app.ui.item.ProjectItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.activity.ListActivity
import com.selrevan.ycjy.activity.detail.ProductActivity
import com.selrevan.ycjy.activity.detail.ProjectActivity
import com.selrevan.ycjy.activity.detail.UserInfoActivity
import com.selrevan.ycjy.activity.me.AboutActivity
import com.selrevan.ycjy.activity.me.MessageNotificationActivity
import com.selrevan.ycjy.activity.me.SettingActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.Product
import com.selrevan.ycjy.model.FocusUserList
import util.orDefault

/**
 * 个人中心
 */
class Me(activity: BaseActivity) : PageViewModel(activity) {
    /**
     * Each property below stores the value first and then calls notifyPropertyChanged with its own
     * id, so observers read the new value when notified.
     */
    var enterpriseName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(48)
        }
    var avatar: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }
    var roleDrawable: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }
    var role: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    var certificationText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * Counts are kept as strings and start at "0", so the menu shows zero until getUserMenu
     * replies.
     */
    var collectionNum = "0"
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }
    var focusNum = "0"
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }
    var curriculumNum = "0"
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    /**
     * 加载用户信息和菜单计数
     */
    fun refresh() {
        // If no user is signed in, the request gets a null uid.
        val user = app.api.user
        // The two requests run independently, so profile fields and counts are each set whenever
        // their own reply arrives, in either order.
        getFocusUserInfo(null, user?.uid) { data ->
            enterpriseName = data.enterpriseName.orDefault("未知")
            avatar = data.avatar
            // Both the icon and the role value come from the same data.userRole, through two
            // different lookups.
            roleDrawable = getRoleIcon(data.userRole)
            role = getMsgTypeColor(data.userRole)
            certificationText = data.certificationText
        }
        getUserMenu {
            // A null count from the server is shown as "0" through the elvis default.
            collectionNum = "${it.collectionNum ?: 0}"
            focusNum = "${it.fucosNum ?: 0}"
            curriculumNum = "${it.curriculumNum ?: 0}"
        }
    }

    fun openAbout(v: View) {
        // This handler and the other open handlers throw if the page no longer has an activity,
        // because of the !! on activity.
        AboutActivity.start(activity!!)
    }

    fun openUserInfo(v: View) {
        UserInfoActivity.startForCurrentUser(activity!!)
    }

    /**
     *  课程列表
     */
    fun openCourseList(v: View) {
        ListActivity.start(activity!!, Course::class.java)
    }

    /**
     * 项目列表
     */
    fun showProjectList(index: Int) {
        // The tab index goes under the key "index", where Project and Meeting read it to choose
        // the initially checked tab.
        val bundle = Bundle()
        bundle.putInt("index", index)
        ListActivity.start(activity!!, Project::class.java, bundle = bundle)
    }

    /**
     * 会议列表
     */
    fun showMeetingList(index: Int) {
        val bundle = Bundle()
        bundle.putInt("index", index)
        ListActivity.start(activity!!, Meeting::class.java, bundle = bundle)
    }

    /**
     * 我的收藏列表
     */
    fun openCollectionList(v: View) {
        ListActivity.start(activity!!, Collection::class.java)
    }

    /**
     * 我关注的人列表
     */
    fun openFocusUserList(v: View) {
        ListActivity.start(activity!!, FocusUserList::class.java)
    }

    /**
     * 消息通知
     */
    fun openMessageNotifications(v: View) {
        MessageNotificationActivity.start(activity!!)
    }

    /**
     * 打开设置
     */
    fun openSettings(v: View) {
        SettingActivity.start(activity!!)
    }

    /**
     * A paged "my collections" list: a row of type tabs sets the filter, and the footer asks for
     * further pages of the same filter.
     */
    class Collection(activity: BaseActivity) : ListActivity.ListViewModel(activity) {
        /**
         * pageNum is the last page received, 0 before any. type is the filter code sent to
         * getMyCollections.
         */
        var pageNum = 0
        var type = 0
        /**
         * Incremented on every reload; a reply whose captured value differs is stale and ignored.
         */
        private var generation = 0

        /**
         * Tapping or reaching the footer requests the page after pageNum.
         */
        private val footer = LoadMoreFooter { loadPage() }
        override val adapter: ItemListAdapter = ItemListAdapter(adapterItems, footer)

        init {
            helper.titleText = "我的收藏"
            // Each tab acts only when it becomes checked. The codes are 全部 0, 资讯 3, 产品 2, 项目 1, 课程
            // 4 and 会议 5. Setting type and then reloading means the request uses the new filter.
            items.add(CheckItem("全部", R.layout.item_type) {
                if (it) {
                    type = 0
                    reload()
                }
            })
            items.add(CheckItem("资讯", R.layout.item_type) {
                if (it) {
                    type = 3
                    reload()
                }
            })
            items.add(CheckItem("产品", R.layout.item_type) {
                if (it) {
                    type = 2
                    reload()
                }
            })
            items.add(CheckItem("项目", R.layout.item_type) {
                if (it) {
                    type = 1
                    reload()
                }
            })
            items.add(CheckItem("课程", R.layout.item_type) {
                if (it) {
                    type = 4
                    reload()
                }
            })
            items.add(CheckItem("会议", R.layout.item_type) {
                if (it) {
                    type = 5
                    reload()
                }
            })
            // Checking the first tab during construction triggers the initial load with type 0.
            items[0].onCheckedChanged(null, true)
        }

        fun loadPage() {
            // Both branches set LOADING, so the first page and later pages show the same footer
            // state.
            if (pageNum == 0) {
                footer.state = LoadMoreFooter.LoadMoreState.LOADING
            } else {
                footer.state = LoadMoreFooter.LoadMoreState.LOADING
            }
            val gen = generation
            // The next page is requested as pageNum + 1, so after page 2 has arrived the request
            // is for page 3.
            getMyCollections(activity, type, pageNum + 1) {
                // Replies from before the latest reload are ignored.
                if (gen != generation) return@getMyCollections
                // The page number comes from the response; a null response keeps it.
                pageNum = it?.page ?: pageNum
                // A null reply leaves the footer ENABLE so the user can try again.
                if (it == null) {
                    footer.state = LoadMoreFooter.LoadMoreState.ENABLE
                } else {
                    val totalPage = it.totalPage
                    // With totalPage 0 there is nothing to show (NO). Reaching the last page, for
                    // example page 3 of 3, disables further loads. Otherwise more pages remain.
                    if (totalPage == 0) {
                        footer.state = LoadMoreFooter.LoadMoreState.NO
                    } else if (pageNum == totalPage) {
                        footer.state = LoadMoreFooter.LoadMoreState.DISABLE
                    } else {
                        footer.state = LoadMoreFooter.LoadMoreState.ENABLE
                    }
                    // The size is taken before any clear and later serves as the start position
                    // for range inserts.
                    val s = adapterItems.size
                    // Page 1 replaces whatever was shown, including rows from the previous filter.
                    if (pageNum == 1) {
                        adapterItems.clear()
                    }
                    val list = it.list
                    if (list != null) {
                        for (collection in list) {
                            // Entries without data are skipped.
                            val data = collection.data ?: continue
                            // The row is chosen by the entry's own type: 1 project, 2 product, 4
                            // course, and every other value, such as 3 or 5, is parsed as an
                            // article.
                            val listItem = when (collection.type) {
                                1 -> {
                                    val project = data.toJavaObject(com.selrevan.ycjy.bean.Project::class.java)
                                    ProjectItem(project, R.layout.item_project_1) {
                                        ProjectActivity.start(activity, it.project)
                                    }
                                }

                                2 -> {
                                    val product = data.toJavaObject(Product::class.java)
                                    ProductItem(product, R.layout.item_product_1) {
                                        ProductActivity.start(activity, it.product)
                                    }
                                }

                                4 -> {
                                    val course = data.toJavaObject(com.selrevan.ycjy.bean.Course::class.java)
                                    CourseItem(activity, course)
                                }


                                else -> {
                                    val article = data.toJavaObject(Article::class.java)
                                    ArticleItem(activity, article)
                                }
                            }
                            adapterItems.add(listItem)
                        }
                    }
                    // A first page rebinds the property and refreshes the whole adapter. Later
                    // pages only announce the appended range, for example 10 rows inserted at
                    // position 20.
                    if (pageNum == 1) {
                        notifyPropertyChanged(39)
                        adapter.notifyDataSetChanged()
                    } else {
                        if (!it.list.isNullOrEmpty()) {
                            adapter.notifyItemRangeInserted(s, it.list?.size ?: 0)
                        }
                    }
                }
            }
        }

        private fun reload() {
            // Bumping generation before resetting pageNum makes any reply still in flight for the
            // old filter be discarded, and the next request asks for page 1.
            generation++
            pageNum = 0
            loadPage()
        }
    }

    /**
     * Loads the user's course list once at construction and shows each entry as a CourseItem.
     */
    class Course(b: BaseActivity) : ListActivity.ListViewModel(b) {
        init {
            helper.titleText = "课程"
            getMyCurriculumList(b, ArrayList()) {
                replaceItems(it) { CourseItem(b, it) }
            }
        }
    }

    /**
     * Meeting list with status tabs. Each tab reloads the whole list for its status code (1, 2, 3,
     * or 0 for all).
     */
    class Meeting(activity: BaseActivity) : ListActivity.ListViewModel(activity) {
        init {
            helper.titleText = "会议"
            items.add(CheckItem("待回执", R.layout.item_type) {
                if (it) {
                    loadMeetings(1)
                }
            })
            items.add(CheckItem("待参会", R.layout.item_type) {
                if (it) {
                    loadMeetings(2)
                }
            })
            items.add(CheckItem("已结束", R.layout.item_type) {
                if (it) {
                    loadMeetings(3)
                }
            })
            items.add(CheckItem("全部", R.layout.item_type) {
                if (it) {
                    loadMeetings(0)
                }
            })
            // The index is shifted by 3 modulo 4: index 0, or a missing bundle, selects 全部; index
            // 1 selects 待回执; index 2 selects 待参会; index 3 selects 已结束.
            val i = (bundle?.getInt("index") ?: 0) + 3
            items[i % 4].onCheckedChanged(null, true)
        }

        /**
         * Each meeting gets cid "5" before it is wrapped in an ArticleItem, and the result
         * replaces the current rows.
         */
        fun loadMeetings(type: Int) {
            activity.getMyMeetings(type) {
                replaceItems(it?.list) {
                    it.cid = "5"
                    ArticleItem(activity, it)
                }
            }
        }
    }

    /**
     * Project list with scoring-status tabs. 全部 uses code 4 here, while Meeting uses 0 for its 全部
     * tab.
     */
    class Project(activity: BaseActivity) : ListActivity.ListViewModel(activity) {
        init {
            helper.titleText = "项目"
            items.add(CheckItem("待评分", R.layout.item_type) {
                if (it) {
                    loadProjects(1)
                }
            })
            items.add(CheckItem("评分中", R.layout.item_type) {
                if (it) {
                    loadProjects(2)
                }
            })
            items.add(CheckItem("已评分", R.layout.item_type) {
                if (it) {
                    loadProjects(3)
                }
            })
            items.add(CheckItem("全部", R.layout.item_type) {
                if (it) {
                    loadProjects(4)
                }
            })
            // As in Meeting, index 0 maps to the 全部 tab at position 3, and indices 1 to 3 map to
            // positions 0 to 2.
            val i = (bundle?.getInt("index") ?: 0) + 3
            items[i % 4].onCheckedChanged(null, true)
        }

        fun loadProjects(type: Int) {
            // The list is filtered by the current user's uid, which is null when no user is set.
            val user = app.api.user
            activity.getProjectList(null, type, uid = user?.uid) {
                replaceItems(it?.list) {
                    ProjectItem(it, onClick = {
                        ProjectActivity.start(activity, it.project)
                    })
                }
            }
        }
    }
}

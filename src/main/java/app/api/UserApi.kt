/*
 * Wraps the app's server endpoints as top-level and extension functions. Each one builds a
 * CachedHttpRequest from a path and either query params or a hand-built JSON body. It optionally
 * attaches a ProgressDialogHost and hands the decoded result to the caller's callback. Most calls
 * read the package-level user for its uid, and handleLogin is the only place here that assigns it.
 * Many list calls register an onError handler that reports null to the same callback they use for
 * success. checkPatchUpdate adds an hourly-throttled app update check and a Tinker patch download.
 */
package app.api

import android.content.Context
import android.os.SystemClock
import com.selrevan.base.bean.CommentData
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.AuditStatusActivity
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.activity.IdCardActivity
import com.selrevan.ycjy.activity.MainActivity
import com.selrevan.ycjy.activity.RoleListActivity
import com.selrevan.ycjy.activity.UserPerfectActivity
import com.selrevan.ycjy.bean.Article
import com.selrevan.ycjy.bean.Category
import com.selrevan.ycjy.bean.Course
import com.selrevan.ycjy.bean.Enterprise
import com.selrevan.ycjy.bean.EnterpriseOperator
import com.selrevan.ycjy.bean.FileInfo
import com.selrevan.ycjy.bean.MenuUser
import com.selrevan.ycjy.bean.Msg
import com.selrevan.ycjy.bean.MsgRed
import com.selrevan.ycjy.bean.MyCollection
import com.selrevan.ycjy.bean.Page
import com.selrevan.ycjy.bean.Product
import com.selrevan.ycjy.bean.Project
import com.selrevan.ycjy.bean.Role
import com.selrevan.ycjy.bean.Tag
import com.selrevan.ycjy.bean.User
import com.selrevan.ycjy.bean.UserEnterpriseResponse
import com.selrevan.ycjy.bean.UserInfo
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import app.update.checkAppUpdate
import app.base.ProgressDialogHost
import app.http.CachedHttpRequest
import app.http.HttpCallback
import app.http.ResponseStyle
import app.download.downloadFile
import app.json.JsonUtil
import app.api.ApiRequest
import app.net.attach
import app.net.body
import app.net.onError
import app.net.params
import app.download.DownloadListener
import app.net.HttpClient
import util.AppContext
import app.util.ToastUtil
import util.Prefs as TokenStore
import util.Prefs as UserStore
import okhttp3.Call
import java.io.File

// 检查用户角色认证状态并路由到合适页面
fun BaseActivity.checkUserRoleAndRoute(
    uid: String? = app.api.user?.uid ?: "",
    fail: () -> Unit = {},
    success: (UserInfo) -> Unit = {
        startActivity(MainActivity::class.java)
        finish()
    }
) {
    // Fetches the profile for uid and, on failure, only calls fail. The default uid falls back to
    // an empty string when no user is set. The default success opens MainActivity and finishes
    // this screen.
    CachedHttpRequest("/getUserInfo").params(hashMapOf("uid" to uid))
        .attach(this)
        .onError { _, _ ->
            fail()
            false
        }
        .get<UserInfo>() {
            // A profile for any uid other than the signed-in one skips every role check and goes
            // straight to success. For example, with no user set the default uid is "" while
            // user?.uid is null, so the two differ and success is called directly.
            if (uid != app.api.user?.uid) {
                success(it)
                return@get
            }
            val csValue = it.userRole
            // A null, empty or "0" role is treated as unset, and the user is sent to the role
            // list. The later branches all pass this role on.
            if (csValue.isNullOrEmpty() || csValue == "0") {
                RoleListActivity.start(this)
                return@get
            }
            // Checks run in a fixed order and the first match wins. First comes identification,
            // then perfect, then the first-approval audit. Only a profile passing all three
            // reaches success. For example, identification=1, perfect=1 and firstApprove=null goes
            // to success, because null == true is false.
            if (it.identification != 1){
                IdCardActivity.start(this, csValue)
            }else if(it.perfect != 1) {
                UserPerfectActivity.startWithRole(this, csValue, true)
            }else if (it.firstApprove == true && it.auditStatus != 1) {
                 // The flag is true for any status other than 0, so both 2 and null pass true.
                 AuditStatusActivity.start(this, it.auditStatus != 0)
            }else{
                success(it)
            }

        }
}

// 账号密码登录
fun ProgressDialogHost.loginWithPassword(
    account: String,
    password: String,
    success: (User?) -> Unit
) {
    // The template puts no quotes around these values, so JsonUtil.toJson is relied on to produce
    // the JSON string literals. The request is then posted through handleLogin.
    val params = "{\"account\": ${JsonUtil.toJson(account)},\"password\": ${JsonUtil.toJson(password)}}"
    CachedHttpRequest("/login").body(params)
        .attach(this)
        .handleLogin(success)
}

// 手机号验证码登录
fun ProgressDialogHost.loginWithCaptcha(account: String, captcha: String, success: (User?) -> Unit) {
    // Phone and captcha are placed inside quotes as they are. The shared handleLogin stores the
    // token and user before calling back.
    val params = "{\"phone\": \"$account\",\"captcha\": \"$captcha\"}"
    CachedHttpRequest("/login/mobile").body(params)
        .attach(this)
        .handleLogin(success)
}

// 第三方登录
fun ProgressDialogHost.loginWithThirdParty(
    code: String,
    type: Int,
    success: (User?) -> Unit
) {
    // type is sent as a JSON string although it is an Int. For example, type 2 becomes "type":
    // "2".
    val data = "{\"third_code\": \"$code\",\"type\": \"$type\"}"
    CachedHttpRequest("/login/thirdapp")
        .body(data)
        .attach(this)
        .onError { errorCode, _ ->
            (errorCode == 210).apply {
                if (this) success(null)
            }
        }
        .handleLogin(success)
}

// 绑定第三方对象
fun ProgressDialogHost.bindThirdParty(code: String, type: Int, success: () -> Unit) {
    // uid is inserted without quotes, so it goes out as a raw JSON value, while code and type are
    // quoted.
    val data = "{\"third_code\": \"$code\",\"type\": \"$type\",\"uid\":${user?.uid ?: ""}}"
    CachedHttpRequest("/login/thirdbind")
        .body(data)
        .attach(this)
        .post<Unit> { success() }
}

// 解绑第三方对象
fun ProgressDialogHost.unbindThirdParty(type: Int, success: () -> Unit) {
    val data = "{\"type\": \"$type\",\"uid\":${user?.uid ?: ""}}"
    CachedHttpRequest("/login/thirdunbind")
        .body(data)
        .attach(this)
        .post<Unit> { success() }
}

// 重置密码
fun ProgressDialogHost.resetPassword(account: String, password: String, captcha: String, success: (Unit) -> Unit) {
    // Account, new password and captcha are posted together, and success receives Unit.
    val params = "{\"account\": \"$account\",\"password\": \"$password\",\"captcha\": \"$captcha\"}"
    CachedHttpRequest("/resetPwd").body(params)
        .attach(this)
        .post<Unit>(success)
}

/**
 * Shared by the three login calls. On success it saves the token first, then replaces the
 * package-level user and persists it, and only then calls back, so the callback already sees the
 * new user. TokenStore and UserStore are both aliases of Prefs.
 */
private fun ApiRequest.handleLogin(onLoginComplete: (User?) -> Unit) {
    post<User> {
        TokenStore.saveToken(it.token)
        user = it
        UserStore.saveUser(user)
        onLoginComplete(it)
    }
}

// 发送短信验证码
fun ProgressDialogHost.sendSmsCode(phone: String, success: (String) -> Unit) {
    // The request uses ResponseStyle.full and is decoded as CommentData, so code and message are
    // read here. A code other than 200 only shows the message as a toast. A code of 200 calls
    // success with an empty string.
    CachedHttpRequest("/sendCode").params(hashMapOf("phone" to phone)).withStyle(ResponseStyle.full)
        .attach(this, "发送中...").get<CommentData> {
            val message = it.message
            if (it.code != 200) {
                AppContext.showToast(message)
            } else {
                success("")
            }
        }
}

// 获取消息列表
fun ProgressDialogHost?.getMessageList(
    alread: Boolean,
    page: Int,
    msgType: Int,
    success: (Page<Msg>?) -> Unit
): Call {
    // alread true sends isRead=0 and false sends 2, with 20 items per page. Failures call success
    // with null. The OkHttp Call is returned so the caller can cancel it.
    return CachedHttpRequest("/message/list")
        .params(
            "isRead" to (if (alread) "0" else "2"),
            "limit" to "20",
            "page" to page.toString(),
            "msgType" to msgType.toString(),
            "uid" to user?.uid
        )
        .attach(this)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Msg>>(success)
}

// 标记消息已读
fun markMessageRead(msgId: String?) {
    // No host is attached and the result is ignored, so nothing is shown to the user either way.
    CachedHttpRequest("/message/read")
        .body("{\"msgId\":\"$msgId\",\"uid\":\"${user?.uid}\"}")
        .post<Unit> { }
}

// 我的会议
fun ProgressDialogHost.getMyMeetings(type: Int, success: (Page<Article>?) -> Unit) {
    // Loads only the first page, with up to 100 meetings. type is sent as the status parameter.
    CachedHttpRequest("/meeting/queryMyMeeting")
        .params(
            hashMapOf(
                "limit" to "100",
                "page" to "1",
                "uid" to user?.uid,
                "status" to type.toString()
            )
        ).attach(this)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Article>>(success)
}

// 会议详情
fun ProgressDialogHost.getMeetingInfo(id: String, success: (Article) -> Unit) {
    CachedHttpRequest("/article/meetingInfo")
        .params(
            hashMapOf(
                "id" to id,
                "uid" to user?.uid
            )
        ).attach(this).get<Article>(success)
}

// 会议消息回执
fun ProgressDialogHost.sendMeetingReceipt(
    businessId: String?,
    msgId: String?,
    attendNum: String,
    remark: String,
    success: (Unit) -> Unit
) {
    // attendStatus is fixed at 3. businessId, msgId, attendNum and uid are inserted unquoted as
    // raw JSON values, and only remark is encoded through JsonUtil.
    val params =
        "{\"attendStatus\":3,\"businessId\":$businessId,\"msgId\":$msgId,\"attendNum\":$attendNum,\"remark\":${JsonUtil.toJson(remark)},\"uid\":${user?.uid}}"
    CachedHttpRequest("/message/meetingsMsgReceipt")
        .body(params)
        .attach(this).post<Unit>(success)
}

// 参会
fun ProgressDialogHost.attendMeeting(id: String?, success: (Unit) -> Unit) {
    // status is fixed at 0, and meetingsId and uid are inserted unquoted.
    CachedHttpRequest("/meeting/attendMeeting")
        .body("{\"meetingsId\":$id,\"status\":0,\"uid\":${user?.uid}}")
        .attach(this).post<Unit>(success)
}

// 上传图片
fun ProgressDialogHost.uploadImage(
    multipart: File,
    model: String = "user",
    pid: String = "7",
    success: (FileInfo) -> Unit
) {
    // The upload endpoint can be replaced through the app.uploadUrl system property; otherwise the
    // built-in default is used.
    val url = System.getProperty("app.uploadUrl", "http://app-server.example/api/front/user/upload/image")
    val params: HashMap<String, Any?> =
        hashMapOf("multipart" to multipart, "model" to model, "pid" to pid)
    // Calls HttpClient.upload directly rather than going through CachedHttpRequest. The File goes
    // under the multipart key alongside model and pid. onFinish dismisses the dialog that is
    // opened below.
    val req = HttpClient.getInstance().upload(url, params, object : HttpCallback<FileInfo>() {
        override fun onFinish() {
            dismissProgressDialog()
        }

        override fun onSuccess(data: FileInfo) {
            success(data)
        }

    })
    // The dialog is opened only after the upload has been started, and it receives the request
    // handle.
    showProgressDialog("上传文件中...", req)
}


// 获取用户菜单
fun getUserMenu(success: (MenuUser) -> Unit) {
    // uid is concatenated into the path, so a missing user yields the text null in the query.
    CachedHttpRequest("/menu/user?uid=" + user?.uid).get<MenuUser>(success)
}

// 惊喜列表
fun getHotArticles(host: ProgressDialogHost?, page: Int, success: (Page<Article>?) -> Unit) {
    // No uid is sent here. host is nullable and passed straight to attach.
    CachedHttpRequest("/article/hot/list")
        .params(
            hashMapOf(
                "limit" to "20",
                "page" to page.toString()
            )
        ).attach(host)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Article>>(success)
}

// 获取文章详情
fun ProgressDialogHost.getArticleDetail(id: String, success: (Article) -> Unit) {
    // The same params map serves both requests below.
    val params = hashMapOf("id" to id, "uid" to user?.uid)
    // Records a visit first, with no dialog and an ignored result. The article request is then
    // issued right after it, without waiting for this callback.
    CachedHttpRequest("/article/addVisit").params(params)
        .get<Unit> { }
    CachedHttpRequest("/article/articleInfo").params(params)
        .attach(this).get<Article>(success)
}

// 获取文章被用户收藏列表
fun getUserCollectArticles(host: ProgressDialogHost?, fid: String?, success: (Page<Article>) -> Unit) {
    // Only the first 50 entries are requested, sending the current uid and fid.
    CachedHttpRequest("/article/queryUserCollect")
        .params(
            hashMapOf(
                "limit" to "50",
                "page" to "1",
                "uid" to user?.uid,
                "fid" to fid
            )
        ).attach(host)
        .get<Page<Article>>(success)
}

// 文章列表
fun getArticleList(host: ProgressDialogHost?, page: Int, tid: String?, success: (Page<Article>) -> Unit) {
    // Requests 20 items per page and sends tid along with the current uid.
    CachedHttpRequest("/article/list/article")
        .params(
            hashMapOf(
                "limit" to "20",
                "page" to page.toString(),
                "uid" to user?.uid,
                "tid" to tid
            )
        ).attach(host)
        .get<Page<Article>>(success)
}

// 获取推荐收藏文章列表
fun getRecommendCollectArticles(host: ProgressDialogHost?, page: Int, success: (Page<Article>?) -> Unit) {
    // Sends no uid. On error, null is passed to success.
    CachedHttpRequest("/article/queryrecommendCollect")
        .params(
            hashMapOf(
                "limit" to "20",
                "page" to page.toString()
            )
        ).attach(host)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Article>>(success)
}


// 获取收藏文章列表
fun getCollectedArticles(host: ProgressDialogHost?, page: Int, success: (Page<Article>?) -> Unit) {
    // Same paging and error handling as getRecommendCollectArticles, plus the current uid.
    CachedHttpRequest("/article/queryCollect")
        .params(
            "limit" to "20",
            "page" to page.toString(),
            "uid" to user?.uid
        ).attach(host)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Article>>(success)
}

// 课程列表
fun ProgressDialogHost?.getCurriculumList(
    page: Int,
    tags: ArrayList<Tag>,
    cateId: String? = null,
    title: String? = null,
    success: (Page<Course>?) -> Unit
) {
    // Each tag becomes its own repeated tagIds query parameter. For example, tags with ids 3 and 5
    // produce "&tagIds=3&tagIds=5".
    var tagParam = StringBuilder()
    for (tag in tags) {
        tagParam.append("&tagIds=${tag.id}")
    }
    // A page above 0 asks for 20 items, and a page of 0 or below asks for 100. The page number
    // itself is sent as given, so page=0 becomes "page=0&limit=100". categoryId and title go
    // through params.
    CachedHttpRequest("/curriculum/list?page=$page&limit=${if (page > 0) 20 else 100}$tagParam")
        .params(
            "categoryId" to cateId,
            "title" to title
        ).attach(this)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Course>>(success)
}

// 我的课程
fun getMyCurriculumList(host: ProgressDialogHost?, tags: ArrayList<Tag>, success: (ArrayList<Course>) -> Unit) {
    // Unlike getCurriculumList, the tag ids are joined into one comma-separated tagIds value, and
    // a null id is written as 0. For example, ids 3, null and 5 give tagIds=3,0,5.
    val url =
        "/curriculum/myList?uid=${user?.uid}&tagIds=${tags.joinToString(",") { (it.id ?: 0).toString() }}"
    CachedHttpRequest(url).attach(host).get<ArrayList<Course>>(success)
}

// 课程详情
fun ProgressDialogHost.getCourseInfo(id: String, success: (Course) -> Unit) {
    CachedHttpRequest("/curriculum/info?id=$id&uid=${user?.uid}").attach(this)
        .get<Course>(success)
}

// 加入课程
fun ProgressDialogHost.joinCurriculum(id: String, success: (Unit) -> Unit) {
    // curriculumId and uid are inserted unquoted into the JSON body.
    CachedHttpRequest("/curriculum/participation")
        .body("{\"curriculumId\":$id,\"uid\":${user?.uid}}")
        .attach(this).post<Unit>(success)
}

// 企业列表
fun ProgressDialogHost?.getEnterprisePage(
    page: Int,
    cate: String? = null,
    searchKey: String? = null,
    uid: String? = null,
    sortOrderByTime: Int? = null,
    sortOrderByScore: Int? = null,
    success: (Page<Enterprise>?) -> Unit
) {
    // A page below 1 becomes page 1 with limit 100; otherwise the limit is 20. For example, page 0
    // gives page=1&limit=100 and page 3 gives page=3&limit=20. The product and project list
    // functions below repeat this rule.
    CachedHttpRequest("/queryEnterprisePage")
        .params(
            "limit" to if (page < 1) "100" else "20",
            "page" to if (page < 1) "1" else page.toString(),
            "industryCategory" to cate,
            "uid" to uid,
            "keywords" to searchKey,
            "sortOrderByTime" to sortOrderByTime?.toString(),
            "sortOrderByScore" to sortOrderByScore?.toString()
        ).attach(this).onError { _, _ ->
            success(null)
            false
        }
        .get<Page<Enterprise>>(success)
}

// 搜索文章
fun ProgressDialogHost.searchArticles(searchKey: String?, success: (Page<Article>) -> Unit) {
    // searchKey is placed in a string template before encoding, so a null key is sent as the text
    // "null". The other fields are fixed.
    CachedHttpRequest("/article/search")
        .body("{\"articleStatus\":0,\"cid\":\"\",\"enterpirseName\":null,\"keywords\":${JsonUtil.toJson("$searchKey")},\"title\":null}")
        .attach(this).post<Page<Article>>(success)
}

// 我的收藏列表
fun getMyCollections(
    host: ProgressDialogHost?,
    type: Int,
    page: Int,
    success: (Page<MyCollection>?) -> Unit
) {
    // Requests 20 items per page, with type and uid. On error, null is passed to success.
    CachedHttpRequest("/myCollection")
        .params(
            "limit" to "20",
            "page" to page.toString(),
            "type" to type.toString(),
            "uid" to user?.uid
        ).attach(host)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<MyCollection>>(success)
}

// 企业详情
fun ProgressDialogHost?.getEnterpriseDetail(id: String?, success: (UserEnterpriseResponse) -> Unit) {
    // The receiver may be null, and id and uid are placed in the path.
    CachedHttpRequest("/enterprise/detail?uid=${user?.uid}&id=$id").attach(this)
        .get<UserEnterpriseResponse>(success)
}

// 企业操作员列表
fun ProgressDialogHost.getOperatorList(enterpriseId: String?, success: (Page<EnterpriseOperator>) -> Unit) {
    // Requests only the first page of up to 100 operators.
    CachedHttpRequest("/enterprise/getOperatorList")
        .params(
            "limit" to "100",
            "page" to "1",
            "enterpriseId" to enterpriseId
        ).attach(this).get<Page<EnterpriseOperator>>(success)
}

// 获取所有标签
fun ProgressDialogHost.getAllTags(success: (ArrayList<Tag>) -> Unit) {
    CachedHttpRequest("/queryAllTag").attach(this).get<ArrayList<Tag>>(success)
}

// 获取用户标签
fun getUserTags(host: ProgressDialogHost?, success: (ArrayList<Tag>) -> Unit) {
    val uid = user?.uid
    // Without a signed-in uid this returns at once, and success is never called.
    if (uid.isNullOrEmpty()) return
    // The handler ignores code and message and returns true, whereas the list calls here return
    // false after reporting null.
    CachedHttpRequest("/queryUserTag?userId=${uid}").attach(host).onError { code, msg ->
        true
    }.get<ArrayList<Tag>>(success)
}

// 保存用户选择的标签
fun ProgressDialogHost.saveUserTags(tags: ArrayList<Tag>, success: (Unit) -> Unit) {
    // The whole tag list is nested under userTagRequestsList and serialized with JsonUtil.
    val params: HashMap<String, ArrayList<Tag>> = hashMapOf("userTagRequestsList" to tags)
    CachedHttpRequest("/saveUserTagList").body(JsonUtil.toJson(params)).attach(this)
        .post<Unit>(success)
}

// 获取用户角色列表
fun ProgressDialogHost.getRoleList(success: (ArrayList<Role>) -> Unit) {
    CachedHttpRequest("/queryRoleList").attach(this).get<ArrayList<Role>>(success)
}

// 绑定用户角色
fun ProgressDialogHost.bindRole(userRole: String, success: (Unit) -> Unit) {
    // Identifies the user by phone rather than uid. userRole is inserted unquoted, so "3" becomes
    // "userRole": 3.
    val params = "{\"phoneNumber\": \"${user?.phone}\",\"userRole\": $userRole}"
    CachedHttpRequest("/bindRole").body(params)
        .attach(this).post<Unit>(success)
}

// 实名认证
fun ProgressDialogHost.userAuth(name: String, cardId: String, success: (Unit) -> Unit) {
    // cardId and name are encoded with JsonUtil, while phone is placed inside quotes as it is.
    val params = "{\"phone\":\"${user?.phone}\",\"userID\":${JsonUtil.toJson(cardId)},\"userName\":${JsonUtil.toJson(name)}}"
    CachedHttpRequest("/userAuth").body(params)
        .attach(this).post<Unit>(success)
}

// 获取产品分类（产品一级分类）
fun getProductCategories(host: ProgressDialogHost?, success: (ArrayList<Category>) -> Unit) {
    CachedHttpRequest("/ctegory/queryProductCategory").attach(host)
        .get<ArrayList<Category>>(success)
}

// 获取产品分类（产品二级分类）
fun getSubProductCategories(host: ProgressDialogHost?, pid: String?, success: (ArrayList<Tag>) -> Unit) {
    CachedHttpRequest("/ctegory/getProductCategoryByPid?pid=$pid").attach(host)
        .get<ArrayList<Tag>>(success)
}

// 无搜索词时查询分类，否则搜索分类
fun ProgressDialogHost?.getCategories(type: Int, searchKey: String? = null, success: (ArrayList<Category>) -> Unit) {
    // A null or empty searchKey picks the query endpoint, and anything else picks search. Both
    // receive the same type and searchkey params.
    val req = (if (searchKey.isNullOrEmpty()) {
        CachedHttpRequest("/ctegory/queryCategory")
    } else {
        CachedHttpRequest("/ctegory/searchCategory")
    }).params(hashMapOf("type" to type.toString(), "searchkey" to searchKey))
    req.attach(this).get<ArrayList<Category>>(success)
}

// 获取推荐产品列表
fun ProgressDialogHost?.getRelatedProducts(
    enterpriseCode: String?,
    page: Int = 0,
    success: (Page<Product>) -> Unit
) {
    // With the default page 0, this asks for page 1 with up to 100 items.
    CachedHttpRequest("/product/getRelProduct")
        .params(
            "limit" to if (page < 1) "100" else "20",
            "page" to if (page < 1) "1" else page.toString(),
            "uid" to user?.uid,
            "id" to enterpriseCode
        ).attach(this).get<Page<Product>>(success)
}

// 获取推荐项目列表
fun ProgressDialogHost?.getRelatedProjects(
    enterpriseCode: String?,
    page: Int = 0,
    success: (Page<Project>) -> Unit
) {
    // Same paging rule as getRelatedProducts, but against the project endpoint.
    CachedHttpRequest("/product/getRelProject")
        .params(
            "limit" to if (page < 1) "100" else "20",
            "page" to if (page < 1) "1" else page.toString(),
            "uid" to user?.uid,
            "id" to enterpriseCode
        ).attach(this).get<Page<Project>>(success)
}

// 获取基于三级分类条件进行产品查询
/**
 * @param isAuthentication true查询已经认证的， false查询所有数据
 */
fun ProgressDialogHost?.getProductListByFilter(
    page: Int,
    secondaryCateId: String?,
    threeCateId: String? = null,
    isAuthentication: Boolean = false,
    searchKey: String? = null,
    sortOrderByTime: Int? = null,
    success: (Page<Product>?) -> Unit
) {
    // Keys that are always sent are built first. The map's value type is String?, so the optional
    // keys below can be added to it.
    val params = hashMapOf(
        "limit" to if (page < 1) "100" else "20",
        "page" to if (page < 1) "1" else page.toString(),
        "secondaryCateId" to secondaryCateId,
        "keywords" to searchKey,
        "sortOrderByTime" to sortOrderByTime?.toString()
    )
    // threeCateId is added only when non-empty. isAuthentication is added only as "1" when true,
    // so false leaves the key out entirely.
    if (!threeCateId.isNullOrEmpty()) {
        params["threeCateId"] = threeCateId
    }
    if (isAuthentication) {
        params["isAuthentication"] = "1"
    }
    var req = CachedHttpRequest("/product/getProductList")
        .params(params)
        .attach(this).onError { _, _ ->
            success(null)
            false
        }
    req.get<Page<Product>>(success)
}

// 获取产品详情
fun ProgressDialogHost.getProductAuthDetail(enterpriseCode: String?, success: (Product) -> Unit) {
    CachedHttpRequest("/product/getAuthenticationDetail")
        .params("uid" to user?.uid, "id" to enterpriseCode)
        .attach(this).get<Product>(success)
}

// 获取产品列表
fun ProgressDialogHost.getProductList(
    uid: String?,
    page: Int = -1,
    success: (Page<Product>) -> Unit
) {
    // The default page of -1 falls under the page-below-1 rule, so it becomes page 1 with limit
    // 100.
    CachedHttpRequest("/product/getProductList")
        .params(
            "limit" to if (page < 1) "100" else "20",
            "page" to if (page < 1) "1" else page.toString(),
            "uid" to uid
        ).attach(this)
        .get<Page<Product>>(success)
}

// 获取项目详情
fun ProgressDialogHost.getProjectInfo(code: String?, success: (Project) -> Unit) {
    CachedHttpRequest("/project/projectInfo")
        .params("uid" to user?.uid, "id" to code)
        .attach(this).get<Project>(success)
}

// 获取项目列表
fun ProgressDialogHost?.getProjectList(
    cate: String? = null,
    type: Int = 4,
    page: Int = -1,
    keyword: String? = null,
    uid: String? = null,
    sortOrderByTime: Int? = null,
    sortOrderByScore: Int? = null,
    success: (Page<Project>?) -> Unit
) {
    // type defaults to 4 and is sent as scoreStatus. Both sort values stay null unless given.
    CachedHttpRequest("/project/getProjectList")
        .params(
            "limit" to if (page < 1) "100" else "20",
            "page" to if (page < 1) "1" else page.toString(),
            "uid" to uid,
            "cateId" to cate,
            "scoreStatus" to type.toString(),
            "keywords" to keyword,
            "sortOrderByTime" to sortOrderByTime?.toString(),
            "sortOrderByScore" to sortOrderByScore?.toString()
        ).attach(this)
        .onError { _, _ ->
            success(null)
            false
        }.get<Page<Project>>(success)
}

// 修改收藏状态
fun setCollectStatus(collect: Boolean, businessType: Int, id: String, fail: () -> Unit) {
    // collect picks the endpoint and the status together: true goes to saveCollect with status 1,
    // and false goes to removeCollect with status 0.
    val url =
        if (collect) "/article/saveCollect" else "/article/removeCollect"
    // No host is attached, and only failure is reported, through fail.
    CachedHttpRequest(url)
        .body("{\"businessId\":$id,\"businessType\":$businessType,\"status\":${if (collect) 1 else 0},\"uid\":${user?.uid}}")
        .onError {_,_->
            fail()
            false
        }.post<Unit> {}
}

// 完善用户信息
fun ProgressDialogHost.updateUserInfo(info: UserInfo, success: (Unit) -> Unit) {
    // The whole UserInfo is serialized as the request body.
    CachedHttpRequest("/updateUserPerfectInfo").body(JsonUtil.toJson(info))
        .attach(this).post<Unit>(success)
}

// 获取用户信息
fun ProgressDialogHost.fetchCurrentUserInfo(success: (UserInfo) -> Unit) {
    // If the lookup fails with a code above 1, the same uid is fetched through getFocusUserInfo,
    // and that result goes to success; the handler returns true only then. For example, code 500
    // takes the fallback, while code 1 does not and returns false.
    CachedHttpRequest("/lookUserInfo?uid=" + user?.uid).onError { code, s ->
        (code > 1).apply {
            if (this) {
                getFocusUserInfo(this@fetchCurrentUserInfo, user?.uid) {
                    success(it)
                }
            }
        }
    }
        .attach(this).get<UserInfo>(success)
}

fun logout() {
    // The logout request is sent without waiting for its result, and the restart runs immediately
    // after.
    CachedHttpRequest("/logout").get<Unit> { }
    AuthorActivity.restart()
}

// 注销账号
fun ProgressDialogHost.cancelAccount(success: (Unit) -> Unit) {
    // uid is sent through params even though this is a post.
    CachedHttpRequest("/user/userCancellation")
        .params("uid" to user?.uid)
        .attach(this).post<Unit>(success)
}

// 关注用户
fun ProgressDialogHost.focusUser(fuid: String?, status: Boolean, success: (Unit) -> Unit) {
    // fuid is quoted and uid is not; status true is sent as 1 and false as 0.
    CachedHttpRequest("/focusUser")
        .body("{\"fuid\":\"$fuid\",\"status\":${if (status) 1 else 0},\"uid\":${user?.uid ?: ""}}")
        .attach(this).post<Unit>(success)
}

// 获取用户关注列表
fun ProgressDialogHost.getFocusUsers(success: (Page<UserInfo>) -> Unit) {
    // Requests the first 100 followed users, with uid falling back to an empty string.
    CachedHttpRequest("/queryFocusUser").params(
        "limit" to "100",
        "page" to "1",
        "uid" to (user?.uid ?: "")
    ).attach(this).get<Page<UserInfo>>(success)
}

// 获取未读消息红点信息
fun getUnreadMessages(success: (ArrayList<MsgRed>) -> Unit) {
    // uid is concatenated into the path, and no host or error handler is attached.
    CachedHttpRequest("/message/unread?uid=" + user?.uid).get<ArrayList<MsgRed>>(
        success
    )
}

// 企业用户缺少企业信息时补查企业详情
fun getFocusUserInfo(host: ProgressDialogHost?, fuid:String?, success: (UserInfo) -> Unit){
    // When the profile has role "10" but no enterprise data, a second request fetches the
    // enterprise detail. SetEnterpriseCallback then fills it into this same UserInfo before
    // calling success. Every other profile goes straight to success.
    CachedHttpRequest("/focusUserInfo?uid=${user?.uid}&id=$fuid").attach(host).get<UserInfo> {
        if (it.userRole == "10" && it.userEnterpriseResponse == null){
            host.getEnterpriseDetail(fuid, SetEnterpriseCallback(it, success))
        }else{
            success(it)
        }
    }
}

// 获取企业文章
fun ProgressDialogHost.getEnterpriseArticles(eid: String?, isNotice: Boolean, success: (Page<Article>) -> Unit) {
    // page 1 and limit 100 are fixed in the path, and isNotice true is sent as 1.
    CachedHttpRequest("/article/enterpriseArticleList?&page=1&limit=100&eid=${eid}&isNotice=${if (isNotice) 1 else 0}").attach(this).get<Page<Article>>(success)
}

/**
 * Holds the elapsedRealtime value of the last accepted check; 0 means none yet in this process.
 */
var lastUpdateCheckTime = 0L
//最多一个小时检测一次
fun checkPatchUpdate() {
    val now = SystemClock.elapsedRealtime()
    // Returns early if the last check was less than 3,600,000 ms ago. A call 30 minutes after the
    // last one is dropped, while one 61 minutes later proceeds. The first call always proceeds,
    // and elapsedRealtime ignores wall-clock changes.
    if (lastUpdateCheckTime > 0 && now - lastUpdateCheckTime < 60 * 60 * 1000) return
    // The time is stored before any work, so a failed download still starts a new hour.
    lastUpdateCheckTime = now
    // The app update check runs on the last entry of topActivity(), and only if there is one.
    BaseActivity.topActivity().lastOrNull()?.checkAppUpdate()

    val app: Context = AppContext.context()
    // Reads patchVersion from the currently loaded Tinker patch config, if there is one.
    val patchVer =
        Tinker.with(app).getTinkerLoadResultIfPresent()?.packageConfig?.get("patchVersion")
    // The base URL can be replaced through the app.patchUrl system property. The ver parameter is
    // appended only when a patch version was found.
    val url =
        "${System.getProperty("app.patchUrl", "https://patch-server.example/v2/tinker?app_name=com.selrevan.ycjy&id=1.0")}${if (patchVer == null) "" else "&ver=$patchVer"}"
    downloadFile(url, object : DownloadListener() {
        override fun onFailure(code: Int, err: Throwable?) {
            ToastUtil.show("更新失败$code")
        }

        override fun onSuccess(dest: File) {
            ToastUtil.show("成功${dest?.path}")
            try {
                // Clears any existing patch, then hands the downloaded file to Tinker. Each step
                // swallows its own exceptions, so a failed clean does not stop the install.
                TinkerInstaller.cleanPatch(app)
            } catch (_: Exception) {
            }
            try {
                TinkerInstaller.onReceiveUpgradePatch(app, dest?.path)
            } catch (_: Exception) {
            }
        }
    }, "", false, true)
}


fun getCurriculumTags(types: ArrayList<String>, success: (ArrayList<Tag>) -> Unit) {

    // Joining with this separator turns each type into its own categoryIds parameter. For example,
    // ["1","2"] gives categoryIds=1&categoryIds=2, and an empty list leaves categoryIds empty.
    val ids = types.joinToString("&categoryIds=") { it }
    val url = "/curriculum/getCurriculumTagList?categoryIds=$ids"
    CachedHttpRequest(url).get<ArrayList<Tag>>(success)
}

fun getMyCurriculumTags(success: (ArrayList<Tag>) -> Unit) {
    // uid is placed in the path, and no host or error handler is attached.
    val url = "/curriculum/getMyCurriculumTagList?uid=${user?.uid}"
    CachedHttpRequest(url).get<ArrayList<Tag>>(success)
}

/**
 * Used by getFocusUserInfo. It sets the fetched enterprise on the held UserInfo in place, then
 * passes that same instance to callback.
 */
private class SetEnterpriseCallback(private val info: UserInfo, private val callback: (UserInfo) ->Unit): (UserEnterpriseResponse) -> Unit{
    override fun invoke(enterprise: UserEnterpriseResponse) {
        info.userEnterpriseResponse = enterprise
        callback(info)
    }
}

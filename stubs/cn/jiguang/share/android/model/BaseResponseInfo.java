// Stand-in for the JShare SDK class of this name: base of the sign-in results.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
}

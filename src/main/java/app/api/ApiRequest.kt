/*
 * Names BaseHttpRequest as ApiRequest; both refer to one type.
 */
package app.api

import app.net.BaseHttpRequest

typealias ApiRequest = BaseHttpRequest

/*
 * HttpCallback<T> is another name for JsonCallback<T>; both denote one type.
 */
package app.http

typealias HttpCallback<T> = JsonCallback<T>

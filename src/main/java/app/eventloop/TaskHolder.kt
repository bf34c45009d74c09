/*
 * Groups the Task marker type; a Task is just a Runnable.
 */
package app.eventloop

internal object TaskHolder {
    interface Task : Runnable
}

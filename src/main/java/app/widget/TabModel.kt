/*
 * An ArrayAdapter of strings that uses the platform's simple spinner layouts for both the closed
 * view and the drop-down list.
 */
package app.widget

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter over the tab titles.
 */
class TabModel(context: Context, tabs: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tabs) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}

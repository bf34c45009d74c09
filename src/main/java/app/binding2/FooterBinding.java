/*
 * Base for a binding that holds a MessageReply item; subclasses implement setItem to store and
 * bind it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.MessageReply;

public abstract class FooterBinding extends ViewDataBinding {
	public MessageReply item;

	public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setItem(MessageReply item);

}

// Stand-in for the Aliyun player expand-module dialog of this name: a plain dialog for the settings views.
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;

public class AlivcShowMoreDialog extends Dialog {
    public AlivcShowMoreDialog(Context context) {
        super(context);
    }
}

// Stand-in for the map location picker of this name: the address is typed instead of picked on a map; confirm returns it as "PoiItem" at latitude/longitude 0,0.
package com.weixin.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText address = new EditText(this);
        address.setId(android.R.id.edit);
        address.setHint("请输入详细地址");
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String text = address.getText().toString().trim();
            PoiItem item = new PoiItem("", new LatLonPoint(0, 0), text, text);
            setResult(RESULT_OK, new Intent().putExtra("PoiItem", item));
            finish();
        });
        root.addView(address);
        root.addView(confirm);
        setContentView(root);
    }
}

/*
 * Debug screen that computes the distance between two latitude/longitude pairs typed into four
 * text fields. onCreateView binds the fields, button and result view, and the button's click
 * handler parses the inputs, calls PositionUtil.GetDistance and writes the number with a 米 suffix
 * into the result view. onInitTitleBar sets a fixed title.
 */
package zct.hsgd.wincrm.frame.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.lbs.PositionUtil;
import zct.hsgd.wincrm.R;

public class DebugGPSDistanceFragment extends WinResBaseFragment {

    private Button btn;
    private EditText lat1;
    private EditText lat2;
    private EditText lon1;
    private EditText lon2;
    private TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置内容布局
        setContentView(R.layout.wincrm_acvt_debug_gpsdistance_layout);
        lat1 = (EditText) findViewById(R.id.id_gpsdistance_location1_lat);
        lon1 = (EditText) findViewById(R.id.id_gpsdistance_location1_lon);
        lat2 = (EditText) findViewById(R.id.id_gpsdistance_location2_lat);
        lon2 = (EditText) findViewById(R.id.id_gpsdistance_location2_lon);
        btn = (Button) findViewById(R.id.id_gpsdistance_btn);
        text = (TextView) findViewById(R.id.id_gpsdistance_text);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String slat1 = lat1.getText().toString();
                String slat2 = lat2.getText().toString();
                String slon1 = lon1.getText().toString();
                String slon2 = lon2.getText().toString();

                // The distance is computed only when all four fields hold text; otherwise the
                // click does nothing.
                if (TextUtils.isEmpty(slat1) || TextUtils.isEmpty(slat2) || TextUtils.isEmpty(slon1) || TextUtils.isEmpty(slon2)) {
                } else {
                    double dlat1;
                    double dlat2;
                    double dlon1;
                    double dlon2;
                    try {
                        // Double.valueOf trims surrounding whitespace and accepts forms such as
                        // "1e2" or "NaN", so such inputs pass this parse.
                        dlat1 = Double.valueOf(slat1);
                        dlat2 = Double.valueOf(slat2);
                        dlon1 = Double.valueOf(slon1);
                        dlon2 = Double.valueOf(slon2);
                    } catch (NumberFormatException e) {
                        // Non-numeric input leaves the previous result on screen, as with empty fields.
                        return;
                    }



                    // Arguments go as lat1, lon1, lat2, lon2, pairing each latitude with its own
                    // point's longitude rather than following the field declaration order.
                    double d = PositionUtil.GetDistance(dlat1, dlon1, dlat2, dlon2);
                    // Concatenation uses Double.toString, so 1234.5 shows as "1234.5米" while
                    // values of 10^7 or more appear in exponent form such as "1.2E7米".
                    String dstring = d + "";


                    text.setText(dstring + "米");
                }
            }
        });


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        // Title is a literal string, not a string resource like the other debug screens use.
        mTitleBarView.setTitle("gps 距离计算器");
    }
}

// Stand-in for the NetEase IM UIKit LocationAction: the input panel's built-in "send my location" action.
package com.netease.nim.uikit.business.session.actions;

import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import zct.hsgd.component.libadapter.lbs.ILocationProvider;
import zct.hsgd.nimsdk.R;

/**
 * Asks the location provider set with NimUIKit.setLocationProvider for the user's position and
 * sends it as a location message.
 */
public class LocationAction extends BaseAction {

    public LocationAction() {
        super(R.drawable.nim_message_plus_location_selector, R.string.input_panel_location);
    }

    @Override
    public void onClick() {
        ILocationProvider provider = NimUIKit.getLocationProvider();
        if (provider == null) {
            Toast.makeText(getActivity(), R.string.nim_location_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        provider.requestLocation(getActivity(), new ILocationProvider.ICallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(), latitude, longitude,
                        address));
            }
        });
    }
}

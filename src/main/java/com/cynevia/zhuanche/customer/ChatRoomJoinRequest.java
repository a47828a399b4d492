/*
 * Request whose values come from a Bundle. The constructor calls readFromBundle, which lets the
 * base class read its fields first.
 */
package com.cynevia.zhuanche.customer;

import android.os.Bundle;

public class ChatRoomJoinRequest extends BaseRequest {
    public ChatRoomJoinRequest(Bundle bundle) {
        readFromBundle(bundle);
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public void readFromBundle(Bundle bundle) {
        super.readFromBundle(bundle);
        bundle.getString("_wxapi_join_chatroom_ext_msg");
    }
}

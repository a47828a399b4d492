/*
 * Request built directly from a Bundle: the constructor runs readFromBundle, which lets
 * BaseRequest read its part first and then reads this class's own key.
 */
package com.cynevia.zhuanche.customer;

import android.os.Bundle;

/**
 * 微信创建群聊
 *
 */
public class ChatroomCreateRequest extends BaseRequest {
    public ChatroomCreateRequest(Bundle bundle) {
        readFromBundle(bundle);
    }


    @Override
    public int getType() {
        return 14;
    }

    @Override
    public void readFromBundle(Bundle bundle) {
        super.readFromBundle(bundle);
        bundle.getString("_wxapi_create_chatroom_ext_msg");
    }
}

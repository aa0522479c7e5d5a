package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.*;

import com.easemob.chat.EMChatManager;

/**
 * Lists the chat SDK's conversations as plain text rows.
 */
public class MessageActivity extends BaseActivity {
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        setContentView(list);
        initMessageData();
    }

    public void initMessageData() {
        // Clearing first makes repeated calls refresh the rows rather than append to them. Each
        // map entry becomes its key followed by its value in parentheses.
        adapter.clear();
        EMChatManager.getInstance().getAllConversations().forEach((user, unread) -> adapter.add(user + "  (" + unread + ")"));
    }
}

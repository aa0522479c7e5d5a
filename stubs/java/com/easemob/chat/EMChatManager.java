package com.easemob.chat;

import android.content.*;

import java.util.*;

/** Stand-in for the chat SDK: keeps each conversation's unread count in memory. */
public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private final Map<String, Integer> conversations = new LinkedHashMap<>();
    private Context context;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg";
    }

    public Map<String, Integer> getAllConversations() {
        return conversations;
    }

    public int getUnreadMsgsCount() {
        return conversations.values().stream().mapToInt(Integer::intValue).sum();
    }

    // The receiving end: stores the message as unread and, when told, announces it
    public void importMessage(EMMessage message, boolean notify) {
        conversations.merge(message.getFrom(), 1, Integer::sum);
        if (notify) context.sendBroadcast(new Intent(getNewMessageBroadcastAction()));
    }
}

/*
 * Keeps a sender and an attribute Bundle, written to a Parcel sender first.
 */
package com.easemob.chat;

import android.os.*;

import com.easemob.exceptions.EaseMobException;

/** Stand-in for the chat SDK's message: its sender and string attributes. */
public class EMMessage implements Parcelable {
    private final String from;
    private final Bundle attributes;

    public EMMessage(String from, Bundle attributes) {
        this.from = from;
        this.attributes = attributes;
    }

    public String getFrom() {
        return from;
    }

    public String getStringAttribute(String name) throws EaseMobException {
        if (!attributes.containsKey(name)) throw new EaseMobException(name);
        return attributes.getString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(from);
        out.writeBundle(attributes);
    }
}

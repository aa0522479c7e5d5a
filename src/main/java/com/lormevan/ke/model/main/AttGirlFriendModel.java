/*
 * Followed-list entry. It adds nothing to the hot-list model but gives the list its own Gson array
 * type.
 */
package com.lormevan.ke.model.main;

public class AttGirlFriendModel extends HotGirlFriendModel {
}

package com.teldanor.Utility;

/**
 * The list screens that share Common_List_Adapter, by the name they pass it.
 */
public enum Constants {
    UpcomingListActivity,
    PastListActivity
}

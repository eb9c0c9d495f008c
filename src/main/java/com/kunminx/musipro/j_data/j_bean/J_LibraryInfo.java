package com.kunminx.musipro.j_data.j_bean;

/**
 * One entry of the library list that J_InfoRequestViewModel holds.
 */
public class J_LibraryInfo {
}

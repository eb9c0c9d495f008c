package com.kunminx.musipro.j_ui.j_helper;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Observes the lifecycle of the pages that register it. The app has no drawer, so it overrides
 * nothing.
 */
public class J_DrawerCoordinateHelper implements DefaultLifecycleObserver {

    public static final J_DrawerCoordinateHelper sHelper = new J_DrawerCoordinateHelper();
}

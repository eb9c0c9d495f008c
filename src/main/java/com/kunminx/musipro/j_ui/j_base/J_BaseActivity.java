/*
 * Shared base for the app's activities; it adds nothing to AppCompatActivity.
 */
package com.kunminx.musipro.j_ui.j_base;

import androidx.appcompat.app.AppCompatActivity;

public class J_BaseActivity extends AppCompatActivity {
}

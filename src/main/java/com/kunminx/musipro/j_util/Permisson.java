/*
 * An activity that only calls the superclass onCreate; it sets no layout and holds no logic.
 */
package com.kunminx.musipro.j_util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Permisson extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
  }
}

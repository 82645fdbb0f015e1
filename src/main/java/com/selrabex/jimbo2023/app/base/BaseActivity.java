/*
 * Shared AppCompatActivity base with no added behavior, extended by several screens.
 */
package com.selrabex.jimbo2023.app.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {}
